/*
 * Binds the item_square_member layout to typed view references: inflate builds the view tree and
 * hands it to bind, which finds nine children by id and stores them with the root in final fields.
 * The root is a ConstraintLayout that is exposed twice, through getRoot() and as actionGotoDetail,
 * so both refer to one object. If the layout lacks any listed child, bind throws a
 * NullPointerException naming the missing id instead of returning a partly filled binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;

public final class ItemSquareMemberBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot(); it is the same instance as actionGotoDetail.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is not a child lookup: bind assigns the root view here, so a listener set on it covers
   * the whole item.
   */
  @NonNull
  public final ConstraintLayout actionGotoDetail;

  @NonNull
  public final ShapeableImageView civMemberAvatar;

  @NonNull
  public final ImageView ivAccostState;

  @NonNull
  public final ImageView ivMemberGlamour;

  @NonNull
  public final ImageView ivMemberVerified;

  @NonNull
  public final LinearLayout llAccostContainer;

  @NonNull
  public final TextView tvMemberGender;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvRecommendHello;

  @NonNull
  public final TextView tvSelfState;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemSquareMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionGotoDetail, @NonNull ShapeableImageView civMemberAvatar,
      @NonNull ImageView ivAccostState, @NonNull ImageView ivMemberGlamour,
      @NonNull ImageView ivMemberVerified, @NonNull LinearLayout llAccostContainer,
      @NonNull TextView tvMemberGender, @NonNull TextView tvMemberName,
      @NonNull TextView tvRecommendHello, @NonNull TextView tvSelfState) {
    this.rootView = rootView;
    this.actionGotoDetail = actionGotoDetail;
    this.civMemberAvatar = civMemberAvatar;
    this.ivAccostState = ivAccostState;
    this.ivMemberGlamour = ivMemberGlamour;
    this.ivMemberVerified = ivMemberVerified;
    this.llAccostContainer = llAccostContainer;
    this.tvMemberGender = tvMemberGender;
    this.tvMemberName = tvMemberName;
    this.tvRecommendHello = tvRecommendHello;
    this.tvSelfState = tvSelfState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSquareMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSquareMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from the
    // parent without attaching, and the explicit addView below does the attaching, so the returned
    // root is always the layout root and not the parent. When attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_square_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSquareMemberBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException, not with the missing-view error.
      ConstraintLayout actionGotoDetail = (ConstraintLayout) rootView;

      // Lookups run in this fixed order, avatar first, so if several children are absent only the
      // first one in this sequence is reported.
      id = R.id.civ_member_avatar;
      ShapeableImageView civMemberAvatar = rootView.findViewById(id);
      if (civMemberAvatar == null) {
        break missingId;
      }

      id = R.id.iv_accost_state;
      ImageView ivAccostState = rootView.findViewById(id);
      if (ivAccostState == null) {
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

      id = R.id.ll_accost_container;
      LinearLayout llAccostContainer = rootView.findViewById(id);
      if (llAccostContainer == null) {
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

      id = R.id.tv_recommend_hello;
      TextView tvRecommendHello = rootView.findViewById(id);
      if (tvRecommendHello == null) {
        break missingId;
      }

      id = R.id.tv_self_state;
      TextView tvSelfState = rootView.findViewById(id);
      if (tvSelfState == null) {
        break missingId;
      }

      return new ItemSquareMemberBinding((ConstraintLayout) rootView, actionGotoDetail,
          civMemberAvatar, ivAccostState, ivMemberGlamour, ivMemberVerified, llAccostContainer,
          tvMemberGender, tvMemberName, tvRecommendHello, tvSelfState);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
