/*
 * Binds the certificate-state layout to thirteen typed view references: three actions, two plain
 * images, two LinearLayout sections, two ShapeableImageViews and four TextViews. inflate creates
 * the tree from R.layout.activity_certificate_state and passes its root to bind. bind checks every
 * id in a fixed order before the private constructor runs. Construction happens only after all
 * checks pass, so no field of a returned instance is null, and the fields never change afterwards.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;

public final class ActivityCertificateStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton actionEditAvatar;

  @NonNull
  public final TextView actionGotoService;

  @NonNull
  public final TextView actionRestartPhoto;

  @NonNull
  public final ImageView ivCertificateStateSeal;

  @NonNull
  public final ImageView ivCheckRight;

  /**
   * bind requires both the failed and success sections to exist in the layout; a layout holding
   * only one of them fails binding.
   */
  @NonNull
  public final LinearLayout llCertificateFailed;

  @NonNull
  public final LinearLayout llCertificateSuccess;

  /**
   * These two avatar views must be ShapeableImageView from Material Components; a plain ImageView
   * under the same id makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ShapeableImageView rivCertificateAvatar;

  @NonNull
  public final ShapeableImageView rivCurrentAvatar;

  @NonNull
  public final TextView tvCertificateAvatar;

  @NonNull
  public final TextView tvCertificateStateDes;

  @NonNull
  public final TextView tvCertificateTips;

  @NonNull
  public final TextView tvCurrentAvatar;

  /**
   * Assigns without checks; bind is the only caller and has already rejected every null.
   */
  private ActivityCertificateStateBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton actionEditAvatar, @NonNull TextView actionGotoService,
      @NonNull TextView actionRestartPhoto, @NonNull ImageView ivCertificateStateSeal,
      @NonNull ImageView ivCheckRight, @NonNull LinearLayout llCertificateFailed,
      @NonNull LinearLayout llCertificateSuccess, @NonNull ShapeableImageView rivCertificateAvatar,
      @NonNull ShapeableImageView rivCurrentAvatar, @NonNull TextView tvCertificateAvatar,
      @NonNull TextView tvCertificateStateDes, @NonNull TextView tvCertificateTips,
      @NonNull TextView tvCurrentAvatar) {
    this.rootView = rootView;
    this.actionEditAvatar = actionEditAvatar;
    this.actionGotoService = actionGotoService;
    this.actionRestartPhoto = actionRestartPhoto;
    this.ivCertificateStateSeal = ivCertificateStateSeal;
    this.ivCheckRight = ivCheckRight;
    this.llCertificateFailed = llCertificateFailed;
    this.llCertificateSuccess = llCertificateSuccess;
    this.rivCertificateAvatar = rivCertificateAvatar;
    this.rivCurrentAvatar = rivCurrentAvatar;
    this.tvCertificateAvatar = tvCertificateAvatar;
    this.tvCertificateStateDes = tvCertificateStateDes;
    this.tvCertificateTips = tvCertificateTips;
    this.tvCurrentAvatar = tvCurrentAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and is returned detached.
   */
  @NonNull
  public static ActivityCertificateStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertificateStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; the parent is used only to build
    // layout params.
    View root = inflater.inflate(R.layout.activity_certificate_state, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertificateStateBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookups follow field order. For example, if iv_check_right is absent, the first four lookups
    // pass, id is left at R.id.iv_check_right, and the eight later views are never searched.
    missingId: {
      id = R.id.action_edit_avatar;
      AppCompatButton actionEditAvatar = rootView.findViewById(id);
      if (actionEditAvatar == null) {
        break missingId;
      }

      id = R.id.action_goto_service;
      TextView actionGotoService = rootView.findViewById(id);
      if (actionGotoService == null) {
        break missingId;
      }

      id = R.id.action_restart_photo;
      TextView actionRestartPhoto = rootView.findViewById(id);
      if (actionRestartPhoto == null) {
        break missingId;
      }

      id = R.id.iv_certificate_state_seal;
      ImageView ivCertificateStateSeal = rootView.findViewById(id);
      if (ivCertificateStateSeal == null) {
        break missingId;
      }

      id = R.id.iv_check_right;
      ImageView ivCheckRight = rootView.findViewById(id);
      if (ivCheckRight == null) {
        break missingId;
      }

      id = R.id.ll_certificate_failed;
      LinearLayout llCertificateFailed = rootView.findViewById(id);
      if (llCertificateFailed == null) {
        break missingId;
      }

      id = R.id.ll_certificate_success;
      LinearLayout llCertificateSuccess = rootView.findViewById(id);
      if (llCertificateSuccess == null) {
        break missingId;
      }

      id = R.id.riv_certificate_avatar;
      ShapeableImageView rivCertificateAvatar = rootView.findViewById(id);
      if (rivCertificateAvatar == null) {
        break missingId;
      }

      id = R.id.riv_current_avatar;
      ShapeableImageView rivCurrentAvatar = rootView.findViewById(id);
      if (rivCurrentAvatar == null) {
        break missingId;
      }

      id = R.id.tv_certificate_avatar;
      TextView tvCertificateAvatar = rootView.findViewById(id);
      if (tvCertificateAvatar == null) {
        break missingId;
      }

      id = R.id.tv_certificate_state_des;
      TextView tvCertificateStateDes = rootView.findViewById(id);
      if (tvCertificateStateDes == null) {
        break missingId;
      }

      id = R.id.tv_certificate_tips;
      TextView tvCertificateTips = rootView.findViewById(id);
      if (tvCertificateTips == null) {
        break missingId;
      }

      id = R.id.tv_current_avatar;
      TextView tvCurrentAvatar = rootView.findViewById(id);
      if (tvCurrentAvatar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all thirteen lookups succeed; a root of
      // another type throws ClassCastException here, not the missing-view error.
      return new ActivityCertificateStateBinding((LinearLayout) rootView, actionEditAvatar,
          actionGotoService, actionRestartPhoto, ivCertificateStateSeal, ivCheckRight,
          llCertificateFailed, llCertificateSuccess, rivCertificateAvatar, rivCurrentAvatar,
          tvCertificateAvatar, tvCertificateStateDes, tvCertificateTips, tvCurrentAvatar);
    }
    // The id is turned into a readable resource name only on this failure path, so successful
    // binds never touch Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
