/*
 * Maps the layout_intimacy_tip layout onto typed fields: two avatars in a frame container, a
 * background image, a close icon and a value text under a ConstraintLayout root. Either inflate
 * overload builds the views and calls bind. bind looks up all six children in a fixed order, stops
 * at the first one it cannot find and reports it. Otherwise it builds a holder whose fields are
 * fixed from then on.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;

public final class LayoutIntimacyTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView civLeftAvatar;

  @NonNull
  public final ShapeableImageView civRightAvatar;

  @NonNull
  public final FrameLayout flAvatarContainer;

  @NonNull
  public final ImageView imgIntimacyBg;

  @NonNull
  public final ImageView ivClosePopup;

  @NonNull
  public final TextView tvIntimacyValue;

  private LayoutIntimacyTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView civLeftAvatar, @NonNull ShapeableImageView civRightAvatar,
      @NonNull FrameLayout flAvatarContainer, @NonNull ImageView imgIntimacyBg,
      @NonNull ImageView ivClosePopup, @NonNull TextView tvIntimacyValue) {
    this.rootView = rootView;
    this.civLeftAvatar = civLeftAvatar;
    this.civRightAvatar = civRightAvatar;
    this.flAvatarContainer = flAvatarContainer;
    this.imgIntimacyBg = imgIntimacyBg;
    this.ivClosePopup = ivClosePopup;
    this.tvIntimacyValue = tvIntimacyValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIntimacyTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIntimacyTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation. The explicit addView below attaches
    // the view and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_intimacy_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIntimacyTipBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one falls through to the error with its id.
    int id;
    missingId: {
      id = R.id.civ_left_avatar;
      ShapeableImageView civLeftAvatar = rootView.findViewById(id);
      if (civLeftAvatar == null) {
        break missingId;
      }

      // Both avatars are the same view type, so only their ids tell them apart. Swapping the ids
      // in the layout would swap the fields without any error.
      id = R.id.civ_right_avatar;
      ShapeableImageView civRightAvatar = rootView.findViewById(id);
      if (civRightAvatar == null) {
        break missingId;
      }

      // findViewById searches the whole subtree from the root, so the container is found even
      // though the avatars sit inside it.
      id = R.id.fl_avatar_container;
      FrameLayout flAvatarContainer = rootView.findViewById(id);
      if (flAvatarContainer == null) {
        break missingId;
      }

      id = R.id.img_intimacy_bg;
      ImageView imgIntimacyBg = rootView.findViewById(id);
      if (imgIntimacyBg == null) {
        break missingId;
      }

      id = R.id.iv_close_popup;
      ImageView ivClosePopup = rootView.findViewById(id);
      if (ivClosePopup == null) {
        break missingId;
      }

      id = R.id.tv_intimacy_value;
      TextView tvIntimacyValue = rootView.findViewById(id);
      if (tvIntimacyValue == null) {
        break missingId;
      }

      // Reached only when all six children exist. The ConstraintLayout cast throws
      // ClassCastException if the layout's top element differs.
      return new LayoutIntimacyTipBinding((ConstraintLayout) rootView, civLeftAvatar, civRightAvatar,
          flAvatarContainer, imgIntimacyBg, ivClosePopup, tvIntimacyValue);
    }
    // id still holds the last id tried, which is the missing one, e.g. "Missing required view with
    // ID: com.fenlavia.moyan:id/iv_close_popup".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
