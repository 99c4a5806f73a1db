/*
 * Binds a face item layout whose RelativeLayout root holds two ImageViews, ivDeletePhoto and
 * ivFaceThumb. inflate creates the layout and passes it to bind, which looks up both views in
 * order and throws with the name of the first missing ID.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class ItemCollectFaceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDeletePhoto;

  @NonNull
  public final ImageView ivFaceThumb;

  private ItemCollectFaceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDeletePhoto, @NonNull ImageView ivFaceThumb) {
    this.rootView = rootView;
    this.ivDeletePhoto = ivDeletePhoto;
    this.ivFaceThumb = ivFaceThumb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_collect_face, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectFaceBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      // ivDeletePhoto is looked up first, so if both views are missing, the error names
      // iv_delete_photo.
      id = R.id.iv_delete_photo;
      ImageView ivDeletePhoto = (ImageView) rootView.findViewById(id);
      if (ivDeletePhoto == null) {
        break missingId;
      }

      id = R.id.iv_face_thumb;
      ImageView ivFaceThumb = (ImageView) rootView.findViewById(id);
      if (ivFaceThumb == null) {
        break missingId;
      }

      // Both lookups succeeded; the root cast throws ClassCastException if the top-level view of
      // the layout is not a RelativeLayout.
      return new ItemCollectFaceBinding((RelativeLayout) rootView, ivDeletePhoto, ivFaceThumb);
    }
    // Turns the failing ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
