/*
 * Binds the layout_vip_buy_success layout, whose root is a RelativeLayout holding a close image
 * and an SVGA animation view. inflate creates the views and always finishes in bind. bind requires
 * both children to exist and throws, naming the first missing one, if either is absent. The
 * finished binding exposes both children as final fields and the root through getRoot.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.fenlavia.moyan.R;

/**
 * Only two children are bound, and both are required; the constructor runs only after both lookups
 * succeed.
 */
public final class LayoutVipBuySuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionCloseSuccessPopup;

  @NonNull
  public final SVGAImageView svgVipRechargeSuccess;

  /**
   * Private constructor; bind is the only place it is called.
   */
  private LayoutVipBuySuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionCloseSuccessPopup, @NonNull SVGAImageView svgVipRechargeSuccess) {
    this.rootView = rootView;
    this.actionCloseSuccessPopup = actionCloseSuccessPopup;
    this.svgVipRechargeSuccess = svgVipRechargeSuccess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipBuySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipBuySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params fitted to parent without
    // adding it; adding is done only when requested.
    View root = inflater.inflate(R.layout.layout_vip_buy_success, parent, false);
    // Requires a non-null parent when true, since parent.addView is called unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipBuySuccessBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The close image is checked first. If both children are missing, the error names
    // action_close_success_popup.
    missingId: {
      id = R.id.action_close_success_popup;
      ImageView actionCloseSuccessPopup = rootView.findViewById(id);
      if (actionCloseSuccessPopup == null) {
        break missingId;
      }

      id = R.id.svg_vip_recharge_success;
      SVGAImageView svgVipRechargeSuccess = rootView.findViewById(id);
      if (svgVipRechargeSuccess == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException.
      return new LayoutVipBuySuccessBinding((RelativeLayout) rootView, actionCloseSuccessPopup,
          svgVipRechargeSuccess);
    }
    // The message uses the full package:id/entry resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
