/*
 * Holds the views of layout_macth_rule: a close ImageView and three TextViews for the tip head,
 * title and confirm action, all under a LinearLayout root. The static inflate overloads create the
 * tree and pass its root to bind, which looks up the four children in the order close, confirm,
 * head, title. It returns the binding once all four are found and otherwise throws a
 * NullPointerException naming the first ID that came back null. getRoot returns the same root the
 * binding was built from.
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

import com.fenlavia.moyan.R;

@SuppressWarnings("unused")
public final class LayoutMacthRuleBinding implements ViewBinding {

  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCloseTip;

  @NonNull
  public final TextView tvTipConfirm;

  @NonNull
  public final TextView tvTipHead;

  @NonNull
  public final TextView tvTipTitle;

  private LayoutMacthRuleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCloseTip, @NonNull TextView tvTipConfirm, @NonNull TextView tvTipHead,
      @NonNull TextView tvTipTitle) {
    this.rootView = rootView;
    this.ivCloseTip = ivCloseTip;
    this.tvTipConfirm = tvTipConfirm;
    this.tvTipHead = tvTipHead;
    this.tvTipTitle = tvTipTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMacthRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the result is detached and built without a
    // parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMacthRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_macth_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMacthRuleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which ID is reported when several are absent: close icon first,
      // then confirm, head and title.
      id = R.id.iv_close_tip;
      ImageView ivCloseTip = rootView.findViewById(id);
      if (ivCloseTip == null) {
        break missingId;
      }

      id = R.id.tv_tip_confirm;
      TextView tvTipConfirm = rootView.findViewById(id);
      if (tvTipConfirm == null) {
        break missingId;
      }

      id = R.id.tv_tip_head;
      TextView tvTipHead = rootView.findViewById(id);
      if (tvTipHead == null) {
        break missingId;
      }

      id = R.id.tv_tip_title;
      TextView tvTipTitle = rootView.findViewById(id);
      if (tvTipTitle == null) {
        break missingId;
      }

      return new LayoutMacthRuleBinding((LinearLayout) rootView, ivCloseTip, tvTipConfirm, tvTipHead,
          tvTipTitle);
    }
    // Only reached via break, since the success path returns from inside the labelled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
