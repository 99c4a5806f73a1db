/*
 * Inflates the income list layout and keeps final references to its history action text, page
 * indicator, back image and view pager. Both inflate overloads end in bind, which looks up each
 * view under the root by ID and either builds the binding or throws naming the first view it could
 * not find. Apart from the extra text view, it follows the same lookup and failure path as the
 * income history binding.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenlavia.moyan.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityIncomeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionGotoHistory;

  @NonNull
  public final MagicIndicator incomeMagicIndicator;

  @NonNull
  public final ImageView ivBackIncome;

  @NonNull
  public final ViewPager vpIncomeList;

  /**
   * Only bind calls this, after all four child lookups have returned non-null views.
   */
  private ActivityIncomeListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionGotoHistory, @NonNull MagicIndicator incomeMagicIndicator,
      @NonNull ImageView ivBackIncome, @NonNull ViewPager vpIncomeList) {
    this.rootView = rootView;
    this.actionGotoHistory = actionGotoHistory;
    this.incomeMagicIndicator = incomeMagicIndicator;
    this.ivBackIncome = ivBackIncome;
    this.vpIncomeList = vpIncomeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIncomeListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with attaching done through addView below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_income_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncomeListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    missingId: {
      // Checked first, so a layout missing this view reports action_goto_history even if later
      // views are missing too.
      id = R.id.action_goto_history;
      TextView actionGotoHistory = rootView.findViewById(id);
      if (actionGotoHistory == null) {
        break missingId;
      }

      id = R.id.income_magic_indicator;
      MagicIndicator incomeMagicIndicator = rootView.findViewById(id);
      if (incomeMagicIndicator == null) {
        break missingId;
      }

      id = R.id.iv_back_income;
      ImageView ivBackIncome = rootView.findViewById(id);
      if (ivBackIncome == null) {
        break missingId;
      }

      id = R.id.vp_income_list;
      ViewPager vpIncomeList = rootView.findViewById(id);
      if (vpIncomeList == null) {
        break missingId;
      }

      return new ActivityIncomeListBinding((LinearLayout) rootView, actionGotoHistory,
          incomeMagicIndicator, ivBackIncome, vpIncomeList);
    }
    // Reached only through a break; id then holds the resource ID of the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
