/*
 * Holds typed references to the views of the item_new_recharge_plan layout: a ConstraintLayout
 * root, two images and three text views. inflate creates the tree and hands the root to bind. bind
 * resolves the five children in a fixed order before calling the private constructor. The first
 * absent id stops binding and is named in the exception message.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class ItemNewRechargePlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRechargeIcon;

  @NonNull
  public final ImageView ivRechargeLabel;

  @NonNull
  public final TextView tvPayRecharge;

  @NonNull
  public final TextView tvRechargeCoin;

  @NonNull
  public final TextView tvRechargeDes;

  /**
   * Private; every argument comes from a bind lookup that already rejected null.
   */
  private ItemNewRechargePlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRechargeIcon, @NonNull ImageView ivRechargeLabel,
      @NonNull TextView tvPayRecharge, @NonNull TextView tvRechargeCoin,
      @NonNull TextView tvRechargeDes) {
    this.rootView = rootView;
    this.ivRechargeIcon = ivRechargeIcon;
    this.ivRechargeLabel = ivRechargeLabel;
    this.tvPayRecharge = tvPayRecharge;
    this.tvRechargeCoin = tvRechargeCoin;
    this.tvRechargeDes = tvRechargeDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewRechargePlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the caller adds the returned root wherever needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewRechargePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets this layout's root rather than the parent. The parent, if
    // any, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_new_recharge_plan, parent, false);
    // A null parent with attachToParent true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewRechargePlanBinding bind(@NonNull View rootView) {
    // The first required view that is missing leaves the block and is reported below.
    int id;
    missingId: {
      // Each step records its id before searching. Example: if the two images and tv_pay_recharge
      // are found but tv_recharge_coin is absent, id holds R.id.tv_recharge_coin at the throw and
      // tv_recharge_des is never looked up.
      id = R.id.iv_recharge_icon;
      ImageView ivRechargeIcon = rootView.findViewById(id);
      if (ivRechargeIcon == null) {
        break missingId;
      }

      id = R.id.iv_recharge_label;
      ImageView ivRechargeLabel = rootView.findViewById(id);
      if (ivRechargeLabel == null) {
        break missingId;
      }

      id = R.id.tv_pay_recharge;
      // A view under this id that is not a TextView fails the implicit cast at assignment with
      // ClassCastException, not through the missing-id path.
      TextView tvPayRecharge = rootView.findViewById(id);
      if (tvPayRecharge == null) {
        break missingId;
      }

      id = R.id.tv_recharge_coin;
      TextView tvRechargeCoin = rootView.findViewById(id);
      if (tvRechargeCoin == null) {
        break missingId;
      }

      id = R.id.tv_recharge_des;
      TextView tvRechargeDes = rootView.findViewById(id);
      if (tvRechargeDes == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five lookups succeed.
      return new ItemNewRechargePlanBinding((ConstraintLayout) rootView, ivRechargeIcon,
          ivRechargeLabel, tvPayRecharge, tvRechargeCoin, tvRechargeDes);
    }
    // Converts id into its package:id/name string for the message. An id without a resource entry
    // would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
