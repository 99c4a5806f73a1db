/*
 * Gives typed access to the nineteen views of the fragment_gift_dialog layout. The inflate
 * overloads create the layout and pass its root to bind. bind resolves eighteen views by ID in a
 * fixed order and treats llGiftContainer as the root LinearLayout itself. The private constructor
 * stores them, so every binding has all its views present; the first ID not found aborts bind with
 * an exception that names it.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.fenlavia.moyan.R;
import com.fenlavia.moyan.widget.NoScrollViewPager;

/**
 * All fields are final and assigned once by the private constructor, which only bind calls.
 */
public final class FragmentGiftDialogBinding implements ViewBinding {

  /**
   * The layout root; bind casts it to LinearLayout, and llGiftContainer points at the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is non-null once constructed, because bind throws before reaching the
   * constructor if any lookup returns null.
   */
  @NonNull
  public final LinearLayout actionSelectSender;

  @NonNull
  public final ConstraintLayout clGiftContainer;

  @NonNull
  public final FrameLayout flAvatarContainer;

  @NonNull
  public final FrameLayout flGiftNum;

  @NonNull
  public final FrameLayout flSealUserAvatar;

  @NonNull
  public final FrameLayout flSendGift;

  @NonNull
  public final LinearLayout llChargeAmount;

