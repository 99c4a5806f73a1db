/*
 * Gives typed, non-null access to the views of the layout_payment_more_popup layout, whose root is
 * a LinearLayout. Both inflate overloads end in bind, which looks up each of the nine child views
 * by id under the root and builds the binding only when all are present. The fields are final, so
 * a binding stays tied to the single view tree it was created from.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class LayoutPaymentMorePopupBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot so callers get the concrete LinearLayout type; it is the
   * same view object that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionCloseRecharge;

  @NonNull
  public final AppCompatButton actionPaymentNow;

  @NonNull
  public final EditText edInputRechargeMoney;

  @NonNull
  public final LinearLayout llFriendContainer;

  @NonNull
  public final RecyclerView recyclerPaymentWay;

  @NonNull
  public final TextView tvRechargeCoinDes;

  @NonNull
  public final TextView tvRechargeContactKefu;

  @NonNull
  public final TextView tvRechargeCustomDes;

  @NonNull
  public final TextView tvRechargeUnit;

  /**
   * Private so instances come only from bind, after every child has been found.
   */
  private LayoutPaymentMorePopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionCloseRecharge, @NonNull AppCompatButton actionPaymentNow,
      @NonNull EditText edInputRechargeMoney, @NonNull LinearLayout llFriendContainer,
      @NonNull RecyclerView recyclerPaymentWay, @NonNull TextView tvRechargeCoinDes,
      @NonNull TextView tvRechargeContactKefu, @NonNull TextView tvRechargeCustomDes,
      @NonNull TextView tvRechargeUnit) {
    this.rootView = rootView;
    this.actionCloseRecharge = actionCloseRecharge;
    this.actionPaymentNow = actionPaymentNow;
    this.edInputRechargeMoney = edInputRechargeMoney;
    this.llFriendContainer = llFriendContainer;
    this.recyclerPaymentWay = recyclerPaymentWay;
    this.tvRechargeCoinDes = tvRechargeCoinDes;
    this.tvRechargeContactKefu = tvRechargeContactKefu;
    this.tvRechargeCustomDes = tvRechargeCustomDes;
    this.tvRechargeUnit = tvRechargeUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaymentMorePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build LayoutParams from, so the root's layout_
    // attributes are dropped until a host adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaymentMorePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root LayoutParams that match the parent's type without
    // attaching it. Attaching by hand afterwards means bind gets the layout root, not the parent
    // that an attaching inflate would return.
    View root = inflater.inflate(R.layout.layout_payment_more_popup, parent, false);
    // Asking to attach with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first absent id, so the error names only that view;
   * a layout lacking both the close icon and the unit text reports only action_close_recharge.
   */
  @NonNull
  public static LayoutPaymentMorePopupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.action_close_recharge;
      ImageView actionCloseRecharge = rootView.findViewById(id);
      if (actionCloseRecharge == null) {
        break missingId;
      }

      id = R.id.action_payment_now;
      AppCompatButton actionPaymentNow = rootView.findViewById(id);
      if (actionPaymentNow == null) {
        break missingId;
      }

      id = R.id.ed_input_recharge_money;
      EditText edInputRechargeMoney = rootView.findViewById(id);
      if (edInputRechargeMoney == null) {
        break missingId;
      }

      id = R.id.ll_friend_container;
      LinearLayout llFriendContainer = rootView.findViewById(id);
      if (llFriendContainer == null) {
        break missingId;
      }

      id = R.id.recycler_payment_way;
      RecyclerView recyclerPaymentWay = rootView.findViewById(id);
      if (recyclerPaymentWay == null) {
        break missingId;
      }

      id = R.id.tv_recharge_coin_des;
      TextView tvRechargeCoinDes = rootView.findViewById(id);
      if (tvRechargeCoinDes == null) {
        break missingId;
      }

      id = R.id.tv_recharge_contact_kefu;
      TextView tvRechargeContactKefu = rootView.findViewById(id);
      if (tvRechargeContactKefu == null) {
        break missingId;
      }

      id = R.id.tv_recharge_custom_des;
      TextView tvRechargeCustomDes = rootView.findViewById(id);
      if (tvRechargeCustomDes == null) {
        break missingId;
      }

      id = R.id.tv_recharge_unit;
      TextView tvRechargeUnit = rootView.findViewById(id);
      if (tvRechargeUnit == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException even after all lookups succeed.
      return new LayoutPaymentMorePopupBinding((LinearLayout) rootView, actionCloseRecharge,
          actionPaymentNow, edInputRechargeMoney, llFriendContainer, recyclerPaymentWay,
          tvRechargeCoinDes, tvRechargeContactKefu, tvRechargeCustomDes, tvRechargeUnit);
    }
    // Reached only after a failed lookup; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
