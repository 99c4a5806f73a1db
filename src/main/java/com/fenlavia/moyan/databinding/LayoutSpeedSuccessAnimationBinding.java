/*
 * Wraps the layout_speed_success_animation layout: two avatar images, an SVGA animation view and
 * three text views under a ConstraintLayout root. inflate creates the tree and always finishes in
 * bind. bind looks up the six views in declaration order and returns a binding only when all six
 * are found. It throws on the first missing one, so a layout edit that removes or renames any of
 * these ids shows up as an exception the first time the binding is created, not later when a field
 * is used.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.fenlavia.moyan.R;

public final class LayoutSpeedSuccessAnimationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivSpeedLeft;

  @NonNull
  public final ShapeableImageView ivSpeedRight;

  /**
   * SVGAImageView comes from the svgaplayer library; this class only locates it, and loading or
   * starting an animation on it is left to the caller.
   */
  @NonNull
  public final SVGAImageView svgSpeedSuccessImg;

  /**
   * Found by the id tv_accept_count_down. This class sets no text on it; it only stores the
   * reference.
   */
  @NonNull
  public final TextView tvAcceptCountDown;

  @NonNull
  public final TextView tvSpeedLeft;

  @NonNull
  public final TextView tvSpeedRight;

  private LayoutSpeedSuccessAnimationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivSpeedLeft, @NonNull ShapeableImageView ivSpeedRight,
      @NonNull SVGAImageView svgSpeedSuccessImg, @NonNull TextView tvAcceptCountDown,
      @NonNull TextView tvSpeedLeft, @NonNull TextView tvSpeedRight) {
    this.rootView = rootView;
    this.ivSpeedLeft = ivSpeedLeft;
    this.ivSpeedRight = ivSpeedRight;
    this.svgSpeedSuccessImg = svgSpeedSuccessImg;
    this.tvAcceptCountDown = tvAcceptCountDown;
    this.tvSpeedLeft = tvSpeedLeft;
    this.tvSpeedRight = tvSpeedRight;
  }

  /**
   * Returns the ConstraintLayout type rather than View, so callers can adjust constraints on the
   * root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpeedSuccessAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which suits callers that add the root to a container themselves
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpeedSuccessAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so root is the layout's own top view and not the
    // parent.
    View root = inflater.inflate(R.layout.layout_speed_success_animation, parent, false);
    if (attachToParent) {
      // Attaching happens here, after inflation; this call needs a non-null parent whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpeedSuccessAnimationBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; id then holds its resource id.
    int id;
    // The lookups go left image, right image, animation, countdown, left text, right text. The
    // first missing one stops the block and decides which name the exception reports.
    missingId: {
      id = R.id.iv_speed_left;
      ShapeableImageView ivSpeedLeft = rootView.findViewById(id);
      if (ivSpeedLeft == null) {
        break missingId;
      }

      id = R.id.iv_speed_right;
      ShapeableImageView ivSpeedRight = rootView.findViewById(id);
      if (ivSpeedRight == null) {
        break missingId;
      }

      id = R.id.svg_speed_success_img;
      SVGAImageView svgSpeedSuccessImg = rootView.findViewById(id);
      if (svgSpeedSuccessImg == null) {
        break missingId;
      }

      id = R.id.tv_accept_count_down;
      TextView tvAcceptCountDown = rootView.findViewById(id);
      if (tvAcceptCountDown == null) {
        break missingId;
      }

      id = R.id.tv_speed_left;
      TextView tvSpeedLeft = rootView.findViewById(id);
      if (tvSpeedLeft == null) {
        break missingId;
      }

      id = R.id.tv_speed_right;
      TextView tvSpeedRight = rootView.findViewById(id);
      if (tvSpeedRight == null) {
        break missingId;
      }

      // Every lookup has returned a non-null view at this point. Only the ConstraintLayout cast
      // can still fail, with ClassCastException.
      return new LayoutSpeedSuccessAnimationBinding((ConstraintLayout) rootView, ivSpeedLeft,
          ivSpeedRight, svgSpeedSuccessImg, tvAcceptCountDown, tvSpeedLeft, tvSpeedRight);
    }
    // Example: if svg_speed_success_img is absent, id holds that id after two successful lookups,
    // and the message ends with its name, of the form package:id/svg_speed_success_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
