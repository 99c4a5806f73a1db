/*
 * Holds typed references to the views of the item_mine_follow layout: a ConstraintLayout root, an
 * avatar, three icon images and two text views. The inflate overloads build the view tree and hand
 * it to bind. bind looks up each child by id and either returns a filled binding or throws, naming
 * the first id it could not find. The root is exposed both through getRoot and as
 * actionGotoDetail, which refer to the same object.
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

public final class ItemMineFollowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself instead of looking up a child, so
   * anything set here is set on the whole item.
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
  public final TextView tvFollowState;

  @NonNull
  public final TextView tvFriendsName;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemMineFollowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionGotoDetail, @NonNull ShapeableImageView ivFriendsAvatar,
      @NonNull ImageView ivFriendsGender, @NonNull ImageView ivFriendsGlamour,
      @NonNull ImageView ivFriendsVerified, @NonNull TextView tvFollowState,
      @NonNull TextView tvFriendsName) {
    this.rootView = rootView;
    this.actionGotoDetail = actionGotoDetail;
    this.ivFriendsAvatar = ivFriendsAvatar;
    this.ivFriendsGender = ivFriendsGender;
    this.ivFriendsGlamour = ivFriendsGlamour;
    this.ivFriendsVerified = ivFriendsVerified;
    this.tvFollowState = tvFollowState;
    this.tvFriendsName = tvFriendsName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* params on the XML root are not resolved against any container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned View is the layout's own root rather than
    // the parent. The parent, when given, only supplies layout params, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.item_mine_follow, parent, false);
    // Passing attachToParent true with a null parent would throw from addView, so callers must
    // supply a parent in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineFollowBinding bind(@NonNull View rootView) {
    // The first required view that is missing leaves the block and is reported below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when every child id is present.
      ConstraintLayout actionGotoDetail = (ConstraintLayout) rootView;

      // Each step stores the id before searching, so on a break id names exactly the absent view.
      // Example: avatar and gender are found but iv_friends_glamour is not, so id holds
      // R.id.iv_friends_glamour at the throw.
      id = R.id.iv_friends_avatar;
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

      id = R.id.tv_follow_state;
      TextView tvFollowState = rootView.findViewById(id);
      if (tvFollowState == null) {
        break missingId;
      }

      id = R.id.tv_friends_name;
      TextView tvFriendsName = rootView.findViewById(id);
      if (tvFriendsName == null) {
        break missingId;
      }

      return new ItemMineFollowBinding((ConstraintLayout) rootView, actionGotoDetail,
          ivFriendsAvatar, ivFriendsGender, ivFriendsGlamour, ivFriendsVerified, tvFollowState,
          tvFriendsName);
    }
    // getResourceName yields the full package:id/name form, so the message ends in
    // id/iv_friends_glamour for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
