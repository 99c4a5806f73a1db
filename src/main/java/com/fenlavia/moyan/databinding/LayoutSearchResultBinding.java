/*
 * Binds the layout_search_result layout, whose root is itself a RecyclerView. bind therefore does
 * no child lookup: the root and recyclerSearchResult are the same object. inflate creates the view
 * and hands it to bind.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class LayoutSearchResultBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerSearchResult;

  private LayoutSearchResultBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerSearchResult) {
    this.rootView = rootView;
    this.recyclerSearchResult = recyclerSearchResult;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchResultBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so this check makes a null argument fail
    // with the message "rootView" instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout has only this one view, so the field aliases the root. A non-RecyclerView root
    // throws ClassCastException here.
    RecyclerView recyclerSearchResult = (RecyclerView) rootView;

    return new LayoutSearchResultBinding((RecyclerView) rootView, recyclerSearchResult);
  }
}
