/*
 * Binds the item_accost_system layout, a LinearLayout holding a RecyclerView and a title text, to
 * typed fields. inflate creates the layout and delegates to bind, which looks up both children by
 * ID and throws if either is missing. The binding only holds the RecyclerView; this class sets no
 * adapter or layout manager on it.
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

public final class ItemAccostSystemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerTip;

  @NonNull
  public final TextView tvAccostLikeTitle;

  private ItemAccostSystemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerTip, @NonNull TextView tvAccostLikeTitle) {
    this.rootView = rootView;
    this.recyclerTip = recyclerTip;
    this.tvAccostLikeTitle = tvAccostLikeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccostSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccostSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the single-argument overload, which passes a null parent,
    // can reuse this path. Only attachToParent true adds the root, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_accost_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccostSystemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_tip;
      RecyclerView recyclerTip = rootView.findViewById(id);
      if (recyclerTip == null) {
        break missingId;
      }

      id = R.id.tv_accost_like_title;
      TextView tvAccostLikeTitle = rootView.findViewById(id);
      if (tvAccostLikeTitle == null) {
        break missingId;
      }

      return new ItemAccostSystemBinding((LinearLayout) rootView, recyclerTip, tvAccostLikeTitle);
    }
    // Reached only through a break, so id is the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
