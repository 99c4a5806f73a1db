/*
 * Wraps the inflated activity_vip_center layout, whose root is a CoordinatorLayout, and exposes
 * five of its descendants as typed final fields. Both inflate overloads end in bind, which finds
 * each required view by ID and only then calls the private constructor, so an instance never holds
 * a null view. A missing view stops binding with a NullPointerException naming that ID's resource.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.fenlavia.moyan.R;
import com.fenlavia.moyan.widget.TitleBarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityVipCenterBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is a CoordinatorLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayoutVipCenter;

  @NonNull
  public final LinearLayout llVipCenterTitle;

  @NonNull
  public final TitleBarLayout titleBarVipCenter;

  @NonNull
  public final MagicIndicator vipCenterIndicator;

  @NonNull
  public final ViewPager vipCenterViewpager;

  private ActivityVipCenterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLayoutVipCenter, @NonNull LinearLayout llVipCenterTitle,
      @NonNull TitleBarLayout titleBarVipCenter, @NonNull MagicIndicator vipCenterIndicator,
      @NonNull ViewPager vipCenterViewpager) {
    this.rootView = rootView;
    this.appbarLayoutVipCenter = appbarLayoutVipCenter;
    this.llVipCenterTitle = llVipCenterTitle;
    this.titleBarVipCenter = titleBarVipCenter;
    this.vipCenterIndicator = vipCenterIndicator;
    this.vipCenterViewpager = vipCenterViewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and nothing is attached,
    // so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the parent only supplies layout params for the root. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_vip_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID it wanted,
    // which is how the code after the block knows what to report. Lookups run in field order, and
    // only the first missing view is named.
    missingId: {
      id = R.id.appbar_layout_vip_center;
      AppBarLayout appbarLayoutVipCenter = rootView.findViewById(id);
      if (appbarLayoutVipCenter == null) {
        break missingId;
      }

      id = R.id.ll_vip_center_title;
      LinearLayout llVipCenterTitle = rootView.findViewById(id);
      if (llVipCenterTitle == null) {
        break missingId;
      }

      id = R.id.title_bar_vip_center;
      TitleBarLayout titleBarVipCenter = rootView.findViewById(id);
      if (titleBarVipCenter == null) {
        break missingId;
      }

      id = R.id.vip_center_indicator;
      MagicIndicator vipCenterIndicator = rootView.findViewById(id);
      if (vipCenterIndicator == null) {
        break missingId;
      }

      id = R.id.vip_center_viewpager;
      ViewPager vipCenterViewpager = rootView.findViewById(id);
      if (vipCenterViewpager == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout throws ClassCastException here, even when all five
      // children were found.
      return new ActivityVipCenterBinding((CoordinatorLayout) rootView, appbarLayoutVipCenter,
          llVipCenterTitle, titleBarVipCenter, vipCenterIndicator, vipCenterViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
