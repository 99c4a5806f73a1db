/*
 * Binds the activity_video_talk layout, a RelativeLayout root holding thirty-two required views,
 * to public final fields. inflate builds the tree from R.layout.activity_video_talk and passes its
 * root to bind, which looks the ids up one by one in the order the constructor takes them and
 * stops at the first miss. The fields mix platform widgets with ShapeableImageView,
 * ConstraintLayout, FaceUnityView and VideoView, so each id in the layout must carry a view of the
 * declared type or bind fails. No instance exists with any field null.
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
import androidx.viewbinding.ViewBinding;

import com.faceunity.nama.ui.FaceUnityView;
import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;

import xyz.doikki.videoplayer.player.VideoView;

public final class ActivityVideoTalkBinding implements ViewBinding {
  /**
   * Set only from the view given to bind, cast to RelativeLayout; getRoot returns this same
   * instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * From R.id.action_float_video, the first id bind checks, so its absence is reported ahead of
   * any other.
   */
  @NonNull
  public final ImageView actionFloatVideo;

  @NonNull
  public final ImageView actionMuteVideo;

  @NonNull
  public final ImageView actionSwitchCamera;

  /**
   * From R.id.civ_user_avatar; typed ShapeableImageView, so a plain ImageView under that id fails
   * bind with a ClassCastException.
   */
  @NonNull
  public final ShapeableImageView civUserAvatar;

  /**
   * From R.id.cl_talk_user_container; the layout must use ConstraintLayout or a subclass there.
   */
  @NonNull
  public final ConstraintLayout clTalkUserContainer;

  @NonNull
  public final ImageView ivBeautyVideo;

  /**
   * From R.id.iv_local_thumb and typed ShapeableImageView, while ivRemoteThumb is a plain
   * ImageView, so the two ids need different classes in the layout.
   */
  @NonNull
  public final ShapeableImageView ivLocalThumb;

  /**
   * From R.id.iv_remote_thumb; a plain ImageView, so any ImageView subclass under that id is
   * accepted.
   */
  @NonNull
  public final ImageView ivRemoteThumb;

  @NonNull
  public final ImageView ivUserGender;

  @NonNull
  public final ImageView ivUserRealPerson;

  @NonNull
  public final ImageView ivUserVip;

  @NonNull
  public final ImageView ivVideoCallAccept;

  @NonNull
  public final ImageView ivVideoCallEnd;

  @NonNull
  public final ImageView ivVideoGift;

  @NonNull
  public final ImageView ivVideoMask;

  /**
   * From R.id.ll_accept_call_container; this and the other five ll fields must all be
   * LinearLayouts in the layout.
   */
  @NonNull
  public final LinearLayout llAcceptCallContainer;

  @NonNull
  public final LinearLayout llBeautyView;

  @NonNull
  public final LinearLayout llSendGiftContainer;

  @NonNull
  public final LinearLayout llStartCallContainer;

  @NonNull
  public final LinearLayout llVideoContainer;

  @NonNull
  public final LinearLayout llVideoOperationContainer;

  /**
   * From R.id.local_video_view_container; a FrameLayout, as is remoteVideoViewContainer.
   */
  @NonNull
  public final FrameLayout localVideoViewContainer;

  @NonNull
  public final FrameLayout remoteVideoViewContainer;

  /**
   * From R.id.tv_call_title, the first of seven TextView fields, each found by its own id in bind.
   */
  @NonNull
  public final TextView tvCallTitle;

  @NonNull
  public final TextView tvEndCall;

  @NonNull
  public final TextView tvMoyanWarning;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVideoEndCall;

  @NonNull
  public final TextView tvVideoQuality;

  @NonNull
  public final TextView tvVideoTime;

  /**
   * From R.id.video_talk_face_ui_view; the layout must place a FaceUnityView under this id.
   */
  @NonNull
  public final FaceUnityView videoTalkFaceUiView;

  /**
   * From R.id.video_view_dating, the last id bind checks; the player VideoView class from
   * xyz.doikki.videoplayer, not android.widget.VideoView.
   */
  @NonNull
  public final VideoView videoViewDating;

  /**
   * Private: instances come only from bind, after every lookup has returned non-null, so none of
   * the fields set here is null.
   */
  private ActivityVideoTalkBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionFloatVideo, @NonNull ImageView actionMuteVideo,
      @NonNull ImageView actionSwitchCamera, @NonNull ShapeableImageView civUserAvatar,
      @NonNull ConstraintLayout clTalkUserContainer, @NonNull ImageView ivBeautyVideo,
      @NonNull ShapeableImageView ivLocalThumb, @NonNull ImageView ivRemoteThumb,
      @NonNull ImageView ivUserGender, @NonNull ImageView ivUserRealPerson,
      @NonNull ImageView ivUserVip, @NonNull ImageView ivVideoCallAccept,
      @NonNull ImageView ivVideoCallEnd, @NonNull ImageView ivVideoGift,
      @NonNull ImageView ivVideoMask, @NonNull LinearLayout llAcceptCallContainer,
      @NonNull LinearLayout llBeautyView, @NonNull LinearLayout llSendGiftContainer,
      @NonNull LinearLayout llStartCallContainer, @NonNull LinearLayout llVideoContainer,
      @NonNull LinearLayout llVideoOperationContainer,
      @NonNull FrameLayout localVideoViewContainer,
      @NonNull FrameLayout remoteVideoViewContainer, @NonNull TextView tvCallTitle,
      @NonNull TextView tvEndCall, @NonNull TextView tvMoyanWarning, @NonNull TextView tvUserName,
      @NonNull TextView tvVideoEndCall, @NonNull TextView tvVideoQuality,
      @NonNull TextView tvVideoTime, @NonNull FaceUnityView videoTalkFaceUiView,
      @NonNull VideoView videoViewDating) {
    this.rootView = rootView;
    this.actionFloatVideo = actionFloatVideo;
    this.actionMuteVideo = actionMuteVideo;
    this.actionSwitchCamera = actionSwitchCamera;
    this.civUserAvatar = civUserAvatar;
    this.clTalkUserContainer = clTalkUserContainer;
    this.ivBeautyVideo = ivBeautyVideo;
    this.ivLocalThumb = ivLocalThumb;
    this.ivRemoteThumb = ivRemoteThumb;
    this.ivUserGender = ivUserGender;
    this.ivUserRealPerson = ivUserRealPerson;
    this.ivUserVip = ivUserVip;
    this.ivVideoCallAccept = ivVideoCallAccept;
    this.ivVideoCallEnd = ivVideoCallEnd;
    this.ivVideoGift = ivVideoGift;
    this.ivVideoMask = ivVideoMask;
    this.llAcceptCallContainer = llAcceptCallContainer;
    this.llBeautyView = llBeautyView;
    this.llSendGiftContainer = llSendGiftContainer;
    this.llStartCallContainer = llStartCallContainer;
    this.llVideoContainer = llVideoContainer;
    this.llVideoOperationContainer = llVideoOperationContainer;
    this.localVideoViewContainer = localVideoViewContainer;
    this.remoteVideoViewContainer = remoteVideoViewContainer;
    this.tvCallTitle = tvCallTitle;
    this.tvEndCall = tvEndCall;
    this.tvMoyanWarning = tvMoyanWarning;
    this.tvUserName = tvUserName;
    this.tvVideoEndCall = tvVideoEndCall;
    this.tvVideoQuality = tvVideoQuality;
    this.tvVideoTime = tvVideoTime;
    this.videoTalkFaceUiView = videoTalkFaceUiView;
    this.videoViewDating = videoViewDating;
  }

  /**
   * Returns the RelativeLayout root fixed in the constructor, the same instance on each call,
   * declared with a narrower type than ViewBinding's View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoTalkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself, which bind needs; with true
    // it would return the parent. The parent, when given, still supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_video_talk, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoTalkBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      // Each step sets id before its findViewById, so after a break id holds exactly the lookup
      // that failed; the 32 steps run in constructor order.
      id = R.id.action_float_video;
      ImageView actionFloatVideo = rootView.findViewById(id);
      if (actionFloatVideo == null) {
        break missingId;
      }

      id = R.id.action_mute_video;
      ImageView actionMuteVideo = rootView.findViewById(id);
      if (actionMuteVideo == null) {
        break missingId;
      }

      id = R.id.action_switch_camera;
      ImageView actionSwitchCamera = rootView.findViewById(id);
      if (actionSwitchCamera == null) {
        break missingId;
      }

      // Assigning to ShapeableImageView casts findViewById's generic result; a view of another
      // class under this id throws ClassCastException instead of reaching the break.
      id = R.id.civ_user_avatar;
      ShapeableImageView civUserAvatar = rootView.findViewById(id);
      if (civUserAvatar == null) {
        break missingId;
      }

      // Same cast rule: the view under this id must be a ConstraintLayout.
      id = R.id.cl_talk_user_container;
      ConstraintLayout clTalkUserContainer = rootView.findViewById(id);
      if (clTalkUserContainer == null) {
        break missingId;
      }

      id = R.id.iv_beauty_video;
      ImageView ivBeautyVideo = rootView.findViewById(id);
      if (ivBeautyVideo == null) {
        break missingId;
      }

      // iv_local_thumb uses the ShapeableImageView cast while iv_remote_thumb below uses
      // ImageView.
      id = R.id.iv_local_thumb;
      ShapeableImageView ivLocalThumb = rootView.findViewById(id);
      if (ivLocalThumb == null) {
        break missingId;
      }

      id = R.id.iv_remote_thumb;
      ImageView ivRemoteThumb = rootView.findViewById(id);
      if (ivRemoteThumb == null) {
        break missingId;
      }

      id = R.id.iv_user_gender;
      ImageView ivUserGender = rootView.findViewById(id);
      if (ivUserGender == null) {
        break missingId;
      }

      id = R.id.iv_user_real_person;
      ImageView ivUserRealPerson = rootView.findViewById(id);
      if (ivUserRealPerson == null) {
        break missingId;
      }

      id = R.id.iv_user_vip;
      ImageView ivUserVip = rootView.findViewById(id);
      if (ivUserVip == null) {
        break missingId;
      }

      id = R.id.iv_video_call_accept;
      ImageView ivVideoCallAccept = rootView.findViewById(id);
      if (ivVideoCallAccept == null) {
        break missingId;
      }

      id = R.id.iv_video_call_end;
      ImageView ivVideoCallEnd = rootView.findViewById(id);
      if (ivVideoCallEnd == null) {
        break missingId;
      }

      id = R.id.iv_video_gift;
      ImageView ivVideoGift = rootView.findViewById(id);
      if (ivVideoGift == null) {
        break missingId;
      }

      id = R.id.iv_video_mask;
      ImageView ivVideoMask = rootView.findViewById(id);
      if (ivVideoMask == null) {
        break missingId;
      }

      id = R.id.ll_accept_call_container;
      LinearLayout llAcceptCallContainer = rootView.findViewById(id);
      if (llAcceptCallContainer == null) {
        break missingId;
      }

      id = R.id.ll_beauty_view;
      LinearLayout llBeautyView = rootView.findViewById(id);
      if (llBeautyView == null) {
        break missingId;
      }

      id = R.id.ll_send_gift_container;
      LinearLayout llSendGiftContainer = rootView.findViewById(id);
      if (llSendGiftContainer == null) {
        break missingId;
      }

      id = R.id.ll_start_call_container;
      LinearLayout llStartCallContainer = rootView.findViewById(id);
      if (llStartCallContainer == null) {
        break missingId;
      }

      id = R.id.ll_video_container;
      LinearLayout llVideoContainer = rootView.findViewById(id);
      if (llVideoContainer == null) {
        break missingId;
      }

      id = R.id.ll_video_operation_container;
      LinearLayout llVideoOperationContainer = rootView.findViewById(id);
      if (llVideoOperationContainer == null) {
        break missingId;
      }

      // Both containers are FrameLayouts; a null from either is treated like any other missing
      // view.
      id = R.id.local_video_view_container;
      FrameLayout localVideoViewContainer = rootView.findViewById(id);
      if (localVideoViewContainer == null) {
        break missingId;
      }

      id = R.id.remote_video_view_container;
      FrameLayout remoteVideoViewContainer = rootView.findViewById(id);
      if (remoteVideoViewContainer == null) {
        break missingId;
      }

      id = R.id.tv_call_title;
      TextView tvCallTitle = rootView.findViewById(id);
      if (tvCallTitle == null) {
        break missingId;
      }

      id = R.id.tv_end_call;
      TextView tvEndCall = rootView.findViewById(id);
      if (tvEndCall == null) {
        break missingId;
      }

      // tv_moyan_warning is looked up like the rest; there is no optional view in this layout, so
      // a single missing id fails the whole bind.
      id = R.id.tv_moyan_warning;
      TextView tvMoyanWarning = rootView.findViewById(id);
      if (tvMoyanWarning == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_video_end_call;
      TextView tvVideoEndCall = rootView.findViewById(id);
      if (tvVideoEndCall == null) {
        break missingId;
      }

      id = R.id.tv_video_quality;
      TextView tvVideoQuality = rootView.findViewById(id);
      if (tvVideoQuality == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      TextView tvVideoTime = rootView.findViewById(id);
      if (tvVideoTime == null) {
        break missingId;
      }

      // Fails with ClassCastException rather than the missing-id message if this id holds a view
      // that is not a FaceUnityView.
      id = R.id.video_talk_face_ui_view;
      FaceUnityView videoTalkFaceUiView = rootView.findViewById(id);
      if (videoTalkFaceUiView == null) {
        break missingId;
      }

      id = R.id.video_view_dating;
      VideoView videoViewDating = rootView.findViewById(id);
      if (videoViewDating == null) {
        break missingId;
      }

      // Reached only when all 32 lookups succeed; the arguments follow the constructor's parameter
      // order, and the RelativeLayout cast throws ClassCastException for a root of another type.
      return new ActivityVideoTalkBinding((RelativeLayout) rootView, actionFloatVideo,
          actionMuteVideo, actionSwitchCamera, civUserAvatar, clTalkUserContainer, ivBeautyVideo,
          ivLocalThumb, ivRemoteThumb, ivUserGender, ivUserRealPerson, ivUserVip, ivVideoCallAccept,
          ivVideoCallEnd, ivVideoGift, ivVideoMask, llAcceptCallContainer, llBeautyView,
          llSendGiftContainer, llStartCallContainer, llVideoContainer, llVideoOperationContainer,
          localVideoViewContainer, remoteVideoViewContainer, tvCallTitle, tvEndCall, tvMoyanWarning,
          tvUserName, tvVideoEndCall, tvVideoQuality, tvVideoTime, videoTalkFaceUiView,
          videoViewDating);
    }
    // Example: if only tv_video_time is absent, the 29 lookups before it pass, id still holds
    // R.id.tv_video_time, and the message carries its full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
