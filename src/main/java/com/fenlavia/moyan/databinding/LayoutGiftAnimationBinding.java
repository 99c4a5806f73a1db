/*
 * Wraps the layout_gift_animation layout, a ConstraintLayout root holding one SVGAImageView, so
 * callers get that animation view as a typed field. inflate creates the tree and defers to bind,
 * which fails with a NullPointerException naming gift_svgaImage if that view is absent.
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

public final class LayoutGiftAnimationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAImageView giftSvgaImage;

  private LayoutGiftAnimationBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAImageView giftSvgaImage) {
    this.rootView = rootView;
    this.giftSvgaImage = giftSvgaImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGiftAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent with attach false lets the inflater build layout params for the root from
   * the parent. The view is added afterwards only when attachToParent is true, which then needs a
   * non-null parent.
   */
  @NonNull
  public static LayoutGiftAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_gift_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGiftAnimationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    // With one required view the block has a single exit path, so the id is always gift_svgaImage
    // when the break is taken.
    missingId: {
      id = R.id.gift_svgaImage;
      SVGAImageView giftSvgaImage = rootView.findViewById(id);
      if (giftSvgaImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a ConstraintLayout.
      return new LayoutGiftAnimationBinding((ConstraintLayout) rootView, giftSvgaImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
