/*
 * Gathers the nine required children of layout_guard_popup under its ConstraintLayout root: a
 * close image, a confirm button, a remove frame, an avatar, two status images and three text
 * views. inflate creates the tree and delegates to bind. bind resolves the IDs in declaration
 * order, stops at the first one that is absent and throws with its resource name. Otherwise bind
 * builds the instance through the private constructor. All fields are final, so an instance refers
 * to the same views for as long as it exists.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;

public final class LayoutGuardPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionCloseConfirm;

  @NonNull
  public final AppCompatButton actionConfirmGuard;

  /**
   * Typed as FrameLayout, so the layout element with this ID must be a FrameLayout or a subclass
   * for the cast in bind to succeed.
   */
  @NonNull
  public final FrameLayout actionRemoveGuard;

  @NonNull
  public final ShapeableImageView civGuardAvatar;

  @NonNull
  public final ImageView ivGuardRing;

  @NonNull
  public final ImageView ivGuardStatus;

  @NonNull
  public final TextView tvBreakContent;

  @NonNull
  public final TextView tvGuardName;

  @NonNull
  public final TextView tvGuardTitle;

  /**
   * Stores references only; callers cannot reach it, so every instance has passed the nine checks
   * in bind.
   */
  private LayoutGuardPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionCloseConfirm, @NonNull AppCompatButton actionConfirmGuard,
      @NonNull FrameLayout actionRemoveGuard, @NonNull ShapeableImageView civGuardAvatar,
      @NonNull ImageView ivGuardRing, @NonNull ImageView ivGuardStatus,
      @NonNull TextView tvBreakContent, @NonNull TextView tvGuardName,
      @NonNull TextView tvGuardTitle) {
    this.rootView = rootView;
    this.actionCloseConfirm = actionCloseConfirm;
    this.actionConfirmGuard = actionConfirmGuard;
    this.actionRemoveGuard = actionRemoveGuard;
    this.civGuardAvatar = civGuardAvatar;
    this.ivGuardRing = ivGuardRing;
    this.ivGuardStatus = ivGuardStatus;
    this.tvBreakContent = tvBreakContent;
    this.tvGuardName = tvGuardName;
    this.tvGuardTitle = tvGuardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the result is unattached and the root's layout attributes are
   * not turned into layout params.
   */
  @NonNull
  public static LayoutGuardPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuardPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from returning parent, while parent still supplies the layout params
    // type; the separate addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_guard_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order matters for the report: if several views are absent, the exception names only the first
   * in this sequence, which starts with action_close_confirm.
   */
  @NonNull
  public static LayoutGuardPopupBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the first view ID that was not found.
    int id;
    missingId: {
      id = R.id.action_close_confirm;
      ImageView actionCloseConfirm = (ImageView) rootView.findViewById(id);
      if (actionCloseConfirm == null) {
        break missingId;
      }

      id = R.id.action_confirm_guard;
      AppCompatButton actionConfirmGuard = (AppCompatButton) rootView.findViewById(id);
      if (actionConfirmGuard == null) {
        break missingId;
      }

      id = R.id.action_remove_guard;
      FrameLayout actionRemoveGuard = (FrameLayout) rootView.findViewById(id);
      if (actionRemoveGuard == null) {
        break missingId;
      }

      id = R.id.civ_guard_avatar;
      ShapeableImageView civGuardAvatar = (ShapeableImageView) rootView.findViewById(id);
      if (civGuardAvatar == null) {
        break missingId;
      }

      id = R.id.iv_guard_ring;
      ImageView ivGuardRing = (ImageView) rootView.findViewById(id);
      if (ivGuardRing == null) {
        break missingId;
      }

      id = R.id.iv_guard_status;
      ImageView ivGuardStatus = (ImageView) rootView.findViewById(id);
      if (ivGuardStatus == null) {
        break missingId;
      }

      id = R.id.tv_break_content;
      TextView tvBreakContent = (TextView) rootView.findViewById(id);
      if (tvBreakContent == null) {
        break missingId;
      }

      id = R.id.tv_guard_name;
      TextView tvGuardName = (TextView) rootView.findViewById(id);
      if (tvGuardName == null) {
        break missingId;
      }

      id = R.id.tv_guard_title;
      TextView tvGuardTitle = (TextView) rootView.findViewById(id);
      if (tvGuardTitle == null) {
        break missingId;
      }

      return new LayoutGuardPopupBinding((ConstraintLayout) rootView, actionCloseConfirm,
          actionConfirmGuard, actionRemoveGuard, civGuardAvatar, ivGuardRing, ivGuardStatus,
          tvBreakContent, tvGuardName, tvGuardTitle);
    }
    // Reaching this line means a break fired, and id is the resource that findViewById could not
    // find, converted to its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
