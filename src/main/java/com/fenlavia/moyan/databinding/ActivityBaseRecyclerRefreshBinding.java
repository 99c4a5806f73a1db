/*
 * Binds the activity_base_recycler_refresh layout: a RecyclerView, a SmartRefreshLayout and a
 * TitleBarLayout under a LinearLayout root. inflate creates the layout and passes its root to
 * bind. bind resolves each child by ID and builds the holder only when all three are found, so
 * every public field is non-null once an instance exists.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenlavia.moyan.R;
import com.fenlavia.moyan.widget.TitleBarLayout;

public final class ActivityBaseRecyclerRefreshBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerBase;

  @NonNull
  public final SmartRefreshLayout refreshBase;

  @NonNull
  public final TitleBarLayout titleBarBase;

  private ActivityBaseRecyclerRefreshBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerBase, @NonNull SmartRefreshLayout refreshBase,
      @NonNull TitleBarLayout titleBarBase) {
    this.rootView = rootView;
    this.recyclerBase = recyclerBase;
    this.refreshBase = refreshBase;
    this.titleBarBase = titleBarBase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseRecyclerRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseRecyclerRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes its LayoutParams from parent but is only attached through addView. This keeps
    // the returned root as the layout's own root, and it means attachToParent true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_base_recycler_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseRecyclerRefreshBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups go recycler, refresh, title bar, and id is reassigned before each one. If
    // refresh_base and title_bar_base are both missing, the loop breaks at refresh_base and the
    // error names that one.
    missingId: {
      id = R.id.recycler_base;
      RecyclerView recyclerBase = rootView.findViewById(id);
      if (recyclerBase == null) {
        break missingId;
      }

      id = R.id.refresh_base;
      SmartRefreshLayout refreshBase = rootView.findViewById(id);
      if (refreshBase == null) {
        break missingId;
      }

      id = R.id.title_bar_base;
      TitleBarLayout titleBarBase = rootView.findViewById(id);
      if (titleBarBase == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null. A root of any type other than
      // LinearLayout throws ClassCastException here.
      return new ActivityBaseRecyclerRefreshBinding((LinearLayout) rootView, recyclerBase,
          refreshBase, titleBarBase);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
