/*
 * Gives the party-room screen typed access to thirty-one parts of R.layout.activity_party_room:
 * thirty plain views and one nested binding for an included sub-layout. inflate builds the view
 * tree and passes it to bind, which looks up each id in a fixed order. bind builds the nested
 * LayoutNewMessageBinding as soon as the included layout's view is found and calls the private
 * constructor only after every lookup succeeds. A missing id ends bind with a NullPointerException
 * naming the first id not found, so no partly filled binding is returned.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.fenlavia.moyan.R;

public final class ActivityPartyRoomBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts whatever view it is given to
   * FrameLayout, so the layout's root element must be that class or a subclass of it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public field is final and set once by the constructor. The field's declared type decides
   * the cast applied to the findViewById result in bind: actionRoomNotice and actionRoomUserNumber
   * are TextViews while the other action fields are ImageViews, and a layout entry of a different
   * class fails with ClassCastException during bind.
   */
  @NonNull
  public final ImageView actionGotoContributionList;

  @NonNull
  public final ImageView actionRoomGift;

  @NonNull
  public final ImageView actionRoomLocal;

  @NonNull
  public final ImageView actionRoomMore;

  @NonNull
  public final TextView actionRoomNotice;

  @NonNull
  public final ImageView actionRoomRemote;

  @NonNull
  public final ImageView actionRoomShare;

  @NonNull
  public final TextView actionRoomUserNumber;

  @NonNull
  public final TextView actionTalkEdit;

  @NonNull
  public final TextView actionTalkManager;

  /**
   * A Banner from the com.youth.banner library, located like any other view. This class does not
   * configure it; it only finds it.
   */
  @NonNull
  public final Banner bannerPartyRoom;

  @NonNull
  public final FrameLayout flOwnerContainer;

  /**
   * Not a view but the binding of an included layout, built by passing the view found under
   * R.id.include_new_message to LayoutNewMessageBinding.bind. Callers reach the included layout's
   * views through this object's own fields.
   */
  @NonNull
  public final LayoutNewMessageBinding includeNewMessage;

  @NonNull
  public final ImageView ivMikeStatus;

  @NonNull
  public final ImageView ivRoomAvatar;

  /**
   * This class finds the three RecyclerViews only; it sets no adapter or layout manager on any of
   * them.
   */
  @NonNull
  public final RecyclerView recyclerOtherBroadcaster;

  @NonNull
  public final RecyclerView recyclerRoomBarrage;

  @NonNull
  public final LinearLayout rewardPartyLayout;

  @NonNull
  public final NestedScrollView rewardPartyScroll;

  @NonNull
  public final RelativeLayout rlInputContainer;

  @NonNull
  public final RelativeLayout rlMikeChatContainer;

  @NonNull
  public final RelativeLayout rlNetworkState;

  @NonNull
  public final RelativeLayout rlRoomOwnerContainer;

  @NonNull
  public final RelativeLayout rlTalkManager;

  @NonNull
  public final RecyclerView rvRoomUser;

  @NonNull
  public final TextView tvOpenTime;

  @NonNull
  public final TextView tvRoomId;

  @NonNull
  public final TextView tvRoomMyself;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvRoomOwnerName;

  @NonNull
  public final TextView tvRoomRoseNum;

  /**
   * Only bind calls this, with arguments in parameter order. Many parameters share a type
   * (ImageView, TextView, RelativeLayout, RecyclerView), so swapping two still compiles but wires
   * the wrong view. The thirteenth parameter takes the nested binding, not the included view.
   */
  private ActivityPartyRoomBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView actionGotoContributionList, @NonNull ImageView actionRoomGift,
      @NonNull ImageView actionRoomLocal, @NonNull ImageView actionRoomMore,
      @NonNull TextView actionRoomNotice, @NonNull ImageView actionRoomRemote,
      @NonNull ImageView actionRoomShare, @NonNull TextView actionRoomUserNumber,
      @NonNull TextView actionTalkEdit, @NonNull TextView actionTalkManager,
      @NonNull Banner bannerPartyRoom, @NonNull FrameLayout flOwnerContainer,
      @NonNull LayoutNewMessageBinding includeNewMessage, @NonNull ImageView ivMikeStatus,
      @NonNull ImageView ivRoomAvatar, @NonNull RecyclerView recyclerOtherBroadcaster,
      @NonNull RecyclerView recyclerRoomBarrage, @NonNull LinearLayout rewardPartyLayout,
      @NonNull NestedScrollView rewardPartyScroll, @NonNull RelativeLayout rlInputContainer,
      @NonNull RelativeLayout rlMikeChatContainer, @NonNull RelativeLayout rlNetworkState,
      @NonNull RelativeLayout rlRoomOwnerContainer, @NonNull RelativeLayout rlTalkManager,
      @NonNull RecyclerView rvRoomUser, @NonNull TextView tvOpenTime, @NonNull TextView tvRoomId,
      @NonNull TextView tvRoomMyself, @NonNull TextView tvRoomName,
      @NonNull TextView tvRoomOwnerName, @NonNull TextView tvRoomRoseNum) {
    this.rootView = rootView;
    this.actionGotoContributionList = actionGotoContributionList;
    this.actionRoomGift = actionRoomGift;
    this.actionRoomLocal = actionRoomLocal;
    this.actionRoomMore = actionRoomMore;
    this.actionRoomNotice = actionRoomNotice;
    this.actionRoomRemote = actionRoomRemote;
    this.actionRoomShare = actionRoomShare;
    this.actionRoomUserNumber = actionRoomUserNumber;
    this.actionTalkEdit = actionTalkEdit;
    this.actionTalkManager = actionTalkManager;
    this.bannerPartyRoom = bannerPartyRoom;
    this.flOwnerContainer = flOwnerContainer;
    this.includeNewMessage = includeNewMessage;
    this.ivMikeStatus = ivMikeStatus;
    this.ivRoomAvatar = ivRoomAvatar;
    this.recyclerOtherBroadcaster = recyclerOtherBroadcaster;
    this.recyclerRoomBarrage = recyclerRoomBarrage;
    this.rewardPartyLayout = rewardPartyLayout;
    this.rewardPartyScroll = rewardPartyScroll;
    this.rlInputContainer = rlInputContainer;
    this.rlMikeChatContainer = rlMikeChatContainer;
    this.rlNetworkState = rlNetworkState;
    this.rlRoomOwnerContainer = rlRoomOwnerContainer;
    this.rlTalkManager = rlTalkManager;
    this.rvRoomUser = rvRoomUser;
    this.tvOpenTime = tvOpenTime;
    this.tvRoomId = tvRoomId;
    this.tvRoomMyself = tvRoomMyself;
    this.tvRoomName = tvRoomName;
    this.tvRoomOwnerName = tvRoomOwnerName;
    this.tvRoomRoseNum = tvRoomRoseNum;
  }

  /**
   * Returns the root stored at construction, the same object on every call.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root's layout_ attributes have no container to be resolved
   * against until the view is added to one.
   */
  @NonNull
  public static ActivityPartyRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true requires a non-null parent, because addView is called on it
   * without a check.
   */
  @NonNull
  public static ActivityPartyRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. Passing parent still gives the root layout params
    // of the parent's type. Attaching separately below means bind gets the new root rather than
    // the parent an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_party_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view whose subtree holds these ids can be bound. For example, if tv_room_id is missing,
   * lookups one through twenty-six succeed, including building the nested binding, and the
   * twenty-seventh finds null and breaks out with id equal to R.id.tv_room_id. Everything found so
   * far is discarded, and the four later ids are never searched.
   */
  @NonNull
  public static ActivityPartyRoomBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported.
    int id;
    // The return at the end of this labeled block is its only normal exit, so any break jumps past
    // the constructor straight to the exception after the block.
    missingId: {
      id = R.id.action_goto_contribution_list;
      ImageView actionGotoContributionList = rootView.findViewById(id);
      if (actionGotoContributionList == null) {
        break missingId;
      }

      id = R.id.action_room_gift;
      ImageView actionRoomGift = rootView.findViewById(id);
      if (actionRoomGift == null) {
        break missingId;
      }

      id = R.id.action_room_local;
      ImageView actionRoomLocal = rootView.findViewById(id);
      if (actionRoomLocal == null) {
        break missingId;
      }

      id = R.id.action_room_more;
      ImageView actionRoomMore = rootView.findViewById(id);
      if (actionRoomMore == null) {
        break missingId;
      }

      id = R.id.action_room_notice;
      TextView actionRoomNotice = rootView.findViewById(id);
      if (actionRoomNotice == null) {
        break missingId;
      }

      id = R.id.action_room_remote;
      ImageView actionRoomRemote = rootView.findViewById(id);
      if (actionRoomRemote == null) {
        break missingId;
      }

      id = R.id.action_room_share;
      ImageView actionRoomShare = rootView.findViewById(id);
      if (actionRoomShare == null) {
        break missingId;
      }

      id = R.id.action_room_user_number;
      TextView actionRoomUserNumber = rootView.findViewById(id);
      if (actionRoomUserNumber == null) {
        break missingId;
      }

      id = R.id.action_talk_edit;
      TextView actionTalkEdit = rootView.findViewById(id);
      if (actionTalkEdit == null) {
        break missingId;
      }

      id = R.id.action_talk_manager;
      TextView actionTalkManager = rootView.findViewById(id);
      if (actionTalkManager == null) {
        break missingId;
      }

      id = R.id.banner_party_room;
      Banner bannerPartyRoom = rootView.findViewById(id);
      if (bannerPartyRoom == null) {
        break missingId;
      }

      id = R.id.fl_owner_container;
      FrameLayout flOwnerContainer = rootView.findViewById(id);
      if (flOwnerContainer == null) {
        break missingId;
      }

      // Looked up as a plain View because only its presence is checked here. Which type it must be
      // is left to LayoutNewMessageBinding.bind.
      id = R.id.include_new_message;
      View includeNewMessage = rootView.findViewById(id);
      if (includeNewMessage == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from the nested bind propagates from
      // here and the ids after include_new_message are not checked. The constructor receives this
      // binding, not the raw view.
      LayoutNewMessageBinding binding_includeNewMessage = LayoutNewMessageBinding.bind(includeNewMessage);

      id = R.id.iv_mike_status;
      ImageView ivMikeStatus = rootView.findViewById(id);
      if (ivMikeStatus == null) {
        break missingId;
      }

      id = R.id.iv_room_avatar;
      ImageView ivRoomAvatar = rootView.findViewById(id);
      if (ivRoomAvatar == null) {
        break missingId;
      }

      id = R.id.recycler_other_broadcaster;
      RecyclerView recyclerOtherBroadcaster = rootView.findViewById(id);
      if (recyclerOtherBroadcaster == null) {
        break missingId;
      }

      id = R.id.recycler_room_barrage;
      RecyclerView recyclerRoomBarrage = rootView.findViewById(id);
      if (recyclerRoomBarrage == null) {
        break missingId;
      }

      id = R.id.reward_party_layout;
      LinearLayout rewardPartyLayout = rootView.findViewById(id);
      if (rewardPartyLayout == null) {
        break missingId;
      }

      id = R.id.reward_party_scroll;
      NestedScrollView rewardPartyScroll = rootView.findViewById(id);
      if (rewardPartyScroll == null) {
        break missingId;
      }

      id = R.id.rl_input_container;
      RelativeLayout rlInputContainer = rootView.findViewById(id);
      if (rlInputContainer == null) {
        break missingId;
      }

      id = R.id.rl_mike_chat_container;
      RelativeLayout rlMikeChatContainer = rootView.findViewById(id);
      if (rlMikeChatContainer == null) {
        break missingId;
      }

      id = R.id.rl_network_state;
      RelativeLayout rlNetworkState = rootView.findViewById(id);
      if (rlNetworkState == null) {
        break missingId;
      }

      id = R.id.rl_room_owner_container;
      RelativeLayout rlRoomOwnerContainer = rootView.findViewById(id);
      if (rlRoomOwnerContainer == null) {
        break missingId;
      }

      id = R.id.rl_talk_manager;
      RelativeLayout rlTalkManager = rootView.findViewById(id);
      if (rlTalkManager == null) {
        break missingId;
      }

      id = R.id.rv_room_user;
      RecyclerView rvRoomUser = rootView.findViewById(id);
      if (rvRoomUser == null) {
        break missingId;
      }

      id = R.id.tv_open_time;
      TextView tvOpenTime = rootView.findViewById(id);
      if (tvOpenTime == null) {
        break missingId;
      }

      id = R.id.tv_room_id;
      TextView tvRoomId = rootView.findViewById(id);
      if (tvRoomId == null) {
        break missingId;
      }

      id = R.id.tv_room_myself;
      TextView tvRoomMyself = rootView.findViewById(id);
      if (tvRoomMyself == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = rootView.findViewById(id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.tv_room_owner_name;
      TextView tvRoomOwnerName = rootView.findViewById(id);
      if (tvRoomOwnerName == null) {
        break missingId;
      }

      id = R.id.tv_room_rose_num;
      TextView tvRoomRoseNum = rootView.findViewById(id);
      if (tvRoomRoseNum == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups succeed. A rootView that is not a FrameLayout
      // throws ClassCastException here rather than the missing-view error.
      return new ActivityPartyRoomBinding((FrameLayout) rootView, actionGotoContributionList,
          actionRoomGift, actionRoomLocal, actionRoomMore, actionRoomNotice, actionRoomRemote,
          actionRoomShare, actionRoomUserNumber, actionTalkEdit, actionTalkManager,
          bannerPartyRoom, flOwnerContainer, binding_includeNewMessage, ivMikeStatus, ivRoomAvatar,
          recyclerOtherBroadcaster, recyclerRoomBarrage, rewardPartyLayout, rewardPartyScroll,
          rlInputContainer, rlMikeChatContainer, rlNetworkState, rlRoomOwnerContainer, rlTalkManager,
          rvRoomUser, tvOpenTime, tvRoomId, tvRoomMyself, tvRoomName, tvRoomOwnerName, tvRoomRoseNum
          );
    }
    // id still holds the lookup that failed. getResourceName yields its full name, e.g.
    // "com.fenlavia.moyan:id/tv_room_id", so the message points at the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no try block. A layout that lacks one of these ids fails at bind
    // time instead of leaving a null field behind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
