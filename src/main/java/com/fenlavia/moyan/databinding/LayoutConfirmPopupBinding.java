/*
 * Binds the confirm popup layout, rooted in a ConstraintLayout, to the child views it needs and
 * keeps them in public final fields. inflate builds the view tree detached from any parent,
 * optionally adds it to one, and then hands it to bind. bind looks up each child by ID in a fixed
 * order and fails on the first one that is absent. Callers then reach the children through the
 * fields and the root through getRoot.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class LayoutConfirmPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionCloseConfirm;

  @NonNull
  public final AppCompatButton actionConfirmExchange;

  @NonNull
  public final LinearLayout llDiamondsContainer;

  @NonNull
  public final LinearLayout llExchangeContainer;

  @NonNull
  public final TextView tvDiamondsNum;

  @NonNull
  public final TextView tvDiamondsTitle;

  @NonNull
  public final TextView tvExchangeCoin;

  @NonNull
  public final TextView tvExchangeTitle;

  private LayoutConfirmPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionCloseConfirm, @NonNull AppCompatButton actionConfirmExchange,
      @NonNull LinearLayout llDiamondsContainer, @NonNull LinearLayout llExchangeContainer,
      @NonNull TextView tvDiamondsNum, @NonNull TextView tvDiamondsTitle,
      @NonNull TextView tvExchangeCoin, @NonNull TextView tvExchangeTitle) {
    this.rootView = rootView;
    this.actionCloseConfirm = actionCloseConfirm;
    this.actionConfirmExchange = actionConfirmExchange;
    this.llDiamondsContainer = llDiamondsContainer;
    this.llExchangeContainer = llExchangeContainer;
    this.tvDiamondsNum = tvDiamondsNum;
    this.tvDiamondsTitle = tvDiamondsTitle;
    this.tvExchangeCoin = tvExchangeCoin;
    this.tvExchangeTitle = tvExchangeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConfirmPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent layout params for the root, so the root's own
    // layout size attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConfirmPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The explicit false keeps the inflater from attaching the root, so the addView below is the
    // only place it joins parent.
    View root = inflater.inflate(R.layout.layout_confirm_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConfirmPopupBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its ID for the error message.
    int id;
    // Each step sets id before calling findViewById, so whichever check breaks out leaves id
    // naming that view. Lookups stop at the first missing view, so only one ID is reported per
    // call even when several are absent.
    missingId: {
      id = R.id.action_close_confirm;
      // findViewById searches rootView and all of its descendants, so these views may sit at any
      // depth under the root.
      ImageView actionCloseConfirm = rootView.findViewById(id);
      if (actionCloseConfirm == null) {
        break missingId;
      }

      id = R.id.action_confirm_exchange;
      AppCompatButton actionConfirmExchange = rootView.findViewById(id);
      if (actionConfirmExchange == null) {
        break missingId;
      }

      id = R.id.ll_diamonds_container;
      LinearLayout llDiamondsContainer = rootView.findViewById(id);
      if (llDiamondsContainer == null) {
        break missingId;
      }

      id = R.id.ll_exchange_container;
      LinearLayout llExchangeContainer = rootView.findViewById(id);
      if (llExchangeContainer == null) {
        break missingId;
      }

      id = R.id.tv_diamonds_num;
      TextView tvDiamondsNum = rootView.findViewById(id);
      if (tvDiamondsNum == null) {
        break missingId;
      }

      id = R.id.tv_diamonds_title;
      TextView tvDiamondsTitle = rootView.findViewById(id);
      if (tvDiamondsTitle == null) {
        break missingId;
      }

      id = R.id.tv_exchange_coin;
      TextView tvExchangeCoin = rootView.findViewById(id);
      if (tvExchangeCoin == null) {
        break missingId;
      }

      id = R.id.tv_exchange_title;
      TextView tvExchangeTitle = rootView.findViewById(id);
      if (tvExchangeTitle == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view error.
      return new LayoutConfirmPopupBinding((ConstraintLayout) rootView, actionCloseConfirm,
          actionConfirmExchange, llDiamondsContainer, llExchangeContainer, tvDiamondsNum,
          tvDiamondsTitle, tvExchangeCoin, tvExchangeTitle);
    }
    // getResourceName returns the full package:type/entry name of the missing ID, and that name is
    // carried in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
