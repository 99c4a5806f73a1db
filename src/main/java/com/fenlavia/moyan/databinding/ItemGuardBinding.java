/*
 * Holds the views of the item_guard layout, whose root is a ConstraintLayout holding an avatar, a
 * rank image and three text views. Either inflate builds the layout from the item_guard resource,
 * or bind takes a root inflated elsewhere. bind finds each child by id under that root and fails
 * with the name of the first id it cannot find. The caller reads the public fields, and none is
 * null once construction succeeds.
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

public final class ItemGuardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root view; it is not looked up by id.
   */
  @NonNull
  public final ConstraintLayout actionGotoDetail;

  @NonNull
  public final ShapeableImageView civGuardAvatar;

  @NonNull
  public final ImageView ivGuardRank;

  @NonNull
  public final TextView tvGuardIntimacyValue;

  @NonNull
  public final TextView tvGuardIntimacyValueTitle;

  @NonNull
  public final TextView tvGuardName;

  private ItemGuardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionGotoDetail, @NonNull ShapeableImageView civGuardAvatar,
      @NonNull ImageView ivGuardRank, @NonNull TextView tvGuardIntimacyValue,
      @NonNull TextView tvGuardIntimacyValueTitle, @NonNull TextView tvGuardName) {
    this.rootView = rootView;
    this.actionGotoDetail = actionGotoDetail;
    this.civGuardAvatar = civGuardAvatar;
    this.ivGuardRank = ivGuardRank;
    this.tvGuardIntimacyValue = tvGuardIntimacyValue;
    this.tvGuardIntimacyValueTitle = tvGuardIntimacyValueTitle;
    this.tvGuardName = tvGuardName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attach is always false
    // here, so inflate returns the root and not the parent.
    View root = inflater.inflate(R.layout.item_guard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      // The root doubles as actionGotoDetail, so this step sets no id and can only fail with
      // ClassCastException when the root is not a ConstraintLayout.
      ConstraintLayout actionGotoDetail = (ConstraintLayout) rootView;

      // Lookups run in this order, so with both iv_guard_rank and tv_guard_name absent the
      // exception names iv_guard_rank, the earlier one.
      ShapeableImageView civGuardAvatar = (ShapeableImageView) rootView.findViewById(id = R.id.civ_guard_avatar);
      if (civGuardAvatar == null) {
        break missingId;
      }

      ImageView ivGuardRank = (ImageView) rootView.findViewById(id = R.id.iv_guard_rank);
      if (ivGuardRank == null) {
        break missingId;
      }

      TextView tvGuardIntimacyValue = (TextView) rootView.findViewById(id = R.id.tv_guard_intimacy_value);
      if (tvGuardIntimacyValue == null) {
        break missingId;
      }

      TextView tvGuardIntimacyValueTitle = (TextView) rootView.findViewById(id = R.id.tv_guard_intimacy_value_title);
      if (tvGuardIntimacyValueTitle == null) {
        break missingId;
      }

      TextView tvGuardName = (TextView) rootView.findViewById(id = R.id.tv_guard_name);
      if (tvGuardName == null) {
        break missingId;
      }

      return new ItemGuardBinding((ConstraintLayout) rootView, actionGotoDetail, civGuardAvatar,
          ivGuardRank, tvGuardIntimacyValue, tvGuardIntimacyValueTitle, tvGuardName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
