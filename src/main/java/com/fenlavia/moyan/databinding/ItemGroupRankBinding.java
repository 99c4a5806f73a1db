/*
 * Holds typed references to the item_group_rank layout. It has a ConstraintLayout root with an
 * avatar, a VIP icon image, four text views (charm value, rank number, gender/age, name) and a
 * divider view. Both inflate overloads end in bind, which looks up the seven children in order. It
 * returns a binding only if each one is found; otherwise it throws with the first missing id's
 * resource name.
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

public final class ItemGroupRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView civUserAvatar;

  @NonNull
  public final ImageView ivUserVipIcon;

  @NonNull
  public final TextView tvRankCharmValue;

  @NonNull
  public final TextView tvRankNum;

  @NonNull
  public final TextView tvUserGenderAge;

  @NonNull
  public final TextView tvUserName;

  /**
   * Typed as a plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View viewDividerLine;

  /**
   * Private, so instances exist only after bind has found all seven children.
   */
  private ItemGroupRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView civUserAvatar, @NonNull ImageView ivUserVipIcon,
      @NonNull TextView tvRankCharmValue, @NonNull TextView tvRankNum,
      @NonNull TextView tvUserGenderAge, @NonNull TextView tvUserName,
      @NonNull View viewDividerLine) {
    this.rootView = rootView;
    this.civUserAvatar = civUserAvatar;
    this.ivUserVipIcon = ivUserVipIcon;
    this.tvRankCharmValue = tvRankCharmValue;
    this.tvRankNum = tvRankNum;
    this.tvUserGenderAge = tvUserGenderAge;
    this.tvUserName = tvUserName;
    this.viewDividerLine = viewDividerLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by addView below rather than by the inflater. Passing the parent still
    // lets the inflater supply layout params for the root.
    View root = inflater.inflate(R.layout.item_group_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupRankBinding bind(@NonNull View rootView) {
    int id;
    // Checks run avatar, VIP icon, charm value, rank number, gender/age, name, then divider. If
    // both the name and the divider are absent, the name's id is the one reported.
    missingId: {
      id = R.id.civ_user_avatar;
      ShapeableImageView civUserAvatar = rootView.findViewById(id);
      if (civUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_user_vip_icon;
      ImageView ivUserVipIcon = rootView.findViewById(id);
      if (ivUserVipIcon == null) {
        break missingId;
      }

      id = R.id.tv_rank_charm_value;
      TextView tvRankCharmValue = rootView.findViewById(id);
      if (tvRankCharmValue == null) {
        break missingId;
      }

      id = R.id.tv_rank_num;
      TextView tvRankNum = rootView.findViewById(id);
      if (tvRankNum == null) {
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

      id = R.id.view_divider_line;
      View viewDividerLine = rootView.findViewById(id);
      if (viewDividerLine == null) {
        break missingId;
      }

      // Reached only when none of the seven lookups returned null.
      return new ItemGroupRankBinding((ConstraintLayout) rootView, civUserAvatar, ivUserVipIcon,
          tvRankCharmValue, tvRankNum, tvUserGenderAge, tvUserName, viewDividerLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name; for example, a missing divider
    // is reported under its view_divider_line entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
