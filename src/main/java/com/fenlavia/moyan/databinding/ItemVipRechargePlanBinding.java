/*
 * Wraps the view tree inflated from R.layout.item_vip_recharge_plan and exposes four of its
 * children as typed final fields next to the FrameLayout root. Callers either inflate the layout
 * through one of the inflate overloads or pass an already inflated tree to bind. Both routes end
 * in bind, which finds each child by id and only then calls the private constructor. Once built,
 * every field is non-null and fixed, so a holder can keep the instance and reuse the same views
 * without more lookups.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class ItemVipRechargePlanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llVipPlanContainer;

  @NonNull
  public final TextView tvRechargeExtend;

  @NonNull
  public final TextView tvVipRechargeMonth;

  @NonNull
  public final TextView tvVipRechargePrice;

  private ItemVipRechargePlanBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llVipPlanContainer, @NonNull TextView tvRechargeExtend,
      @NonNull TextView tvVipRechargeMonth, @NonNull TextView tvVipRechargePrice) {
    this.rootView = rootView;
    this.llVipPlanContainer = llVipPlanContainer;
    this.tvRechargeExtend = tvRechargeExtend;
    this.tvVipRechargeMonth = tvVipRechargeMonth;
    this.tvVipRechargePrice = tvVipRechargePrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static ItemVipRechargePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipRechargePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build the root's layout
    // params from it. Attaching is left to the explicit addView below, which runs before bind.
    View root = inflater.inflate(R.layout.item_vip_recharge_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipRechargePlanBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.ll_vip_plan_container;
      LinearLayout llVipPlanContainer = (LinearLayout) rootView.findViewById(id);
      if (llVipPlanContainer == null) {
        break missingId;
      }

      id = R.id.tv_recharge_extend;
      TextView tvRechargeExtend = (TextView) rootView.findViewById(id);
      if (tvRechargeExtend == null) {
        break missingId;
      }

      id = R.id.tv_vip_recharge_month;
      TextView tvVipRechargeMonth = (TextView) rootView.findViewById(id);
      if (tvVipRechargeMonth == null) {
        break missingId;
      }

      id = R.id.tv_vip_recharge_price;
      TextView tvVipRechargePrice = (TextView) rootView.findViewById(id);
      if (tvVipRechargePrice == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the constructor just stores the references.
      return new ItemVipRechargePlanBinding((FrameLayout) rootView, llVipPlanContainer,
          tvRechargeExtend, tvVipRechargeMonth, tvVipRechargePrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
