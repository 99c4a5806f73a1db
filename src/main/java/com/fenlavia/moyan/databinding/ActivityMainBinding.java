/*
 * Binds the main screen's layout, whose RelativeLayout root contains a bottom navigation bar, a
 * NoScrollViewPager and an included floating layout. bind looks up the three IDs in order. The
 * included view is wrapped at once in its own FloatSpeedingLayoutBinding, so this binding exposes
 * a nested binding rather than a bare view. Any missing ID ends in a NullPointerException naming
 * it.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;
import com.fenlavia.moyan.widget.BottomNavigationBar;
import com.fenlavia.moyan.widget.NoScrollViewPager;

/**
 * 首页
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  //底部导航栏
  @NonNull
  public final BottomNavigationBar bottomNavigationBar;

  /**
   * Nested binding for the view under R.id.float_main rather than a view itself; that layout's
   * child views are reached through it.
   */
  @NonNull
  public final FloatSpeedingLayoutBinding floatMain;

  @NonNull
  public final NoScrollViewPager viewPagerMain;

  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationBar bottomNavigationBar,
      @NonNull FloatSpeedingLayoutBinding floatMain, @NonNull NoScrollViewPager viewPagerMain) {
    this.rootView = rootView;
    this.bottomNavigationBar = bottomNavigationBar;
    this.floatMain = floatMain;
    this.viewPagerMain = viewPagerMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_navigation_bar;
      BottomNavigationBar bottomNavigationBar = rootView.findViewById(id);
      if (bottomNavigationBar == null) {
        break missingId;
      }

      id = R.id.float_main;
      // Looked up as plain View, since here only its presence is checked before it is handed to
      // the nested bind.
      View floatMain = rootView.findViewById(id);
      if (floatMain == null) {
        break missingId;
      }
      // Built before the view-pager lookup, so the nested binding is created even if
      // view_pager_main then turns out to be missing and the whole bind fails.
      FloatSpeedingLayoutBinding binding_floatMain = FloatSpeedingLayoutBinding.bind(floatMain);

      id = R.id.view_pager_main;
      NoScrollViewPager viewPagerMain = rootView.findViewById(id);
      if (viewPagerMain == null) {
        break missingId;
      }

      // The root cast to RelativeLayout happens only after all three lookups have passed.
      return new ActivityMainBinding((RelativeLayout) rootView, bottomNavigationBar,
          binding_floatMain, viewPagerMain);
    }
    // id holds whichever of the three lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
