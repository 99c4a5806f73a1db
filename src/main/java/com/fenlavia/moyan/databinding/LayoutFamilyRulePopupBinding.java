/*
 * Gives the family rule popup direct access to its close icon, title line image and title text
 * under a ConstraintLayout root. inflate reads layout_family_rule_popup and passes the root to
 * bind, and bind can also wrap a view inflated elsewhere. bind finds each view by id and either
 * builds the instance or throws naming the first id it could not find.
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

public final class LayoutFamilyRulePopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionCloseRule;

  @NonNull
  public final ImageView ivRuleTitleLine;

  @NonNull
  public final TextView tvWithdrawRuleTitle;

  /**
   * Private, so instances exist only after bind has found all three views.
   */
  private LayoutFamilyRulePopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionCloseRule, @NonNull ImageView ivRuleTitleLine,
      @NonNull TextView tvWithdrawRuleTitle) {
    this.rootView = rootView;
    this.actionCloseRule = actionCloseRule;
    this.ivRuleTitleLine = ivRuleTitleLine;
    this.tvWithdrawRuleTitle = tvWithdrawRuleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFamilyRulePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFamilyRulePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and any attaching is done by addView below, which needs parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_family_rule_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFamilyRulePopupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order is close icon, title line, title text. If iv_rule_title_line is missing, the break
    // carries that id and tv_withdraw_rule_title is not looked up.
    missingId: {
      id = R.id.action_close_rule;
      ImageView actionCloseRule = rootView.findViewById(id);
      if (actionCloseRule == null) {
        break missingId;
      }

      id = R.id.iv_rule_title_line;
      ImageView ivRuleTitleLine = rootView.findViewById(id);
      if (ivRuleTitleLine == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_rule_title;
      TextView tvWithdrawRuleTitle = rootView.findViewById(id);
      if (tvWithdrawRuleTitle == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, which throws ClassCastException for any other root
      // type.
      return new LayoutFamilyRulePopupBinding((ConstraintLayout) rootView, actionCloseRule,
          ivRuleTitleLine, tvWithdrawRuleTitle);
    }
    // getResourceName turns the stored id into its full resource name so the error names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
