/*
 * Wraps a layout whose root is itself an SVGAImageView, so there are no child lookups: inflate
 * creates the view, and bind only checks for null and casts.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.fenlavia.moyan.R;

public final class LayoutClickAnimViewBinding implements ViewBinding {
  @NonNull
  private final SVGAImageView rootView;

  private LayoutClickAnimViewBinding(@NonNull SVGAImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SVGAImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClickAnimViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClickAnimViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets parent supply the root's layout params; attaching
    // happens only through addView below, which throws if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.layout_click_anim_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClickAnimViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not an SVGAImageView.
    return new LayoutClickAnimViewBinding((SVGAImageView) rootView);
  }
}
