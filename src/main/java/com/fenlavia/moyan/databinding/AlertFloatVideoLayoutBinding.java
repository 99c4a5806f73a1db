/*
 * Binds the alert_float_video_layout tree, a FrameLayout root with one required FrameLayout child,
 * through the same inflate-then-bind path as the other bindings.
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

public final class AlertFloatVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout surfaceViewMine;

  private AlertFloatVideoLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout surfaceViewMine) {
    this.rootView = rootView;
    this.surfaceViewMine = surfaceViewMine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertFloatVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertFloatVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the FrameLayout root is returned; the parent only supplies layout
    // params, and addView below needs it to be non-null.
    View root = inflater.inflate(R.layout.alert_float_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertFloatVideoLayoutBinding bind(@NonNull View rootView) {
    // With a single required view, bind needs no labeled block or id variable and checks the ID
    // constant directly.
    FrameLayout surfaceViewMine = (FrameLayout) rootView.findViewById(R.id.surface_view_mine);
    if (surfaceViewMine == null) {
      // Looked up only on failure, so the name lookup costs nothing when the view is present.
      String missingId = rootView.getResources().getResourceName(R.id.surface_view_mine);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casting the root to FrameLayout throws ClassCastException if bind is given a root of another
    // class.
    return new AlertFloatVideoLayoutBinding((FrameLayout) rootView, surfaceViewMine);
  }
}
