/*
 * Gives typed access to a title bar and to an included list layout in
 * R.layout.activity_my_presents. bind finds the include_recycler view and wraps it in its own
 * FragmentBaseListBinding. That layout's children are therefore reached through the nested
 * includeRecycler field, not directly. It then finds title_bar_presents. The holder is built only
 * when both lookups succeed; otherwise the first missing id is reported.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;
import com.fenlavia.moyan.widget.TitleBarLayout;

public final class ActivityMyPresentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FragmentBaseListBinding includeRecycler;

  @NonNull
  public final TitleBarLayout titleBarPresents;

  private ActivityMyPresentsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FragmentBaseListBinding includeRecycler, @NonNull TitleBarLayout titleBarPresents) {
    this.rootView = rootView;
    this.includeRecycler = includeRecycler;
    this.titleBarPresents = titleBarPresents;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPresentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPresentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_presents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPresentsBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.include_recycler;
      // Looked up as a plain View; its children are resolved by the nested binding below, not
      // here.
      View includeRecycler = rootView.findViewById(id);
      if (includeRecycler == null) {
        break missingId;
      }
      // This nested bind runs before title_bar_presents is checked, so any exception it raises
      // comes first.
      FragmentBaseListBinding binding_includeRecycler = FragmentBaseListBinding.bind(includeRecycler);

      id = R.id.title_bar_presents;
      TitleBarLayout titleBarPresents = rootView.findViewById(id);
      if (titleBarPresents == null) {
        break missingId;
      }

      // Casts to LinearLayoutCompat; any other root type throws ClassCastException here.
      return new ActivityMyPresentsBinding((LinearLayoutCompat) rootView, binding_includeRecycler,
          titleBarPresents);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
