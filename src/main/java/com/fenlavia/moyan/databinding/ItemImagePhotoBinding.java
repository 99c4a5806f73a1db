/*
 * Holds the views of the item_image_photo layout: a FrameLayout root with a delete image, a
 * shapeable thumbnail and a status text. inflate builds the layout and passes the root to bind,
 * which finds the three children in turn. bind throws naming the first missing id, or otherwise
 * returns a holder with all three set.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;

public final class ItemImagePhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDeletePhoto;

  @NonNull
  public final ShapeableImageView ivPhotoThumb;

  @NonNull
  public final TextView tvPhotoStatus;

  private ItemImagePhotoBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDeletePhoto,
      @NonNull ShapeableImageView ivPhotoThumb, @NonNull TextView tvPhotoStatus) {
    this.rootView = rootView;
    this.ivDeletePhoto = ivDeletePhoto;
    this.ivPhotoThumb = ivPhotoThumb;
    this.tvPhotoStatus = tvPhotoStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImagePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches, so the root's layout params in the resource are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImagePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImagePhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      // Checked first, so with every child absent the message names iv_delete_photo.
      ImageView ivDeletePhoto = (ImageView) rootView.findViewById(id = R.id.iv_delete_photo);
      if (ivDeletePhoto == null) {
        break missingId;
      }

      ShapeableImageView ivPhotoThumb = (ShapeableImageView) rootView.findViewById(id = R.id.iv_photo_thumb);
      if (ivPhotoThumb == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all three views were found.
      TextView tvPhotoStatus = (TextView) rootView.findViewById(id = R.id.tv_photo_status);
      if (tvPhotoStatus == null) {
        break missingId;
      }

      return new ItemImagePhotoBinding((FrameLayout) rootView, ivDeletePhoto, ivPhotoThumb,
          tvPhotoStatus);
    }
    // id still holds the value assigned at the failing lookup, because each break happens right
    // after that assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
