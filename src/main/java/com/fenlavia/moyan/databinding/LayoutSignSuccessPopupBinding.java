/*
 * Exposes the five views of the layout_sign_success_popup layout as typed fields, with a
 * RelativeLayout as the root. inflate creates the tree, and bind checks for the views in the order
 * action_confirm_sign, iv_sign_icon, iv_sign_success_bg, tv_sign_amount, tv_sign_amount_des. bind
 * returns a binding only when all five are found; otherwise it throws with the name of the first
 * view that is absent.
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

public final class LayoutSignSuccessPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a TextView, so any TextView subclass placed at action_confirm_sign in the layout
   * satisfies the lookup.
   */
  @NonNull
  public final TextView actionConfirmSign;

  @NonNull
  public final ImageView ivSignIcon;

  @NonNull
  public final ImageView ivSignSuccessBg;

  @NonNull
  public final TextView tvSignAmount;

  @NonNull
  public final TextView tvSignAmountDes;

  private LayoutSignSuccessPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actionConfirmSign, @NonNull ImageView ivSignIcon,
      @NonNull ImageView ivSignSuccessBg, @NonNull TextView tvSignAmount,
      @NonNull TextView tvSignAmountDes) {
    this.rootView = rootView;
    this.actionConfirmSign = actionConfirmSign;
    this.ivSignIcon = ivSignIcon;
    this.ivSignSuccessBg = ivSignSuccessBg;
    this.tvSignAmount = tvSignAmount;
    this.tvSignAmountDes = tvSignAmountDes;
  }

  /**
   * Returns the RelativeLayout itself, so callers that show this layout in a popup or dialog can
   * pass getRoot() straight in.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignSuccessPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to add getRoot() wherever it
    // is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignSuccessPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the returned root is always the layout's top
    // view and bind can search it directly.
    View root = inflater.inflate(R.layout.layout_sign_success_popup, parent, false);
    if (attachToParent) {
      // Adding the view after inflation gives the same result as attaching during inflate. A null
      // parent with attachToParent set to true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignSuccessPopupBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.action_confirm_sign;
      TextView actionConfirmSign = rootView.findViewById(id);
      if (actionConfirmSign == null) {
        break missingId;
      }

      id = R.id.iv_sign_icon;
      ImageView ivSignIcon = rootView.findViewById(id);
      if (ivSignIcon == null) {
        break missingId;
      }

      id = R.id.iv_sign_success_bg;
      ImageView ivSignSuccessBg = rootView.findViewById(id);
      if (ivSignSuccessBg == null) {
        break missingId;
      }

      id = R.id.tv_sign_amount;
      TextView tvSignAmount = rootView.findViewById(id);
      if (tvSignAmount == null) {
        break missingId;
      }

      id = R.id.tv_sign_amount_des;
      TextView tvSignAmountDes = rootView.findViewById(id);
      if (tvSignAmountDes == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout passes every lookup and then fails at this cast with
      // ClassCastException.
      return new LayoutSignSuccessPopupBinding((RelativeLayout) rootView, actionConfirmSign,
          ivSignIcon, ivSignSuccessBg, tvSignAmount, tvSignAmountDes);
    }
    // id still holds the id whose lookup returned null; getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
