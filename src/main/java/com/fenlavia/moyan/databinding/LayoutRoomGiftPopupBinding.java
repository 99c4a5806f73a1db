/*
 * Gives typed access to the twelve child views of the layout_room_gift_popup layout, which has a
 * LinearLayout root. inflate creates the view tree and hands its root to bind; bind can also be
 * called on a root inflated elsewhere. bind looks up each view by id in a fixed order and throws
 * on the first one absent, naming it, so every field of a returned binding is non-null.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.fenlavia.moyan.R;

/**
 * Holds the root LinearLayout and twelve child views; only bind creates instances.
 */
public final class LayoutRoomGiftPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout actionSelectSender;

  @NonNull
  public final FrameLayout flAvatarContainer;

  @NonNull
  public final FrameLayout flGiftNum;

  @NonNull
  public final FrameLayout flSendGift;

  @NonNull
  public final ImageView ivCloseGift;

  @NonNull
  public final TabLayout tabLayoutGift;

  @NonNull
  public final TextView tvAccountBalance;

  @NonNull
  public final TextView tvChargeAmount;

  @NonNull
  public final TextView tvGiftAmount;

  @NonNull
  public final TextView tvGiftNum;

  @NonNull
  public final TextView tvGiveGift;

  @NonNull
  public final TextView tvPresenter;

  /**
   * Only assigns fields; bind guarantees each argument is non-null.
   */
  private LayoutRoomGiftPopupBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout actionSelectSender, @NonNull FrameLayout flAvatarContainer,
      @NonNull FrameLayout flGiftNum, @NonNull FrameLayout flSendGift,
      @NonNull ImageView ivCloseGift, @NonNull TabLayout tabLayoutGift,
      @NonNull TextView tvAccountBalance, @NonNull TextView tvChargeAmount,
      @NonNull TextView tvGiftAmount, @NonNull TextView tvGiftNum, @NonNull TextView tvGiveGift,
      @NonNull TextView tvPresenter) {
    this.rootView = rootView;
    this.actionSelectSender = actionSelectSender;
    this.flAvatarContainer = flAvatarContainer;
    this.flGiftNum = flGiftNum;
    this.flSendGift = flSendGift;
    this.ivCloseGift = ivCloseGift;
    this.tabLayoutGift = tabLayoutGift;
    this.tvAccountBalance = tvAccountBalance;
    this.tvChargeAmount = tvChargeAmount;
    this.tvGiftAmount = tvGiftAmount;
    this.tvGiftNum = tvGiftNum;
    this.tvGiveGift = tvGiveGift;
    this.tvPresenter = tvPresenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the caller attaches getRoot() and the root has no parent layout
   * params until then.
   */
  @NonNull
  public static LayoutRoomGiftPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomGiftPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_room_gift_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's LinearLayout root; findViewById searches it and its
   * descendants.
   */
  @NonNull
  public static LayoutRoomGiftPopupBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, which is the missing one after any break.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first missing view; if both
      // action_select_sender and tv_presenter are absent, only action_select_sender is reported.
      id = R.id.action_select_sender;
      FrameLayout actionSelectSender = (FrameLayout) rootView.findViewById(id);
      if (actionSelectSender == null) {
        break missingId;
      }

      id = R.id.fl_avatar_container;
      FrameLayout flAvatarContainer = (FrameLayout) rootView.findViewById(id);
      if (flAvatarContainer == null) {
        break missingId;
      }

      id = R.id.fl_gift_num;
      FrameLayout flGiftNum = (FrameLayout) rootView.findViewById(id);
      if (flGiftNum == null) {
        break missingId;
      }

      id = R.id.fl_send_gift;
      FrameLayout flSendGift = (FrameLayout) rootView.findViewById(id);
      if (flSendGift == null) {
        break missingId;
      }

      id = R.id.iv_close_gift;
      ImageView ivCloseGift = (ImageView) rootView.findViewById(id);
      if (ivCloseGift == null) {
        break missingId;
      }

      // A view with this id that is not a TabLayout throws ClassCastException instead of the
      // missing-view exception.
      id = R.id.tab_layout_gift;
      TabLayout tabLayoutGift = (TabLayout) rootView.findViewById(id);
      if (tabLayoutGift == null) {
        break missingId;
      }

      id = R.id.tv_account_balance;
      TextView tvAccountBalance = (TextView) rootView.findViewById(id);
      if (tvAccountBalance == null) {
        break missingId;
      }

      id = R.id.tv_charge_amount;
      TextView tvChargeAmount = (TextView) rootView.findViewById(id);
      if (tvChargeAmount == null) {
        break missingId;
      }

      id = R.id.tv_gift_amount;
      TextView tvGiftAmount = (TextView) rootView.findViewById(id);
      if (tvGiftAmount == null) {
        break missingId;
      }

      id = R.id.tv_gift_num;
      TextView tvGiftNum = (TextView) rootView.findViewById(id);
      if (tvGiftNum == null) {
        break missingId;
      }

      id = R.id.tv_give_gift;
      TextView tvGiveGift = (TextView) rootView.findViewById(id);
      if (tvGiveGift == null) {
        break missingId;
      }

      id = R.id.tv_presenter;
      TextView tvPresenter = (TextView) rootView.findViewById(id);
      if (tvPresenter == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed.
      return new LayoutRoomGiftPopupBinding((LinearLayout) rootView, actionSelectSender,
          flAvatarContainer, flGiftNum, flSendGift, ivCloseGift, tabLayoutGift, tvAccountBalance,
          tvChargeAmount, tvGiftAmount, tvGiftNum, tvGiveGift, tvPresenter);
    }
    // Converts the numeric id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
