/*
 * Wraps the layout_vertical_line layout in a binding that exposes no child views, only a root
 * view.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

import java.util.Objects;

public final class LayoutVerticalLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutVerticalLineBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVerticalLineBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required here. The two-argument inflate adds the layout's content to parent, and
    // the binding's root is parent itself, not a separately inflated view.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_vertical_line, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutVerticalLineBinding bind(@NonNull View rootView) {
    // The check is explicit because the @NonNull annotation by itself does not reject a null at
    // run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutVerticalLineBinding(rootView);
  }
}
