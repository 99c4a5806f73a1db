/*
 * Binds the three image views of the item_dynamic_photo layout to typed final fields. inflate
 * builds the tree and passes its root to bind, which checks each child by ID before the private
 * constructor runs. Unlike the item bindings above, the root ConstraintLayout has no public field
 * of its own and is reached only through getRoot.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class ItemDynamicPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDeletePhoto;

  @NonNull
  public final ImageView ivPhotoThumb;

  @NonNull
  public final ImageView ivVideoPlay;

  private ItemDynamicPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDeletePhoto, @NonNull ImageView ivPhotoThumb,
      @NonNull ImageView ivVideoPlay) {
    this.rootView = rootView;
    this.ivDeletePhoto = ivDeletePhoto;
    this.ivPhotoThumb = ivPhotoThumb;
    this.ivVideoPlay = ivVideoPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured below by addView, not by the inflater, so it requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_dynamic_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicPhotoBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it names the first view not found, in
    // the order delete, thumb, play.
    missingId: {
      id = R.id.iv_delete_photo;
      ImageView ivDeletePhoto = rootView.findViewById(id);
      if (ivDeletePhoto == null) {
        break missingId;
      }

      id = R.id.iv_photo_thumb;
      ImageView ivPhotoThumb = rootView.findViewById(id);
      if (ivPhotoThumb == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      ImageView ivVideoPlay = rootView.findViewById(id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      // The root is cast only after all three children are found. A root that is not a
      // ConstraintLayout therefore fails here with ClassCastException, not with a missing-view
      // message.
      return new ItemDynamicPhotoBinding((ConstraintLayout) rootView, ivDeletePhoto, ivPhotoThumb,
          ivVideoPlay);
    }
    // Converts the failing numeric ID to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
