/*
 * Binds the layout_gift_permission_dialog layout, a RelativeLayout root, to typed fields for a
 * shaped avatar image, a constraint container, an icon, a RecyclerView, an SVGAImageView and two
 * text views. Callers get it through inflate, which inflates the layout and hands the result to
 * bind, or through bind on an existing tree. bind resolves the seven ids in a fixed order. The
 * first absent id stops the lookups and is reported by resource name in a NullPointerException, so
 * no instance is ever built with a missing view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.fenlavia.moyan.R;

public final class LayoutGiftPermissionDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView civUserAvatar;

  @NonNull
  public final ConstraintLayout clUserSvgContainer;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final RecyclerView rvUserPermission;

  @NonNull
  public final SVGAImageView svgUserAvatar;

  @NonNull
  public final TextView tvUserAge;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so the only way to obtain an instance is through bind, after all seven views are
   * found.
   */
  private LayoutGiftPermissionDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView civUserAvatar, @NonNull ConstraintLayout clUserSvgContainer,
      @NonNull ImageView ivVipIcon, @NonNull RecyclerView rvUserPermission,
      @NonNull SVGAImageView svgUserAvatar, @NonNull TextView tvUserAge,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.civUserAvatar = civUserAvatar;
    this.clUserSvgContainer = clUserSvgContainer;
    this.ivVipIcon = ivVipIcon;
    this.rvUserPermission = rvUserPermission;
    this.svgUserAvatar = svgUserAvatar;
    this.tvUserAge = tvUserAge;
    this.tvUserName = tvUserName;
  }

  /**
   * Returns the RelativeLayout root that bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGiftPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching, so the inflater returns this layout's root.
   * addView then attaches it when requested, which requires a non-null parent.
   */
  @NonNull
  public static LayoutGiftPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_gift_permission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGiftPermissionDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    // Example of the order rule: if only rv_user_permission is absent, the first three lookups
    // succeed and id is left at R.id.rv_user_permission. The remaining three lookups are never
    // tried.
    missingId: {
      id = R.id.civ_user_avatar;
      ShapeableImageView civUserAvatar = rootView.findViewById(id);
      if (civUserAvatar == null) {
        break missingId;
      }

      id = R.id.cl_user_svg_container;
      ConstraintLayout clUserSvgContainer = rootView.findViewById(id);
      if (clUserSvgContainer == null) {
        break missingId;
      }

      id = R.id.iv_vip_icon;
      ImageView ivVipIcon = rootView.findViewById(id);
      if (ivVipIcon == null) {
        break missingId;
      }

      id = R.id.rv_user_permission;
      RecyclerView rvUserPermission = rootView.findViewById(id);
      if (rvUserPermission == null) {
        break missingId;
      }

      id = R.id.svg_user_avatar;
      SVGAImageView svgUserAvatar = rootView.findViewById(id);
      if (svgUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_user_age;
      TextView tvUserAge = rootView.findViewById(id);
      if (tvUserAge == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new LayoutGiftPermissionDialogBinding((RelativeLayout) rootView, civUserAvatar,
          clUserSvgContainer, ivVipIcon, rvUserPermission, svgUserAvatar, tvUserAge, tvUserName);
    }
    // getResourceName converts the failing id to its package:id/entry name, which the message then
    // appends after its fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
