/*
 * Binds the item_withdraw_amount layout, whose root is a RelativeLayout, to an immutable holder of
 * that root, an ImageView and a TextView. inflate builds the tree and passes the root to bind,
 * which checks the two child ids in order and throws with the first missing id's name.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class ItemWithdrawAmountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivWithdrawSelect;

  /**
   * This is the same object as the root: bind fills it by casting rootView, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout rlWithdrawContainer;

  @NonNull
  public final TextView tvWithdrawAmount;

  private ItemWithdrawAmountBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivWithdrawSelect, @NonNull RelativeLayout rlWithdrawContainer,
      @NonNull TextView tvWithdrawAmount) {
    this.rootView = rootView;
    this.ivWithdrawSelect = ivWithdrawSelect;
    this.rlWithdrawContainer = rlWithdrawContainer;
    this.tvWithdrawAmount = tvWithdrawAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because attaching happens through
    // parent.addView after inflating with attach false.
    View root = inflater.inflate(R.layout.item_withdraw_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawAmountBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.iv_withdraw_select;
      ImageView ivWithdrawSelect = rootView.findViewById(id);
      if (ivWithdrawSelect == null) {
        break missingId;
      }

      // The container is the root itself, so it needs no lookup or null check. A root that is not
      // a RelativeLayout fails here with ClassCastException before the amount view is looked up.
      RelativeLayout rlWithdrawContainer = (RelativeLayout) rootView;

      // If both children are missing, the earlier check stops first and the message names
      // iv_withdraw_select.
      id = R.id.tv_withdraw_amount;
      TextView tvWithdrawAmount = rootView.findViewById(id);
      if (tvWithdrawAmount == null) {
        break missingId;
      }

      return new ItemWithdrawAmountBinding((RelativeLayout) rootView, ivWithdrawSelect,
          rlWithdrawContainer, tvWithdrawAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
