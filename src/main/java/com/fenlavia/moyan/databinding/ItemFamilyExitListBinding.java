/*
 * Binds item_family_exit_list, a ConstraintLayout row with an avatar, certificate and VIP icons,
 * and name, gender-age and exit-time text. The root doubles as actionGotoDetail, so that reference
 * needs no lookup. inflate inflates the layout, optionally attaches it to parent, then calls bind.
 * bind checks the six children in order and either returns a complete object or throws with the
 * first missing ID.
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

public final class ItemFamilyExitListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as getRoot(), assigned by a cast in bind rather than found by ID.
   */
  @NonNull
  public final ConstraintLayout actionGotoDetail;

  @NonNull
  public final ShapeableImageView civUserAvatar;

  @NonNull
  public final ImageView ivUserCertificate;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final TextView tvExitTime;

  @NonNull
  public final TextView tvUserGenderAge;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, and reached only from bind after all six lookups succeed.
   */
  private ItemFamilyExitListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionGotoDetail, @NonNull ShapeableImageView civUserAvatar,
      @NonNull ImageView ivUserCertificate, @NonNull ImageView ivVipIcon,
      @NonNull TextView tvExitTime, @NonNull TextView tvUserGenderAge,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.actionGotoDetail = actionGotoDetail;
    this.civUserAvatar = civUserAvatar;
    this.ivUserCertificate = ivUserCertificate;
    this.ivVipIcon = ivVipIcon;
    this.tvExitTime = tvExitTime;
    this.tvUserGenderAge = tvUserGenderAge;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyExitListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyExitListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the root is added at most once, through the addView below.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_family_exit_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyExitListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast happens before id is first set and cannot break out of the block. A root that is
      // not a ConstraintLayout fails here with ClassCastException instead of the missing-ID
      // message.
      ConstraintLayout actionGotoDetail = (ConstraintLayout) rootView;

      // From here on, each lookup sets id first, so a null result leaves the block with id
      // pointing at that view. For example, with civ_user_avatar and tv_exit_time both absent,
      // only civ_user_avatar is reported.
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

      id = R.id.tv_exit_time;
      TextView tvExitTime = rootView.findViewById(id);
      if (tvExitTime == null) {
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

      return new ItemFamilyExitListBinding((ConstraintLayout) rootView, actionGotoDetail,
          civUserAvatar, ivUserCertificate, ivVipIcon, tvExitTime, tvUserGenderAge, tvUserName);
    }
    // Reachable only through a break, so id always holds the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
