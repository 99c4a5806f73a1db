/*
 * Binds R.layout.layout_webp_animation, whose root is itself an ImageView with no children.
 * inflate builds that single view and passes it to bind. bind checks for null and exposes the view
 * twice: as the root and as ivWebpPresent.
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

public final class LayoutWebpAnimationBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivWebpPresent;

  private LayoutWebpAnimationBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivWebpPresent) {
    this.rootView = rootView;
    this.ivWebpPresent = ivWebpPresent;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebpAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebpAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching is a separate optional step.
    View root = inflater.inflate(R.layout.layout_webp_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebpAnimationBinding bind(@NonNull View rootView) {
    // Guards against a null argument despite the annotation, naming the parameter in the
    // exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup by ID is done: the root is the image, so ivWebpPresent and getRoot() return the
    // same object.
    ImageView ivWebpPresent = (ImageView) rootView;

    return new LayoutWebpAnimationBinding((ImageView) rootView, ivWebpPresent);
  }
}
