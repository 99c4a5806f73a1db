/*
 * Gives direct access to the notice popup's close icon, content text and title text under a
 * ConstraintLayout root. The inflate methods read layout_family_notice_popup and pass the result
 * to bind, and callers holding an inflated view can call bind directly. bind checks each view by
 * id and either builds the instance or throws naming the first id it could not find.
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

public final class LayoutFamilyNoticePopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionCloseRule;

  @NonNull
  public final TextView tvNoticeContent;

  @NonNull
  public final TextView tvNoticeTitle;

  /**
   * Private, so every instance comes from bind after all three views were found non-null.
   */
  private LayoutFamilyNoticePopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionCloseRule, @NonNull TextView tvNoticeContent,
      @NonNull TextView tvNoticeTitle) {
    this.rootView = rootView;
    this.actionCloseRule = actionCloseRule;
    this.tvNoticeContent = tvNoticeContent;
    this.tvNoticeTitle = tvNoticeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFamilyNoticePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFamilyNoticePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the root is added to the parent in the next step only
    // when asked. That step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_family_notice_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFamilyNoticePopupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run close icon, content, title. If tv_notice_content is absent, id still holds that
    // value at the break and the title is never searched.
    missingId: {
      id = R.id.action_close_rule;
      ImageView actionCloseRule = rootView.findViewById(id);
      if (actionCloseRule == null) {
        break missingId;
      }

      id = R.id.tv_notice_content;
      TextView tvNoticeContent = rootView.findViewById(id);
      if (tvNoticeContent == null) {
        break missingId;
      }

      id = R.id.tv_notice_title;
      TextView tvNoticeTitle = rootView.findViewById(id);
      if (tvNoticeTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // three lookups succeeded.
      return new LayoutFamilyNoticePopupBinding((ConstraintLayout) rootView, actionCloseRule,
          tvNoticeContent, tvNoticeTitle);
    }
    // getResourceName turns the stored number into its full resource name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
