/*
 * Wraps the root FrameLayout of the group chat layout and exposes each required child view, or a
 * nested binding for each included sub-layout, as a final field. The two inflate overloads inflate
 * the layout and pass the root to bind. bind looks up every child by id in a fixed order, wraps
 * included layouts in their own binding classes, and hands the results to the private constructor.
 * bind either returns a fully populated instance or throws, so callers can rely on every field
 * being non-null once they hold a binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.fenlavia.moyan.R;
import com.fenlavia.moyan.widget.CircleProgress;
import com.fenlavia.moyan.widget.CustomImageView;
import com.fenlavia.moyan.widget.TitleBarLayout;
import com.fenlavia.moyan.widget.rewardlayout.RewardLayout;

public final class ActivityChatGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView actionCloseGroupBanner;

  @NonNull
  public final LayoutApplyCountBinding applyCountContainer;

  @NonNull
  public final Banner bannerChatGroup;

  @NonNull
  public final ConstraintLayout clDoubleHit;

  @NonNull
  public final LayoutChatGroupInputBinding containerChatGroupInput;

  @NonNull
  public final LayoutNewMessageBinding containerNewMessage;

  @NonNull
  public final LayoutRecordingAudioBinding containerRecordingAudio;

  @NonNull
  public final FrameLayout flChatContainer;

  @NonNull
  public final FrameLayout flChatGroupBannerContainer;

  @NonNull
  public final LinearLayout flGroupTipContainer;

  @NonNull
  public final FrameLayout flGroupTopMsgContainer;

  @NonNull
  public final FrameLayout flGroupUserEnterContainer;

  @NonNull
  public final ImageView imgSquareBg;

  @NonNull
  public final LayoutAtMessageBinding includeAtMessage;

  @NonNull
  public final LayoutFamilySignBinding includeFamilySign;

  @NonNull
  public final ImageView ivDoubleHitFont;

  @NonNull
  public final ImageView ivDoubleHitGift;

  @NonNull
  public final CircleProgress progressDoubleHit;

  @NonNull
  public final LayoutApplyCountBinding recruitRedPacketContainer;

  @NonNull
  public final RecyclerView recyclerChatGroup;

  @NonNull
  public final RewardLayout rewardGroupLayout;

  @NonNull
  public final RelativeLayout rlChatGroupContainer;

  @NonNull
  public final TitleBarLayout titleBarGroupChat;

  @NonNull
  public final CustomImageView tvDoubleHitNum;

  @NonNull
  public final TextView voiceChatRoomTip;

  /**
   * Private, so only bind creates instances, and only after every lookup below has succeeded; the
   * constructor itself does no checks.
   */
  private ActivityChatGroupBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView actionCloseGroupBanner,
      @NonNull LayoutApplyCountBinding applyCountContainer, @NonNull Banner bannerChatGroup,
      @NonNull ConstraintLayout clDoubleHit,
      @NonNull LayoutChatGroupInputBinding containerChatGroupInput,
      @NonNull LayoutNewMessageBinding containerNewMessage,
      @NonNull LayoutRecordingAudioBinding containerRecordingAudio,
      @NonNull FrameLayout flChatContainer, @NonNull FrameLayout flChatGroupBannerContainer,
      @NonNull LinearLayout flGroupTipContainer, @NonNull FrameLayout flGroupTopMsgContainer,
      @NonNull FrameLayout flGroupUserEnterContainer, @NonNull ImageView imgSquareBg,
      @NonNull LayoutAtMessageBinding includeAtMessage,
      @NonNull LayoutFamilySignBinding includeFamilySign, @NonNull ImageView ivDoubleHitFont,
      @NonNull ImageView ivDoubleHitGift, @NonNull CircleProgress progressDoubleHit,
      @NonNull LayoutApplyCountBinding recruitRedPacketContainer,
      @NonNull RecyclerView recyclerChatGroup, @NonNull RewardLayout rewardGroupLayout,
      @NonNull RelativeLayout rlChatGroupContainer, @NonNull TitleBarLayout titleBarGroupChat,
      @NonNull CustomImageView tvDoubleHitNum, @NonNull TextView voiceChatRoomTip) {
    this.rootView = rootView;
    this.actionCloseGroupBanner = actionCloseGroupBanner;
    this.applyCountContainer = applyCountContainer;
    this.bannerChatGroup = bannerChatGroup;
    this.clDoubleHit = clDoubleHit;
    this.containerChatGroupInput = containerChatGroupInput;
    this.containerNewMessage = containerNewMessage;
    this.containerRecordingAudio = containerRecordingAudio;
    this.flChatContainer = flChatContainer;
    this.flChatGroupBannerContainer = flChatGroupBannerContainer;
    this.flGroupTipContainer = flGroupTipContainer;
    this.flGroupTopMsgContainer = flGroupTopMsgContainer;
    this.flGroupUserEnterContainer = flGroupUserEnterContainer;
    this.imgSquareBg = imgSquareBg;
    this.includeAtMessage = includeAtMessage;
    this.includeFamilySign = includeFamilySign;
    this.ivDoubleHitFont = ivDoubleHitFont;
    this.ivDoubleHitGift = ivDoubleHitGift;
    this.progressDoubleHit = progressDoubleHit;
    this.recruitRedPacketContainer = recruitRedPacketContainer;
    this.recyclerChatGroup = recyclerChatGroup;
    this.rewardGroupLayout = rewardGroupLayout;
    this.rlChatGroupContainer = rlChatGroupContainer;
    this.titleBarGroupChat = titleBarGroupChat;
    this.tvDoubleHitNum = tvDoubleHitNum;
    this.voiceChatRoomTip = voiceChatRoomTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_* attributes have no parent to produce layout
    // params from, and nothing is attached. The caller must add getRoot() to a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attachToRoot true it would return the parent
    // instead of the inflated root, and bind needs the root. A non-null parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_chat_group, parent, false);
    if (attachToParent) {
      // Attaching is done here instead. parent must be non-null whenever attachToParent is true,
      // or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatGroupBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Labeled block used as a single exit. Each failed lookup breaks out with id still holding the
    // id that failed, so only the first missing view is reported and later ids are never checked.
    missingId: {
      id = R.id.action_close_group_banner;
      ImageView actionCloseGroupBanner = rootView.findViewById(id);
      if (actionCloseGroupBanner == null) {
        break missingId;
      }

      id = R.id.apply_count_container;
      // Included layouts are looked up as a plain View, because only their nested binding's bind
      // needs the concrete type.
      View applyCountContainer = rootView.findViewById(id);
      if (applyCountContainer == null) {
        break missingId;
      }
      // The nested bind runs right away, before any later id is looked up, so the included views
      // are wrapped in the same pass.
      LayoutApplyCountBinding binding_applyCountContainer = LayoutApplyCountBinding.bind(applyCountContainer);

      id = R.id.banner_chat_group;
      Banner bannerChatGroup = rootView.findViewById(id);
      if (bannerChatGroup == null) {
        break missingId;
      }

      id = R.id.cl_double_hit;
      ConstraintLayout clDoubleHit = rootView.findViewById(id);
      if (clDoubleHit == null) {
        break missingId;
      }

      id = R.id.container_chat_group_input;
      View containerChatGroupInput = rootView.findViewById(id);
      if (containerChatGroupInput == null) {
        break missingId;
      }
      LayoutChatGroupInputBinding binding_containerChatGroupInput = LayoutChatGroupInputBinding.bind(containerChatGroupInput);

      id = R.id.container_new_message;
      View containerNewMessage = rootView.findViewById(id);
      if (containerNewMessage == null) {
        break missingId;
      }
      LayoutNewMessageBinding binding_containerNewMessage = LayoutNewMessageBinding.bind(containerNewMessage);

      id = R.id.container_recording_audio;
      View containerRecordingAudio = rootView.findViewById(id);
      if (containerRecordingAudio == null) {
        break missingId;
      }
      LayoutRecordingAudioBinding binding_containerRecordingAudio = LayoutRecordingAudioBinding.bind(containerRecordingAudio);

      id = R.id.fl_chat_container;
      FrameLayout flChatContainer = rootView.findViewById(id);
      if (flChatContainer == null) {
        break missingId;
      }

      id = R.id.fl_chat_group_banner_container;
      FrameLayout flChatGroupBannerContainer = rootView.findViewById(id);
      if (flChatGroupBannerContainer == null) {
        break missingId;
      }

      id = R.id.fl_group_tip_container;
      LinearLayout flGroupTipContainer = rootView.findViewById(id);
      if (flGroupTipContainer == null) {
        break missingId;
      }

      id = R.id.fl_group_top_msg_container;
      FrameLayout flGroupTopMsgContainer = rootView.findViewById(id);
      if (flGroupTopMsgContainer == null) {
        break missingId;
      }

      id = R.id.fl_group_user_enter_container;
      FrameLayout flGroupUserEnterContainer = rootView.findViewById(id);
      if (flGroupUserEnterContainer == null) {
        break missingId;
      }

      id = R.id.img_square_bg;
      ImageView imgSquareBg = rootView.findViewById(id);
      if (imgSquareBg == null) {
        break missingId;
      }

      id = R.id.include_at_message;
      View includeAtMessage = rootView.findViewById(id);
      if (includeAtMessage == null) {
        break missingId;
      }
      LayoutAtMessageBinding binding_includeAtMessage = LayoutAtMessageBinding.bind(includeAtMessage);

      id = R.id.include_family_sign;
      View includeFamilySign = rootView.findViewById(id);
      if (includeFamilySign == null) {
        break missingId;
      }
      LayoutFamilySignBinding binding_includeFamilySign = LayoutFamilySignBinding.bind(includeFamilySign);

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

      id = R.id.progress_double_hit;
      CircleProgress progressDoubleHit = rootView.findViewById(id);
      if (progressDoubleHit == null) {
        break missingId;
      }

      id = R.id.recruit_red_packet_container;
      View recruitRedPacketContainer = rootView.findViewById(id);
      if (recruitRedPacketContainer == null) {
        break missingId;
      }
      // Same bind call as for applyCountContainer, applied to a different included view.
      LayoutApplyCountBinding binding_recruitRedPacketContainer = LayoutApplyCountBinding.bind(recruitRedPacketContainer);

      id = R.id.recycler_chat_group;
      RecyclerView recyclerChatGroup = rootView.findViewById(id);
      if (recyclerChatGroup == null) {
        break missingId;
      }

      id = R.id.reward_group_layout;
      RewardLayout rewardGroupLayout = rootView.findViewById(id);
      if (rewardGroupLayout == null) {
        break missingId;
      }

      id = R.id.rl_chat_group_container;
      RelativeLayout rlChatGroupContainer = rootView.findViewById(id);
      if (rlChatGroupContainer == null) {
        break missingId;
      }

      id = R.id.title_bar_group_chat;
      TitleBarLayout titleBarGroupChat = rootView.findViewById(id);
      if (titleBarGroupChat == null) {
        break missingId;
      }

      id = R.id.tv_double_hit_num;
      CustomImageView tvDoubleHitNum = rootView.findViewById(id);
      if (tvDoubleHitNum == null) {
        break missingId;
      }

      id = R.id.voice_chat_room_tip;
      TextView voiceChatRoomTip = rootView.findViewById(id);
      if (voiceChatRoomTip == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded. The cast requires the passed root itself to be
      // a FrameLayout.
      return new ActivityChatGroupBinding((FrameLayout) rootView, actionCloseGroupBanner,
          binding_applyCountContainer, bannerChatGroup, clDoubleHit, binding_containerChatGroupInput,
          binding_containerNewMessage, binding_containerRecordingAudio, flChatContainer,
          flChatGroupBannerContainer, flGroupTipContainer, flGroupTopMsgContainer,
          flGroupUserEnterContainer, imgSquareBg, binding_includeAtMessage,
          binding_includeFamilySign, ivDoubleHitFont, ivDoubleHitGift, progressDoubleHit,
          binding_recruitRedPacketContainer, recyclerChatGroup, rewardGroupLayout,
          rlChatGroupContainer, titleBarGroupChat, tvDoubleHitNum, voiceChatRoomTip);
    }
    // Example: if cl_double_hit is missing, the first three lookups succeed, the fourth breaks
    // with id = R.id.cl_double_hit, and getResourceName turns it into the
    // "package:id/cl_double_hit" form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled with an unchecked NullPointerException, so callers are not forced to
    // catch it. Views and nested bindings found before the break are discarded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
