/*
 * Binds item_family_invitation_list, a ConstraintLayout row showing a friend's avatar, glamour and
 * verified icons, gender and name text, and a group chat tag image. The root itself is exposed as
 * actionGotoDetail alongside getRoot. inflate creates the views detached, adds them to parent only
 * when asked, and passes the root to bind. bind resolves six children by ID and throws on the
 * first one absent.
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

public final class ItemFamilyInvitationListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as getRoot(); bind assigns it by a cast, never by a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout actionGotoDetail;

  @NonNull
  public final ImageView groupChatTag;

  @NonNull
  public final ShapeableImageView ivFriendsAvatar;

  @NonNull
  public final ImageView ivFriendsGlamour;

  @NonNull
  public final ImageView ivFriendsVerified;

  @NonNull
  public final TextView tvFriendsGender;

  @NonNull
  public final TextView tvFriendsName;

  private ItemFamilyInvitationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionGotoDetail, @NonNull ImageView groupChatTag,
      @NonNull ShapeableImageView ivFriendsAvatar, @NonNull ImageView ivFriendsGlamour,
      @NonNull ImageView ivFriendsVerified, @NonNull TextView tvFriendsGender,
      @NonNull TextView tvFriendsName) {
    this.rootView = rootView;
    this.actionGotoDetail = actionGotoDetail;
    this.groupChatTag = groupChatTag;
    this.ivFriendsAvatar = ivFriendsAvatar;
    this.ivFriendsGlamour = ivFriendsGlamour;
    this.ivFriendsVerified = ivFriendsVerified;
    this.tvFriendsGender = tvFriendsGender;
    this.tvFriendsName = tvFriendsName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes yield no LayoutParams until a container adds the
   * root.
   */
  @NonNull
  public static ItemFamilyInvitationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyInvitationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams from parent
    // while keeping the attach step under the attachToParent flag.
    View root = inflater.inflate(R.layout.item_family_invitation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyInvitationListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any id assignment, so it cannot take the break. A wrongly typed root
      // throws ClassCastException rather than the missing-view error.
      ConstraintLayout actionGotoDetail = (ConstraintLayout) rootView;

      // Lookups run in field order starting with group_chat_tag. Whichever null comes first
      // decides the reported ID, and later views are never searched.
      id = R.id.group_chat_tag;
      ImageView groupChatTag = rootView.findViewById(id);
      if (groupChatTag == null) {
        break missingId;
      }

      id = R.id.iv_friends_avatar;
      ShapeableImageView ivFriendsAvatar = rootView.findViewById(id);
      if (ivFriendsAvatar == null) {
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

      id = R.id.tv_friends_gender;
      TextView tvFriendsGender = rootView.findViewById(id);
      if (tvFriendsGender == null) {
        break missingId;
      }

      id = R.id.tv_friends_name;
      TextView tvFriendsName = rootView.findViewById(id);
      if (tvFriendsName == null) {
        break missingId;
      }

      return new ItemFamilyInvitationListBinding((ConstraintLayout) rootView, actionGotoDetail,
          groupChatTag, ivFriendsAvatar, ivFriendsGlamour, ivFriendsVerified, tvFriendsGender,
          tvFriendsName);
    }
    // The message uses the resource's full name, for example ending in id/group_chat_tag when that
    // first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
