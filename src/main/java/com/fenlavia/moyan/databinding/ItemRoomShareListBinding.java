/*
 * Connects the item_room_share_list layout to typed fields: the ConstraintLayout root, exposed
 * again as actionGotoDetail, plus six child views including the AppCompatButton actionShare.
 * Inflating always ends in bind, which searches for each required id in order. It returns an
 * instance when every lookup succeeds and otherwise throws with the name of the first absent id.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;

/**
 * No setters exist; every reference is fixed by the private constructor called from bind.
 */
public final class ItemRoomShareListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionGotoDetail;

  @NonNull
  public final AppCompatButton actionShare;

  @NonNull
  public final ShapeableImageView civFriendsAvatar;

  @NonNull
  public final ImageView ivFriendsGlamour;

  @NonNull
  public final ImageView ivNobleLevel;

  @NonNull
  public final ImageView ivUserCertificate;

  @NonNull
  public final TextView tvFriendsName;

  /**
   * When called from bind, the first two arguments are the same root object.
   */
  private ItemRoomShareListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionGotoDetail, @NonNull AppCompatButton actionShare,
      @NonNull ShapeableImageView civFriendsAvatar, @NonNull ImageView ivFriendsGlamour,
      @NonNull ImageView ivNobleLevel, @NonNull ImageView ivUserCertificate,
      @NonNull TextView tvFriendsName) {
    this.rootView = rootView;
    this.actionGotoDetail = actionGotoDetail;
    this.actionShare = actionShare;
    this.civFriendsAvatar = civFriendsAvatar;
    this.ivFriendsGlamour = ivFriendsGlamour;
    this.ivNobleLevel = ivNobleLevel;
    this.ivUserCertificate = ivUserCertificate;
    this.tvFriendsName = tvFriendsName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Identical to actionGotoDetail.
    return rootView;
  }

  @NonNull
  public static ItemRoomShareListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomShareListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; parent, when given, only informs layout params until
    // the addView below.
    View root = inflater.inflate(R.layout.item_room_share_list, parent, false);
    if (attachToParent) {
      // Dereferences parent, so passing true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomShareListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      ConstraintLayout actionGotoDetail = (ConstraintLayout) rootView;

      id = R.id.action_share;
      // The found view is cast to the declared type on assignment, so a view with this id that is
      // not an AppCompatButton fails with ClassCastException rather than the missing-view message.
      AppCompatButton actionShare = rootView.findViewById(id);
      if (actionShare == null) {
        break missingId;
      }

      id = R.id.civ_friends_avatar;
      ShapeableImageView civFriendsAvatar = rootView.findViewById(id);
      if (civFriendsAvatar == null) {
        break missingId;
      }

      id = R.id.iv_friends_glamour;
      ImageView ivFriendsGlamour = rootView.findViewById(id);
      if (ivFriendsGlamour == null) {
        break missingId;
      }

      id = R.id.iv_noble_level;
      ImageView ivNobleLevel = rootView.findViewById(id);
      if (ivNobleLevel == null) {
        break missingId;
      }

      id = R.id.iv_user_certificate;
      ImageView ivUserCertificate = rootView.findViewById(id);
      if (ivUserCertificate == null) {
        break missingId;
      }

      id = R.id.tv_friends_name;
      TextView tvFriendsName = rootView.findViewById(id);
      if (tvFriendsName == null) {
        break missingId;
      }

      return new ItemRoomShareListBinding((ConstraintLayout) rootView, actionGotoDetail, actionShare,
          civFriendsAvatar, ivFriendsGlamour, ivNobleLevel, ivUserCertificate, tvFriendsName);
    }
    // Builds the message from the full resource name of id; for a missing iv_noble_level, three
    // lookups have already succeeded and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
