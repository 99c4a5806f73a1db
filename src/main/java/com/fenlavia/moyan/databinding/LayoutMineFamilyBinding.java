/*
 * Binds the layout_mine_family view tree, a RelativeLayout root with fifteen child views found by
 * id: text views, image views, two LinearLayouts, a ConstraintLayout and a RecyclerView. inflate
 * builds the tree and passes its root to bind. bind resolves the children in a fixed order and
 * throws on the first that is absent, reporting its resource name. The root fills two roles:
 * getRoot returns it, and it is also stored as actionGotoDetail, so both reach the same view
 * object.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;

public final class LayoutMineFamilyBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionEnterFamily;

  /**
   * Holds the same object as rootView, because bind takes it from the root instead of a child
   * lookup. Anything set on this field, such as a click listener, therefore acts on the whole
   * layout.
   */
  @NonNull
  public final RelativeLayout actionGotoDetail;

  @NonNull
  public final ShapeableImageView civFamilyAvatar;

  @NonNull
  public final ConstraintLayout clFamilyContainer;

  @NonNull
  public final ShapeableImageView ivFamilyBg;

  @NonNull
  public final ImageView ivFamilyGoodNumber;

  @NonNull
  public final ImageView ivFamilyHeadwear;

  @NonNull
  public final ImageView ivFamilyLevel;

  @NonNull
  public final LinearLayout llFamilyMemberNum;

  @NonNull
  public final LinearLayout llFamilyPrestige;

  @NonNull
  public final RecyclerView ryFamilyMemberContainer;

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
   * Only bind calls this, after all fifteen lookups have succeeded, so every argument is non-null
   * and actionGotoDetail equals rootView.
   */
  private LayoutMineFamilyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actionEnterFamily, @NonNull RelativeLayout actionGotoDetail,
      @NonNull ShapeableImageView civFamilyAvatar, @NonNull ConstraintLayout clFamilyContainer,
      @NonNull ShapeableImageView ivFamilyBg, @NonNull ImageView ivFamilyGoodNumber,
      @NonNull ImageView ivFamilyHeadwear, @NonNull ImageView ivFamilyLevel,
      @NonNull LinearLayout llFamilyMemberNum, @NonNull LinearLayout llFamilyPrestige,
      @NonNull RecyclerView ryFamilyMemberContainer, @NonNull TextView tvFamilyMemberNum,
      @NonNull TextView tvFamilyName, @NonNull TextView tvFamilyNotice,
      @NonNull TextView tvFamilyPrestige, @NonNull TextView tvFamilyStatus) {
    this.rootView = rootView;
    this.actionEnterFamily = actionEnterFamily;
    this.actionGotoDetail = actionGotoDetail;
    this.civFamilyAvatar = civFamilyAvatar;
    this.clFamilyContainer = clFamilyContainer;
    this.ivFamilyBg = ivFamilyBg;
    this.ivFamilyGoodNumber = ivFamilyGoodNumber;
    this.ivFamilyHeadwear = ivFamilyHeadwear;
    this.ivFamilyLevel = ivFamilyLevel;
    this.llFamilyMemberNum = llFamilyMemberNum;
    this.llFamilyPrestige = llFamilyPrestige;
    this.ryFamilyMemberContainer = ryFamilyMemberContainer;
    this.tvFamilyMemberNum = tvFamilyMemberNum;
    this.tvFamilyName = tvFamilyName;
    this.tvFamilyNotice = tvFamilyNotice;
    this.tvFamilyPrestige = tvFamilyPrestige;
    this.tvFamilyStatus = tvFamilyStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMineFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is attached in the next step, so bind
    // receives the layout's own root and not the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.layout_mine_family, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineFamilyBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so the error can name the missing view.
    int id;
    // A failed lookup breaks out of this block while id still holds the id that failed. The throw
    // after the block can then name it, and since lookups run in a fixed order, only the first
    // missing view is reported even when several are absent.
    missingId: {
      id = R.id.action_enter_family;
      TextView actionEnterFamily = rootView.findViewById(id);
      if (actionEnterFamily == null) {
        break missingId;
      }

      // No lookup and no null check here: the root itself serves as actionGotoDetail. id keeps the
      // value from the previous lookup at this point, and the cast throws ClassCastException
      // before any later lookups if the root is not a RelativeLayout.
      RelativeLayout actionGotoDetail = (RelativeLayout) rootView;

      id = R.id.civ_family_avatar;
      ShapeableImageView civFamilyAvatar = rootView.findViewById(id);
      if (civFamilyAvatar == null) {
        break missingId;
      }

      id = R.id.cl_family_container;
      ConstraintLayout clFamilyContainer = rootView.findViewById(id);
      if (clFamilyContainer == null) {
        break missingId;
      }

      id = R.id.iv_family_bg;
      ShapeableImageView ivFamilyBg = rootView.findViewById(id);
      if (ivFamilyBg == null) {
        break missingId;
      }

      id = R.id.iv_family_good_number;
      ImageView ivFamilyGoodNumber = rootView.findViewById(id);
      if (ivFamilyGoodNumber == null) {
        break missingId;
      }

      id = R.id.iv_family_headwear;
      ImageView ivFamilyHeadwear = rootView.findViewById(id);
      if (ivFamilyHeadwear == null) {
        break missingId;
      }

      id = R.id.iv_family_level;
      ImageView ivFamilyLevel = rootView.findViewById(id);
      if (ivFamilyLevel == null) {
        break missingId;
      }

      id = R.id.ll_family_member_num;
      LinearLayout llFamilyMemberNum = rootView.findViewById(id);
      if (llFamilyMemberNum == null) {
        break missingId;
      }

      id = R.id.ll_family_prestige;
      LinearLayout llFamilyPrestige = rootView.findViewById(id);
      if (llFamilyPrestige == null) {
        break missingId;
      }

      id = R.id.ry_family_member_container;
      RecyclerView ryFamilyMemberContainer = rootView.findViewById(id);
      if (ryFamilyMemberContainer == null) {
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

      // rootView is cast again for the root field. This cannot fail here, because the same cast
      // already succeeded for actionGotoDetail.
      return new LayoutMineFamilyBinding((RelativeLayout) rootView, actionEnterFamily,
          actionGotoDetail, civFamilyAvatar, clFamilyContainer, ivFamilyBg, ivFamilyGoodNumber,
          ivFamilyHeadwear, ivFamilyLevel, llFamilyMemberNum, llFamilyPrestige,
          ryFamilyMemberContainer, tvFamilyMemberNum, tvFamilyName, tvFamilyNotice,
          tvFamilyPrestige, tvFamilyStatus);
    }
    // Maps the failed id to its resource name, in the form package:id/name, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name, not a bare
    // null failure later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
