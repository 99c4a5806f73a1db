/*
 * Binds the center list popup layout. inflate builds the view tree from
 * R.layout.layout_center_list_popup, optionally adds it to a parent, and hands the tree to bind.
 * bind looks up the one RecyclerView and wraps it together with the LinearLayout root. A binding
 * is returned only when every looked-up view was found, so callers can use the public field
 * without null checks.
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

import com.fenlavia.moyan.R;

public final class LayoutCenterListPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerCenterList;

  private LayoutCenterListPopupBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerCenterList) {
    this.rootView = rootView;
    this.recyclerCenterList = recyclerCenterList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCenterListPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCenterListPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params, but attach stays false here so inflate
    // returns the inflated root rather than the parent; that root is what bind needs. Attaching
    // happens separately below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_center_list_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCenterListPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recycler_center_list;
      RecyclerView recyclerCenterList = rootView.findViewById(id);
      if (recyclerCenterList == null) {
        break missingId;
      }

      return new LayoutCenterListPopupBinding((LinearLayout) rootView, recyclerCenterList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
