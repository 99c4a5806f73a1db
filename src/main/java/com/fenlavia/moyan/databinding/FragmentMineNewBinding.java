/*
 * Holds typed references to the views of the fragment_mine_new layout, so callers can reach them
 * without repeated lookups. Callers get an instance from an inflate method, which inflates the
 * layout and hands the root to bind, or by calling bind directly on a view tree that is already
 * inflated. bind looks up every required child by id in a fixed order. Only when all of them are
 * found does it pass them to the private constructor, which stores them in public final fields.
 * The root must be a SwipeRefreshLayout, and that same object is exposed both through getRoot and
 * as refreshMine.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.fenlavia.moyan.R;
import com.fenlavia.moyan.widget.OverlappingAvatarView;

/**
 * getRoot is the only ViewBinding member it must supply; every other member is specific to this
 * layout.
 */
public final class FragmentMineNewBinding implements ViewBinding {
  /**
   * This is the top-level view of the layout. It is private and reachable only through getRoot,
   * though the same object is also published as refreshMine.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Each public field below is assigned once in the constructor and can never be null, because
   * bind throws before construction if any lookup fails. Callers may use these fields without null
   * checks for the life of the binding.
   */
  @NonNull
  public final TextView actionGotoCloseFriends;

  @NonNull
  public final RelativeLayout actionGotoEditInfo;

  @NonNull
  public final TextView actionGotoFans;

  @NonNull
  public final TextView actionGotoFeedback;

  @NonNull
  public final TextView actionGotoFollowers;

  @NonNull
  public final LinearLayoutCompat actionGotoIncome;

  @NonNull
  public final TextView actionGotoMakeMoney;

  @NonNull
  public final TextView actionGotoMall;

  @NonNull
  public final TextView actionGotoPersonalCenter;

  @NonNull
  public final TextView actionGotoPersonalCenterByRed;

  @NonNull
  public final TextView actionGotoPhoneCharge;

  @NonNull
  public final LinearLayoutCompat actionGotoRecharge;

  @NonNull
  public final TextView actionGotoService;

  @NonNull
  public final TextView actionGotoSetting;

  @NonNull
  public final TextView actionGotoVipCenter;

  @NonNull
  public final TextView actionMineBackpack;

  @NonNull
  public final TextView actionMineFamilyHall;

  @NonNull
  public final TextView actionMineGuardMe;

  @NonNull
  public final TextView actionMineHostSetting;

  @NonNull
  public final TextView actionMineInterestMe;

  @NonNull
  public final TextView actionMineLevel;

  @NonNull
  public final TextView actionMineRealAuth;

  @NonNull
  public final TextView actionMineReceiveGift;

  @NonNull
  public final TextView actionMineTaskCenter;

  @NonNull
  public final OverlappingAvatarView avatarViews;

  @NonNull
  public final ShapeableImageView civAvatar;

  @NonNull
  public final FrameLayout flAvatarContainer;

  @NonNull
  public final SVGAImageView ivUserFrame;

  @NonNull
  public final LinearLayout llMineMiddleContainer;

  @NonNull
  public final LinearLayout llMineTopContainer;

  /**
   * This field is not looked up by id: bind fills it with the root view itself, so refreshMine and
   * getRoot() always refer to the same object.
   */
  @NonNull
  public final SwipeRefreshLayout refreshMine;

  @NonNull
  public final RelativeLayout rlHostContainer;

  @NonNull
  public final SVGAImageView svgMineIncome;

  @NonNull
  public final SVGAImageView svgRechargeCoin;

  @NonNull
  public final TextView tvApplyHost;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvMineRealAuthStatus;

  @NonNull
  public final TextView tvName;

