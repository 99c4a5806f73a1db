/*
 * Binds the mine-income screen's layout to twelve required views. inflate builds
 * R.layout.activity_mine_income, and bind looks up each ID, breaking to one shared error path on
 * the first null. Only when all twelve are found does the private constructor store them with the
 * RelativeLayout root, so every field of a returned binding is set. The views include three
 * RecyclerViews, two RelativeLayout rows, four balance TextViews, a title bar and an
 * account-binding action.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;
import com.fenlavia.moyan.widget.TitleBarLayout;

/**
 * 我的收益
 */
public final class ActivityMineIncomeBinding implements ViewBinding {
  /**
   * Root of the bound tree, cast to RelativeLayout once every lookup has passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionBindingAccount;

  /**
   * Declared and looked up as a LinearLayout; if the layout has another class under this ID, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout clIncomeContainer;

  /**
   * Three RecyclerViews under separate IDs. bind checks them in coin, money, vip order, so the
   * error names the first of these that is missing.
   */
  @NonNull
  public final RecyclerView recyclerExchangeCoin;

  @NonNull
  public final RecyclerView recyclerExchangeMoney;

  @NonNull
  public final RecyclerView recyclerExchangeVip;

  @NonNull
  public final RelativeLayout rlAccountBalance;

  //绑定账号提现余额
  @NonNull
  public final RelativeLayout rlWithdrawBalance;

  @NonNull
  public final TitleBarLayout titleBarIncome;

  //收益余额
  @NonNull
  public final TextView tvIncomeBalance;

  @NonNull
  public final TextView tvIncomeBalanceTitle;

  @NonNull
  public final TextView tvWithdrawBalance;

  @NonNull
  public final TextView tvWithdrawBalanceTitle;

  /**
   * Private; the parameters follow the fields' alphabetical order, and bind passes its locals in
   * that same order.
   */
  private ActivityMineIncomeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actionBindingAccount, @NonNull LinearLayout clIncomeContainer,
      @NonNull RecyclerView recyclerExchangeCoin, @NonNull RecyclerView recyclerExchangeMoney,
      @NonNull RecyclerView recyclerExchangeVip, @NonNull RelativeLayout rlAccountBalance,
      @NonNull RelativeLayout rlWithdrawBalance, @NonNull TitleBarLayout titleBarIncome,
      @NonNull TextView tvIncomeBalance, @NonNull TextView tvIncomeBalanceTitle,
      @NonNull TextView tvWithdrawBalance, @NonNull TextView tvWithdrawBalanceTitle) {
    this.rootView = rootView;
    this.actionBindingAccount = actionBindingAccount;
    this.clIncomeContainer = clIncomeContainer;
    this.recyclerExchangeCoin = recyclerExchangeCoin;
    this.recyclerExchangeMoney = recyclerExchangeMoney;
    this.recyclerExchangeVip = recyclerExchangeVip;
    this.rlAccountBalance = rlAccountBalance;
    this.rlWithdrawBalance = rlWithdrawBalance;
    this.titleBarIncome = titleBarIncome;
    this.tvIncomeBalance = tvIncomeBalance;
    this.tvIncomeBalanceTitle = tvIncomeBalanceTitle;
    this.tvWithdrawBalance = tvWithdrawBalance;
    this.tvWithdrawBalanceTitle = tvWithdrawBalanceTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent only for layout params during inflation, then adds root to parent afterward if
   * asked; that step needs a non-null parent.
   */
  @NonNull
  public static ActivityMineIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mine_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineIncomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // First of twelve lookups. Each one sets id before searching, so a break leaves the failing
      // ID in place for the message.
      id = R.id.action_binding_account;
      TextView actionBindingAccount = rootView.findViewById(id);
      if (actionBindingAccount == null) {
        break missingId;
      }

      id = R.id.cl_income_container;
      LinearLayout clIncomeContainer = rootView.findViewById(id);
      if (clIncomeContainer == null) {
        break missingId;
      }

      id = R.id.recycler_exchange_coin;
      RecyclerView recyclerExchangeCoin = rootView.findViewById(id);
      if (recyclerExchangeCoin == null) {
        break missingId;
      }

      id = R.id.recycler_exchange_money;
      RecyclerView recyclerExchangeMoney = rootView.findViewById(id);
      if (recyclerExchangeMoney == null) {
        break missingId;
      }

      id = R.id.recycler_exchange_vip;
      RecyclerView recyclerExchangeVip = rootView.findViewById(id);
      if (recyclerExchangeVip == null) {
        break missingId;
      }

      id = R.id.rl_account_balance;
      RelativeLayout rlAccountBalance = rootView.findViewById(id);
      if (rlAccountBalance == null) {
        break missingId;
      }

      id = R.id.rl_withdraw_balance;
      RelativeLayout rlWithdrawBalance = rootView.findViewById(id);
      if (rlWithdrawBalance == null) {
        break missingId;
      }

      id = R.id.title_bar_income;
      TitleBarLayout titleBarIncome = rootView.findViewById(id);
      if (titleBarIncome == null) {
        break missingId;
      }

      id = R.id.tv_income_balance;
      TextView tvIncomeBalance = rootView.findViewById(id);
      if (tvIncomeBalance == null) {
        break missingId;
      }

      id = R.id.tv_income_balance_title;
      TextView tvIncomeBalanceTitle = rootView.findViewById(id);
      if (tvIncomeBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_balance;
      TextView tvWithdrawBalance = rootView.findViewById(id);
      if (tvWithdrawBalance == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_balance_title;
      TextView tvWithdrawBalanceTitle = rootView.findViewById(id);
      if (tvWithdrawBalanceTitle == null) {
        break missingId;
      }

      // The argument order matters: RecyclerViews, RelativeLayouts and TextViews are passed by
      // position, and a swap among same-typed arguments would compile yet bind fields to the wrong
      // views.
      return new ActivityMineIncomeBinding((RelativeLayout) rootView, actionBindingAccount,
          clIncomeContainer, recyclerExchangeCoin, recyclerExchangeMoney, recyclerExchangeVip,
          rlAccountBalance, rlWithdrawBalance, titleBarIncome, tvIncomeBalance,
          tvIncomeBalanceTitle, tvWithdrawBalance, tvWithdrawBalanceTitle);
    }
    // id still holds the ID whose lookup returned null, and its resource name completes the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
