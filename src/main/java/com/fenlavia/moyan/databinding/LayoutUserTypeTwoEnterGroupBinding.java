/*
 * Binds the layout_user_type_two_enter_group layout to typed fields: an avatar, two images, a
 * light image, a linear container, a relative background, an SVGA view and two text views. inflate
 * creates the hierarchy and always hands it to bind. bind checks for each of the nine children in
 * a fixed order and either returns a fully populated binding or throws for the first child it
 * cannot find. getRoot returns the ConstraintLayout passed to bind, and every field is final, so
 * one binding stays tied to one hierarchy.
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
import com.opensource.svgaplayer.SVGAImageView;
import com.fenlavia.moyan.R;

/**
 * All view references are resolved once in bind; none of them is ever null in a constructed
 * instance.
 */
public final class LayoutUserTypeTwoEnterGroupBinding implements ViewBinding {
  /**
   * The inflated layout's top view, cast to ConstraintLayout when the binding is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView civUserAvatar;

  @NonNull
  public final ImageView ivCarThumb;

  @NonNull
  public final ImageView ivVipLevelIcon;

  @NonNull
  public final ImageView ivVipLight;

  @NonNull
  public final LinearLayout llEnterContainer;

  @NonNull
  public final RelativeLayout rlEnterBg;

  @NonNull
  public final SVGAImageView svgUserCar;

  @NonNull
  public final TextView tvUserEnterInfo;

  @NonNull
  public final TextView tvUserName;

  /**
   * Reachable only from bind, which has already confirmed that each view exists.
   */
  private LayoutUserTypeTwoEnterGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView civUserAvatar, @NonNull ImageView ivCarThumb,
      @NonNull ImageView ivVipLevelIcon, @NonNull ImageView ivVipLight,
      @NonNull LinearLayout llEnterContainer, @NonNull RelativeLayout rlEnterBg,
      @NonNull SVGAImageView svgUserCar, @NonNull TextView tvUserEnterInfo,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.civUserAvatar = civUserAvatar;
    this.ivCarThumb = ivCarThumb;
    this.ivVipLevelIcon = ivVipLevelIcon;
    this.ivVipLight = ivVipLight;
    this.llEnterContainer = llEnterContainer;
    this.rlEnterBg = rlEnterBg;
    this.svgUserCar = svgUserCar;
    this.tvUserEnterInfo = tvUserEnterInfo;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserTypeTwoEnterGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent and without attaching the result anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserTypeTwoEnterGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here. It is not attached yet, so the root is
    // added to parent at most once, by the branch below.
    View root = inflater.inflate(R.layout.layout_user_type_two_enter_group, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserTypeTwoEnterGroupBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Leaving this labeled block by break skips the return and falls through to the throw, with id
    // still set to the lookup that failed.
    missingId: {
      id = R.id.civ_user_avatar;
      // findViewById looks through rootView and everything under it and yields null if no view has
      // this id.
      ShapeableImageView civUserAvatar = rootView.findViewById(id);
      if (civUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_car_thumb;
      ImageView ivCarThumb = rootView.findViewById(id);
      if (ivCarThumb == null) {
        break missingId;
      }

      id = R.id.iv_vip_level_icon;
      ImageView ivVipLevelIcon = rootView.findViewById(id);
      if (ivVipLevelIcon == null) {
        break missingId;
      }

      id = R.id.iv_vip_light;
      ImageView ivVipLight = rootView.findViewById(id);
      if (ivVipLight == null) {
        break missingId;
      }

      id = R.id.ll_enter_container;
      LinearLayout llEnterContainer = rootView.findViewById(id);
      if (llEnterContainer == null) {
        break missingId;
      }

      id = R.id.rl_enter_bg;
      RelativeLayout rlEnterBg = rootView.findViewById(id);
      if (rlEnterBg == null) {
        break missingId;
      }

      id = R.id.svg_user_car;
      SVGAImageView svgUserCar = rootView.findViewById(id);
      if (svgUserCar == null) {
        break missingId;
      }

      id = R.id.tv_user_enter_info;
      TextView tvUserEnterInfo = rootView.findViewById(id);
      if (tvUserEnterInfo == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException rather than the
      // missing-view error.
      return new LayoutUserTypeTwoEnterGroupBinding((ConstraintLayout) rootView, civUserAvatar,
          ivCarThumb, ivVipLevelIcon, ivVipLight, llEnterContainer, rlEnterBg, svgUserCar,
          tvUserEnterInfo, tvUserName);
    }
    // The resource name has the form package:id/entry. For instance, a missing rl_enter_bg
    // produces a message ending in id/rl_enter_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
