/*
 * Holds typed references to the item_group_member layout: a ConstraintLayout root with an avatar,
 * two indicator images and three text views for gender, name and a state label. The root is
 * exposed twice, as the private rootView returned by getRoot and as the public actionGotoDetail
 * field, and both refer to the same object. bind casts the root first, then finds the six children
 * by id and throws with the first missing id's name.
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

public final class ItemGroupMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. It is set from the root cast in bind rather than from a lookup, so it
   * is never the view reported as missing.
   */
  @NonNull
  public final ConstraintLayout actionGotoDetail;

  @NonNull
  public final ShapeableImageView civMemberAvatar;

  @NonNull
  public final ImageView ivMemberGlamour;

  @NonNull
  public final ImageView ivMemberVerified;

  @NonNull
  public final TextView tvMemberGender;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvSelfState;

  /**
   * Private. bind passes the root cast twice, once as rootView and once as actionGotoDetail.
   */
  private ItemGroupMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionGotoDetail, @NonNull ShapeableImageView civMemberAvatar,
      @NonNull ImageView ivMemberGlamour, @NonNull ImageView ivMemberVerified,
      @NonNull TextView tvMemberGender, @NonNull TextView tvMemberName,
      @NonNull TextView tvSelfState) {
    this.rootView = rootView;
    this.actionGotoDetail = actionGotoDetail;
    this.civMemberAvatar = civMemberAvatar;
    this.ivMemberGlamour = ivMemberGlamour;
    this.ivMemberVerified = ivMemberVerified;
    this.tvMemberGender = tvMemberGender;
    this.tvMemberName = tvMemberName;
    this.tvSelfState = tvSelfState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. The root is added to it separately when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_group_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupMemberBinding bind(@NonNull View rootView) {
    int id;
    // The cast runs before any id lookup, so a root that is not a ConstraintLayout fails with a
    // ClassCastException before the missing-view path can be reached.
    missingId: {
      // The root layout itself is the detail action view.
      ConstraintLayout actionGotoDetail = (ConstraintLayout) rootView;

      id = R.id.civ_member_avatar;
      ShapeableImageView civMemberAvatar = rootView.findViewById(id);
      if (civMemberAvatar == null) {
        break missingId;
      }

      id = R.id.iv_member_glamour;
      ImageView ivMemberGlamour = rootView.findViewById(id);
      if (ivMemberGlamour == null) {
        break missingId;
      }

      id = R.id.iv_member_verified;
      ImageView ivMemberVerified = rootView.findViewById(id);
      if (ivMemberVerified == null) {
        break missingId;
      }

      id = R.id.tv_member_gender;
      TextView tvMemberGender = rootView.findViewById(id);
      if (tvMemberGender == null) {
        break missingId;
      }

      id = R.id.tv_member_name;
      TextView tvMemberName = rootView.findViewById(id);
      if (tvMemberName == null) {
        break missingId;
      }

      id = R.id.tv_self_state;
      TextView tvSelfState = rootView.findViewById(id);
      if (tvSelfState == null) {
        break missingId;
      }

      return new ItemGroupMemberBinding((ConstraintLayout) rootView, actionGotoDetail,
          civMemberAvatar, ivMemberGlamour, ivMemberVerified, tvMemberGender, tvMemberName,
          tvSelfState);
    }
    // id is the last one assigned before the break; for example, it is R.id.tv_self_state if only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
