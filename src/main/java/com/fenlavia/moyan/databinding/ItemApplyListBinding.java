/*
 * Gives typed access to the views of one item_apply_list row, whose ConstraintLayout root holds an
 * avatar, certificate and VIP icons, name and gender-age texts, a status text, agree and refuse
 * texts, and a checkbox beside a LinearLayout. The one-argument inflate delegates to the
 * three-argument inflate, which passes the inflated view to bind. bind resolves every child by id
 * before the private constructor runs, so a binding never exists with a missing view. If a view is
 * missing, bind throws a NullPointerException that names the first absent id.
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

public final class ItemApplyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * actionApply is not looked up by id; bind assigns it the root itself, so this field and
   * getRoot() refer to the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout actionApply;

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
  public final TextView tvApplyStatus;

  @NonNull
  public final TextView tvItemAgree;

  @NonNull
  public final TextView tvItemRefuse;

  @NonNull
  public final TextView tvUserGenderAge;

  @NonNull
  public final TextView tvUserName;

  private ItemApplyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionApply, @NonNull AppCompatCheckBox cbSelectPresent,
      @NonNull ShapeableImageView civUserAvatar, @NonNull ImageView ivUserCertificate,
      @NonNull ImageView ivVipIcon, @NonNull LinearLayout llSelectPresent,
      @NonNull TextView tvApplyStatus, @NonNull TextView tvItemAgree,
      @NonNull TextView tvItemRefuse, @NonNull TextView tvUserGenderAge,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.actionApply = actionApply;
    this.cbSelectPresent = cbSelectPresent;
    this.civUserAvatar = civUserAvatar;
    this.ivUserCertificate = ivUserCertificate;
    this.ivVipIcon = ivVipIcon;
    this.llSelectPresent = llSelectPresent;
    this.tvApplyStatus = tvApplyStatus;
    this.tvItemAgree = tvItemAgree;
    this.tvItemRefuse = tvItemRefuse;
    this.tvUserGenderAge = tvUserGenderAge;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false applies parent's layout params without attaching, so the
    // returned view is the row itself; it is added to parent only when attachToParent is true, and
    // parent must then be the container to add to.
    View root = inflater.inflate(R.layout.item_apply_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplyListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root doubles as actionApply, so a root that is not a ConstraintLayout fails here with
      // a ClassCastException before any child lookup runs.
      ConstraintLayout actionApply = (ConstraintLayout) rootView;

      // Lookups run in field order and stop at the first null. findViewById searches the root and
      // all its descendants, so a view nested at any depth is found, not only a direct child.
      id = R.id.cb_select_present;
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

      id = R.id.tv_apply_status;
      TextView tvApplyStatus = rootView.findViewById(id);
      if (tvApplyStatus == null) {
        break missingId;
      }

      id = R.id.tv_item_agree;
      TextView tvItemAgree = rootView.findViewById(id);
      if (tvItemAgree == null) {
        break missingId;
      }

      id = R.id.tv_item_refuse;
      TextView tvItemRefuse = rootView.findViewById(id);
      if (tvItemRefuse == null) {
        break missingId;
      }

      id = R.id.tv_user_gender_age;
      TextView tvUserGenderAge = rootView.findViewById(id);
      if (tvUserGenderAge == null) {
        break missingId;
      }

      // This is the last of ten lookups, and the binding is built only after all ten succeed; a
      // missing tv_user_name reaches the throw with id equal to R.id.tv_user_name.
      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemApplyListBinding((ConstraintLayout) rootView, actionApply, cbSelectPresent,
          civUserAvatar, ivUserCertificate, ivVipIcon, llSelectPresent, tvApplyStatus, tvItemAgree,
          tvItemRefuse, tvUserGenderAge, tvUserName);
    }
    // id is set before each lookup, so it names the absent view: with only iv_vip_icon removed
    // from the layout, the message ends in id/iv_vip_icon and the later lookups are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
