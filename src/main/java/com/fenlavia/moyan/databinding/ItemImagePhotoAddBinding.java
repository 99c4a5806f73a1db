/*
 * Wraps the item_image_photo_add layout, a lone ImageView that is both the root and the bound
 * ivAddPhoto field, so bind does no lookups.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class ItemImagePhotoAddBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivAddPhoto;

  private ItemImagePhotoAddBinding(@NonNull ImageView rootView, @NonNull ImageView ivAddPhoto) {
    this.rootView = rootView;
    this.ivAddPhoto = ivAddPhoto;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImagePhotoAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImagePhotoAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the ImageView itself is returned, then attaches it by hand when
    // asked; a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.item_image_photo_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImagePhotoAddBinding bind(@NonNull View rootView) {
    // This is the only checked failure, since no child ids are searched; a root of another type
    // throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView ivAddPhoto = (ImageView) rootView;

    return new ItemImagePhotoAddBinding((ImageView) rootView, ivAddPhoto);
  }
}
