/*
 * Binds the fragment_gift_list layout, whose ConstraintLayout root holds three views found by ID:
 * an EmptyView, a PageIndicatorView and a RecyclerView. inflate builds the layout and calls bind.
 * bind looks the views up in that order and constructs the binding only when all three exist;
 * otherwise it throws, naming the first missing ID.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rd.PageIndicatorView;
import com.fenlavia.moyan.R;
import com.fenlavia.moyan.widget.EmptyView;

public final class FragmentGiftListBinding implements ViewBinding {

  /**
   * Cast to ConstraintLayout in bind only after all lookups succeed. A wrong root type with all
   * children present therefore shows as a ClassCastException rather than a missing-ID error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyView emptyViewGift;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final RecyclerView recyclerGiftList;

  private FragmentGiftListBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyView emptyViewGift, @NonNull PageIndicatorView pageIndicatorView,
      @NonNull RecyclerView recyclerGiftList) {
    this.rootView = rootView;
    this.emptyViewGift = emptyViewGift;
    this.pageIndicatorView = pageIndicatorView;
    this.recyclerGiftList = recyclerGiftList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation itself never attaches; if attachToParent is true, parent must be non-null because
   * addView is called on it.
   */
  @NonNull
  public static FragmentGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gift_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: with empty_view_gift present but page_indicator_view missing, the break leaves id
    // at R.id.page_indicator_view and recycler_gift_list is never looked up.
    missingId: {
      id = R.id.empty_view_gift;
      EmptyView emptyViewGift = rootView.findViewById(id);
      if (emptyViewGift == null) {
        break missingId;
      }

      id = R.id.page_indicator_view;
      PageIndicatorView pageIndicatorView = rootView.findViewById(id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = R.id.recycler_gift_list;
      RecyclerView recyclerGiftList = rootView.findViewById(id);
      if (recyclerGiftList == null) {
        break missingId;
      }

      // Reached only after all three views were found.
      return new FragmentGiftListBinding((ConstraintLayout) rootView, emptyViewGift,
          pageIndicatorView, recyclerGiftList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
