/*
 * Binds the withdraw popup layout, R.layout.layout_withdraw_popup, to nine typed child views under
 * a ConstraintLayout root. inflate builds the tree, optionally attaches it to a parent, and hands
 * the root to bind. bind looks the children up one ID at a time in a fixed order. It returns a
 * binding only when all nine are present, so every public field is non-null.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class LayoutWithdrawPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatButton, so the view under this ID must be that class or a subclass.
   */
  @NonNull
  public final AppCompatButton actionConfirmWithdraw;

  /**
   * Held as plain View, so any view type under this ID satisfies the binding.
   */
  @NonNull
  public final View dividerLineFirst;

  /**
   * Also a plain View, looked up after dividerLineFirst.
   */
  @NonNull
  public final View dividerLineSecond;

  @NonNull
  public final ImageView ivWithdrawRedPacket;

  @NonNull
  public final TextView tvWithdrawAccount;

  @NonNull
  public final TextView tvWithdrawAmount;

  @NonNull
  public final TextView tvWithdrawDes;

  @NonNull
  public final TextView tvWithdrawDiamonds;

  @NonNull
  public final TextView tvWithdrawName;

  /**
   * Arguments follow the same order as the lookups in bind; they are stored as given and never
   * reassigned.
   */
  private LayoutWithdrawPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton actionConfirmWithdraw, @NonNull View dividerLineFirst,
      @NonNull View dividerLineSecond, @NonNull ImageView ivWithdrawRedPacket,
      @NonNull TextView tvWithdrawAccount, @NonNull TextView tvWithdrawAmount,
      @NonNull TextView tvWithdrawDes, @NonNull TextView tvWithdrawDiamonds,
      @NonNull TextView tvWithdrawName) {
    this.rootView = rootView;
    this.actionConfirmWithdraw = actionConfirmWithdraw;
    this.dividerLineFirst = dividerLineFirst;
    this.dividerLineSecond = dividerLineSecond;
    this.ivWithdrawRedPacket = ivWithdrawRedPacket;
    this.tvWithdrawAccount = tvWithdrawAccount;
    this.tvWithdrawAmount = tvWithdrawAmount;
    this.tvWithdrawDes = tvWithdrawDes;
    this.tvWithdrawDiamonds = tvWithdrawDiamonds;
    this.tvWithdrawName = tvWithdrawName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWithdrawPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWithdrawPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_withdraw_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWithdrawPopupBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The order of lookups decides which ID is reported when several are absent: if both divider
    // lines are missing, only divider_line_first is named.
    missingId: {
      id = R.id.action_confirm_withdraw;
      AppCompatButton actionConfirmWithdraw = rootView.findViewById(id);
      if (actionConfirmWithdraw == null) {
        break missingId;
      }

      id = R.id.divider_line_first;
      // Generic findViewById returns View here, so no type requirement beyond being a view is
      // imposed.
      View dividerLineFirst = rootView.findViewById(id);
      if (dividerLineFirst == null) {
        break missingId;
      }

      id = R.id.divider_line_second;
      View dividerLineSecond = rootView.findViewById(id);
      if (dividerLineSecond == null) {
        break missingId;
      }

      id = R.id.iv_withdraw_red_packet;
      ImageView ivWithdrawRedPacket = rootView.findViewById(id);
      if (ivWithdrawRedPacket == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_account;
      TextView tvWithdrawAccount = rootView.findViewById(id);
      if (tvWithdrawAccount == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_amount;
      TextView tvWithdrawAmount = rootView.findViewById(id);
      if (tvWithdrawAmount == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_des;
      TextView tvWithdrawDes = rootView.findViewById(id);
      if (tvWithdrawDes == null) {
        break missingId;
      }

      // The last three text lookups follow the same pattern; a failure at any one of them skips
      // construction entirely.
      id = R.id.tv_withdraw_diamonds;
      TextView tvWithdrawDiamonds = rootView.findViewById(id);
      if (tvWithdrawDiamonds == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_name;
      TextView tvWithdrawName = rootView.findViewById(id);
      if (tvWithdrawName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type throws ClassCastException after all
      // nine lookups have passed.
      return new LayoutWithdrawPopupBinding((ConstraintLayout) rootView, actionConfirmWithdraw,
          dividerLineFirst, dividerLineSecond, ivWithdrawRedPacket, tvWithdrawAccount,
          tvWithdrawAmount, tvWithdrawDes, tvWithdrawDiamonds, tvWithdrawName);
    }
    // id still holds the ID whose lookup failed, so the message names that one view, such as one
    // ending in id/tv_withdraw_amount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
