/*
 * Binds the fourteen child views of an item_video_dating_play layout, rooted in a
 * ConstraintLayout, into final non-null fields. inflate inflates the layout and always passes the
 * result to bind, and bind can also be called directly on a view already inflated from that
 * layout. bind looks up each id in the order the fields are declared and stops at the first absent
 * one; it constructs the binding only after all fourteen are found. The binding only keeps
 * references and sets no text, image or listener itself.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;

public final class ItemVideoDatingPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field type ties this id to a LinearLayout. findViewById returns a generic result, so a
   * view of another class under this id fails with ClassCastException at its assignment in bind.
   */
  @NonNull
  public final LinearLayout actionBeginVideoDating;

  @NonNull
  public final ImageView actionPlayVideo;

  @NonNull
  public final TextView actionVideoDatingChat;

  /**
   * ShapeableImageView comes from Material Components and draws shaped outlines through its shape
   * appearance, so the layout must use that class for this id.
   */
  @NonNull
  public final ShapeableImageView civVideoDatingAvatar;

  @NonNull
  public final ImageView ivVideoDatingAdd;

  @NonNull
  public final ImageView ivVideoDatingGender;

  @NonNull
  public final ImageView ivVideoDatingRealPerson;

  @NonNull
  public final ImageView ivVideoDatingThumb;

  @NonNull
  public final ImageView ivVideoDatingTips;

  @NonNull
  public final ImageView ivVideoDatingVip;

  @NonNull
  public final RelativeLayout rlVideoDatingAvatar;

  @NonNull
  public final TextView tvVideoDatingDes;

  @NonNull
  public final TextView tvVideoDatingName;

  @NonNull
  public final TextView tvVideoDatingPrice;

  /**
   * Private; bind is the only caller and passes the cast root followed by the fourteen views in
   * declaration order.
   */
  private ItemVideoDatingPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionBeginVideoDating, @NonNull ImageView actionPlayVideo,
      @NonNull TextView actionVideoDatingChat, @NonNull ShapeableImageView civVideoDatingAvatar,
      @NonNull ImageView ivVideoDatingAdd, @NonNull ImageView ivVideoDatingGender,
      @NonNull ImageView ivVideoDatingRealPerson, @NonNull ImageView ivVideoDatingThumb,
      @NonNull ImageView ivVideoDatingTips, @NonNull ImageView ivVideoDatingVip,
      @NonNull RelativeLayout rlVideoDatingAvatar, @NonNull TextView tvVideoDatingDes,
      @NonNull TextView tvVideoDatingName, @NonNull TextView tvVideoDatingPrice) {
    this.rootView = rootView;
    this.actionBeginVideoDating = actionBeginVideoDating;
    this.actionPlayVideo = actionPlayVideo;
    this.actionVideoDatingChat = actionVideoDatingChat;
    this.civVideoDatingAvatar = civVideoDatingAvatar;
    this.ivVideoDatingAdd = ivVideoDatingAdd;
    this.ivVideoDatingGender = ivVideoDatingGender;
    this.ivVideoDatingRealPerson = ivVideoDatingRealPerson;
    this.ivVideoDatingThumb = ivVideoDatingThumb;
    this.ivVideoDatingTips = ivVideoDatingTips;
    this.ivVideoDatingVip = ivVideoDatingVip;
    this.rlVideoDatingAvatar = rlVideoDatingAvatar;
    this.tvVideoDatingDes = tvVideoDatingDes;
    this.tvVideoDatingName = tvVideoDatingName;
    this.tvVideoDatingPrice = tvVideoDatingPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The return type is ConstraintLayout rather than View, so callers can use constraint-specific
    // methods without a cast.
    return rootView;
  }

  @NonNull
  public static ItemVideoDatingPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes are not turned into layout params
    // until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoDatingPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. It is attached on the next lines when
    // attachToParent is true, and in that case a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_video_dating_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoDatingPlayBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // findViewById searches the whole subtree under rootView, so each id need only be unique
      // within this item. If an id appears twice, the first match in traversal order is returned.
      id = R.id.action_begin_video_dating;
      LinearLayout actionBeginVideoDating = rootView.findViewById(id);
      if (actionBeginVideoDating == null) {
        break missingId;
      }

      id = R.id.action_play_video;
      ImageView actionPlayVideo = rootView.findViewById(id);
      if (actionPlayVideo == null) {
        break missingId;
      }

      id = R.id.action_video_dating_chat;
      TextView actionVideoDatingChat = rootView.findViewById(id);
      if (actionVideoDatingChat == null) {
        break missingId;
      }

      id = R.id.civ_video_dating_avatar;
      ShapeableImageView civVideoDatingAvatar = rootView.findViewById(id);
      if (civVideoDatingAvatar == null) {
        break missingId;
      }

      id = R.id.iv_video_dating_add;
      ImageView ivVideoDatingAdd = rootView.findViewById(id);
      if (ivVideoDatingAdd == null) {
        break missingId;
      }

      id = R.id.iv_video_dating_gender;
      ImageView ivVideoDatingGender = rootView.findViewById(id);
      if (ivVideoDatingGender == null) {
        break missingId;
      }

      id = R.id.iv_video_dating_real_person;
      ImageView ivVideoDatingRealPerson = rootView.findViewById(id);
      if (ivVideoDatingRealPerson == null) {
        break missingId;
      }

      id = R.id.iv_video_dating_thumb;
      ImageView ivVideoDatingThumb = rootView.findViewById(id);
      if (ivVideoDatingThumb == null) {
        break missingId;
      }

      id = R.id.iv_video_dating_tips;
      ImageView ivVideoDatingTips = rootView.findViewById(id);
      if (ivVideoDatingTips == null) {
        break missingId;
      }

      id = R.id.iv_video_dating_vip;
      ImageView ivVideoDatingVip = rootView.findViewById(id);
      if (ivVideoDatingVip == null) {
        break missingId;
      }

      id = R.id.rl_video_dating_avatar;
      RelativeLayout rlVideoDatingAvatar = rootView.findViewById(id);
      if (rlVideoDatingAvatar == null) {
        break missingId;
      }

      id = R.id.tv_video_dating_des;
      TextView tvVideoDatingDes = rootView.findViewById(id);
      if (tvVideoDatingDes == null) {
        break missingId;
      }

      id = R.id.tv_video_dating_name;
      TextView tvVideoDatingName = rootView.findViewById(id);
      if (tvVideoDatingName == null) {
        break missingId;
      }

      id = R.id.tv_video_dating_price;
      TextView tvVideoDatingPrice = rootView.findViewById(id);
      if (tvVideoDatingPrice == null) {
        break missingId;
      }

      // This line is reached only when all fourteen lookups succeeded. The root is cast here,
      // after the lookups, so a wrong root type shows up as ClassCastException only once every
      // child was found.
      return new ItemVideoDatingPlayBinding((ConstraintLayout) rootView, actionBeginVideoDating,
          actionPlayVideo, actionVideoDatingChat, civVideoDatingAvatar, ivVideoDatingAdd,
          ivVideoDatingGender, ivVideoDatingRealPerson, ivVideoDatingThumb, ivVideoDatingTips,
          ivVideoDatingVip, rlVideoDatingAvatar, tvVideoDatingDes, tvVideoDatingName,
          tvVideoDatingPrice);
    }
    // For example, if iv_video_dating_tips is absent, id was last set to R.id.iv_video_dating_tips
    // and the message names that resource, even when later views such as iv_video_dating_vip are
    // also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