  /**
   * Not found by ID like the others: it is the root itself, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout llGiftContainer;

  @NonNull
  public final RelativeLayout rlGiftBottomContainer;

  @NonNull
  public final RelativeLayout rlTopContainer;

  @NonNull
  public final LinearLayout selectSealUserContainer;

  @NonNull
  public final TabLayout tabLayoutGift;

  @NonNull
  public final TextView tvAccountBalance;

  @NonNull
  public final TextView tvGiftAmount;

  @NonNull
  public final TextView tvGiftNum;

  @NonNull
  public final TextView tvGiveGift;

  @NonNull
  public final TextView tvPresenter;

  @NonNull
  public final TextView tvSelectSealUser;

  @NonNull
  public final NoScrollViewPager viewPagerGift;

  /**
   * Views are passed by position, and several share a type. Two same-typed arguments in swapped
   * order would still compile, so the argument order must match the field order.
   */
  private FragmentGiftDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionSelectSender, @NonNull ConstraintLayout clGiftContainer,
      @NonNull FrameLayout flAvatarContainer, @NonNull FrameLayout flGiftNum,
      @NonNull FrameLayout flSealUserAvatar, @NonNull FrameLayout flSendGift,
      @NonNull LinearLayout llChargeAmount, @NonNull LinearLayout llGiftContainer,
      @NonNull RelativeLayout rlGiftBottomContainer, @NonNull RelativeLayout rlTopContainer,
      @NonNull LinearLayout selectSealUserContainer, @NonNull TabLayout tabLayoutGift,
      @NonNull TextView tvAccountBalance, @NonNull TextView tvGiftAmount,
      @NonNull TextView tvGiftNum, @NonNull TextView tvGiveGift, @NonNull TextView tvPresenter,
      @NonNull TextView tvSelectSealUser, @NonNull NoScrollViewPager viewPagerGift) {
    this.rootView = rootView;
    this.actionSelectSender = actionSelectSender;
    this.clGiftContainer = clGiftContainer;
    this.flAvatarContainer = flAvatarContainer;
    this.flGiftNum = flGiftNum;
    this.flSealUserAvatar = flSealUserAvatar;
    this.flSendGift = flSendGift;
    this.llChargeAmount = llChargeAmount;
    this.llGiftContainer = llGiftContainer;
    this.rlGiftBottomContainer = rlGiftBottomContainer;
    this.rlTopContainer = rlTopContainer;
    this.selectSealUserContainer = selectSealUserContainer;
    this.tabLayoutGift = tabLayoutGift;
    this.tvAccountBalance = tvAccountBalance;
    this.tvGiftAmount = tvGiftAmount;
    this.tvGiftNum = tvGiftNum;
    this.tvGiveGift = tvGiveGift;
    this.tvPresenter = tvPresenter;
    this.tvSelectSealUser = tvSelectSealUser;
    this.viewPagerGift = viewPagerGift;
  }

  /**
   * Returns the root LinearLayout, the same object as llGiftContainer.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no parent builds layout params for the root.
   */
  @NonNull
  public static FragmentGiftDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; the root is added here only when attachToParent is true, and parent
   * must then be non-null or addView throws.
   */
  @NonNull
  public static FragmentGiftDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gift_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id records the last ID tried. Any null result breaks out to the shared error path below, so
    // lookups after the first missing view never run.
    missingId: {
      id = R.id.action_select_sender;
      LinearLayout actionSelectSender = rootView.findViewById(id);
      if (actionSelectSender == null) {
        break missingId;
      }

      id = R.id.cl_gift_container;
      ConstraintLayout clGiftContainer = rootView.findViewById(id);
      if (clGiftContainer == null) {
        break missingId;
      }

      id = R.id.fl_avatar_container;
      FrameLayout flAvatarContainer = rootView.findViewById(id);
      if (flAvatarContainer == null) {
        break missingId;
      }

      id = R.id.fl_gift_num;
      FrameLayout flGiftNum = rootView.findViewById(id);
      if (flGiftNum == null) {
        break missingId;
      }

      id = R.id.fl_seal_user_avatar;
      FrameLayout flSealUserAvatar = rootView.findViewById(id);
      if (flSealUserAvatar == null) {
        break missingId;
      }

      id = R.id.fl_send_gift;
      FrameLayout flSendGift = rootView.findViewById(id);
      if (flSendGift == null) {
        break missingId;
      }

      id = R.id.ll_charge_amount;
      LinearLayout llChargeAmount = rootView.findViewById(id);
      if (llChargeAmount == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps R.id.ll_charge_amount until the next assignment. No
      // break follows before id is updated, so the error message stays correct. The cast throws
      // ClassCastException if the root is not a LinearLayout, before the remaining lookups run.
      LinearLayout llGiftContainer = (LinearLayout) rootView;

      id = R.id.rl_gift_bottom_container;
      RelativeLayout rlGiftBottomContainer = rootView.findViewById(id);
      if (rlGiftBottomContainer == null) {
        break missingId;
      }

      id = R.id.rl_top_container;
      RelativeLayout rlTopContainer = rootView.findViewById(id);
      if (rlTopContainer == null) {
        break missingId;
      }

      id = R.id.select_seal_user_container;
      LinearLayout selectSealUserContainer = rootView.findViewById(id);
      if (selectSealUserContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout_gift;
      TabLayout tabLayoutGift = rootView.findViewById(id);
      if (tabLayoutGift == null) {
        break missingId;
      }

      id = R.id.tv_account_balance;
      TextView tvAccountBalance = rootView.findViewById(id);
      if (tvAccountBalance == null) {
        break missingId;
      }

      id = R.id.tv_gift_amount;
      TextView tvGiftAmount = rootView.findViewById(id);
      if (tvGiftAmount == null) {
        break missingId;
      }

      id = R.id.tv_gift_num;
      TextView tvGiftNum = rootView.findViewById(id);
      if (tvGiftNum == null) {
        break missingId;
      }

      id = R.id.tv_give_gift;
      TextView tvGiveGift = rootView.findViewById(id);
      if (tvGiveGift == null) {
        break missingId;
      }

      id = R.id.tv_presenter;
      TextView tvPresenter = rootView.findViewById(id);
      if (tvPresenter == null) {
        break missingId;
      }

      id = R.id.tv_select_seal_user;
      TextView tvSelectSealUser = rootView.findViewById(id);
      if (tvSelectSealUser == null) {
        break missingId;
      }

      id = R.id.view_pager_gift;
      NoScrollViewPager viewPagerGift = rootView.findViewById(id);
      if (viewPagerGift == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded.
      return new FragmentGiftDialogBinding((LinearLayout) rootView, actionSelectSender,
          clGiftContainer, flAvatarContainer, flGiftNum, flSealUserAvatar, flSendGift,
          llChargeAmount, llGiftContainer, rlGiftBottomContainer, rlTopContainer,
          selectSealUserContainer, tabLayoutGift, tvAccountBalance, tvGiftAmount, tvGiftNum,
          tvGiveGift, tvPresenter, tvSelectSealUser, viewPagerGift);
    }
    // Example: if tv_gift_amount is absent, id still equals R.id.tv_gift_amount at the break, so
    // the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
