/*
 * Binds the activity_shopping_mall layout, rooted at a RelativeLayout, and exposes two ImageViews,
 * a MagicIndicator and a ViewPager as public final fields. Both inflate overloads end in bind,
 * which resolves the four views in a fixed order and stops at the first missing one, throwing a
 * NullPointerException with that id's resource name. The private constructor is reached only after
 * all four lookups succeed.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenlavia.moyan.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityShoppingMallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionBackMall;

  @NonNull
  public final ImageView actionMinePackage;

  @NonNull
  public final MagicIndicator magicIndicatorMall;

  @NonNull
  public final ViewPager viewPagerMall;

  private ActivityShoppingMallBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionBackMall, @NonNull ImageView actionMinePackage,
      @NonNull MagicIndicator magicIndicatorMall, @NonNull ViewPager viewPagerMall) {
    this.rootView = rootView;
    this.actionBackMall = actionBackMall;
    this.actionMinePackage = actionMinePackage;
    this.magicIndicatorMall = magicIndicatorMall;
    this.viewPagerMall = viewPagerMall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShoppingMallBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching yields a detached root that the caller must place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShoppingMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching, because inflating with true returns the
    // parent, not the RelativeLayout that bind expects; attachToParent true also needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_shopping_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShoppingMallBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if action_back_mall and view_pager_mall are
      // both absent, only action_back_mall appears in the error.
      id = R.id.action_back_mall;
      ImageView actionBackMall = rootView.findViewById(id);
      if (actionBackMall == null) {
        break missingId;
      }

      id = R.id.action_mine_package;
      ImageView actionMinePackage = rootView.findViewById(id);
      if (actionMinePackage == null) {
        break missingId;
      }

      id = R.id.magic_indicator_mall;
      MagicIndicator magicIndicatorMall = rootView.findViewById(id);
      if (magicIndicatorMall == null) {
        break missingId;
      }

      id = R.id.view_pager_mall;
      ViewPager viewPagerMall = rootView.findViewById(id);
      if (viewPagerMall == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityShoppingMallBinding((RelativeLayout) rootView, actionBackMall,
          actionMinePackage, magicIndicatorMall, viewPagerMall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
