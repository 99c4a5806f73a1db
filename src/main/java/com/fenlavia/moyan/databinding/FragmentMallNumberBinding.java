/*
 * Wraps the fragment_mall_number layout: a CoordinatorLayout root with an app bar, a RadioGroup,
 * two radio buttons and a ViewPager. Both inflate methods inflate the layout and pass its root to
 * bind. bind looks up the five children by id in a fixed order. It returns a binding only when
 * every lookup succeeds. Otherwise it throws a NullPointerException naming the first id it could
 * not find.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.fenlavia.moyan.R;

public final class FragmentMallNumberBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayoutMall;

  /**
   * Each radio button is found by its own id from the root; bind does not check that either button
   * sits inside rgMall.
   */
  @NonNull
  public final AppCompatRadioButton rbGroupGoodNumber;

  @NonNull
  public final AppCompatRadioButton rbPersonalGoodNumber;

  @NonNull
  public final RadioGroup rgMall;

  @NonNull
  public final ViewPager viewPagerGoodNumber;

  private FragmentMallNumberBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLayoutMall, @NonNull AppCompatRadioButton rbGroupGoodNumber,
      @NonNull AppCompatRadioButton rbPersonalGoodNumber, @NonNull RadioGroup rgMall,
      @NonNull ViewPager viewPagerGoodNumber) {
    this.rootView = rootView;
    this.appbarLayoutMall = appbarLayoutMall;
    this.rbGroupGoodNumber = rbGroupGoodNumber;
    this.rbPersonalGoodNumber = rbPersonalGoodNumber;
    this.rgMall = rgMall;
    this.viewPagerGoodNumber = viewPagerGoodNumber;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMallNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMallNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that bind receives the layout's own root; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_mall_number, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMallNumberBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Lookup order is app bar, group-number button, personal-number button, radio group, then
      // pager; a missing view is reported by its place in this order.
      id = R.id.appbar_layout_mall;
      AppBarLayout appbarLayoutMall = rootView.findViewById(id);
      if (appbarLayoutMall == null) {
        break missingId;
      }

      id = R.id.rb_group_good_number;
      AppCompatRadioButton rbGroupGoodNumber = rootView.findViewById(id);
      if (rbGroupGoodNumber == null) {
        break missingId;
      }

      id = R.id.rb_personal_good_number;
      AppCompatRadioButton rbPersonalGoodNumber = rootView.findViewById(id);
      if (rbPersonalGoodNumber == null) {
        break missingId;
      }

      id = R.id.rg_mall;
      RadioGroup rgMall = rootView.findViewById(id);
      if (rgMall == null) {
        break missingId;
      }

      id = R.id.view_pager_good_number;
      ViewPager viewPagerGoodNumber = rootView.findViewById(id);
      if (viewPagerGoodNumber == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a CoordinatorLayout.
      return new FragmentMallNumberBinding((CoordinatorLayout) rootView, appbarLayoutMall,
          rbGroupGoodNumber, rbPersonalGoodNumber, rgMall, viewPagerGoodNumber);
    }
    // Example: if the app bar and both radio buttons exist but rg_mall does not, the loop-free
    // chain stops after the fourth assignment. id holds R.id.rg_mall, and the message names
    // rg_mall.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
