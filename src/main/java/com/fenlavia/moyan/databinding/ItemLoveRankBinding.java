/*
 * Binds the item_love_rank layout to eight typed child references: two avatars, their container,
 * four text views and a divider. inflate creates the tree and hands its root to bind, which
 * resolves the children by id in declaration order. bind builds the instance only when every one
 * is present; the first absent id ends the method with a NullPointerException naming it. The
 * references are final, so a binding always points at the tree it was created from.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;

public final class ItemLoveRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView civFriendAvatar;

  @NonNull
  public final ShapeableImageView civUserAvatar;

  /**
   * Every child, this container included, is found by searching from the root, so bind does not
   * depend on how the views are nested.
   */
  @NonNull
  public final FrameLayout flAvatarContainer;

  @NonNull
  public final TextView tvFriendName;

  @NonNull
  public final TextView tvRankCharmValue;

  @NonNull
  public final TextView tvRankNum;

  @NonNull
  public final TextView tvUserName;

  /**
   * Typed as plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View viewDividerLine;

  private ItemLoveRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView civFriendAvatar, @NonNull ShapeableImageView civUserAvatar,
      @NonNull FrameLayout flAvatarContainer, @NonNull TextView tvFriendName,
      @NonNull TextView tvRankCharmValue, @NonNull TextView tvRankNum,
      @NonNull TextView tvUserName, @NonNull View viewDividerLine) {
    this.rootView = rootView;
    this.civFriendAvatar = civFriendAvatar;
    this.civUserAvatar = civUserAvatar;
    this.flAvatarContainer = flAvatarContainer;
    this.tvFriendName = tvFriendName;
    this.tvRankCharmValue = tvRankCharmValue;
    this.tvRankNum = tvRankNum;
    this.tvUserName = tvUserName;
    this.viewDividerLine = viewDividerLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoveRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoveRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_love_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoveRankBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // For example, if tv_rank_num is missing, the five lookups before it succeed, id is left at
    // R.id.tv_rank_num, the break skips the return, and the exception names that id; tv_user_name
    // and view_divider_line are never searched.
    missingId: {
      id = R.id.civ_friend_avatar;
      ShapeableImageView civFriendAvatar = rootView.findViewById(id);
      if (civFriendAvatar == null) {
        break missingId;
      }

      id = R.id.civ_user_avatar;
      ShapeableImageView civUserAvatar = rootView.findViewById(id);
      if (civUserAvatar == null) {
        break missingId;
      }

      id = R.id.fl_avatar_container;
      FrameLayout flAvatarContainer = rootView.findViewById(id);
      if (flAvatarContainer == null) {
        break missingId;
      }

      id = R.id.tv_friend_name;
      TextView tvFriendName = rootView.findViewById(id);
      if (tvFriendName == null) {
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

      // Casting the root throws ClassCastException if bind was given something other than a
      // ConstraintLayout.
      return new ItemLoveRankBinding((ConstraintLayout) rootView, civFriendAvatar, civUserAvatar,
          flAvatarContainer, tvFriendName, tvRankCharmValue, tvRankNum, tvUserName,
          viewDividerLine);
    }
    // Resources.NotFoundException is thrown here instead if the id has no name in the root's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
