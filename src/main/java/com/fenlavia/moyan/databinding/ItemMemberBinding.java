/*
 * Wraps the item_member layout: a ConstraintLayout root plus an avatar, two further image views,
 * and gender and name text views. inflate loads the layout and delegates to bind, which resolves
 * each child by id and fails fast with the resource name of the first one missing. The root is
 * exposed twice, as getRoot and as actionGotoDetail, so both refer to the same view object.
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

public final class ItemMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns it from the root itself rather than by an id lookup.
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

  private ItemMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionGotoDetail, @NonNull ShapeableImageView civMemberAvatar,
      @NonNull ImageView ivMemberGlamour, @NonNull ImageView ivMemberVerified,
      @NonNull TextView tvMemberGender, @NonNull TextView tvMemberName) {
    this.rootView = rootView;
    this.actionGotoDetail = actionGotoDetail;
    this.civMemberAvatar = civMemberAvatar;
    this.ivMemberGlamour = ivMemberGlamour;
    this.ivMemberVerified = ivMemberVerified;
    this.tvMemberGender = tvMemberGender;
    this.tvMemberName = tvMemberName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation. When it is true, parent must not be null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // No lookup happens here, so this step can never be the one reported missing. A root of
      // another type throws ClassCastException before any child is checked.
      ConstraintLayout actionGotoDetail = (ConstraintLayout) rootView;

      // The checks follow a fixed order: avatar, glamour, verified, gender, name. The first null
      // wins, so a layout missing both gender and name reports only tv_member_gender.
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

      return new ItemMemberBinding((ConstraintLayout) rootView, actionGotoDetail, civMemberAvatar,
          ivMemberGlamour, ivMemberVerified, tvMemberGender, tvMemberName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