  /**
   * The constructor is private, so bind, which guarantees that every argument was found, is the
   * only way to build an instance. It only stores references and does no lookups or checks of its
   * own.
   */
  private FragmentMineNewBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView actionGotoCloseFriends, @NonNull RelativeLayout actionGotoEditInfo,
      @NonNull TextView actionGotoFans, @NonNull TextView actionGotoFeedback,
      @NonNull TextView actionGotoFollowers, @NonNull LinearLayoutCompat actionGotoIncome,
      @NonNull TextView actionGotoMakeMoney, @NonNull TextView actionGotoMall,
      @NonNull TextView actionGotoPersonalCenter, @NonNull TextView actionGotoPersonalCenterByRed,
      @NonNull TextView actionGotoPhoneCharge, @NonNull LinearLayoutCompat actionGotoRecharge,
      @NonNull TextView actionGotoService, @NonNull TextView actionGotoSetting,
      @NonNull TextView actionGotoVipCenter, @NonNull TextView actionMineBackpack,
      @NonNull TextView actionMineFamilyHall, @NonNull TextView actionMineGuardMe,
      @NonNull TextView actionMineHostSetting, @NonNull TextView actionMineInterestMe,
      @NonNull TextView actionMineLevel, @NonNull TextView actionMineRealAuth,
      @NonNull TextView actionMineReceiveGift, @NonNull TextView actionMineTaskCenter,
      @NonNull OverlappingAvatarView avatarViews, @NonNull ShapeableImageView civAvatar,
      @NonNull FrameLayout flAvatarContainer, @NonNull SVGAImageView ivUserFrame,
      @NonNull LinearLayout llMineMiddleContainer, @NonNull LinearLayout llMineTopContainer,
      @NonNull SwipeRefreshLayout refreshMine, @NonNull RelativeLayout rlHostContainer,
      @NonNull SVGAImageView svgMineIncome, @NonNull SVGAImageView svgRechargeCoin,
      @NonNull TextView tvApplyHost, @NonNull TextView tvCoin, @NonNull TextView tvId,
      @NonNull TextView tvIncome, @NonNull TextView tvMineRealAuthStatus, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.actionGotoCloseFriends = actionGotoCloseFriends;
    this.actionGotoEditInfo = actionGotoEditInfo;
    this.actionGotoFans = actionGotoFans;
    this.actionGotoFeedback = actionGotoFeedback;
    this.actionGotoFollowers = actionGotoFollowers;
    this.actionGotoIncome = actionGotoIncome;
    this.actionGotoMakeMoney = actionGotoMakeMoney;
    this.actionGotoMall = actionGotoMall;
    this.actionGotoPersonalCenter = actionGotoPersonalCenter;
    this.actionGotoPersonalCenterByRed = actionGotoPersonalCenterByRed;
    this.actionGotoPhoneCharge = actionGotoPhoneCharge;
    this.actionGotoRecharge = actionGotoRecharge;
    this.actionGotoService = actionGotoService;
    this.actionGotoSetting = actionGotoSetting;
    this.actionGotoVipCenter = actionGotoVipCenter;
    this.actionMineBackpack = actionMineBackpack;
    this.actionMineFamilyHall = actionMineFamilyHall;
    this.actionMineGuardMe = actionMineGuardMe;
    this.actionMineHostSetting = actionMineHostSetting;
    this.actionMineInterestMe = actionMineInterestMe;
    this.actionMineLevel = actionMineLevel;
    this.actionMineRealAuth = actionMineRealAuth;
    this.actionMineReceiveGift = actionMineReceiveGift;
    this.actionMineTaskCenter = actionMineTaskCenter;
    this.avatarViews = avatarViews;
    this.civAvatar = civAvatar;
    this.flAvatarContainer = flAvatarContainer;
    this.ivUserFrame = ivUserFrame;
    this.llMineMiddleContainer = llMineMiddleContainer;
    this.llMineTopContainer = llMineTopContainer;
    this.refreshMine = refreshMine;
    this.rlHostContainer = rlHostContainer;
    this.svgMineIncome = svgMineIncome;
    this.svgRechargeCoin = svgRechargeCoin;
    this.tvApplyHost = tvApplyHost;
    this.tvCoin = tvCoin;
    this.tvId = tvId;
    this.tvIncome = tvIncome;
    this.tvMineRealAuthStatus = tvMineRealAuthStatus;
    this.tvName = tvName;
  }

  /**
   * Returns the stored root without doing any work, so repeated calls give the same object.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * This shortcut inflates with no parent and no attachment, so the root gets no layout params
   * from a parent until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentMineNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_mine_new and binds it. When parent is given, it only supplies layout params
   * for the root. The root is added to parent by this method, not by the inflater, and only when
   * attachToParent is true. If attachToParent is true and parent is null, addView throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentMineNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which bind
    // needs so it can cast the result to SwipeRefreshLayout.
    View root = inflater.inflate(R.layout.fragment_mine_new, parent, false);
    if (attachToParent) {
      // The root already carries layout params generated from parent, so addView keeps them.
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing view throws after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Finds each required child of rootView with findViewById, which also matches rootView itself
   * and returns the first match if an id repeats. The order of checks decides which id is
   * reported: if both tv_coin and tv_name are absent, tv_coin is checked first and is the one
   * named in the exception.
   */
  @NonNull
  public static FragmentMineNewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets every failed check jump to the same exception code, while the views
    // that were found stay scoped inside the block.
    missingId: {
      id = R.id.action_goto_close_friends;
      // findViewById is generic, so this assignment casts. A view with this id but of another type
      // throws ClassCastException instead of taking the break path.
      TextView actionGotoCloseFriends = rootView.findViewById(id);
      if (actionGotoCloseFriends == null) {
        break missingId;
      }

      id = R.id.action_goto_edit_info;
      RelativeLayout actionGotoEditInfo = rootView.findViewById(id);
      if (actionGotoEditInfo == null) {
        break missingId;
      }

      id = R.id.action_goto_fans;
      TextView actionGotoFans = rootView.findViewById(id);
      if (actionGotoFans == null) {
        break missingId;
      }

      id = R.id.action_goto_feedback;
      TextView actionGotoFeedback = rootView.findViewById(id);
      if (actionGotoFeedback == null) {
        break missingId;
      }

      id = R.id.action_goto_followers;
      TextView actionGotoFollowers = rootView.findViewById(id);
      if (actionGotoFollowers == null) {
        break missingId;
      }

      id = R.id.action_goto_income;
      LinearLayoutCompat actionGotoIncome = rootView.findViewById(id);
      if (actionGotoIncome == null) {
        break missingId;
      }

      id = R.id.action_goto_make_money;
      TextView actionGotoMakeMoney = rootView.findViewById(id);
      if (actionGotoMakeMoney == null) {
        break missingId;
      }

      id = R.id.action_goto_mall;
      TextView actionGotoMall = rootView.findViewById(id);
      if (actionGotoMall == null) {
        break missingId;
      }

      id = R.id.action_goto_personal_center;
      TextView actionGotoPersonalCenter = rootView.findViewById(id);
      if (actionGotoPersonalCenter == null) {
        break missingId;
      }

      id = R.id.action_goto_personal_center_by_red;
      TextView actionGotoPersonalCenterByRed = rootView.findViewById(id);
      if (actionGotoPersonalCenterByRed == null) {
        break missingId;
      }

      id = R.id.action_goto_phone_charge;
      TextView actionGotoPhoneCharge = rootView.findViewById(id);
      if (actionGotoPhoneCharge == null) {
        break missingId;
      }

      id = R.id.action_goto_recharge;
      LinearLayoutCompat actionGotoRecharge = rootView.findViewById(id);
      if (actionGotoRecharge == null) {
        break missingId;
      }

      id = R.id.action_goto_service;
      TextView actionGotoService = rootView.findViewById(id);
      if (actionGotoService == null) {
        break missingId;
      }

      id = R.id.action_goto_setting;
      TextView actionGotoSetting = rootView.findViewById(id);
      if (actionGotoSetting == null) {
        break missingId;
      }

      id = R.id.action_goto_vip_center;
      TextView actionGotoVipCenter = rootView.findViewById(id);
      if (actionGotoVipCenter == null) {
        break missingId;
      }

      id = R.id.action_mine_backpack;
      TextView actionMineBackpack = rootView.findViewById(id);
      if (actionMineBackpack == null) {
        break missingId;
      }

      id = R.id.action_mine_family_hall;
      TextView actionMineFamilyHall = rootView.findViewById(id);
      if (actionMineFamilyHall == null) {
        break missingId;
      }

      id = R.id.action_mine_guard_me;
      TextView actionMineGuardMe = rootView.findViewById(id);
      if (actionMineGuardMe == null) {
        break missingId;
      }

      id = R.id.action_mine_host_setting;
      TextView actionMineHostSetting = rootView.findViewById(id);
      if (actionMineHostSetting == null) {
        break missingId;
      }

      id = R.id.action_mine_interest_me;
      TextView actionMineInterestMe = rootView.findViewById(id);
      if (actionMineInterestMe == null) {
        break missingId;
      }

      id = R.id.action_mine_level;
      TextView actionMineLevel = rootView.findViewById(id);
      if (actionMineLevel == null) {
        break missingId;
      }

      id = R.id.action_mine_real_auth;
      TextView actionMineRealAuth = rootView.findViewById(id);
      if (actionMineRealAuth == null) {
        break missingId;
      }

      id = R.id.action_mine_receive_gift;
      TextView actionMineReceiveGift = rootView.findViewById(id);
      if (actionMineReceiveGift == null) {
        break missingId;
      }

      id = R.id.action_mine_task_center;
      TextView actionMineTaskCenter = rootView.findViewById(id);
      if (actionMineTaskCenter == null) {
        break missingId;
      }

      id = R.id.avatar_views;
      OverlappingAvatarView avatarViews = rootView.findViewById(id);
      if (avatarViews == null) {
        break missingId;
      }

      id = R.id.civ_avatar;
      ShapeableImageView civAvatar = rootView.findViewById(id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.fl_avatar_container;
      FrameLayout flAvatarContainer = rootView.findViewById(id);
      if (flAvatarContainer == null) {
        break missingId;
      }

      id = R.id.iv_user_frame;
      SVGAImageView ivUserFrame = rootView.findViewById(id);
      if (ivUserFrame == null) {
        break missingId;
      }

      id = R.id.ll_mine_middle_container;
      LinearLayout llMineMiddleContainer = rootView.findViewById(id);
      if (llMineMiddleContainer == null) {
        break missingId;
      }

      id = R.id.ll_mine_top_container;
      LinearLayout llMineTopContainer = rootView.findViewById(id);
      if (llMineTopContainer == null) {
        break missingId;
      }

      // There is no lookup here because the root itself is the refresh layout. The cast throws
      // ClassCastException if the view passed in is not a SwipeRefreshLayout. It runs before the
      // remaining checks, so a wrongly typed root fails here even if later views are missing.
      SwipeRefreshLayout refreshMine = (SwipeRefreshLayout) rootView;

      // The cast does not touch id, so id still holds ll_mine_top_container here, but it is
      // overwritten before it could ever be reported.
      id = R.id.rl_host_container;
      RelativeLayout rlHostContainer = rootView.findViewById(id);
      if (rlHostContainer == null) {
        break missingId;
      }

      id = R.id.svg_mine_income;
      SVGAImageView svgMineIncome = rootView.findViewById(id);
      if (svgMineIncome == null) {
        break missingId;
      }

      id = R.id.svg_recharge_coin;
      SVGAImageView svgRechargeCoin = rootView.findViewById(id);
      if (svgRechargeCoin == null) {
        break missingId;
      }

      id = R.id.tv_apply_host;
      TextView tvApplyHost = rootView.findViewById(id);
      if (tvApplyHost == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = rootView.findViewById(id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = rootView.findViewById(id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_mine_real_auth_status;
      TextView tvMineRealAuthStatus = rootView.findViewById(id);
      if (tvMineRealAuthStatus == null) {
        break missingId;
      }

      // This is the last check; passing it means all 39 id lookups have succeeded.
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // This line is reached only when every lookup succeeded. The root is cast again for the
      // private rootView field, so rootView and refreshMine hold the same reference.
      return new FragmentMineNewBinding((SwipeRefreshLayout) rootView, actionGotoCloseFriends,
          actionGotoEditInfo, actionGotoFans, actionGotoFeedback, actionGotoFollowers,
          actionGotoIncome, actionGotoMakeMoney, actionGotoMall, actionGotoPersonalCenter,
          actionGotoPersonalCenterByRed, actionGotoPhoneCharge, actionGotoRecharge,
          actionGotoService, actionGotoSetting, actionGotoVipCenter, actionMineBackpack,
          actionMineFamilyHall, actionMineGuardMe, actionMineHostSetting, actionMineInterestMe,
          actionMineLevel, actionMineRealAuth, actionMineReceiveGift, actionMineTaskCenter,
          avatarViews, civAvatar, flAvatarContainer, ivUserFrame, llMineMiddleContainer,
          llMineTopContainer, refreshMine, rlHostContainer, svgMineIncome, svgRechargeCoin,
          tvApplyHost, tvCoin, tvId, tvIncome, tvMineRealAuthStatus, tvName);
    }
    // This is reached only by a break. The resource name, such as com.fenlavia.moyan:id/tv_name, makes
    // the message readable where a raw int would not be.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as this exception rather than as a null field, so a partly filled
    // binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
