/*
 * Gives direct, typed access to the five child views of the item_living_anchor layout, so callers
 * skip repeated id lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up each child by id in a fixed order and either builds the instance or throws a
 * NullPointerException naming the first id it could not find. All fields are final and set once by
 * the private constructor.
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

public final class ItemLivingAnchorBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed through getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionInvitePk;

  @NonNull
  public final ShapeableImageView civAnchorAvatar;

  @NonNull
  public final ImageView ivAnchorRich;

  @NonNull
  public final ImageView ivAnchorVip;

  @NonNull
  public final TextView tvAnchorName;

  private ItemLivingAnchorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionInvitePk, @NonNull ShapeableImageView civAnchorAvatar,
      @NonNull ImageView ivAnchorRich, @NonNull ImageView ivAnchorVip,
      @NonNull TextView tvAnchorName) {
    this.rootView = rootView;
    this.actionInvitePk = actionInvitePk;
    this.civAnchorAvatar = civAnchorAvatar;
    this.ivAnchorRich = ivAnchorRich;
    this.ivAnchorVip = ivAnchorVip;
    this.tvAnchorName = tvAnchorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLivingAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLivingAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent, which is what
    // bind needs; a non-null parent still supplies layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.item_living_anchor, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLivingAnchorBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Each break leaves this block, skipping the return and reaching the throw below with id still
    // set to the lookup that failed.
    missingId: {
      id = R.id.action_invite_pk;
      TextView actionInvitePk = rootView.findViewById(id);
      if (actionInvitePk == null) {
        break missingId;
      }

      id = R.id.civ_anchor_avatar;
      ShapeableImageView civAnchorAvatar = rootView.findViewById(id);
      if (civAnchorAvatar == null) {
        break missingId;
      }

      id = R.id.iv_anchor_rich;
      ImageView ivAnchorRich = rootView.findViewById(id);
      if (ivAnchorRich == null) {
        break missingId;
      }

      id = R.id.iv_anchor_vip;
      ImageView ivAnchorVip = rootView.findViewById(id);
      if (ivAnchorVip == null) {
        break missingId;
      }

      id = R.id.tv_anchor_name;
      TextView tvAnchorName = rootView.findViewById(id);
      if (tvAnchorName == null) {
        break missingId;
      }

      return new ItemLivingAnchorBinding((ConstraintLayout) rootView, actionInvitePk,
          civAnchorAvatar, ivAnchorRich, ivAnchorVip, tvAnchorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
