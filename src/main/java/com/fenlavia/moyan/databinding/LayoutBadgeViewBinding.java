/*
 * Wraps the layout_badge_view layout, whose root is itself a TextView, in a ViewBinding holder.
 * Both inflate overloads build the view tree and pass it to bind, which casts the root and returns
 * the holder. With no child views to look up, getRoot is the holder's only accessor.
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

public final class LayoutBadgeViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutBadgeViewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBadgeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBadgeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_badge_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBadgeViewBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so this explicit check gives a null
    // argument a NullPointerException labelled "rootView" instead of a later cast of null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutBadgeViewBinding((TextView) rootView);
  }
}
