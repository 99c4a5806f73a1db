/*
 * Binds layout_magic_indicator, whose root view is itself the MagicIndicator, so the binding has
 * no child lookups and no missing-ID path. bind checks the root for null and casts it, and
 * rootView and familyMagicIndicator end up pointing at the same object.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

@SuppressWarnings("unused")
public final class LayoutMagicIndicatorBinding implements ViewBinding {

  @NonNull
  private final MagicIndicator rootView;

  /**
   * Same instance as rootView, exposed under this name so callers can use it like any other bound
   * view.
   */
  @NonNull
  public final MagicIndicator familyMagicIndicator;

  private LayoutMagicIndicatorBinding(@NonNull MagicIndicator rootView,
      @NonNull MagicIndicator familyMagicIndicator) {
    this.rootView = rootView;
    this.familyMagicIndicator = familyMagicIndicator;
  }

  @Override
  @NonNull
  public MagicIndicator getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMagicIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMagicIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_magic_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMagicIndicatorBinding bind(@NonNull View rootView) {
    // An explicit null check is needed because no findViewById call would fail first. The message
    // is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a MagicIndicator, for example when bind
    // is called on another layout's root.
    MagicIndicator familyMagicIndicator = (MagicIndicator) rootView;

    return new LayoutMagicIndicatorBinding((MagicIndicator) rootView, familyMagicIndicator);
  }
}
