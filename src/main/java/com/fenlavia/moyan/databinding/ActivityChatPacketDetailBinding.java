/*
 * Binds the red packet detail layout, rooted at a ConstraintLayout, into one object whose final
 * fields hold its required child views and one nested binding for an included red packet item.
 * inflate builds the view tree and defers to bind, which resolves each id in a fixed order and
 * builds the instance only if all are present. Otherwise it throws, naming the first missing id.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;
import com.fenlavia.moyan.widget.ArcImageView;

public final class ActivityChatPacketDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionThankPacket;

  @NonNull
  public final ArcImageView aivRedPacket;

  @NonNull
  public final ShapeableImageView civSenderUserAvatar;

  @NonNull
  public final FrameLayout flRedPacketTitle;

  @NonNull
  public final ItemRedPacketBinding includeRedPacket;

  @NonNull
  public final LinearLayout llPacketEarning;

  @NonNull
  public final LinearLayout llPacketWaitOpen;

  @NonNull
  public final LinearLayout llReceiverInfo;

  @NonNull
  public final TextView tvEarningAmount;

  @NonNull
  public final TextView tvPacketInvalidTime;

  @NonNull
  public final TextView tvPacketTotalAmount;

  @NonNull
  public final TextView tvPacketTotalDes;

  @NonNull
  public final TextView tvRedPacketGreeting;

  @NonNull
  public final TextView tvRedPacketInfo;

  @NonNull
  public final TextView tvUserNameTitle;

  /**
   * Private; bind is the only caller and passes it only views that were all found.
   */
  private ActivityChatPacketDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionThankPacket, @NonNull ArcImageView aivRedPacket,
      @NonNull ShapeableImageView civSenderUserAvatar, @NonNull FrameLayout flRedPacketTitle,
      @NonNull ItemRedPacketBinding includeRedPacket, @NonNull LinearLayout llPacketEarning,
      @NonNull LinearLayout llPacketWaitOpen, @NonNull LinearLayout llReceiverInfo,
      @NonNull TextView tvEarningAmount, @NonNull TextView tvPacketInvalidTime,
      @NonNull TextView tvPacketTotalAmount, @NonNull TextView tvPacketTotalDes,
      @NonNull TextView tvRedPacketGreeting, @NonNull TextView tvRedPacketInfo,
      @NonNull TextView tvUserNameTitle) {
    this.rootView = rootView;
    this.actionThankPacket = actionThankPacket;
    this.aivRedPacket = aivRedPacket;
    this.civSenderUserAvatar = civSenderUserAvatar;
    this.flRedPacketTitle = flRedPacketTitle;
    this.includeRedPacket = includeRedPacket;
    this.llPacketEarning = llPacketEarning;
    this.llPacketWaitOpen = llPacketWaitOpen;
    this.llReceiverInfo = llReceiverInfo;
    this.tvEarningAmount = tvEarningAmount;
    this.tvPacketInvalidTime = tvPacketInvalidTime;
    this.tvPacketTotalAmount = tvPacketTotalAmount;
    this.tvPacketTotalDes = tvPacketTotalDes;
    this.tvRedPacketGreeting = tvRedPacketGreeting;
    this.tvRedPacketInfo = tvRedPacketInfo;
    this.tvUserNameTitle = tvUserNameTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatPacketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout_* attributes have no parent
    // to produce layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatPacketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching, so the returned view is the layout's own root and not the
    // parent. Attaching is left to the explicit addView.
    View root = inflater.inflate(R.layout.activity_chat_packet_detail, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatPacketDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Each null lookup breaks out of this block with id left at the failed id. The search stops at
    // the first missing view.
    missingId: {
      id = R.id.action_thank_packet;
      TextView actionThankPacket = rootView.findViewById(id);
      if (actionThankPacket == null) {
        break missingId;
      }

      id = R.id.aiv_red_packet;
      ArcImageView aivRedPacket = rootView.findViewById(id);
      if (aivRedPacket == null) {
        break missingId;
      }

      id = R.id.civ_sender_user_avatar;
      ShapeableImageView civSenderUserAvatar = rootView.findViewById(id);
      if (civSenderUserAvatar == null) {
        break missingId;
      }

      id = R.id.fl_red_packet_title;
      FrameLayout flRedPacketTitle = rootView.findViewById(id);
      if (flRedPacketTitle == null) {
        break missingId;
      }

      id = R.id.include_red_packet;
      // Found as a plain View and wrapped by ItemRedPacketBinding.bind before the next lookup
      // runs.
      View includeRedPacket = rootView.findViewById(id);
      if (includeRedPacket == null) {
        break missingId;
      }
      ItemRedPacketBinding binding_includeRedPacket = ItemRedPacketBinding.bind(includeRedPacket);

      id = R.id.ll_packet_earning;
      LinearLayout llPacketEarning = rootView.findViewById(id);
      if (llPacketEarning == null) {
        break missingId;
      }

      id = R.id.ll_packet_wait_open;
      LinearLayout llPacketWaitOpen = rootView.findViewById(id);
      if (llPacketWaitOpen == null) {
        break missingId;
      }

      id = R.id.ll_receiver_info;
      LinearLayout llReceiverInfo = rootView.findViewById(id);
      if (llReceiverInfo == null) {
        break missingId;
      }

      id = R.id.tv_earning_amount;
      TextView tvEarningAmount = rootView.findViewById(id);
      if (tvEarningAmount == null) {
        break missingId;
      }

      id = R.id.tv_packet_invalid_time;
      TextView tvPacketInvalidTime = rootView.findViewById(id);
      if (tvPacketInvalidTime == null) {
        break missingId;
      }

      id = R.id.tv_packet_total_amount;
      TextView tvPacketTotalAmount = rootView.findViewById(id);
      if (tvPacketTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_packet_total_des;
      TextView tvPacketTotalDes = rootView.findViewById(id);
      if (tvPacketTotalDes == null) {
        break missingId;
      }

      id = R.id.tv_red_packet_greeting;
      TextView tvRedPacketGreeting = rootView.findViewById(id);
      if (tvRedPacketGreeting == null) {
        break missingId;
      }

      id = R.id.tv_red_packet_info;
      TextView tvRedPacketInfo = rootView.findViewById(id);
      if (tvRedPacketInfo == null) {
        break missingId;
      }

      id = R.id.tv_user_name_title;
      TextView tvUserNameTitle = rootView.findViewById(id);
      if (tvUserNameTitle == null) {
        break missingId;
      }

      // Reached only after all 15 lookups succeed. The root cast happens here, after the children
      // are resolved.
      return new ActivityChatPacketDetailBinding((ConstraintLayout) rootView, actionThankPacket,
          aivRedPacket, civSenderUserAvatar, flRedPacketTitle, binding_includeRedPacket,
          llPacketEarning, llPacketWaitOpen, llReceiverInfo, tvEarningAmount, tvPacketInvalidTime,
          tvPacketTotalAmount, tvPacketTotalDes, tvRedPacketGreeting, tvRedPacketInfo,
          tvUserNameTitle);
    }
    // Example: if tv_packet_total_des is missing, the first eleven lookups succeed, the twelfth
    // breaks, and the message ends with the "package:id/tv_packet_total_des" resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
