/*
 * Binds one photo cell of the item_feedback layout: a ConstraintLayout root, which is also exposed
 * as actionPhotoPreview, a delete icon and the photo image view. inflate builds the tree and calls
 * bind. bind resolves both child views and throws with the name of the first one missing.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;

public final class ItemFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionDeletePhoto;

  @NonNull
  public final ConstraintLayout actionPhotoPreview;

  @NonNull
  public final ShapeableImageView rivFeedbackPhoto;

  private ItemFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionDeletePhoto, @NonNull ConstraintLayout actionPhotoPreview,
      @NonNull ShapeableImageView rivFeedbackPhoto) {
    this.rootView = rootView;
    this.actionDeletePhoto = actionDeletePhoto;
    this.actionPhotoPreview = actionPhotoPreview;
    this.rivFeedbackPhoto = rivFeedbackPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent set to false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is attached below, and only when the flag
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // The delete icon is looked up before the root is cast. So a root of the wrong type that
      // also lacks action_delete_photo reports the missing ID instead of a ClassCastException.
      id = R.id.action_delete_photo;
      ImageView actionDeletePhoto = rootView.findViewById(id);
      if (actionDeletePhoto == null) {
        break missingId;
      }

      // actionPhotoPreview and the root are one object, so anything set on it applies to the whole
      // cell.
      ConstraintLayout actionPhotoPreview = (ConstraintLayout) rootView;

      id = R.id.riv_feedback_photo;
      ShapeableImageView rivFeedbackPhoto = rootView.findViewById(id);
      if (rivFeedbackPhoto == null) {
        break missingId;
      }

      return new ItemFeedbackBinding((ConstraintLayout) rootView, actionDeletePhoto,
          actionPhotoPreview, rivFeedbackPhoto);
    }
    // id holds whichever of the two lookups returned null, and its resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
