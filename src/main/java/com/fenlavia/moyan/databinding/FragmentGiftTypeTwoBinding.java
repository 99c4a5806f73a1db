/*
 * Binds the fragment_gift_type_two layout. Its LinearLayout root serves as both the root and
 * flGiftTypeTwo, while bind finds pageIndicatorViewTwo and recyclerGiftTwo by ID in that order.
 * The inflate overloads build the view tree and delegate to bind, which throws, naming the first
 * missing ID, instead of returning a partial binding.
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

import com.rd.PageIndicatorView;
import com.fenlavia.moyan.R;

public final class FragmentGiftTypeTwoBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, not a child found by ID, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout flGiftTypeTwo;

  @NonNull
  public final PageIndicatorView pageIndicatorViewTwo;

  @NonNull
  public final RecyclerView recyclerGiftTwo;

  private FragmentGiftTypeTwoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flGiftTypeTwo, @NonNull PageIndicatorView pageIndicatorViewTwo,
      @NonNull RecyclerView recyclerGiftTwo) {
    this.rootView = rootView;
    this.flGiftTypeTwo = flGiftTypeTwo;
    this.pageIndicatorViewTwo = pageIndicatorViewTwo;
    this.recyclerGiftTwo = recyclerGiftTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftTypeTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; when attachToParent is true, parent must be non-null because addView
   * is called on it.
   */
  @NonNull
  public static FragmentGiftTypeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gift_type_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftTypeTwoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast runs before any ID is assigned, so a root of another type fails here with
      // ClassCastException rather than a missing-ID error.
      LinearLayout flGiftTypeTwo = (LinearLayout) rootView;

      id = R.id.page_indicator_view_two;
      PageIndicatorView pageIndicatorViewTwo = rootView.findViewById(id);
      if (pageIndicatorViewTwo == null) {
        break missingId;
      }

      id = R.id.recycler_gift_two;
      RecyclerView recyclerGiftTwo = rootView.findViewById(id);
      if (recyclerGiftTwo == null) {
        break missingId;
      }

      return new FragmentGiftTypeTwoBinding((LinearLayout) rootView, flGiftTypeTwo,
          pageIndicatorViewTwo, recyclerGiftTwo);
    }
    // Example: if page_indicator_view_two is found but recycler_gift_two is not, id is
    // R.id.recycler_gift_two here and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
