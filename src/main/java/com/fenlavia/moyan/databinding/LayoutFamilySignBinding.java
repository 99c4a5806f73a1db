/*
 * Wraps the family sign layout, whose root is itself the only view: a single TextView. inflate
 * reads layout_family_sign and passes it to bind, which stores the same view as both root and
 * actionDailySign.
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

public final class LayoutFamilySignBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView actionDailySign;

  private LayoutFamilySignBinding(@NonNull TextView rootView, @NonNull TextView actionDailySign) {
    this.rootView = rootView;
    this.actionDailySign = actionDailySign;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFamilySignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFamilySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_family_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFamilySignBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly here because no id lookup happens that would otherwise fail
    // first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findViewById is needed because the root view is the sign view. A root that is not a
    // TextView throws ClassCastException here.
    TextView actionDailySign = (TextView) rootView;

    return new LayoutFamilySignBinding((TextView) rootView, actionDailySign);
  }
}
