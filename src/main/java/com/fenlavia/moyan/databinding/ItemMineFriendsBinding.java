/*
 * Holds typed references to the views of the item_mine_friends layout: a ConstraintLayout root, an
 * avatar, three icon images, a name text and a point text. inflate creates the tree from the
 * layout and passes its root to bind. bind resolves every child by id, in a fixed order, before
 * the private constructor stores them. A missing child ends binding with an exception instead of a
 * partly filled object.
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

public final class ItemMineFriendsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root ConstraintLayout itself, the same instance returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout actionGotoDetail;

  @NonNull
  public final ShapeableImageView ivFriendsAvatar;

  @NonNull
  public final ImageView ivFriendsGender;

  @NonNull
  public final ImageView ivFriendsGlamour;

  @NonNull
  public final ImageView ivFriendsVerified;

  @NonNull
  public final TextView tvFriendsName;

  @NonNull
  public final TextView tvFriendsPoint;

  /**
   * Only reachable through bind, which guarantees all eight references are non-null.
   */
  private ItemMineFriendsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionGotoDetail, @NonNull ShapeableImageView ivFriendsAvatar,
      @NonNull ImageView ivFriendsGender, @NonNull ImageView ivFriendsGlamour,
      @NonNull ImageView ivFriendsVerified, @NonNull TextView tvFriendsName,
      @NonNull TextView tvFriendsPoint) {
    this.rootView = rootView;
    this.actionGotoDetail = actionGotoDetail;
    this.ivFriendsAvatar = ivFriendsAvatar;
    this.ivFriendsGender = ivFriendsGender;
    this.ivFriendsGlamour = ivFriendsGlamour;
    this.ivFriendsVerified = ivFriendsVerified;
    this.tvFriendsName = tvFriendsName;
    this.tvFriendsPoint = tvFriendsPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the caller decides where
    // the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the argument. Otherwise inflate would return the parent
    // instead of this layout's root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.item_mine_friends, parent, false);
    // A null parent combined with attachToParent true throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineFriendsBinding bind(@NonNull View rootView) {
    // The first required view that is missing leaves the block and is reported below.
    int id;
    missingId: {
      // Reuses the root as this field and fails with ClassCastException at once if the root is not
      // a ConstraintLayout.
      ConstraintLayout actionGotoDetail = (ConstraintLayout) rootView;

      id = R.id.iv_friends_avatar;
      // findViewById searches this view and its descendants. If the view under this id has another
      // class, the assignment throws ClassCastException rather than breaking out.
      ShapeableImageView ivFriendsAvatar = rootView.findViewById(id);
      if (ivFriendsAvatar == null) {
        break missingId;
      }

      id = R.id.iv_friends_gender;
      ImageView ivFriendsGender = rootView.findViewById(id);
      if (ivFriendsGender == null) {
        break missingId;
      }

      id = R.id.iv_friends_glamour;
      ImageView ivFriendsGlamour = rootView.findViewById(id);
      if (ivFriendsGlamour == null) {
        break missingId;
      }

      id = R.id.iv_friends_verified;
      ImageView ivFriendsVerified = rootView.findViewById(id);
      if (ivFriendsVerified == null) {
        break missingId;
      }

      id = R.id.tv_friends_name;
      TextView tvFriendsName = rootView.findViewById(id);
      if (tvFriendsName == null) {
        break missingId;
      }

      // Checked last, so this id is reported only when all five earlier views were found. For
      // example, a layout lacking just tv_friends_point reaches the throw with id equal to
      // R.id.tv_friends_point.
      id = R.id.tv_friends_point;
      TextView tvFriendsPoint = rootView.findViewById(id);
      if (tvFriendsPoint == null) {
        break missingId;
      }

      return new ItemMineFriendsBinding((ConstraintLayout) rootView, actionGotoDetail,
          ivFriendsAvatar, ivFriendsGender, ivFriendsGlamour, ivFriendsVerified, tvFriendsName,
          tvFriendsPoint);
    }
    // Turns the stored int id into its package:id/name string for the message. An id with no
    // resource entry would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
