/*
 * Binds the icon, the RelativeLayout container and three text views of the item_exchange_plan
 * layout to typed final fields. Its root is a FrameLayout, unlike the other bindings here, so
 * getRoot returns FrameLayout. inflate produces the tree and calls bind, which checks each child
 * by ID and builds the instance only when all five are present. A missing child ends bind with a
 * NullPointerException that names it.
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

public final class ItemExchangePlanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivIncomeIcon;

  @NonNull
  public final RelativeLayout rlIncomeContainer;

  @NonNull
  public final TextView tvExchangeAmount;

  @NonNull
  public final TextView tvExchangeDiamond;

  @NonNull
  public final TextView tvRechargeExtend;

  private ItemExchangePlanBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivIncomeIcon,
      @NonNull RelativeLayout rlIncomeContainer, @NonNull TextView tvExchangeAmount,
      @NonNull TextView tvExchangeDiamond, @NonNull TextView tvRechargeExtend) {
    this.rootView = rootView;
    this.ivIncomeIcon = ivIncomeIcon;
    this.rlIncomeContainer = rlIncomeContainer;
    this.tvExchangeAmount = tvExchangeAmount;
    this.tvExchangeDiamond = tvExchangeDiamond;
    this.tvRechargeExtend = tvRechargeExtend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExchangePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExchangePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when it is given, but the view is attached only by the
    // addView below. So attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_exchange_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExchangePlanBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID first. A null result breaks out with id naming that view, and any
    // lookups after it are skipped.
    missingId: {
      id = R.id.iv_income_icon;
      ImageView ivIncomeIcon = rootView.findViewById(id);
      if (ivIncomeIcon == null) {
        break missingId;
      }

      id = R.id.rl_income_container;
      RelativeLayout rlIncomeContainer = rootView.findViewById(id);
      if (rlIncomeContainer == null) {
        break missingId;
      }

      id = R.id.tv_exchange_amount;
      TextView tvExchangeAmount = rootView.findViewById(id);
      if (tvExchangeAmount == null) {
        break missingId;
      }

      id = R.id.tv_exchange_diamond;
      TextView tvExchangeDiamond = rootView.findViewById(id);
      if (tvExchangeDiamond == null) {
        break missingId;
      }

      id = R.id.tv_recharge_extend;
      TextView tvRechargeExtend = rootView.findViewById(id);
      if (tvRechargeExtend == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout. A root of any other class throws
      // ClassCastException after all children were found.
      return new ItemExchangePlanBinding((FrameLayout) rootView, ivIncomeIcon, rlIncomeContainer,
          tvExchangeAmount, tvExchangeDiamond, tvRechargeExtend);
    }
    // Only reached by a break. For example, a missing tv_recharge_extend leaves id at
    // R.id.tv_recharge_extend, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
