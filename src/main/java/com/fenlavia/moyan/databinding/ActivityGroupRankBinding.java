/*
 * Wraps the rank screen's layout, a LinearLayout root holding three ImageViews for indicators, a
 * back ImageView, three RadioButtons, their RadioGroup and a ViewPager, and keeps a field for
 * each. inflate builds the layout and passes its root straight to bind, and bind can also be
 * called alone on a root inflated elsewhere. bind looks up all nine children in a fixed order and
 * returns a binding only when every one is found, so no public field of an existing instance is
 * null.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenlavia.moyan.R;

public final class ActivityGroupRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionBackRank;

  @NonNull
  public final ImageView ivIndicator1;

  @NonNull
  public final ImageView ivIndicator2;

  @NonNull
  public final ImageView ivIndicator3;

  @NonNull
  public final RadioButton rbAffectionateRank;

  @NonNull
  public final RadioButton rbCharmRank;

  @NonNull
  public final RadioButton rbRichRank;

  @NonNull
  public final RadioGroup rgRankContainer;

  @NonNull
  public final ViewPager viewPagerRank;

  private ActivityGroupRankBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionBackRank, @NonNull ImageView ivIndicator1,
      @NonNull ImageView ivIndicator2, @NonNull ImageView ivIndicator3,
      @NonNull RadioButton rbAffectionateRank, @NonNull RadioButton rbCharmRank,
      @NonNull RadioButton rbRichRank, @NonNull RadioGroup rgRankContainer,
      @NonNull ViewPager viewPagerRank) {
    this.rootView = rootView;
    this.actionBackRank = actionBackRank;
    this.ivIndicator1 = ivIndicator1;
    this.ivIndicator2 = ivIndicator2;
    this.ivIndicator3 = ivIndicator3;
    this.rbAffectionateRank = rbAffectionateRank;
    this.rbCharmRank = rbCharmRank;
    this.rbRichRank = rbRichRank;
    this.rgRankContainer = rgRankContainer;
    this.viewPagerRank = viewPagerRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater apply the parent's layout
    // params while still returning the root itself, which bind casts; attaching here would return
    // the parent instead.
    View root = inflater.inflate(R.layout.activity_group_rank, parent, false);
    // Attachment happens after inflation, so a null parent combined with attachToParent true fails
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupRankBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookup order decides which id is reported when several views are absent: if
    // iv_indicator_2 and rb_rich_rank are both missing, the block is left at iv_indicator_2 and
    // rb_rich_rank is never searched.
    missingId: {
      id = R.id.action_back_rank;
      ImageView actionBackRank = rootView.findViewById(id);
      if (actionBackRank == null) {
        break missingId;
      }

      id = R.id.iv_indicator_1;
      ImageView ivIndicator1 = rootView.findViewById(id);
      if (ivIndicator1 == null) {
        break missingId;
      }

      id = R.id.iv_indicator_2;
      ImageView ivIndicator2 = rootView.findViewById(id);
      if (ivIndicator2 == null) {
        break missingId;
      }

      id = R.id.iv_indicator_3;
      ImageView ivIndicator3 = rootView.findViewById(id);
      if (ivIndicator3 == null) {
        break missingId;
      }

      id = R.id.rb_affectionate_rank;
      RadioButton rbAffectionateRank = rootView.findViewById(id);
      if (rbAffectionateRank == null) {
        break missingId;
      }

      id = R.id.rb_charm_rank;
      RadioButton rbCharmRank = rootView.findViewById(id);
      if (rbCharmRank == null) {
        break missingId;
      }

      id = R.id.rb_rich_rank;
      RadioButton rbRichRank = rootView.findViewById(id);
      if (rbRichRank == null) {
        break missingId;
      }

      // The RadioGroup is resolved separately from its buttons because findViewById searches the
      // whole subtree under the root, not only its direct children.
      id = R.id.rg_rank_container;
      RadioGroup rgRankContainer = rootView.findViewById(id);
      if (rgRankContainer == null) {
        break missingId;
      }

      id = R.id.view_pager_rank;
      ViewPager viewPagerRank = rootView.findViewById(id);
      if (viewPagerRank == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type raises
      // ClassCastException here rather than at a later getRoot call.
      return new ActivityGroupRankBinding((LinearLayout) rootView, actionBackRank, ivIndicator1,
          ivIndicator2, ivIndicator3, rbAffectionateRank, rbCharmRank, rbRichRank, rgRankContainer,
          viewPagerRank);
    }
    // Converts the numeric id held at the break into its resource name, so the message identifies
    // the one view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
