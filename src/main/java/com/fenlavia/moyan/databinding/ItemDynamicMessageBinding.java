/*
 * Binds the views of the item_dynamic_message layout to typed final fields: eleven children plus
 * the root. inflate builds the tree and hands its root to bind, which looks up every child by ID
 * and stops at the first one not found. Only when all are present does it call the private
 * constructor, so every public field is non-null once an instance exists. The root
 * ConstraintLayout doubles as the public actionGotoDetail field and is also returned by getRoot.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;

public final class ItemDynamicMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionGotoDetail;

  @NonNull
  public final ShapeableImageView civUserAvatar;

  @NonNull
  public final FrameLayout flFileContainer;

  /**
   * Here img_avatar_frame is bound as a plain ImageView, while ItemDynamicLikeBinding binds the
   * same ID name as SVGAImageView. Each layout's view class must match its own binding.
   */
  @NonNull
  public final ImageView imgAvatarFrame;

  @NonNull
  public final ImageView ivDynamicVerification;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final ImageView ivUserGender;

  @NonNull
  public final ImageView ivVideoTag;

  @NonNull
  public final ImageView ivVipLevelIcon;

  @NonNull
  public final ExpandableTextView tvContent;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final TextView tvUserName;

  private ItemDynamicMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionGotoDetail, @NonNull ShapeableImageView civUserAvatar,
      @NonNull FrameLayout flFileContainer, @NonNull ImageView imgAvatarFrame,
      @NonNull ImageView ivDynamicVerification, @NonNull ImageView ivThumb,
      @NonNull ImageView ivUserGender, @NonNull ImageView ivVideoTag,
      @NonNull ImageView ivVipLevelIcon, @NonNull ExpandableTextView tvContent,
      @NonNull TextView tvMessageTime, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.actionGotoDetail = actionGotoDetail;
    this.civUserAvatar = civUserAvatar;
    this.flFileContainer = flFileContainer;
    this.imgAvatarFrame = imgAvatarFrame;
    this.ivDynamicVerification = ivDynamicVerification;
    this.ivThumb = ivThumb;
    this.ivUserGender = ivUserGender;
    this.ivVideoTag = ivVideoTag;
    this.ivVipLevelIcon = ivVipLevelIcon;
    this.tvContent = tvContent;
    this.tvMessageTime = tvMessageTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params from a container and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, because attaching is done below by addView. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dynamic_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicMessageBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block by break skips the return, and id still holds the ID of the
    // lookup that failed.
    missingId: {
      // The root is reused as actionGotoDetail, so the cast fails with ClassCastException unless
      // the layout's root is a ConstraintLayout.
      ConstraintLayout actionGotoDetail = (ConstraintLayout) rootView;

      id = R.id.civ_user_avatar;
      ShapeableImageView civUserAvatar = rootView.findViewById(id);
      if (civUserAvatar == null) {
        break missingId;
      }

      id = R.id.fl_file_container;
      FrameLayout flFileContainer = rootView.findViewById(id);
      if (flFileContainer == null) {
        break missingId;
      }

      id = R.id.img_avatar_frame;
      ImageView imgAvatarFrame = rootView.findViewById(id);
      if (imgAvatarFrame == null) {
        break missingId;
      }

      id = R.id.iv_dynamic_verification;
      ImageView ivDynamicVerification = rootView.findViewById(id);
      if (ivDynamicVerification == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.iv_user_gender;
      ImageView ivUserGender = rootView.findViewById(id);
      if (ivUserGender == null) {
        break missingId;
      }

      id = R.id.iv_video_tag;
      ImageView ivVideoTag = rootView.findViewById(id);
      if (ivVideoTag == null) {
        break missingId;
      }

      id = R.id.iv_vip_level_icon;
      ImageView ivVipLevelIcon = rootView.findViewById(id);
      if (ivVipLevelIcon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      // tv_content must be an ExpandableTextView or a subclass. A plain TextView under this ID
      // fails the cast before the null check.
      ExpandableTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_message_time;
      TextView tvMessageTime = rootView.findViewById(id);
      if (tvMessageTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Seven of them are ImageView, so
      // swapping two would compile and silently bind the wrong views.
      return new ItemDynamicMessageBinding((ConstraintLayout) rootView, actionGotoDetail,
          civUserAvatar, flFileContainer, imgAvatarFrame, ivDynamicVerification, ivThumb,
          ivUserGender, ivVideoTag, ivVipLevelIcon, tvContent, tvMessageTime, tvUserName);
    }
    // Reached only after a break. For example, if iv_thumb is missing, id equals R.id.iv_thumb and
    // the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
