/*
 * Wraps layout_party_tip, whose whole tree is a single TextView, with no child fields to resolve.
 * The binding is only a typed handle to that root, created through inflate or through bind on an
 * existing view.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class LayoutPartyTipBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Only bind calls this, after the null check, so the stored root is non-null.
   */
  private LayoutPartyTipBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPartyTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the TextView has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPartyTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the TextView is added to it afterwards, and only
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_party_tip, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPartyTipBinding bind(@NonNull View rootView) {
    // This check is explicit because bind calls no method on rootView, so a null would otherwise
    // be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    return new LayoutPartyTipBinding((TextView) rootView);
  }
}
