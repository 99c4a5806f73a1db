/*
 * Holds typed references to the views of the top-message layout, so callers can reach them without
 * repeated lookups. A caller either inflates the layout through one of the two inflate methods,
 * which both end in bind, or passes an already inflated view straight to bind. bind looks up each
 * required child by ID in a fixed order and stops at the first one that is absent, throwing with
 * that ID's resource name. Only when all are found does it call the private constructor, so every
 * public field is non-null once an instance exists.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.fenlavia.moyan.R;

public final class LayoutTopMessageBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the same object is also exposed as
   * rlMessageTopContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAvatarFrame;

  @NonNull
  public final ImageView ivUserGender;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final LinearLayout llUserNameContainer;

  @NonNull
  public final ShapeableImageView rivUserAvatar;

  /**
   * Not looked up by ID: bind casts the root itself into this field, so it and getRoot refer to
   * one view.
   */
  @NonNull
  public final ConstraintLayout rlMessageTopContainer;

  @NonNull
  public final SVGAImageView svgTopMsgBg;

  @NonNull
  public final TextView tvChatTime;

  @NonNull
  public final TextView tvMessageContent;

  @NonNull
  public final TextView tvUserName;

  private LayoutTopMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgAvatarFrame, @NonNull ImageView ivUserGender,
      @NonNull ImageView ivVipIcon, @NonNull LinearLayout llUserNameContainer,
      @NonNull ShapeableImageView rivUserAvatar,
      @NonNull ConstraintLayout rlMessageTopContainer, @NonNull SVGAImageView svgTopMsgBg,
      @NonNull TextView tvChatTime, @NonNull TextView tvMessageContent,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.imgAvatarFrame = imgAvatarFrame;
    this.ivUserGender = ivUserGender;
    this.ivVipIcon = ivVipIcon;
    this.llUserNameContainer = llUserNameContainer;
    this.rivUserAvatar = rivUserAvatar;
    this.rlMessageTopContainer = rlMessageTopContainer;
    this.svgTopMsgBg = svgTopMsgBg;
    this.tvChatTime = tvChatTime;
    this.tvMessageContent = tvMessageContent;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container until
    // someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root the parent's layout parameters but
    // still returns the inflated root rather than the parent. The explicit addView below then
    // attaches it, which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_top_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopMessageBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; the block itself can
    // only end by returning.
    missingId: {
      id = R.id.img_avatar_frame;
      ImageView imgAvatarFrame = rootView.findViewById(id);
      if (imgAvatarFrame == null) {
        break missingId;
      }

      id = R.id.iv_user_gender;
      ImageView ivUserGender = rootView.findViewById(id);
      if (ivUserGender == null) {
        break missingId;
      }

      id = R.id.iv_vip_icon;
      ImageView ivVipIcon = rootView.findViewById(id);
      if (ivVipIcon == null) {
        break missingId;
      }

      id = R.id.ll_user_name_container;
      LinearLayout llUserNameContainer = rootView.findViewById(id);
      if (llUserNameContainer == null) {
        break missingId;
      }

      id = R.id.riv_user_avatar;
      ShapeableImageView rivUserAvatar = rootView.findViewById(id);
      if (rivUserAvatar == null) {
        break missingId;
      }

      // The root doubles as the top container, so this cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      ConstraintLayout rlMessageTopContainer = (ConstraintLayout) rootView;

      id = R.id.svg_top_msg_bg;
      SVGAImageView svgTopMsgBg = rootView.findViewById(id);
      if (svgTopMsgBg == null) {
        break missingId;
      }

      id = R.id.tv_chat_time;
      TextView tvChatTime = rootView.findViewById(id);
      if (tvChatTime == null) {
        break missingId;
      }

      id = R.id.tv_message_content;
      TextView tvMessageContent = rootView.findViewById(id);
      if (tvMessageContent == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      return new LayoutTopMessageBinding((ConstraintLayout) rootView, imgAvatarFrame, ivUserGender,
          ivVipIcon, llUserNameContainer, rivUserAvatar, rlMessageTopContainer, svgTopMsgBg,
          tvChatTime, tvMessageContent, tvUserName);
    }
    // getResourceName turns the integer ID into a readable package-qualified name for the message.
    // For example, an absent tv_chat_time is reported by that name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
