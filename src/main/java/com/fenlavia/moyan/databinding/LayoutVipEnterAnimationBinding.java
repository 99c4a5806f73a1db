/*
 * Binds the layout_vip_enter_animation layout: a ConstraintLayout root holding two SVGA animation
 * views. Either inflate overload creates the hierarchy and delegates to bind. bind finds both
 * animation views by id, checking giftSvgaImage before svgUserCar, and fails with the first
 * missing id. getRoot returns the root so the caller can place it.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.fenlavia.moyan.R;

/**
 * Both fields have the same view type, so they are told apart only by the id used to find each one
 * in bind.
 */
public final class LayoutVipEnterAnimationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAImageView giftSvgaImage;

  @NonNull
  public final SVGAImageView svgUserCar;

  /**
   * Called only from bind, after both lookups returned non-null views.
   */
  private LayoutVipEnterAnimationBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAImageView giftSvgaImage, @NonNull SVGAImageView svgUserCar) {
    this.rootView = rootView;
    this.giftSvgaImage = giftSvgaImage;
    this.svgUserCar = svgUserCar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipEnterAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipEnterAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater itself here; the branch below adds the root when
    // asked.
    View root = inflater.inflate(R.layout.layout_vip_enter_animation, parent, false);
    // A true flag needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipEnterAnimationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A failed lookup breaks out with id still set to that lookup's id, which the throw below
    // reports.
    missingId: {
      id = R.id.gift_svgaImage;
      SVGAImageView giftSvgaImage = rootView.findViewById(id);
      if (giftSvgaImage == null) {
        break missingId;
      }

      id = R.id.svg_user_car;
      SVGAImageView svgUserCar = rootView.findViewById(id);
      if (svgUserCar == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new LayoutVipEnterAnimationBinding((ConstraintLayout) rootView, giftSvgaImage,
          svgUserCar);
    }
    // For example, a missing svg_user_car yields a message ending in id/svg_user_car.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
