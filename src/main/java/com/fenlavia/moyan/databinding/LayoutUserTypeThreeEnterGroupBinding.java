/*
 * Gives typed access to the views of the layout_user_type_three_enter_group layout, so callers
 * reach its children through final fields instead of repeated lookups. Both inflate overloads end
 * in bind. bind looks up nine required child views by id and builds the binding only if all of
 * them are found. If any is absent, it throws and names the first missing id. The root is held as
 * a ConstraintLayout and returned by getRoot, and the fields keep the views found at bind time
 * even if the hierarchy changes later.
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

import com.opensource.svgaplayer.SVGAImageView;
import com.fenlavia.moyan.R;

/**
 * Each public field is one child of the root, looked up once in bind, in the same order as the
 * constructor parameters.
 */
public final class LayoutUserTypeThreeEnterGroupBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and reached only through getRoot, which returns the
   * concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clUserVipEnterContainer;

  @NonNull
  public final ImageView ivCarThumb;

  @NonNull
  public final ImageView ivUserEnterBg;

  @NonNull
  public final ImageView ivUserVipIcon;

  @NonNull
  public final ImageView ivVipLight;

  @NonNull
  public final ConstraintLayout llEnterBg;

  @NonNull
  public final SVGAImageView svgUserCar;

  @NonNull
  public final TextView tvUserEnterInfo;

  @NonNull
  public final TextView tvUserName;

  /**
   * The constructor is private, so instances come only from bind, after every argument has been
   * found non-null.
   */
  private LayoutUserTypeThreeEnterGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clUserVipEnterContainer, @NonNull ImageView ivCarThumb,
      @NonNull ImageView ivUserEnterBg, @NonNull ImageView ivUserVipIcon,
      @NonNull ImageView ivVipLight, @NonNull ConstraintLayout llEnterBg,
      @NonNull SVGAImageView svgUserCar, @NonNull TextView tvUserEnterInfo,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.clUserVipEnterContainer = clUserVipEnterContainer;
    this.ivCarThumb = ivCarThumb;
    this.ivUserEnterBg = ivUserEnterBg;
    this.ivUserVipIcon = ivUserVipIcon;
    this.ivVipLight = ivVipLight;
    this.llEnterBg = llEnterBg;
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
  public static LayoutUserTypeThreeEnterGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no layout params from a parent and is not added to
    // any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserTypeThreeEnterGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the inflater create layout params suited to
    // parent for the root; attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_user_type_three_enter_group, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserTypeThreeEnterGroupBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding exactly the view that
    // was not found.
    missingId: {
      id = R.id.cl_user_vip_enter_container;
      // findViewById searches rootView and its descendants and returns null when no view has this
      // id.
      ConstraintLayout clUserVipEnterContainer = rootView.findViewById(id);
      if (clUserVipEnterContainer == null) {
        break missingId;
      }

      id = R.id.iv_car_thumb;
      ImageView ivCarThumb = rootView.findViewById(id);
      if (ivCarThumb == null) {
        break missingId;
      }

      id = R.id.iv_user_enter_bg;
      ImageView ivUserEnterBg = rootView.findViewById(id);
      if (ivUserEnterBg == null) {
        break missingId;
      }

      id = R.id.iv_user_vip_icon;
      ImageView ivUserVipIcon = rootView.findViewById(id);
      if (ivUserVipIcon == null) {
        break missingId;
      }

      id = R.id.iv_vip_light;
      ImageView ivVipLight = rootView.findViewById(id);
      if (ivVipLight == null) {
        break missingId;
      }

      id = R.id.ll_enter_bg;
      ConstraintLayout llEnterBg = rootView.findViewById(id);
      if (llEnterBg == null) {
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

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new LayoutUserTypeThreeEnterGroupBinding((ConstraintLayout) rootView,
          clUserVipEnterContainer, ivCarThumb, ivUserEnterBg, ivUserVipIcon, ivVipLight, llEnterBg,
          svgUserCar, tvUserEnterInfo, tvUserName);
    }
    // getResourceName returns the full package:type/entry name. For example, a missing
    // iv_car_thumb gives a message ending in id/iv_car_thumb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
