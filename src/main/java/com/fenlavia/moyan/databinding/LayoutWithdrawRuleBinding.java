/*
 * Binds the withdraw rule layout, R.layout.layout_withdraw_rule. inflate builds it and passes the
 * root to bind. bind finds a close image, a title line image and a title text under a
 * ConstraintLayout root, in that order. If every lookup succeeds, it returns an instance whose
 * final fields give typed access to them.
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

public final class LayoutWithdrawRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Close control found by ID action_close_rule; it is the first lookup, so its absence is
   * reported before the others.
   */
  @NonNull
  public final ImageView actionCloseRule;

  /**
   * Image found by ID iv_rule_title_line, checked second.
   */
  @NonNull
  public final ImageView ivRuleTitleLine;

  /**
   * Text found by ID tv_withdraw_rule_title, checked last.
   */
  @NonNull
  public final TextView tvWithdrawRuleTitle;

  private LayoutWithdrawRuleBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutWithdrawRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWithdrawRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only shapes the root's layout params; the explicit
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_withdraw_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWithdrawRuleBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out with id set to that view's ID, so the code after the block
    // knows which one to report.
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

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise, even
      // when all three children exist.
      return new LayoutWithdrawRuleBinding((ConstraintLayout) rootView, actionCloseRule,
          ivRuleTitleLine, tvWithdrawRuleTitle);
    }
    // Converts the numeric ID into its full resource name, like one ending in
    // id/action_close_rule, so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
