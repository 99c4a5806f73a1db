/*
 * Binds the layout_item_center layout, whose whole content is one TextView used as the root, so
 * there are no children to look up. inflate creates it and bind simply wraps the cast root.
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

import java.util.Objects;

public final class LayoutItemCenterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutItemCenterBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.layout_item_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemCenterBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, a null root is rejected here with the message "rootView"
    // rather than later.
    Objects.requireNonNull(rootView, "rootView");

    // The cast throws ClassCastException if the inflated root is not a TextView.
    return new LayoutItemCenterBinding((TextView) rootView);
  }
}
