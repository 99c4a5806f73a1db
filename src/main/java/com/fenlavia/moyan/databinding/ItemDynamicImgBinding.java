/*
 * Wraps the item_dynamic_img layout, whose root element is a single ShapeableImageView, so
 * rootView and ivDynamicThumb refer to the same view. The inflate overloads inflate the layout and
 * pass the root to bind, which checks it for null and casts it with no id lookup.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;

public final class ItemDynamicImgBinding implements ViewBinding {
  @NonNull
  private final ShapeableImageView rootView;

  @NonNull
  public final ShapeableImageView ivDynamicThumb;

  private ItemDynamicImgBinding(@NonNull ShapeableImageView rootView,
      @NonNull ShapeableImageView ivDynamicThumb) {
    this.rootView = rootView;
    this.ivDynamicThumb = ivDynamicThumb;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dynamic_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicImgBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null argument at run time, so this explicit test
    // throws with the parameter name as its message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    ShapeableImageView ivDynamicThumb = (ShapeableImageView) rootView;

    return new ItemDynamicImgBinding((ShapeableImageView) rootView, ivDynamicThumb);
  }
}
