/*
 * Binds the fragment_gift_type layout. Its LinearLayout root is exposed both as the root and as
 * flGiftTypeOne, and bind finds a PageIndicatorView and a RecyclerView inside it by ID. The
 * inflate overloads create the view tree and delegate to bind; a missing ID ends bind with an
 * exception naming that ID.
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

public final class FragmentGiftTypeBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, not a child found by ID, so it is the object getRoot returns.
   */
  @NonNull
  public final LinearLayout flGiftTypeOne;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final RecyclerView recyclerGift;

  private FragmentGiftTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flGiftTypeOne, @NonNull PageIndicatorView pageIndicatorView,
      @NonNull RecyclerView recyclerGift) {
    this.rootView = rootView;
    this.flGiftTypeOne = flGiftTypeOne;
    this.pageIndicatorView = pageIndicatorView;
    this.recyclerGift = recyclerGift;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is then called on it.
   */
  @NonNull
  public static FragmentGiftTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gift_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast runs before any lookup, so a non-LinearLayout root fails with ClassCastException
      // before id is first assigned. No break can occur until id is set.
      LinearLayout flGiftTypeOne = (LinearLayout) rootView;

      id = R.id.page_indicator_view;
      PageIndicatorView pageIndicatorView = rootView.findViewById(id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = R.id.recycler_gift;
      RecyclerView recyclerGift = rootView.findViewById(id);
      if (recyclerGift == null) {
        break missingId;
      }

      return new FragmentGiftTypeBinding((LinearLayout) rootView, flGiftTypeOne, pageIndicatorView,
          recyclerGift);
    }
    // id holds whichever lookup returned null, for example R.id.recycler_gift when only the
    // indicator was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
