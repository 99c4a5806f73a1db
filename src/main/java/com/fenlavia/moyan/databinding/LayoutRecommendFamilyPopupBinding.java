/*
 * Binds the recommend-family popup, whose ConstraintLayout root holds twelve required children:
 * four image views, two RelativeLayouts and six text views. Both inflate overloads lead to a
 * single inflate that optionally attaches to a parent and then calls bind. bind searches the tree
 * for each id in a fixed order. A complete set yields a holder whose final public fields point
 * into that one tree. Any gap aborts with a NullPointerException carrying the resource name of the
 * first absent id.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;

public final class LayoutRecommendFamilyPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionNotGo;

  @NonNull
  public final TextView actionRightNowJoin;

  @NonNull
  public final ShapeableImageView ivFamilyBg;

  @NonNull
  public final ImageView ivFamilyGoodNumber;

  @NonNull
  public final ImageView ivFamilyLevel;

  @NonNull
  public final RelativeLayout llGuideContainer;

  @NonNull
  public final ShapeableImageView rivFamilyAvatar;

  @NonNull
  public final RelativeLayout rlGuideAvatar;

  @NonNull
  public final TextView tvFamilyName;

  @NonNull
  public final TextView tvFamilyNotice;

  @NonNull
  public final TextView tvGuideKefuDes;

  @NonNull
  public final TextView tvSpecialInvite;

  /**
   * Private, so instances come only from bind after every view has been checked non-null; the
   * parameter order matches the order of lookups in bind.
   */
  private LayoutRecommendFamilyPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionNotGo, @NonNull TextView actionRightNowJoin,
      @NonNull ShapeableImageView ivFamilyBg, @NonNull ImageView ivFamilyGoodNumber,
      @NonNull ImageView ivFamilyLevel, @NonNull RelativeLayout llGuideContainer,
      @NonNull ShapeableImageView rivFamilyAvatar, @NonNull RelativeLayout rlGuideAvatar,
      @NonNull TextView tvFamilyName, @NonNull TextView tvFamilyNotice,
      @NonNull TextView tvGuideKefuDes, @NonNull TextView tvSpecialInvite) {
    this.rootView = rootView;
    this.actionNotGo = actionNotGo;
    this.actionRightNowJoin = actionRightNowJoin;
    this.ivFamilyBg = ivFamilyBg;
    this.ivFamilyGoodNumber = ivFamilyGoodNumber;
    this.ivFamilyLevel = ivFamilyLevel;
    this.llGuideContainer = llGuideContainer;
    this.rivFamilyAvatar = rivFamilyAvatar;
    this.rlGuideAvatar = rlGuideAvatar;
    this.tvFamilyName = tvFamilyName;
    this.tvFamilyNotice = tvFamilyNotice;
    this.tvGuideKefuDes = tvGuideKefuDes;
    this.tvSpecialInvite = tvSpecialInvite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind; this is the view to add to a window or
    // container.
    return rootView;
  }

  @NonNull
  public static LayoutRecommendFamilyPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecommendFamilyPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater uses parent, if any, only to create LayoutParams for
    // the root. It returns the ConstraintLayout root rather than parent.
    View root = inflater.inflate(R.layout.layout_recommend_family_popup, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child; a null parent with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecommendFamilyPopupBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each check stores the id it is about to look up before calling findViewById, so a break
    // leaves id naming the view that failed. For example, if tv_family_name and tv_special_invite
    // were both absent, the message names tv_family_name because it is checked earlier.
    missingId: {
      id = R.id.action_not_go;
      TextView actionNotGo = rootView.findViewById(id);
      if (actionNotGo == null) {
        break missingId;
      }

      id = R.id.action_right_now_join;
      TextView actionRightNowJoin = rootView.findViewById(id);
      if (actionRightNowJoin == null) {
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

      id = R.id.iv_family_level;
      ImageView ivFamilyLevel = rootView.findViewById(id);
      if (ivFamilyLevel == null) {
        break missingId;
      }

      id = R.id.ll_guide_container;
      RelativeLayout llGuideContainer = rootView.findViewById(id);
      if (llGuideContainer == null) {
        break missingId;
      }

      id = R.id.riv_family_avatar;
      ShapeableImageView rivFamilyAvatar = rootView.findViewById(id);
      if (rivFamilyAvatar == null) {
        break missingId;
      }

      id = R.id.rl_guide_avatar;
      RelativeLayout rlGuideAvatar = rootView.findViewById(id);
      if (rlGuideAvatar == null) {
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

      id = R.id.tv_guide_kefu_des;
      TextView tvGuideKefuDes = rootView.findViewById(id);
      if (tvGuideKefuDes == null) {
        break missingId;
      }

      id = R.id.tv_special_invite;
      TextView tvSpecialInvite = rootView.findViewById(id);
      if (tvSpecialInvite == null) {
        break missingId;
      }

      // The root of the bound tree must be a ConstraintLayout; any other view type throws
      // ClassCastException even when all twelve ids were found.
      return new LayoutRecommendFamilyPopupBinding((ConstraintLayout) rootView, actionNotGo,
          actionRightNowJoin, ivFamilyBg, ivFamilyGoodNumber, ivFamilyLevel, llGuideContainer,
          rivFamilyAvatar, rlGuideAvatar, tvFamilyName, tvFamilyNotice, tvGuideKefuDes,
          tvSpecialInvite);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
