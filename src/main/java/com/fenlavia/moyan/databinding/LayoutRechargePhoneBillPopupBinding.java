/*
 * Wraps the recharge phone-bill popup layout, whose LinearLayout root holds a button, a container,
 * a RecyclerView and three text views. The one-argument inflate delegates to the three-argument
 * one. That overload inflates the layout, optionally adds it to a parent, and hands the root to
 * bind. bind looks up each child by id and either builds the holder with all of them or throws
 * naming the first id it could not find. The fields are fixed references into that single view
 * tree.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class LayoutRechargePhoneBillPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton actionPaymentNow;

  @NonNull
  public final LinearLayout llFriendContainer;

  @NonNull
  public final RecyclerView recyclerPaymentWay;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPhoneBill;

  private LayoutRechargePhoneBillPopupBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton actionPaymentNow, @NonNull LinearLayout llFriendContainer,
      @NonNull RecyclerView recyclerPaymentWay, @NonNull TextView tvCoin,
      @NonNull TextView tvMoney, @NonNull TextView tvPhoneBill) {
    this.rootView = rootView;
    this.actionPaymentNow = actionPaymentNow;
    this.llFriendContainer = llFriendContainer;
    this.recyclerPaymentWay = recyclerPaymentWay;
    this.tvCoin = tvCoin;
    this.tvMoney = tvMoney;
    this.tvPhoneBill = tvPhoneBill;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRechargePhoneBillPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the root detached and without LayoutParams
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRechargePhoneBillPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root. attachToRoot
    // stays false and the attach is done by hand below, so bind always receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.layout_recharge_phone_bill_popup, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRechargePhoneBillPopupBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.action_payment_now;
      AppCompatButton actionPaymentNow = rootView.findViewById(id);
      if (actionPaymentNow == null) {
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

      id = R.id.tv_coin;
      TextView tvCoin = rootView.findViewById(id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_phone_bill;
      TextView tvPhoneBill = rootView.findViewById(id);
      if (tvPhoneBill == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a LinearLayout; any other root throws
      // ClassCastException.
      return new LayoutRechargePhoneBillPopupBinding((LinearLayout) rootView, actionPaymentNow,
          llFriendContainer, recyclerPaymentWay, tvCoin, tvMoney, tvPhoneBill);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
