/*
 * Binds the five required views of the present animation layout (a ShapeableImageView, two
 * ImageViews and two TextViews) to typed final fields on a ConstraintLayout root. The inflate
 * overloads produce the view tree, and bind resolves every child by ID in one pass, so callers get
 * either a complete binding or an exception.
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

public final class LayoutPresentAnimationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView civUserAvatar;

  @NonNull
  public final ImageView ivGiftNum;

  @NonNull
  public final ImageView ivPresentThumb;

  @NonNull
  public final TextView tvPresentDes;

  @NonNull
  public final TextView tvUserName;

  private LayoutPresentAnimationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView civUserAvatar, @NonNull ImageView ivGiftNum,
      @NonNull ImageView ivPresentThumb, @NonNull TextView tvPresentDes,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.civUserAvatar = civUserAvatar;
    this.ivGiftNum = ivGiftNum;
    this.ivPresentThumb = ivPresentThumb;
    this.tvPresentDes = tvPresentDes;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPresentAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the size attributes declared on the root
    // element are not applied as layout params until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPresentAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns the layout root; with true it would return the
    // parent, which bind could not use.
    View root = inflater.inflate(R.layout.layout_present_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPresentAnimationBinding bind(@NonNull View rootView) {
    int id;
    // Only the ID of the lookup that failed reaches the message, because id is overwritten before
    // each findViewById and the block is left on the first null.
    missingId: {
      id = R.id.civ_user_avatar;
      ShapeableImageView civUserAvatar = (ShapeableImageView) rootView.findViewById(id);
      if (civUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_gift_num;
      ImageView ivGiftNum = (ImageView) rootView.findViewById(id);
      if (ivGiftNum == null) {
        break missingId;
      }

      id = R.id.iv_present_thumb;
      ImageView ivPresentThumb = (ImageView) rootView.findViewById(id);
      if (ivPresentThumb == null) {
        break missingId;
      }

      id = R.id.tv_present_des;
      TextView tvPresentDes = (TextView) rootView.findViewById(id);
      if (tvPresentDes == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = (TextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      return new LayoutPresentAnimationBinding((ConstraintLayout) rootView, civUserAvatar,
          ivGiftNum, ivPresentThumb, tvPresentDes, tvUserName);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
