/*
 * Binds one result row of the item_family_search layout. The LinearLayout root also serves as
 * actionGotoDetail, and the row holds a join action, the family avatar, the good-number, level and
 * rank icons, a name container, an SVGA frame view and five text views. Callers either use
 * inflate, which creates the tree and forwards it to bind, or call bind on an existing root. bind
 * resolves twelve children by ID in a fixed order and throws on the first one it cannot find, so a
 * returned binding has no null field.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.fenlavia.moyan.R;

public final class ItemFamilySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This refers to the same LinearLayout as the root, not a child view.
   */
  @NonNull
  public final LinearLayout actionGotoDetail;

  @NonNull
  public final TextView actionJoinFamily;

  @NonNull
  public final ShapeableImageView civFamilyAvatar;

  @NonNull
  public final ImageView ivFamilyGoodNumber;

  @NonNull
  public final ImageView ivFamilyLevel;

  @NonNull
  public final ImageView ivFamilyRank;

  @NonNull
  public final LinearLayout llFamilyName;

  @NonNull
  public final SVGAImageView svgFamilyFrame;

  @NonNull
  public final TextView tvFamilyMemberNum;

  @NonNull
  public final TextView tvFamilyName;

  @NonNull
  public final TextView tvFamilyNotice;

  @NonNull
  public final TextView tvFamilyPrestige;

  @NonNull
  public final TextView tvFamilyStatus;

  /**
   * Reachable only through bind, after each argument has been checked.
   */
  private ItemFamilySearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionGotoDetail, @NonNull TextView actionJoinFamily,
      @NonNull ShapeableImageView civFamilyAvatar, @NonNull ImageView ivFamilyGoodNumber,
      @NonNull ImageView ivFamilyLevel, @NonNull ImageView ivFamilyRank,
      @NonNull LinearLayout llFamilyName, @NonNull SVGAImageView svgFamilyFrame,
      @NonNull TextView tvFamilyMemberNum, @NonNull TextView tvFamilyName,
      @NonNull TextView tvFamilyNotice, @NonNull TextView tvFamilyPrestige,
      @NonNull TextView tvFamilyStatus) {
    this.rootView = rootView;
    this.actionGotoDetail = actionGotoDetail;
    this.actionJoinFamily = actionJoinFamily;
    this.civFamilyAvatar = civFamilyAvatar;
    this.ivFamilyGoodNumber = ivFamilyGoodNumber;
    this.ivFamilyLevel = ivFamilyLevel;
    this.ivFamilyRank = ivFamilyRank;
    this.llFamilyName = llFamilyName;
    this.svgFamilyFrame = svgFamilyFrame;
    this.tvFamilyMemberNum = tvFamilyMemberNum;
    this.tvFamilyName = tvFamilyName;
    this.tvFamilyNotice = tvFamilyNotice;
    this.tvFamilyPrestige = tvFamilyPrestige;
    this.tvFamilyStatus = tvFamilyStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent set to false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent while passing false still yields layout params suited to that
    // parent; attaching happens only below.
    View root = inflater.inflate(R.layout.item_family_search, parent, false);
    // A true flag with a null parent fails here, because addView is called on the parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilySearchBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // The root doubles as this field, so no ID lookup is made, and a root that is not a
      // LinearLayout throws ClassCastException before any child check.
      LinearLayout actionGotoDetail = (LinearLayout) rootView;

      id = R.id.action_join_family;
      TextView actionJoinFamily = rootView.findViewById(id);
      if (actionJoinFamily == null) {
        break missingId;
      }

      id = R.id.civ_family_avatar;
      ShapeableImageView civFamilyAvatar = rootView.findViewById(id);
      if (civFamilyAvatar == null) {
        break missingId;
      }

      id = R.id.iv_family_good_number;
      ImageView ivFamilyGoodNumber = rootView.findViewById(id);
      if (ivFamilyGoodNumber == null) {
        break missingId;
      }

      id = R.id.iv_family_level;
      ImageView ivFamilyLevel = rootView.findViewById(id);
      if (ivFamilyLevel == null) {
        break missingId;
      }

      id = R.id.iv_family_rank;
      ImageView ivFamilyRank = rootView.findViewById(id);
      if (ivFamilyRank == null) {
        break missingId;
      }

      id = R.id.ll_family_name;
      // This is looked up by its own ID and is a separate container from the root, even though
      // both are LinearLayouts.
      LinearLayout llFamilyName = rootView.findViewById(id);
      if (llFamilyName == null) {
        break missingId;
      }

      id = R.id.svg_family_frame;
      // findViewById infers its return type from the assignment, so a view with this ID that is
      // not an SVGAImageView throws ClassCastException here rather than producing null.
      SVGAImageView svgFamilyFrame = rootView.findViewById(id);
      if (svgFamilyFrame == null) {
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

      id = R.id.tv_family_status;
      TextView tvFamilyStatus = rootView.findViewById(id);
      if (tvFamilyStatus == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, so the root and actionGotoDetail end up
      // as one instance.
      return new ItemFamilySearchBinding((LinearLayout) rootView, actionGotoDetail, actionJoinFamily,
          civFamilyAvatar, ivFamilyGoodNumber, ivFamilyLevel, ivFamilyRank, llFamilyName,
          svgFamilyFrame, tvFamilyMemberNum, tvFamilyName, tvFamilyNotice, tvFamilyPrestige,
          tvFamilyStatus);
    }
    // id still holds the last lookup attempted, which is the missing view; for example, a row
    // without a status view reports tv_family_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
