/*
 * Binds the activity_family_hall layout to typed fields. inflate turns the layout resource into a
 * view tree and then always hands it to bind, which finds nine child views by id and passes them,
 * with the root, to the private constructor. As a result, a binding is either created with all
 * nine children or not created at all. The root must be a RelativeLayout, and each child must
 * carry the expected id and type; a missing id ends bind with a NullPointerException naming that
 * id.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.rd.PageIndicatorView;
import com.fenlavia.moyan.R;
import com.fenlavia.moyan.widget.FixDragLayout;
import com.fenlavia.moyan.widget.TitleBarLayout;
import com.fenlavia.moyan.widget.VerticalSwipeRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Instances are immutable holders: callers reach the views through the public final fields, which
 * bind has already checked are non-null.
 */
public final class ActivityFamilyHallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayoutFamily;

  @NonNull
  public final CoordinatorLayout coordinatorView;

  @NonNull
  public final MagicIndicator familyMagicIndicator;

  @NonNull
  public final ViewPager familyViewPager;

  @NonNull
  public final FixDragLayout flJoinFamily;

  @NonNull
  public final PageIndicatorView pageIndicatorFamily;

  @NonNull
  public final VerticalSwipeRefreshLayout refreshMineFamily;

  @NonNull
  public final TitleBarLayout titleBarFamily;

  @NonNull
  public final ViewPager2 viewPagerJoinFamily;

  /**
   * Private, so bind is the only way to build an instance; it only stores the references it
   * receives.
   */
  private ActivityFamilyHallBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbarLayoutFamily, @NonNull CoordinatorLayout coordinatorView,
      @NonNull MagicIndicator familyMagicIndicator, @NonNull ViewPager familyViewPager,
      @NonNull FixDragLayout flJoinFamily, @NonNull PageIndicatorView pageIndicatorFamily,
      @NonNull VerticalSwipeRefreshLayout refreshMineFamily,
      @NonNull TitleBarLayout titleBarFamily, @NonNull ViewPager2 viewPagerJoinFamily) {
    this.rootView = rootView;
    this.appbarLayoutFamily = appbarLayoutFamily;
    this.coordinatorView = coordinatorView;
    this.familyMagicIndicator = familyMagicIndicator;
    this.familyViewPager = familyViewPager;
    this.flJoinFamily = flJoinFamily;
    this.pageIndicatorFamily = pageIndicatorFamily;
    this.refreshMineFamily = refreshMineFamily;
    this.titleBarFamily = titleBarFamily;
    this.viewPagerJoinFamily = viewPagerJoinFamily;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was given to bind, which is the layout's own root when the
    // binding came from inflate.
    return rootView;
  }

  @NonNull
  public static ActivityFamilyHallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is not attached and gets no layout params from a
    // container, which fits passing getRoot to Activity.setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the parent only supplies layout params and inflate
    // returns this layout's root rather than the parent. Attachment happens below through addView,
    // so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_family_hall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyHallBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its id.
    int id;
    // Each failed lookup leaves this labelled block early, skipping the return, while id still
    // holds the failing id. Lookup order therefore decides what is reported: if both
    // coordinator_view and title_bar_family are absent, the message names coordinator_view.
    missingId: {
      id = R.id.appbar_layout_family;
      AppBarLayout appbarLayoutFamily = rootView.findViewById(id);
      if (appbarLayoutFamily == null) {
        break missingId;
      }

      id = R.id.coordinator_view;
      CoordinatorLayout coordinatorView = rootView.findViewById(id);
      if (coordinatorView == null) {
        break missingId;
      }

      id = R.id.family_magic_indicator;
      MagicIndicator familyMagicIndicator = rootView.findViewById(id);
      if (familyMagicIndicator == null) {
        break missingId;
      }

      id = R.id.family_view_pager;
      ViewPager familyViewPager = rootView.findViewById(id);
      if (familyViewPager == null) {
        break missingId;
      }

      id = R.id.fl_join_family;
      FixDragLayout flJoinFamily = rootView.findViewById(id);
      if (flJoinFamily == null) {
        break missingId;
      }

      id = R.id.page_indicator_family;
      PageIndicatorView pageIndicatorFamily = rootView.findViewById(id);
      if (pageIndicatorFamily == null) {
        break missingId;
      }

      id = R.id.refresh_mine_family;
      VerticalSwipeRefreshLayout refreshMineFamily = rootView.findViewById(id);
      if (refreshMineFamily == null) {
        break missingId;
      }

      id = R.id.title_bar_family;
      TitleBarLayout titleBarFamily = rootView.findViewById(id);
      if (titleBarFamily == null) {
        break missingId;
      }

      id = R.id.view_pager_join_family;
      ViewPager2 viewPagerJoinFamily = rootView.findViewById(id);
      if (viewPagerJoinFamily == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityFamilyHallBinding((RelativeLayout) rootView, appbarLayoutFamily,
          coordinatorView, familyMagicIndicator, familyViewPager, flJoinFamily, pageIndicatorFamily,
          refreshMineFamily, titleBarFamily, viewPagerJoinFamily);
    }
    // getResourceName gives the full package:type/entry name, so the message points at the exact
    // id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
