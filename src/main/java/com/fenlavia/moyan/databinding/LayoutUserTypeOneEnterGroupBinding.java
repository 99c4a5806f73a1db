/*
 * Binds the group-entry layout: a VIP level icon, a light image, a RelativeLayout background, an
 * SVGAImageView and an info text, all under a ConstraintLayout root. The inflate overloads inflate
 * the layout and pass its root to bind. bind finds the five children in order and throws on the
 * first absent one, reporting its resource name. When all are present, the private constructor
 * stores them, so callers can read every field without null checks.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.fenlavia.moyan.R;

public final class LayoutUserTypeOneEnterGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVipLevelIcon;

  @NonNull
  public final ImageView ivVipLight;

  @NonNull
  public final RelativeLayout rlEnterBg;

  /**
   * The binding only holds this SVGAImageView reference; nothing here loads or starts an
   * animation.
   */
  @NonNull
  public final SVGAImageView svgUserCar;

  @NonNull
  public final TextView tvUserEnterInfo;

  private LayoutUserTypeOneEnterGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivVipLevelIcon, @NonNull ImageView ivVipLight,
      @NonNull RelativeLayout rlEnterBg, @NonNull SVGAImageView svgUserCar,
      @NonNull TextView tvUserEnterInfo) {
    this.rootView = rootView;
    this.ivVipLevelIcon = ivVipLevelIcon;
    this.ivVipLight = ivVipLight;
    this.rlEnterBg = rlEnterBg;
    this.svgUserCar = svgUserCar;
    this.tvUserEnterInfo = tvUserEnterInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserTypeOneEnterGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent variant: the returned root is detached and has no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserTypeOneEnterGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so that the inflater returns the root rather than parent. The addView
    // below does the attaching, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_user_type_one_enter_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserTypeOneEnterGroupBinding bind(@NonNull View rootView) {
    // Records which lookup is in progress; the label lets any failure skip to the single error
    // path carrying this value.
    int id;
    missingId: {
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

      // The cast makes a ConstraintLayout root a requirement of the layout file.
      return new LayoutUserTypeOneEnterGroupBinding((ConstraintLayout) rootView, ivVipLevelIcon,
          ivVipLight, rlEnterBg, svgUserCar, tvUserEnterInfo);
    }
    // Resolves the integer ID to a package-qualified name such as one ending in
    // id/tv_user_enter_info, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
