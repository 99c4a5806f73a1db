/*
 * Wraps the activity_base_web_view layout, whose root is a FrameLayout, in a holder. inflate
 * builds the layout and passes its root to bind. bind does no lookup by ID, because the one public
 * field is the root itself.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class ActivityBaseWebViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flWebContainer;

  private ActivityBaseWebViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flWebContainer) {
    this.rootView = rootView;
    this.flWebContainer = flWebContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies LayoutParams here; attachment happens through addView, which
    // needs parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_base_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseWebViewBinding bind(@NonNull View rootView) {
    // This is the only failure check, since no child is searched for. A null root is reported with
    // the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root view itself, so flWebContainer and getRoot() return the same
    // object. A root that is not a FrameLayout throws ClassCastException.
    FrameLayout flWebContainer = (FrameLayout) rootView;

    return new ActivityBaseWebViewBinding((FrameLayout) rootView, flWebContainer);
  }
}
