/*
 * Binds one entry of the item_family_recruitment_list layout. It exposes the ConstraintLayout
 * root, a receive action text, the family avatar, and text views for coin, failure time, member
 * count, name, notice and prestige. inflate creates the view tree and passes it to bind. bind
 * checks each child in turn and throws on the first one missing, so a returned binding has every
 * field non-null.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;

public final class ItemFamilyRecruitmentListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root view itself rather than a separate child, so a listener set on it covers the
   * whole entry.
   */
  @NonNull
  public final ConstraintLayout actionGotoDetail;

  @NonNull
  public final TextView actionReceive;

  @NonNull
  public final ShapeableImageView civFamilyAvatar;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvFailureTime;

  @NonNull
  public final TextView tvFamilyMemberNum;

  @NonNull
  public final TextView tvFamilyName;

  @NonNull
  public final TextView tvFamilyNotice;

  @NonNull
  public final TextView tvFamilyPrestige;

  private ItemFamilyRecruitmentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionGotoDetail, @NonNull TextView actionReceive,
      @NonNull ShapeableImageView civFamilyAvatar, @NonNull TextView tvCoin,
      @NonNull TextView tvFailureTime, @NonNull TextView tvFamilyMemberNum,
      @NonNull TextView tvFamilyName, @NonNull TextView tvFamilyNotice,
      @NonNull TextView tvFamilyPrestige) {
    this.rootView = rootView;
    this.actionGotoDetail = actionGotoDetail;
    this.actionReceive = actionReceive;
    this.civFamilyAvatar = civFamilyAvatar;
    this.tvCoin = tvCoin;
    this.tvFailureTime = tvFailureTime;
    this.tvFamilyMemberNum = tvFamilyMemberNum;
    this.tvFamilyName = tvFamilyName;
    this.tvFamilyNotice = tvFamilyNotice;
    this.tvFamilyPrestige = tvFamilyPrestige;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyRecruitmentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent set to false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyRecruitmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only so it can build layout params; it never attaches the
    // root, and the explicit addView below does that when requested.
    View root = inflater.inflate(R.layout.item_family_recruitment_list, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyRecruitmentListBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // This is taken from the root with a cast, not looked up by ID, so a wrong root type throws
      // ClassCastException before any child is checked.
      ConstraintLayout actionGotoDetail = (ConstraintLayout) rootView;

      id = R.id.action_receive;
      // action_receive is checked first, so a layout missing it and any later child reports
      // action_receive.
      TextView actionReceive = rootView.findViewById(id);
      if (actionReceive == null) {
        break missingId;
      }

      id = R.id.civ_family_avatar;
      ShapeableImageView civFamilyAvatar = rootView.findViewById(id);
      if (civFamilyAvatar == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = rootView.findViewById(id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_failure_time;
      TextView tvFailureTime = rootView.findViewById(id);
      if (tvFailureTime == null) {
        break missingId;
      }

      id = R.id.tv_family_member_num;
      TextView tvFamilyMemberNum = rootView.findViewById(id);
      if (tvFamilyMemberNum == null) {
        break missingId;
      }

      id = R.id.tv_family_name;
      TextView tvFamilyName = rootView.findViewById(id);
      if (tvFamilyName == null) {
        break missingId;
      }

      id = R.id.tv_family_notice;
      TextView tvFamilyNotice = rootView.findViewById(id);
      if (tvFamilyNotice == null) {
        break missingId;
      }

      id = R.id.tv_family_prestige;
      TextView tvFamilyPrestige = rootView.findViewById(id);
      if (tvFamilyPrestige == null) {
        break missingId;
      }

      // rootView and actionGotoDetail are passed as the same object.
      return new ItemFamilyRecruitmentListBinding((ConstraintLayout) rootView, actionGotoDetail,
          actionReceive, civFamilyAvatar, tvCoin, tvFailureTime, tvFamilyMemberNum, tvFamilyName,
          tvFamilyNotice, tvFamilyPrestige);
    }
    // Reached only by a break, so id names the single lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
