/*
 * Holds a LinearLayout root from layout_group_member and its two required children, an avatar
 * image and a crown image. inflate creates the tree and passes it to bind, or a caller passes an
 * existing tree to bind directly. bind checks the avatar first and then the crown, and throws a
 * NullPointerException that names the first one missing.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;

public final class LayoutGroupMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView civRankUserAvatar;

  @NonNull
  public final ImageView ivGoldCrown;

  private LayoutGroupMemberBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView civRankUserAvatar, @NonNull ImageView ivGoldCrown) {
    this.rootView = rootView;
    this.civRankUserAvatar = civRankUserAvatar;
    this.ivGoldCrown = ivGoldCrown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the returned view is the layout root and not parent; if
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.layout_group_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGroupMemberBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the first view ID that was not found.
    int id;
    missingId: {
      id = R.id.civ_rank_user_avatar;
      ShapeableImageView civRankUserAvatar = (ShapeableImageView) rootView.findViewById(id);
      if (civRankUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_gold_crown;
      ImageView ivGoldCrown = (ImageView) rootView.findViewById(id);
      if (ivGoldCrown == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout, so any other root class fails here with
      // ClassCastException even when both children were found.
      return new LayoutGroupMemberBinding((LinearLayout) rootView, civRankUserAvatar, ivGoldCrown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
