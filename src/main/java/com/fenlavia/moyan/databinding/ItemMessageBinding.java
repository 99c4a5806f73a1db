/*
 * Holds references to the thirteen child views of the item_message layout, which has a
 * ConstraintLayout root. The children are an avatar, an SVGA frame view, several icon images, a
 * RelativeLayout, and text views for title, content, time, unread count, a disturbing point and
 * location. Both inflate overloads funnel into bind, the only path that calls the private
 * constructor. bind checks every child in a fixed order and throws as soon as one is absent, so an
 * instance exists only when all thirteen were found.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.fenlavia.moyan.R;

public final class ItemMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivChatAvatar;

  @NonNull
  public final ImageView ivDisturbingIcon;

  @NonNull
  public final ImageView ivOfficialIcon;

  @NonNull
  public final ImageView ivRedPacketIcon;

  @NonNull
  public final SVGAImageView ivUserFrame;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final RelativeLayout rlChatTimeContainer;

  @NonNull
  public final TextView tvChatContent;

  @NonNull
  public final TextView tvChatDisturbingPoint;

  @NonNull
  public final TextView tvChatTime;

  @NonNull
  public final TextView tvChatTitle;

  @NonNull
  public final TextView tvChatUnreadNumber;

  @NonNull
  public final TextView tvUserLocation;

  private ItemMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivChatAvatar, @NonNull ImageView ivDisturbingIcon,
      @NonNull ImageView ivOfficialIcon, @NonNull ImageView ivRedPacketIcon,
      @NonNull SVGAImageView ivUserFrame, @NonNull ImageView ivVipIcon,
      @NonNull RelativeLayout rlChatTimeContainer, @NonNull TextView tvChatContent,
      @NonNull TextView tvChatDisturbingPoint, @NonNull TextView tvChatTime,
      @NonNull TextView tvChatTitle, @NonNull TextView tvChatUnreadNumber,
      @NonNull TextView tvUserLocation) {
    this.rootView = rootView;
    this.ivChatAvatar = ivChatAvatar;
    this.ivDisturbingIcon = ivDisturbingIcon;
    this.ivOfficialIcon = ivOfficialIcon;
    this.ivRedPacketIcon = ivRedPacketIcon;
    this.ivUserFrame = ivUserFrame;
    this.ivVipIcon = ivVipIcon;
    this.rlChatTimeContainer = rlChatTimeContainer;
    this.tvChatContent = tvChatContent;
    this.tvChatDisturbingPoint = tvChatDisturbingPoint;
    this.tvChatTime = tvChatTime;
    this.tvChatTitle = tvChatTitle;
    this.tvChatUnreadNumber = tvChatUnreadNumber;
    this.tvUserLocation = tvUserLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout attributes on the root that need a parent to be
    // interpreted are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. When attachToParent is true, the row is added with addView,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Thirteen lookups run top to bottom. With several views missing, only the first in this order
    // is named (avatar first, location last), so correcting one id may surface the next on the
    // following run.
    missingId: {
      id = R.id.iv_chat_avatar;
      ShapeableImageView ivChatAvatar = rootView.findViewById(id);
      if (ivChatAvatar == null) {
        break missingId;
      }

      id = R.id.iv_disturbing_icon;
      ImageView ivDisturbingIcon = rootView.findViewById(id);
      if (ivDisturbingIcon == null) {
        break missingId;
      }

      id = R.id.iv_official_icon;
      ImageView ivOfficialIcon = rootView.findViewById(id);
      if (ivOfficialIcon == null) {
        break missingId;
      }

      id = R.id.iv_red_packet_icon;
      ImageView ivRedPacketIcon = rootView.findViewById(id);
      if (ivRedPacketIcon == null) {
        break missingId;
      }

      // The declared type makes the assignment cast the found view. A plain ImageView under this
      // id would throw ClassCastException rather than take the null branch.
      id = R.id.iv_user_frame;
      SVGAImageView ivUserFrame = rootView.findViewById(id);
      if (ivUserFrame == null) {
        break missingId;
      }

      id = R.id.iv_vip_icon;
      ImageView ivVipIcon = rootView.findViewById(id);
      if (ivVipIcon == null) {
        break missingId;
      }

      id = R.id.rl_chat_time_container;
      RelativeLayout rlChatTimeContainer = rootView.findViewById(id);
      if (rlChatTimeContainer == null) {
        break missingId;
      }

      id = R.id.tv_chat_content;
      TextView tvChatContent = rootView.findViewById(id);
      if (tvChatContent == null) {
        break missingId;
      }

      id = R.id.tv_chat_disturbing_point;
      TextView tvChatDisturbingPoint = rootView.findViewById(id);
      if (tvChatDisturbingPoint == null) {
        break missingId;
      }

      id = R.id.tv_chat_time;
      TextView tvChatTime = rootView.findViewById(id);
      if (tvChatTime == null) {
        break missingId;
      }

      id = R.id.tv_chat_title;
      TextView tvChatTitle = rootView.findViewById(id);
      if (tvChatTitle == null) {
        break missingId;
      }

      id = R.id.tv_chat_unread_number;
      TextView tvChatUnreadNumber = rootView.findViewById(id);
      if (tvChatUnreadNumber == null) {
        break missingId;
      }

      id = R.id.tv_user_location;
      TextView tvUserLocation = rootView.findViewById(id);
      if (tvUserLocation == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a wrong root type shows up as
      // ClassCastException, not as a missing-view message.
      return new ItemMessageBinding((ConstraintLayout) rootView, ivChatAvatar, ivDisturbingIcon,
          ivOfficialIcon, ivRedPacketIcon, ivUserFrame, ivVipIcon, rlChatTimeContainer,
          tvChatContent, tvChatDisturbingPoint, tvChatTime, tvChatTitle, tvChatUnreadNumber,
          tvUserLocation);
    }
    // id still holds the value of the lookup that returned null, and getResourceName turns it into
    // a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
