/*
 * Binds the activity_voice_chat_room layout, a ConstraintLayout root, to forty-two typed final
 * fields, mixing platform, AndroidX, Material, third-party and project view classes. inflate
 * produces the view tree and passes it to bind, which finds each required view by ID in field
 * declaration order and only then calls the private constructor. rootContainer is the one field
 * filled without a lookup: it is the root itself, so it and getRoot return the same object. The
 * first ID that is not found stops binding with a NullPointerException naming its resource, and no
 * partial binding is returned.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.youth.banner.Banner;
import com.fenlavia.moyan.R;
import com.fenlavia.moyan.ui.activity.voice_chat_room.MikeView;
import com.fenlavia.moyan.widget.CircleProgress;
import com.fenlavia.moyan.widget.CustomImageView;
import com.fenlavia.moyan.widget.MarqueTextView;
import com.fenlavia.moyan.widget.recyclerview.CustomRecyclerView;
import com.fenlavia.moyan.widget.rewardlayout.RewardLayout;
import com.fenlavia.moyan.widget.roomseatview.VoiceChatRoomSeatView;

public final class ActivityVoiceChatRoomBinding implements ViewBinding {
  /**
   * Same object as rootContainer; kept private and reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionClose;

  @NonNull
  public final TextView actionTalkEdit;

  @NonNull
  public final FrameLayout badgeContainer;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout clDoubleHit;

  @NonNull
  public final ConstraintLayout clUserContainer;

  @NonNull
  public final ImageView closeBanner;

  @NonNull
  public final TextView currentMikeManage;

  @NonNull
  public final EditText etInputMessage;

  @NonNull
  public final FrameLayout flBannerContainer;

  @NonNull
  public final FrameLayout flUserEnterContainer;

  /**
   * A Guideline is an invisible ConstraintLayout helper, but it is still a View with an ID. bind
   * therefore requires it like any other child, and removing it from the layout breaks binding.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivDoubleHitFont;

  @NonNull
  public final ImageView ivDoubleHitGift;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView leaderBoard;

  @NonNull
  public final LinearLayout llActionContainer;

  @NonNull
  public final LinearLayoutCompat llInputContainer;

  @NonNull
  public final RelativeLayout messageContainer;

  @NonNull
  public final CustomRecyclerView messageList;

  @NonNull
  public final FrameLayout mikeManageContainer;

  @NonNull
  public final MikeView mikeView;

  @NonNull
  public final TextView onlineUserCount;

  @NonNull
  public final CircleProgress progressDoubleHit;

  @NonNull
  public final RewardLayout rewardLiveLayout;

  @NonNull
  public final FrameLayout roomUserContainer;

  /**
   * Not looked up by ID. bind stores the root view itself here, so this field and getRoot always
   * refer to the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final CustomRecyclerView rvRoomUser;

  @NonNull
  public final VoiceChatRoomSeatView seatView;

  @NonNull
  public final TextView sendMessage;

  @NonNull
  public final ShapeableImageView sivRoomAvatar;

  /**
   * Typed as plain View, so any view class carrying this ID satisfies the lookup without a cast
   * failure.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvAtMessageContainer;

  /**
   * Declared as CustomImageView, and the lookup assigns into that type. The view under this ID
   * must be of that class, or bind throws ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final CustomImageView tvDoubleHitNum;

  @NonNull
  public final TextView tvNewMessageContainer;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvRoomId;

  @NonNull
  public final MarqueTextView tvRoomName;

  @NonNull
  public final TextView tvUserJoinLeaveStatus;

  /**
   * Private and called only from bind after every lookup has succeeded, so callers cannot build a
   * binding with null fields. Parameters mirror the field declaration order.
   */
  private ActivityVoiceChatRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionClose, @NonNull TextView actionTalkEdit,
      @NonNull FrameLayout badgeContainer, @NonNull Banner banner,
      @NonNull ConstraintLayout clDoubleHit, @NonNull ConstraintLayout clUserContainer,
      @NonNull ImageView closeBanner, @NonNull TextView currentMikeManage,
      @NonNull EditText etInputMessage, @NonNull FrameLayout flBannerContainer,
      @NonNull FrameLayout flUserEnterContainer, @NonNull Guideline guideline2,
      @NonNull ImageView ivBadge, @NonNull ImageView ivBg, @NonNull ImageView ivDoubleHitFont,
      @NonNull ImageView ivDoubleHitGift, @NonNull ImageView ivGift, @NonNull ImageView ivSetting,
      @NonNull ImageView leaderBoard, @NonNull LinearLayout llActionContainer,
      @NonNull LinearLayoutCompat llInputContainer, @NonNull RelativeLayout messageContainer,
      @NonNull CustomRecyclerView messageList, @NonNull FrameLayout mikeManageContainer,
      @NonNull MikeView mikeView, @NonNull TextView onlineUserCount,
      @NonNull CircleProgress progressDoubleHit, @NonNull RewardLayout rewardLiveLayout,
      @NonNull FrameLayout roomUserContainer, @NonNull ConstraintLayout rootContainer,
      @NonNull CustomRecyclerView rvRoomUser, @NonNull VoiceChatRoomSeatView seatView,
      @NonNull TextView sendMessage, @NonNull ShapeableImageView sivRoomAvatar,
      @NonNull View statusBarView, @NonNull TextView tvAtMessageContainer,
      @NonNull CustomImageView tvDoubleHitNum, @NonNull TextView tvNewMessageContainer,
      @NonNull TextView tvNotice, @NonNull TextView tvRoomId, @NonNull MarqueTextView tvRoomName,
      @NonNull TextView tvUserJoinLeaveStatus) {
    this.rootView = rootView;
    this.actionClose = actionClose;
    this.actionTalkEdit = actionTalkEdit;
    this.badgeContainer = badgeContainer;
    this.banner = banner;
    this.clDoubleHit = clDoubleHit;
    this.clUserContainer = clUserContainer;
    this.closeBanner = closeBanner;
    this.currentMikeManage = currentMikeManage;
    this.etInputMessage = etInputMessage;
    this.flBannerContainer = flBannerContainer;
    this.flUserEnterContainer = flUserEnterContainer;
    this.guideline2 = guideline2;
    this.ivBadge = ivBadge;
    this.ivBg = ivBg;
    this.ivDoubleHitFont = ivDoubleHitFont;
    this.ivDoubleHitGift = ivDoubleHitGift;
    this.ivGift = ivGift;
    this.ivSetting = ivSetting;
    this.leaderBoard = leaderBoard;
    this.llActionContainer = llActionContainer;
    this.llInputContainer = llInputContainer;
    this.messageContainer = messageContainer;
    this.messageList = messageList;
    this.mikeManageContainer = mikeManageContainer;
    this.mikeView = mikeView;
    this.onlineUserCount = onlineUserCount;
    this.progressDoubleHit = progressDoubleHit;
    this.rewardLiveLayout = rewardLiveLayout;
    this.roomUserContainer = roomUserContainer;
    this.rootContainer = rootContainer;
    this.rvRoomUser = rvRoomUser;
    this.seatView = seatView;
    this.sendMessage = sendMessage;
    this.sivRoomAvatar = sivRoomAvatar;
    this.statusBarView = statusBarView;
    this.tvAtMessageContainer = tvAtMessageContainer;
    this.tvDoubleHitNum = tvDoubleHitNum;
    this.tvNewMessageContainer = tvNewMessageContainer;
    this.tvNotice = tvNotice;
    this.tvRoomId = tvRoomId;
    this.tvRoomName = tvRoomName;
    this.tvUserJoinLeaveStatus = tvUserJoinLeaveStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached; the
    // caller adds the returned root where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens just below, so bind always runs on the same
    // root. With attachToParent true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_voice_chat_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceChatRoomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup below follows one pattern: set id, find the view, and break out of this labeled
    // block on null. After the block, id names the view that was missing. Checks stop at the first
    // gap, so if both iv_badge and iv_bg were absent, only iv_badge is reported.
    missingId: {
      id = R.id.action_close;
      // findViewById checks the root and its descendants and returns the first view found with
      // that ID. The typed local then casts it, so a view of the wrong class throws
      // ClassCastException here.
      ImageView actionClose = rootView.findViewById(id);
      if (actionClose == null) {
        break missingId;
      }

      id = R.id.action_talk_edit;
      TextView actionTalkEdit = rootView.findViewById(id);
      if (actionTalkEdit == null) {
        break missingId;
      }

      id = R.id.badge_container;
      FrameLayout badgeContainer = rootView.findViewById(id);
      if (badgeContainer == null) {
        break missingId;
      }

      id = R.id.banner;
      // Banner comes from a third-party library; like every lookup here it is required, so the
      // whole screen fails to bind without it.
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cl_double_hit;
      ConstraintLayout clDoubleHit = rootView.findViewById(id);
      if (clDoubleHit == null) {
        break missingId;
      }

      id = R.id.cl_user_container;
      ConstraintLayout clUserContainer = rootView.findViewById(id);
      if (clUserContainer == null) {
        break missingId;
      }

      id = R.id.close_banner;
      ImageView closeBanner = rootView.findViewById(id);
      if (closeBanner == null) {
        break missingId;
      }

      id = R.id.current_mike_manage;
      TextView currentMikeManage = rootView.findViewById(id);
      if (currentMikeManage == null) {
        break missingId;
      }

      id = R.id.et_input_message;
      EditText etInputMessage = rootView.findViewById(id);
      if (etInputMessage == null) {
        break missingId;
      }

      id = R.id.fl_banner_container;
      FrameLayout flBannerContainer = rootView.findViewById(id);
      if (flBannerContainer == null) {
        break missingId;
      }

      id = R.id.fl_user_enter_container;
      FrameLayout flUserEnterContainer = rootView.findViewById(id);
      if (flUserEnterContainer == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.iv_badge;
      ImageView ivBadge = rootView.findViewById(id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_double_hit_font;
      ImageView ivDoubleHitFont = rootView.findViewById(id);
      if (ivDoubleHitFont == null) {
        break missingId;
      }

      id = R.id.iv_double_hit_gift;
      ImageView ivDoubleHitGift = rootView.findViewById(id);
      if (ivDoubleHitGift == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = rootView.findViewById(id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.leader_board;
      ImageView leaderBoard = rootView.findViewById(id);
      if (leaderBoard == null) {
        break missingId;
      }

      id = R.id.ll_action_container;
      LinearLayout llActionContainer = rootView.findViewById(id);
      if (llActionContainer == null) {
        break missingId;
      }

      id = R.id.ll_input_container;
      // The ll_input_container view must be a LinearLayoutCompat while ll_action_container only
      // needs to be a LinearLayout. Changing a view's class in the layout means changing the
      // declared type here to match.
      LinearLayoutCompat llInputContainer = rootView.findViewById(id);
      if (llInputContainer == null) {
        break missingId;
      }

      id = R.id.message_container;
      RelativeLayout messageContainer = rootView.findViewById(id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.message_list;
      CustomRecyclerView messageList = rootView.findViewById(id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.mike_manage_container;
      FrameLayout mikeManageContainer = rootView.findViewById(id);
      if (mikeManageContainer == null) {
        break missingId;
      }

      id = R.id.mike_view;
      // Project widgets such as MikeView, CustomRecyclerView, RewardLayout and
      // VoiceChatRoomSeatView are found the same way. Only their class matters to the lookup, not
      // their behavior.
      MikeView mikeView = rootView.findViewById(id);
      if (mikeView == null) {
        break missingId;
      }

      id = R.id.online_user_count;
      TextView onlineUserCount = rootView.findViewById(id);
      if (onlineUserCount == null) {
        break missingId;
      }

      id = R.id.progress_double_hit;
      CircleProgress progressDoubleHit = rootView.findViewById(id);
      if (progressDoubleHit == null) {
        break missingId;
      }

      id = R.id.reward_live_layout;
      RewardLayout rewardLiveLayout = rootView.findViewById(id);
      if (rewardLiveLayout == null) {
        break missingId;
      }

      id = R.id.room_user_container;
      FrameLayout roomUserContainer = rootView.findViewById(id);
      if (roomUserContainer == null) {
        break missingId;
      }

      // No lookup and no id update here: the root is cast directly. A root that is not a
      // ConstraintLayout therefore throws ClassCastException instead of going through missingId.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.rv_room_user;
      CustomRecyclerView rvRoomUser = rootView.findViewById(id);
      if (rvRoomUser == null) {
        break missingId;
      }

      id = R.id.seat_view;
      VoiceChatRoomSeatView seatView = rootView.findViewById(id);
      if (seatView == null) {
        break missingId;
      }

      id = R.id.send_message;
      TextView sendMessage = rootView.findViewById(id);
      if (sendMessage == null) {
        break missingId;
      }

      id = R.id.siv_room_avatar;
      ShapeableImageView sivRoomAvatar = rootView.findViewById(id);
      if (sivRoomAvatar == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tv_at_message_container;
      TextView tvAtMessageContainer = rootView.findViewById(id);
      if (tvAtMessageContainer == null) {
        break missingId;
      }

      id = R.id.tv_double_hit_num;
      CustomImageView tvDoubleHitNum = rootView.findViewById(id);
      if (tvDoubleHitNum == null) {
        break missingId;
      }

      id = R.id.tv_new_message_container;
      TextView tvNewMessageContainer = rootView.findViewById(id);
      if (tvNewMessageContainer == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_room_id;
      TextView tvRoomId = rootView.findViewById(id);
      if (tvRoomId == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      MarqueTextView tvRoomName = rootView.findViewById(id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.tv_user_join_leave_status;
      // Once this last check passes, all forty-one looked-up views exist and the constructor can
      // run.
      TextView tvUserJoinLeaveStatus = rootView.findViewById(id);
      if (tvUserJoinLeaveStatus == null) {
        break missingId;
      }

      // The cast root is passed twice, as rootView and as rootContainer. Argument order must stay
      // aligned with the constructor's parameters, because many neighbours share a type and a swap
      // would still compile.
      return new ActivityVoiceChatRoomBinding((ConstraintLayout) rootView, actionClose, actionTalkEdit,
          badgeContainer, banner, clDoubleHit, clUserContainer, closeBanner, currentMikeManage,
          etInputMessage, flBannerContainer, flUserEnterContainer, guideline2, ivBadge, ivBg,
          ivDoubleHitFont, ivDoubleHitGift, ivGift, ivSetting, leaderBoard, llActionContainer,
          llInputContainer, messageContainer, messageList, mikeManageContainer, mikeView,
          onlineUserCount, progressDoubleHit, rewardLiveLayout, roomUserContainer, rootContainer,
          rvRoomUser, seatView, sendMessage, sivRoomAvatar, statusBarView, tvAtMessageContainer,
          tvDoubleHitNum, tvNewMessageContainer, tvNotice, tvRoomId, tvRoomName,
          tvUserJoinLeaveStatus);
    }
    // Reached only through a break, so id holds the first missing view's ID. getResourceName gives
    // its package:type/entry form for the message, and the NullPointerException matches the
    // non-null contract on every field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
