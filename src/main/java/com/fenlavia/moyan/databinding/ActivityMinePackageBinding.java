/*
 * Binds the mine-package screen's layout. A TabLayout, the app's title bar and an androidx
 * ViewPager are looked up by ID in bind and stored with the RelativeLayout root. inflate creates
 * the tree from R.layout.activity_mine_package and delegates to bind. bind throws a
 * NullPointerException naming the first missing ID instead of returning a partial binding.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.fenlavia.moyan.R;
import com.fenlavia.moyan.widget.TitleBarLayout;

/**
 * 我的背包
 */
public final class ActivityMinePackageBinding implements ViewBinding {
  /**
   * Root of the bound tree; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout tabLayoutPackage;

  @NonNull
  public final TitleBarLayout titleBarPackage;

  /**
   * This is the androidx.viewpager ViewPager, not ViewPager2; bind requires a view assignable to
   * it under this ID.
   */
  @NonNull
  public final ViewPager viewPagerPackage;

  private ActivityMinePackageBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout tabLayoutPackage, @NonNull TitleBarLayout titleBarPackage,
      @NonNull ViewPager viewPagerPackage) {
    this.rootView = rootView;
    this.tabLayoutPackage = tabLayoutPackage;
    this.titleBarPackage = titleBarPackage;
    this.viewPagerPackage = viewPagerPackage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMinePackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Both inflate variants end here; the one-argument form calls this with a null parent and no
   * attaching.
   */
  @NonNull
  public static ActivityMinePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mine_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMinePackageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run tab layout, title bar, then view pager; the first null breaks out with id
      // naming it.
      id = R.id.tab_layout_package;
      TabLayout tabLayoutPackage = rootView.findViewById(id);
      if (tabLayoutPackage == null) {
        break missingId;
      }

      id = R.id.title_bar_package;
      TitleBarLayout titleBarPackage = rootView.findViewById(id);
      if (titleBarPackage == null) {
        break missingId;
      }

      id = R.id.view_pager_package;
      ViewPager viewPagerPackage = rootView.findViewById(id);
      if (viewPagerPackage == null) {
        break missingId;
      }

      // The RelativeLayout cast on the root is the last check and fails with ClassCastException
      // for a root of another class.
      return new ActivityMinePackageBinding((RelativeLayout) rootView, tabLayoutPackage,
          titleBarPackage, viewPagerPackage);
    }
    // Resolves the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
