/*
 * Exposes ten required children of layout_guide_popup under its ConstraintLayout root: an avatar,
 * a background image, two containers and six text views, among them cancel and confirm texts.
 * inflate creates the tree and passes it to bind. bind checks each ID in field order and leaves at
 * the first missing one, reporting it by resource name. If all are found, bind builds the
 * instance. Because bind is the only path to the private constructor, every field of an instance
 * is non-null and fixed.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;

public final class LayoutGuidePopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView civDialogAvatar;

  @NonNull
  public final ImageView ivDialogBg;

  @NonNull
  public final LinearLayout llGuideContainer;

  @NonNull
  public final RelativeLayout rlGuideAvatar;

  @NonNull
  public final TextView tvGuideCancel;

  @NonNull
  public final TextView tvGuideConfirm;

  @NonNull
  public final TextView tvGuideDes;

  @NonNull
  public final TextView tvGuideKefuDes;

  @NonNull
  public final TextView tvGuideTitle;

  @NonNull
  public final TextView tvSpecialInvite;

  /**
   * Only assigns fields; every argument has already been null-checked by bind.
   */
  private LayoutGuidePopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView civDialogAvatar, @NonNull ImageView ivDialogBg,
      @NonNull LinearLayout llGuideContainer, @NonNull RelativeLayout rlGuideAvatar,
      @NonNull TextView tvGuideCancel, @NonNull TextView tvGuideConfirm,
      @NonNull TextView tvGuideDes, @NonNull TextView tvGuideKefuDes,
      @NonNull TextView tvGuideTitle, @NonNull TextView tvSpecialInvite) {
    this.rootView = rootView;
    this.civDialogAvatar = civDialogAvatar;
    this.ivDialogBg = ivDialogBg;
    this.llGuideContainer = llGuideContainer;
    this.rlGuideAvatar = rlGuideAvatar;
    this.tvGuideCancel = tvGuideCancel;
    this.tvGuideConfirm = tvGuideConfirm;
    this.tvGuideDes = tvGuideDes;
    this.tvGuideKefuDes = tvGuideKefuDes;
    this.tvGuideTitle = tvGuideTitle;
    this.tvSpecialInvite = tvSpecialInvite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach; the caller places getRoot in a view tree
   * itself.
   */
  @NonNull
  public static LayoutGuidePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuidePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that bind receives the layout root; passing true would
    // make inflate return parent, and bind would then cast parent as the root.
    View root = inflater.inflate(R.layout.layout_guide_popup, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById returns the first match found in rootView or its descendants, so if an ID occurs
   * twice in the tree, the view that search reaches first is the one bound.
   */
  @NonNull
  public static LayoutGuidePopupBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the first view ID that was not found.
    int id;
    missingId: {
      id = R.id.civ_dialog_avatar;
      ShapeableImageView civDialogAvatar = (ShapeableImageView) rootView.findViewById(id);
      if (civDialogAvatar == null) {
        break missingId;
      }

      id = R.id.iv_dialog_bg;
      ImageView ivDialogBg = (ImageView) rootView.findViewById(id);
      if (ivDialogBg == null) {
        break missingId;
      }

      id = R.id.ll_guide_container;
      LinearLayout llGuideContainer = (LinearLayout) rootView.findViewById(id);
      if (llGuideContainer == null) {
        break missingId;
      }

      id = R.id.rl_guide_avatar;
      RelativeLayout rlGuideAvatar = (RelativeLayout) rootView.findViewById(id);
      if (rlGuideAvatar == null) {
        break missingId;
      }

      id = R.id.tv_guide_cancel;
      TextView tvGuideCancel = (TextView) rootView.findViewById(id);
      if (tvGuideCancel == null) {
        break missingId;
      }

      id = R.id.tv_guide_confirm;
      TextView tvGuideConfirm = (TextView) rootView.findViewById(id);
      if (tvGuideConfirm == null) {
        break missingId;
      }

      id = R.id.tv_guide_des;
      TextView tvGuideDes = (TextView) rootView.findViewById(id);
      if (tvGuideDes == null) {
        break missingId;
      }

      id = R.id.tv_guide_kefu_des;
      TextView tvGuideKefuDes = (TextView) rootView.findViewById(id);
      if (tvGuideKefuDes == null) {
        break missingId;
      }

      id = R.id.tv_guide_title;
      TextView tvGuideTitle = (TextView) rootView.findViewById(id);
      if (tvGuideTitle == null) {
        break missingId;
      }

      id = R.id.tv_special_invite;
      TextView tvSpecialInvite = (TextView) rootView.findViewById(id);
      if (tvSpecialInvite == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all ten children are found, so a wrong
      // root type shows up as ClassCastException and not as the missing-view exception.
      return new LayoutGuidePopupBinding((ConstraintLayout) rootView, civDialogAvatar, ivDialogBg,
          llGuideContainer, rlGuideAvatar, tvGuideCancel, tvGuideConfirm, tvGuideDes,
          tvGuideKefuDes, tvGuideTitle, tvSpecialInvite);
    }
    // For example, if tv_guide_des is absent, tv_guide_cancel and tv_guide_confirm have already
    // passed, the remaining three lookups are skipped, and only tv_guide_des is named in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
