/*
 * Holds typed references to fifteen views of the inflated R.layout.activity_mine_vip tree, plus
 * its root, so callers do not repeat id lookups. Both inflate overloads build the tree and pass it
 * to bind. bind finds every view by id inside that tree and builds the holder only after all
 * fifteen are found. The first id that is missing stops the lookup and is named in the exception,
 * so a built holder never has a null field.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.fenlavia.moyan.R;
import com.fenlavia.moyan.widget.EmptyView;
import com.fenlavia.moyan.widget.TitleBarLayout;

public final class ActivityMineVipBinding implements ViewBinding {
  /**
   * Kept as the concrete ConstraintLayout that bind casts to, so getRoot returns it with that type
   * and callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView civMineAvatar;

  @NonNull
  public final FrameLayout flTitleContainer;

  @NonNull
  public final ImageView ivVipBg;

  @NonNull
  public final ImageView ivVipCircleLeft;

  @NonNull
  public final ImageView ivVipCircleRight;

  @NonNull
  public final SVGAImageView ivVipLevelIcon;

  @NonNull
  public final RecyclerView recyclerMineBenefit;

  @NonNull
  public final NestedScrollView scrollVipContainer;

  @NonNull
  public final TitleBarLayout titleBarMineVip;

  @NonNull
  public final TextView tvCurrentVipLevel;

  @NonNull
  public final TextView tvRenewVip;

  @NonNull
  public final TextView tvVipBenefitNum;

  @NonNull
  public final TextView tvVipName;

  @NonNull
  public final TextView tvVipPeriod;

  @NonNull
  public final EmptyView vipEmptyView;

  /**
   * Private, so instances come only from bind, either directly or through inflate. Every argument
   * it receives has already passed a null check.
   */
  private ActivityMineVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView civMineAvatar, @NonNull FrameLayout flTitleContainer,
      @NonNull ImageView ivVipBg, @NonNull ImageView ivVipCircleLeft,
      @NonNull ImageView ivVipCircleRight, @NonNull SVGAImageView ivVipLevelIcon,
      @NonNull RecyclerView recyclerMineBenefit, @NonNull NestedScrollView scrollVipContainer,
      @NonNull TitleBarLayout titleBarMineVip, @NonNull TextView tvCurrentVipLevel,
      @NonNull TextView tvRenewVip, @NonNull TextView tvVipBenefitNum, @NonNull TextView tvVipName,
      @NonNull TextView tvVipPeriod, @NonNull EmptyView vipEmptyView) {
    this.rootView = rootView;
    this.civMineAvatar = civMineAvatar;
    this.flTitleContainer = flTitleContainer;
    this.ivVipBg = ivVipBg;
    this.ivVipCircleLeft = ivVipCircleLeft;
    this.ivVipCircleRight = ivVipCircleRight;
    this.ivVipLevelIcon = ivVipLevelIcon;
    this.recyclerMineBenefit = recyclerMineBenefit;
    this.scrollVipContainer = scrollVipContainer;
    this.titleBarMineVip = titleBarMineVip;
    this.tvCurrentVipLevel = tvCurrentVipLevel;
    this.tvRenewVip = tvRenewVip;
    this.tvVipBenefitNum = tvVipBenefitNum;
    this.tvVipName = tvVipName;
    this.tvVipPeriod = tvVipPeriod;
    this.vipEmptyView = vipEmptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that was inflated or passed to bind. Adding it to a window or a
    // parent is the caller's job, unless inflate attached it.
    return rootView;
  }

  @NonNull
  public static ActivityMineVipBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have nothing to resolve against. A caller
    // that adds the root somewhere itself must supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from its XML. attachToParent
    // is forced false, so attaching happens in one place below and the inflater returns the layout
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_mine_vip, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after attaching, so if a view is missing the exception is thrown while the root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMineVipBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    // Lookups run in this fixed order, so when several ids are absent only the earliest is
    // reported. For example, if iv_vip_bg and tv_vip_name are both missing, the message names
    // iv_vip_bg. findViewById searches the root and all its descendants, so nesting depth does not
    // matter.
    missingId: {
      id = R.id.civ_mine_avatar;
      ShapeableImageView civMineAvatar = rootView.findViewById(id);
      if (civMineAvatar == null) {
        break missingId;
      }

      id = R.id.fl_title_container;
      FrameLayout flTitleContainer = rootView.findViewById(id);
      if (flTitleContainer == null) {
        break missingId;
      }

      id = R.id.iv_vip_bg;
      ImageView ivVipBg = rootView.findViewById(id);
      if (ivVipBg == null) {
        break missingId;
      }

      id = R.id.iv_vip_circle_left;
      ImageView ivVipCircleLeft = rootView.findViewById(id);
      if (ivVipCircleLeft == null) {
        break missingId;
      }

      id = R.id.iv_vip_circle_right;
      ImageView ivVipCircleRight = rootView.findViewById(id);
      if (ivVipCircleRight == null) {
        break missingId;
      }

      id = R.id.iv_vip_level_icon;
      SVGAImageView ivVipLevelIcon = rootView.findViewById(id);
      if (ivVipLevelIcon == null) {
        break missingId;
      }

      id = R.id.recycler_mine_benefit;
      RecyclerView recyclerMineBenefit = rootView.findViewById(id);
      if (recyclerMineBenefit == null) {
        break missingId;
      }

      id = R.id.scroll_vip_container;
      NestedScrollView scrollVipContainer = rootView.findViewById(id);
      if (scrollVipContainer == null) {
        break missingId;
      }

      id = R.id.title_bar_mine_vip;
      TitleBarLayout titleBarMineVip = rootView.findViewById(id);
      if (titleBarMineVip == null) {
        break missingId;
      }

      id = R.id.tv_current_vip_level;
      TextView tvCurrentVipLevel = rootView.findViewById(id);
      if (tvCurrentVipLevel == null) {
        break missingId;
      }

      id = R.id.tv_renew_vip;
      TextView tvRenewVip = rootView.findViewById(id);
      if (tvRenewVip == null) {
        break missingId;
      }

      id = R.id.tv_vip_benefit_num;
      TextView tvVipBenefitNum = rootView.findViewById(id);
      if (tvVipBenefitNum == null) {
        break missingId;
      }

      id = R.id.tv_vip_name;
      TextView tvVipName = rootView.findViewById(id);
      if (tvVipName == null) {
        break missingId;
      }

      id = R.id.tv_vip_period;
      TextView tvVipPeriod = rootView.findViewById(id);
      if (tvVipPeriod == null) {
        break missingId;
      }

      id = R.id.vip_empty_view;
      EmptyView vipEmptyView = rootView.findViewById(id);
      if (vipEmptyView == null) {
        break missingId;
      }

      // The bound view itself must be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even when all fifteen children were found.
      return new ActivityMineVipBinding((ConstraintLayout) rootView, civMineAvatar, flTitleContainer,
          ivVipBg, ivVipCircleLeft, ivVipCircleRight, ivVipLevelIcon, recyclerMineBenefit,
          scrollVipContainer, titleBarMineVip, tvCurrentVipLevel, tvRenewVip, tvVipBenefitNum,
          tvVipName, tvVipPeriod, vipEmptyView);
    }
    // Reached only through a break, when id still holds the id that just failed. getResourceName
    // turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
