/*
 * Wraps a layout that is one plain View and keeps it as the binding's root, with no cast and no
 * child lookups.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class LayoutDividerLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutDividerLineBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDividerLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDividerLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the optional parent gives only layout params; attaching is left to the
    // addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_divider_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDividerLineBinding bind(@NonNull View rootView) {
    // Null is the only input rejected; because the root is typed as View, any view is accepted and
    // no ClassCastException can occur.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutDividerLineBinding(rootView);
  }
}
