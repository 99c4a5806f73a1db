/*
 * Binds one row of the item_family_member_list layout. The ConstraintLayout root holds a
 * select-present checkbox and its container, the avatar, certificate and VIP icons, and text views
 * for contributions, level, state, gender/age and name. inflate builds the tree and delegates to
 * bind, which resolves every child by ID in a fixed order and throws with the name of the first
 * one that is absent. The returned object only holds references; it sets no content and registers
 * no listeners.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;

public final class ItemFamilyMemberListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as the root view, not a child, so anything set on it applies to the
   * whole row.
   */
  @NonNull
  public final ConstraintLayout actionGotoDetail;

  @NonNull
  public final AppCompatCheckBox cbSelectPresent;

  @NonNull
  public final ShapeableImageView civUserAvatar;

  @NonNull
  public final ImageView ivUserCertificate;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final LinearLayout llSelectPresent;

  @NonNull
  public final TextView tvContributionToday;

  @NonNull
  public final TextView tvContributionTotal;

  @NonNull
  public final TextView tvMemberLevel;

  @NonNull
  public final TextView tvSelfState;

  @NonNull
  public final TextView tvUserGenderAge;

  @NonNull
  public final TextView tvUserName;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * child argument against null.
   */
  private ItemFamilyMemberListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionGotoDetail, @NonNull AppCompatCheckBox cbSelectPresent,
      @NonNull ShapeableImageView civUserAvatar, @NonNull ImageView ivUserCertificate,
      @NonNull ImageView ivVipIcon, @NonNull LinearLayout llSelectPresent,
      @NonNull TextView tvContributionToday, @NonNull TextView tvContributionTotal,
      @NonNull TextView tvMemberLevel, @NonNull TextView tvSelfState,
      @NonNull TextView tvUserGenderAge, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.actionGotoDetail = actionGotoDetail;
    this.cbSelectPresent = cbSelectPresent;
    this.civUserAvatar = civUserAvatar;
    this.ivUserCertificate = ivUserCertificate;
    this.ivVipIcon = ivVipIcon;
    this.llSelectPresent = llSelectPresent;
    this.tvContributionToday = tvContributionToday;
    this.tvContributionTotal = tvContributionTotal;
    this.tvMemberLevel = tvMemberLevel;
    this.tvSelfState = tvSelfState;
    this.tvUserGenderAge = tvUserGenderAge;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent set to false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; the root is attached
    // separately below, and only when the flag is true.
    View root = inflater.inflate(R.layout.item_family_member_list, parent, false);
    // addView runs before bind, so if a child is missing, the root is already inside the parent
    // when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyMemberListBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // No lookup is done here because the root itself plays this role, so its ID never appears in
      // the error message. A root that is not a ConstraintLayout throws ClassCastException here,
      // before any child is checked.
      ConstraintLayout actionGotoDetail = (ConstraintLayout) rootView;

      id = R.id.cb_select_present;
      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth; if an ID repeats, only one of the matches is bound.
      AppCompatCheckBox cbSelectPresent = rootView.findViewById(id);
      if (cbSelectPresent == null) {
        break missingId;
      }

      id = R.id.civ_user_avatar;
      ShapeableImageView civUserAvatar = rootView.findViewById(id);
      if (civUserAvatar == null) {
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

      id = R.id.ll_select_present;
      LinearLayout llSelectPresent = rootView.findViewById(id);
      if (llSelectPresent == null) {
        break missingId;
      }

      id = R.id.tv_contribution_today;
      TextView tvContributionToday = rootView.findViewById(id);
      if (tvContributionToday == null) {
        break missingId;
      }

      id = R.id.tv_contribution_total;
      TextView tvContributionTotal = rootView.findViewById(id);
      if (tvContributionTotal == null) {
        break missingId;
      }

      // tv_member_level is the eighth check. If both it and tv_user_name were absent, the message
      // would name tv_member_level, because the check order follows the field order.
      id = R.id.tv_member_level;
      TextView tvMemberLevel = rootView.findViewById(id);
      if (tvMemberLevel == null) {
        break missingId;
      }

      id = R.id.tv_self_state;
      TextView tvSelfState = rootView.findViewById(id);
      if (tvSelfState == null) {
        break missingId;
      }

      id = R.id.tv_user_gender_age;
      TextView tvUserGenderAge = rootView.findViewById(id);
      if (tvUserGenderAge == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The same ConstraintLayout instance is passed twice, once as the root and once as
      // actionGotoDetail.
      return new ItemFamilyMemberListBinding((ConstraintLayout) rootView, actionGotoDetail,
          cbSelectPresent, civUserAvatar, ivUserCertificate, ivVipIcon, llSelectPresent,
          tvContributionToday, tvContributionTotal, tvMemberLevel, tvSelfState, tvUserGenderAge,
          tvUserName);
    }
    // id holds the failed lookup; getResourceName converts it into a readable name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
