/*
 * Gives typed access to the item_room_noble_list layout, whose root is a LinearLayout also exposed
 * as actionGotoDetail. The inflate overloads create the tree and pass it to bind. bind checks five
 * child ids in turn and builds the binding only when all exist, throwing with the first missing id
 * otherwise.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;

/**
 * Fields are set once through the private constructor and then stay fixed.
 */
public final class ItemRoomNobleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionGotoDetail;

  @NonNull
  public final ShapeableImageView civUserAvatar;

  @NonNull
  public final ImageView ivRichIcon;

  @NonNull
  public final ImageView ivUserCertificate;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final TextView tvUserName;

  private ItemRoomNobleListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionGotoDetail, @NonNull ShapeableImageView civUserAvatar,
      @NonNull ImageView ivRichIcon, @NonNull ImageView ivUserCertificate,
      @NonNull ImageView ivVipIcon, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.actionGotoDetail = actionGotoDetail;
    this.civUserAvatar = civUserAvatar;
    this.ivRichIcon = ivRichIcon;
    this.ivUserCertificate = ivUserCertificate;
    this.ivVipIcon = ivVipIcon;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the object also held by actionGotoDetail.
    return rootView;
  }

  @NonNull
  public static ItemRoomNobleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomNobleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_room_noble_list, parent, false);
    // Requires a non-null parent when attachToParent is true; the inflater itself is told not to
    // attach, so that addView does it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomNobleListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // This layout's root must be a LinearLayout; any other root type throws ClassCastException
      // here, before the missing-view path can run.
      LinearLayout actionGotoDetail = (LinearLayout) rootView;

      id = R.id.civ_user_avatar;
      ShapeableImageView civUserAvatar = rootView.findViewById(id);
      if (civUserAvatar == null) {
        break missingId;
      }

      // findViewById also searches nested descendants, so these ids need not be direct children of
      // the root.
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

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemRoomNobleListBinding((LinearLayout) rootView, actionGotoDetail, civUserAvatar,
          ivRichIcon, ivUserCertificate, ivVipIcon, tvUserName);
    }
    // Reached only through a break, with id set to the failing view; for example, a missing
    // tv_user_name means all four earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
