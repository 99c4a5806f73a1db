/*
 * Holds typed references to the root and seven child views of the item_room_manager layout. Both
 * inflate overloads build the view tree and hand it to bind. bind looks up each required id under
 * the root and constructs the binding only when all are found; otherwise it throws, naming the
 * first id that failed. The root also serves as actionGotoDetail, so that field and getRoot return
 * the same ConstraintLayout.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;

/**
 * Every field is final and assigned only by the private constructor, so bind is the single way to
 * obtain an instance and its references never change afterwards.
 */
public final class ItemRoomManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionCancelManager;

  @NonNull
  public final ConstraintLayout actionGotoDetail;

  @NonNull
  public final ShapeableImageView civUserAvatar;

  @NonNull
  public final ImageView ivMike;

  @NonNull
  public final ImageView ivRichIcon;

  @NonNull
  public final ImageView ivUserCertificate;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final TextView tvUserName;

  private ItemRoomManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionCancelManager, @NonNull ConstraintLayout actionGotoDetail,
      @NonNull ShapeableImageView civUserAvatar, @NonNull ImageView ivMike,
      @NonNull ImageView ivRichIcon, @NonNull ImageView ivUserCertificate,
      @NonNull ImageView ivVipIcon, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.actionCancelManager = actionCancelManager;
    this.actionGotoDetail = actionGotoDetail;
    this.civUserAvatar = civUserAvatar;
    this.ivMike = ivMike;
    this.ivRichIcon = ivRichIcon;
    this.ivUserCertificate = ivUserCertificate;
    this.ivVipIcon = ivVipIcon;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same object as actionGotoDetail.
    return rootView;
  }

  @NonNull
  public static ItemRoomManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the inflater has no container from which to build
    // the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; attaching is done by hand below, while a non-null
    // parent still supplies layout params. With attachToParent true, parent must not be null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_room_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step writes its id before searching, so after a break id holds the missing one: if
    // iv_mike is absent, the first two lookups pass and the exception names R.id.iv_mike.
    missingId: {
      id = R.id.action_cancel_manager;
      TextView actionCancelManager = rootView.findViewById(id);
      if (actionCancelManager == null) {
        break missingId;
      }

      // Taken from the root without a lookup; a root that is not a ConstraintLayout fails here
      // with ClassCastException instead of the missing-view message, and only after
      // action_cancel_manager was found.
      ConstraintLayout actionGotoDetail = (ConstraintLayout) rootView;

      id = R.id.civ_user_avatar;
      ShapeableImageView civUserAvatar = rootView.findViewById(id);
      if (civUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_mike;
      ImageView ivMike = rootView.findViewById(id);
      if (ivMike == null) {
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

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemRoomManagerBinding((ConstraintLayout) rootView, actionCancelManager,
          actionGotoDetail, civUserAvatar, ivMike, ivRichIcon, ivUserCertificate, ivVipIcon,
          tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
