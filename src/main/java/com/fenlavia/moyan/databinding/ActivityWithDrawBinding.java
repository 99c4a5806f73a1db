/*
 * Binds the activity_with_draw layout, with a LinearLayout root, to typed fields for a button, an
 * amount input, a title bar and five text views. Inflating goes through the two inflate methods,
 * which pass the new root to bind. bind is also the entry point for an existing tree. It searches
 * eight IDs in a fixed order and stops with an exception at the first absent view; otherwise it
 * builds the binding with final references.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;
import com.fenlavia.moyan.widget.TitleBarLayout;

public final class ActivityWithDrawBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout, so a layout whose root is another
   * class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton actionWithdrawNow;

  @NonNull
  public final TextView actionWithdrawRule;

  /**
   * Exposed as EditText, so callers can read and set the entered amount without casting.
   */
  @NonNull
  public final EditText edWithdrawAmount;

  @NonNull
  public final TitleBarLayout titleBarWithdraw;

  @NonNull
  public final TextView tvBalanceUnit;

  @NonNull
  public final TextView tvCurrentBalanceTitle;

  @NonNull
  public final TextView tvWithdrawAccount;

  @NonNull
  public final TextView tvWithdrawBalance;

  /**
   * Private, so every instance has passed the null checks in bind.
   */
  private ActivityWithDrawBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton actionWithdrawNow, @NonNull TextView actionWithdrawRule,
      @NonNull EditText edWithdrawAmount, @NonNull TitleBarLayout titleBarWithdraw,
      @NonNull TextView tvBalanceUnit, @NonNull TextView tvCurrentBalanceTitle,
      @NonNull TextView tvWithdrawAccount, @NonNull TextView tvWithdrawBalance) {
    this.rootView = rootView;
    this.actionWithdrawNow = actionWithdrawNow;
    this.actionWithdrawRule = actionWithdrawRule;
    this.edWithdrawAmount = edWithdrawAmount;
    this.titleBarWithdraw = titleBarWithdraw;
    this.tvBalanceUnit = tvBalanceUnit;
    this.tvCurrentBalanceTitle = tvCurrentBalanceTitle;
    this.tvWithdrawAccount = tvWithdrawAccount;
    this.tvWithdrawBalance = tvWithdrawBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the returned view is this layout's root. The parent is
   * used only to build layout params, and it must be non-null if attachToParent is true.
   */
  @NonNull
  public static ActivityWithDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_with_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attaching was requested, a missing view makes bind throw after the root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityWithDrawBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups run in field order. With action_withdraw_now, action_withdraw_rule and
    // ed_withdraw_amount present but title_bar_withdraw absent, the fourth check breaks out with
    // id equal to R.id.title_bar_withdraw.
    missingId: {
      id = R.id.action_withdraw_now;
      AppCompatButton actionWithdrawNow = (AppCompatButton) rootView.findViewById(id);
      if (actionWithdrawNow == null) {
        break missingId;
      }

      id = R.id.action_withdraw_rule;
      TextView actionWithdrawRule = (TextView) rootView.findViewById(id);
      if (actionWithdrawRule == null) {
        break missingId;
      }

      id = R.id.ed_withdraw_amount;
      EditText edWithdrawAmount = (EditText) rootView.findViewById(id);
      if (edWithdrawAmount == null) {
        break missingId;
      }

      id = R.id.title_bar_withdraw;
      // The cast requires the view with this ID to be a TitleBarLayout or a subclass, or it throws
      // ClassCastException.
      TitleBarLayout titleBarWithdraw = (TitleBarLayout) rootView.findViewById(id);
      if (titleBarWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_balance_unit;
      TextView tvBalanceUnit = (TextView) rootView.findViewById(id);
      if (tvBalanceUnit == null) {
        break missingId;
      }

      id = R.id.tv_current_balance_title;
      TextView tvCurrentBalanceTitle = (TextView) rootView.findViewById(id);
      if (tvCurrentBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_account;
      TextView tvWithdrawAccount = (TextView) rootView.findViewById(id);
      if (tvWithdrawAccount == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_balance;
      TextView tvWithdrawBalance = (TextView) rootView.findViewById(id);
      if (tvWithdrawBalance == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views. The root cast is the last step that
      // can still throw.
      return new ActivityWithDrawBinding((LinearLayout) rootView, actionWithdrawNow,
          actionWithdrawRule, edWithdrawAmount, titleBarWithdraw, tvBalanceUnit,
          tvCurrentBalanceTitle, tvWithdrawAccount, tvWithdrawBalance);
    }
    // The resource name, rather than the raw integer ID, goes into the message so the missing view
    // is identifiable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
