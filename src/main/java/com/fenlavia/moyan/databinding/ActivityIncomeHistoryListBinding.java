/*
 * Inflates the income history list layout and keeps final references to its page indicator, back
 * image and view pager. Both inflate overloads end in bind, which finds each view under the root
 * by ID and either builds the binding or throws an exception naming the first view it could not
 * find.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenlavia.moyan.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityIncomeHistoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator incomeMagicIndicator;

  @NonNull
  public final ImageView ivBackIncome;

  @NonNull
  public final ViewPager vpIncomeList;

  /**
   * Private, so instances come only from bind after every lookup has succeeded, which leaves no
   * field null.
   */
  private ActivityIncomeHistoryListBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator incomeMagicIndicator, @NonNull ImageView ivBackIncome,
      @NonNull ViewPager vpIncomeList) {
    this.rootView = rootView;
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
  public static ActivityIncomeHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncomeHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the parent only supplies layout params; addView then attaches
    // the root, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_income_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncomeHistoryListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // A break skips the return and lands on the throw with id still naming the failed lookup.
    // Lookups run in field order, so if the back image and the pager are both absent, the message
    // names iv_back_income.
    missingId: {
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

      // The cast assumes a LinearLayout root; any other root type fails here with a
      // ClassCastException.
      return new ActivityIncomeHistoryListBinding((LinearLayout) rootView, incomeMagicIndicator,
          ivBackIncome, vpIncomeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
