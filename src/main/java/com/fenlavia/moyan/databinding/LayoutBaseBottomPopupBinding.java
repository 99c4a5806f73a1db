/*
 * Gives typed access to the layout_base_bottom_popup layout: a LinearLayout root holding a
 * RecyclerView and a cancel TextView. inflate builds the tree and always delegates to bind, which
 * finds each child once and keeps it in a final field, so callers reach the views through fields
 * rather than repeated lookups. If a child is absent, bind throws an exception that names the
 * missing ID, and no holder is created.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class LayoutBaseBottomPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerBottom;

  @NonNull
  public final TextView tvBottomCancel;

  private LayoutBaseBottomPopupBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerBottom, @NonNull TextView tvBottomCancel) {
    this.rootView = rootView;
    this.recyclerBottom = recyclerBottom;
    this.tvBottomCancel = tvBottomCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseBottomPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseBottomPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build the root's layout
    // params from the parent without adding it. The addView below attaches the root only when
    // asked, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_base_bottom_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseBottomPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before searching, so a break leaves id holding the first view
    // not found. If both views are absent, only recycler_bottom is reported because it is checked
    // first.
    missingId: {
      id = R.id.recycler_bottom;
      RecyclerView recyclerBottom = rootView.findViewById(id);
      if (recyclerBottom == null) {
        break missingId;
      }

      id = R.id.tv_bottom_cancel;
      TextView tvBottomCancel = rootView.findViewById(id);
      if (tvBottomCancel == null) {
        break missingId;
      }

      return new LayoutBaseBottomPopupBinding((LinearLayout) rootView, recyclerBottom,
          tvBottomCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
