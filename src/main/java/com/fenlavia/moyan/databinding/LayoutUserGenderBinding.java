/*
 * Binds a layout made of a single TextView, which serves both as the root and as tvUserGender.
 * Either inflate overload ends in bind, which needs no ID lookups and simply casts the given view.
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

public final class LayoutUserGenderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvUserGender;

  private LayoutUserGenderBinding(@NonNull TextView rootView, @NonNull TextView tvUserGender) {
    this.rootView = rootView;
    this.tvUserGender = tvUserGender;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout parameters only; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_user_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserGenderBinding bind(@NonNull View rootView) {
    // With no children to look up, this check and the casts below are the only ways bind can fail;
    // a root that is not a TextView throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view, so this field aliases it instead of being found by ID.
    TextView tvUserGender = (TextView) rootView;

    return new LayoutUserGenderBinding((TextView) rootView, tvUserGender);
  }
}
