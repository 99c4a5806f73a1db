/*
 * Binds the layout_search_tv layout, which consists of a single TextView. The root and
 * actionTvSearch are the same object, so getRoot and the field can be used interchangeably. bind
 * only checks for null and casts.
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

public final class LayoutSearchTvBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView actionTvSearch;

  private LayoutSearchTvBinding(@NonNull TextView rootView, @NonNull TextView actionTvSearch) {
    this.rootView = rootView;
    this.actionTvSearch = actionTvSearch;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_search_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchTvBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, because the @NonNull annotation does not stop a null from arriving
    // at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view, so no findViewById is needed. Any root that is not a TextView
    // throws ClassCastException.
    TextView actionTvSearch = (TextView) rootView;

    return new LayoutSearchTvBinding((TextView) rootView, actionTvSearch);
  }
}
