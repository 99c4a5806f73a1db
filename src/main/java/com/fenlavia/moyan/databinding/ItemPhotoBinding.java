/*
 * Gives typed access to the three children of the item_photo layout, whose root is a
 * ConstraintLayout. inflate builds the tree from that layout and delegates to bind, which checks
 * each id in turn. bind returns a binding only when the delete icon, the thumbnail and the status
 * text are all found. A missing view ends binding with an exception naming it.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;

public final class ItemPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDeletePhoto;

  @NonNull
  public final ShapeableImageView ivPhotoThumb;

  @NonNull
  public final TextView tvPhotoStatus;

  private ItemPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDeletePhoto,
      @NonNull ShapeableImageView ivPhotoThumb, @NonNull TextView tvPhotoStatus) {
    this.rootView = rootView;
    this.ivDeletePhoto = ivDeletePhoto;
    this.ivPhotoThumb = ivPhotoThumb;
    this.tvPhotoStatus = tvPhotoStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. The manual addView below runs only when
    // attachToParent is true, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order: iv_delete_photo, then iv_photo_thumb, then tv_photo_status.
      // If several are absent, only the first in that order is named in the exception.
      id = R.id.iv_delete_photo;
      ImageView ivDeletePhoto = rootView.findViewById(id);
      if (ivDeletePhoto == null) {
        break missingId;
      }

      id = R.id.iv_photo_thumb;
      ShapeableImageView ivPhotoThumb = rootView.findViewById(id);
      if (ivPhotoThumb == null) {
        break missingId;
      }

      id = R.id.tv_photo_status;
      TextView tvPhotoStatus = rootView.findViewById(id);
      if (tvPhotoStatus == null) {
        break missingId;
      }

      return new ItemPhotoBinding((ConstraintLayout) rootView, ivDeletePhoto, ivPhotoThumb,
          tvPhotoStatus);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
