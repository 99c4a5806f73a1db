/*
 * Wraps the fragment_base_list layout, whose SmartRefreshLayout root serves as refreshList and
 * contains the recycler_list RecyclerView. inflate produces the tree and passes it to bind, which
 * looks up only the recycler by id.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenlavia.moyan.R;

public final class FragmentBaseListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final SmartRefreshLayout refreshList;

  private FragmentBaseListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recyclerList, @NonNull SmartRefreshLayout refreshList) {
    this.rootView = rootView;
    this.recyclerList = recyclerList;
    this.refreshList = refreshList;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the root is added with addView rather
    // than by the inflater.
    View root = inflater.inflate(R.layout.fragment_base_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recycler_list;
      // This is the only child lookup, so a missing recycler_list is the sole cause of the
      // missing-view exception.
      RecyclerView recyclerList = rootView.findViewById(id);
      if (recyclerList == null) {
        break missingId;
      }

      // The refresh layout is the root itself, so rootView and refreshList refer to one object,
      // and a root of any other type throws ClassCastException here.
      SmartRefreshLayout refreshList = (SmartRefreshLayout) rootView;

      return new FragmentBaseListBinding((SmartRefreshLayout) rootView, recyclerList, refreshList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
