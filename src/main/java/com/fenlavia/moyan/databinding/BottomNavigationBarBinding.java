/*
 * Wraps the bottom_navigation_bar layout, whose root is itself the RecyclerView for the bottom
 * tabs, so the root and recyclerBottomTab fields hold the same object. inflate builds the tree and
 * hands it to bind, which only casts the root and does no child lookups.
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

public final class BottomNavigationBarBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerBottomTab;

  private BottomNavigationBarBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerBottomTab) {
    this.rootView = rootView;
    this.recyclerBottomTab = recyclerBottomTab;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomNavigationBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomNavigationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_navigation_bar, parent, false);
    // A null parent with attachToParent true fails here. When the flag is false, the parent only
    // lends layout params to the inflated root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomNavigationBarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findViewById is needed, and any root that is not a RecyclerView throws
    // ClassCastException.
    RecyclerView recyclerBottomTab = (RecyclerView) rootView;

    return new BottomNavigationBarBinding((RecyclerView) rootView, recyclerBottomTab);
  }
}
