/*
 * Binds the item_room_mike_manage_list layout, exposing its ConstraintLayout root plus eight child
 * views, among them a Space, as typed fields. Callers reach bind either directly with an existing
 * view or through an inflate overload. bind resolves the children in a fixed order and either
 * returns a fully populated instance or throws for the first id it cannot find. The root is also
 * published as actionGotoDetail.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;

/**
 * Immutable after construction; no field can be null once bind has returned.
 */
public final class ItemRoomMikeManageListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionGotoDetail;

  @NonNull
  public final TextView actionOpenMike;

  @NonNull
  public final ShapeableImageView civUserAvatar;

  @NonNull
  public final ImageView ivRichIcon;

  @NonNull
  public final ImageView ivUserCertificate;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final Space mikeSpace;

  @NonNull
  public final TextView tvMikeNumber;

  @NonNull
  public final TextView tvUserName;

  /**
   * Only bind calls this, after every view has been checked for null.
   */
  private ItemRoomMikeManageListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionGotoDetail, @NonNull TextView actionOpenMike,
      @NonNull ShapeableImageView civUserAvatar, @NonNull ImageView ivRichIcon,
      @NonNull ImageView ivUserCertificate, @NonNull ImageView ivVipIcon, @NonNull Space mikeSpace,
      @NonNull TextView tvMikeNumber, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.actionGotoDetail = actionGotoDetail;
    this.actionOpenMike = actionOpenMike;
    this.civUserAvatar = civUserAvatar;
    this.ivRichIcon = ivRichIcon;
    this.ivUserCertificate = ivUserCertificate;
    this.ivVipIcon = ivVipIcon;
    this.mikeSpace = mikeSpace;
    this.tvMikeNumber = tvMikeNumber;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomMikeManageListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build the root's layout params from a container, and the
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomMikeManageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit addView below, so parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.item_room_mike_manage_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already in the parent, if requested, before bind checks it, so a failing bind
    // still leaves it attached.
    return bind(root);
  }

  @NonNull
  public static ItemRoomMikeManageListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The cast precedes every lookup, so a root of another type throws ClassCastException before
      // any id is checked.
      ConstraintLayout actionGotoDetail = (ConstraintLayout) rootView;

      // Lookup order decides the message when several views are absent: with both mike_space and
      // tv_user_name missing, the break at mike_space fires first and only that name is reported.
      id = R.id.action_open_mike;
      TextView actionOpenMike = rootView.findViewById(id);
      if (actionOpenMike == null) {
        break missingId;
      }

      id = R.id.civ_user_avatar;
      ShapeableImageView civUserAvatar = rootView.findViewById(id);
      if (civUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_rich_icon;
      ImageView ivRichIcon = rootView.findViewById(id);
      if (ivRichIcon == null) {
        break missingId;
      }

      id = R.id.iv_user_certificate;
      ImageView ivUserCertificate = rootView.findViewById(id);
      if (ivUserCertificate == null) {
        break missingId;
      }

      id = R.id.iv_vip_icon;
      ImageView ivVipIcon = rootView.findViewById(id);
      if (ivVipIcon == null) {
        break missingId;
      }

      id = R.id.mike_space;
      Space mikeSpace = rootView.findViewById(id);
      if (mikeSpace == null) {
        break missingId;
      }

      id = R.id.tv_mike_number;
      TextView tvMikeNumber = rootView.findViewById(id);
      if (tvMikeNumber == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemRoomMikeManageListBinding((ConstraintLayout) rootView, actionGotoDetail,
          actionOpenMike, civUserAvatar, ivRichIcon, ivUserCertificate, ivVipIcon, mikeSpace,
          tvMikeNumber, tvUserName);
    }
    // Resolves the numeric id left in id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
