/*
 * Turns the item_recharge_plan layout, rooted in a FrameLayout, into a holder for one recharge
 * plan entry. It holds a coin icon, a selection marker image, the inner RelativeLayout container
 * and three text views for coin amount, extra text and money. Both inflate overloads inflate
 * without attaching, optionally add the root to the parent, and then call bind. bind checks all
 * six children in a fixed order. A holder exists only when every one of them was found, and
 * otherwise bind throws naming the first missing id.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class ItemRechargePlanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCoinIcon;

  @NonNull
  public final ImageView ivPlanSelect;

  /**
   * The inner container is bound separately from the FrameLayout root, so styling applied here,
   * for example to show a selected plan, does not touch the outer frame.
   */
  @NonNull
  public final RelativeLayout rlPlanContainer;

  @NonNull
  public final TextView tvRechargeCoin;

  @NonNull
  public final TextView tvRechargeExtend;

  @NonNull
  public final TextView tvRechargeMoney;

  private ItemRechargePlanBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCoinIcon,
      @NonNull ImageView ivPlanSelect, @NonNull RelativeLayout rlPlanContainer,
      @NonNull TextView tvRechargeCoin, @NonNull TextView tvRechargeExtend,
      @NonNull TextView tvRechargeMoney) {
    this.rootView = rootView;
    this.ivCoinIcon = ivCoinIcon;
    this.ivPlanSelect = ivPlanSelect;
    this.rlPlanContainer = rlPlanContainer;
    this.tvRechargeCoin = tvRechargeCoin;
    this.tvRechargeExtend = tvRechargeExtend;
    this.tvRechargeMoney = tvRechargeMoney;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargePlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no layout params come from a parent and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when non-null, is used only to produce layout params; attaching is left to the
    // explicit check below.
    View root = inflater.inflate(R.layout.item_recharge_plan, parent, false);
    if (attachToParent) {
      // Calling this overload with attachToParent true and a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargePlanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order is icon, select marker, container, coin, extend, money; the first null in that
    // sequence ends the block with id still set to that view's id.
    missingId: {
      id = R.id.iv_coin_icon;
      ImageView ivCoinIcon = rootView.findViewById(id);
      if (ivCoinIcon == null) {
        break missingId;
      }

      id = R.id.iv_plan_select;
      ImageView ivPlanSelect = rootView.findViewById(id);
      if (ivPlanSelect == null) {
        break missingId;
      }

      id = R.id.rl_plan_container;
      RelativeLayout rlPlanContainer = rootView.findViewById(id);
      if (rlPlanContainer == null) {
        break missingId;
      }

      id = R.id.tv_recharge_coin;
      TextView tvRechargeCoin = rootView.findViewById(id);
      if (tvRechargeCoin == null) {
        break missingId;
      }

      id = R.id.tv_recharge_extend;
      TextView tvRechargeExtend = rootView.findViewById(id);
      if (tvRechargeExtend == null) {
        break missingId;
      }

      id = R.id.tv_recharge_money;
      TextView tvRechargeMoney = rootView.findViewById(id);
      if (tvRechargeMoney == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws a ClassCastException after all six
      // lookups have passed.
      return new ItemRechargePlanBinding((FrameLayout) rootView, ivCoinIcon, ivPlanSelect,
          rlPlanContainer, tvRechargeCoin, tvRechargeExtend, tvRechargeMoney);
    }
    // The message carries the full resource name of the missing view rather than its raw int. For
    // instance, a layout without the money text reports tv_recharge_money.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
