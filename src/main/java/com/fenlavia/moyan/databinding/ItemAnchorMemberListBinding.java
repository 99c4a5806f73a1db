/*
 * Holds typed references to the six child views of the item_anchor_member_list layout: an avatar,
 * two icons and three text views under a ConstraintLayout root. Both inflate overloads funnel into
 * bind, which resolves the children one at a time in declaration order. It either returns a
 * binding with all six set or throws for the first ID it cannot find. The binding keeps no state
 * beyond these final references.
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

public final class ItemAnchorMemberListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView civUserAvatar;

  @NonNull
  public final ImageView ivUserCertificate;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final TextView tvAnchorValue;

  @NonNull
  public final TextView tvUserGenderAge;

  @NonNull
  public final TextView tvUserName;

  private ItemAnchorMemberListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView civUserAvatar, @NonNull ImageView ivUserCertificate,
      @NonNull ImageView ivVipIcon, @NonNull TextView tvAnchorValue,
      @NonNull TextView tvUserGenderAge, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.civUserAvatar = civUserAvatar;
    this.ivUserCertificate = ivUserCertificate;
    this.ivVipIcon = ivVipIcon;
    this.tvAnchorValue = tvAnchorValue;
    this.tvUserGenderAge = tvUserGenderAge;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnchorMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnchorMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView below rather than by the inflater. That makes the
    // single-argument overload's null parent fine, as long as attach stays false.
    View root = inflater.inflate(R.layout.item_anchor_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnchorMemberListBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup follows the same pattern: record the ID, search the subtree, break on null.
    // With six steps, a missing tv_user_name is found only after five successful searches.
    missingId: {
      id = R.id.civ_user_avatar;
      // findViewById searches the whole subtree under the root, so a child nested in an inner
      // layout is still found.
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

      id = R.id.tv_anchor_value;
      TextView tvAnchorValue = rootView.findViewById(id);
      if (tvAnchorValue == null) {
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

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemAnchorMemberListBinding((ConstraintLayout) rootView, civUserAvatar,
          ivUserCertificate, ivVipIcon, tvAnchorValue, tvUserGenderAge, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
