/*
 * Wraps the layout_location_empty_view layout, whose LinearLayout root holds one required
 * TextView, actionOpenLocation. Callers can use either inflate overload, which both end in bind,
 * or call bind directly on a view they already have. bind fails fast with a NullPointerException
 * naming the missing ID instead of returning a binding with a null field.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

@SuppressWarnings("unused")
public final class LayoutLocationEmptyViewBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionOpenLocation;

  private LayoutLocationEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionOpenLocation) {
    this.rootView = rootView;
    this.actionOpenLocation = actionOpenLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLocationEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLocationEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_location_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLocationEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that the failure path after the labelled block can report
      // which view was absent.
      id = R.id.action_open_location;
      TextView actionOpenLocation = rootView.findViewById(id);
      if (actionOpenLocation == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the child lookup, so a root of another type
      // surfaces as ClassCastException rather than as the missing-ID error.
      return new LayoutLocationEmptyViewBinding((LinearLayout) rootView, actionOpenLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
