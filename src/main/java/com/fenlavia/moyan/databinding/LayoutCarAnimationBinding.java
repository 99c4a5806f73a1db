/*
 * Binds the layout_car_animation layout: a ConstraintLayout root holding one SVGAImageView.
 * inflate builds the tree and calls bind, which finds that view, casts the root, and returns a
 * holder exposing both. If the image view is absent, bind throws naming its ID.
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

public final class LayoutCarAnimationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAImageView giftSvgaImage;

  private LayoutCarAnimationBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutCarAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCarAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_car_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCarAnimationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single required child, a break can only come from gift_svgaImage, so any missing-view
    // exception from this method names that ID.
    missingId: {
      id = R.id.gift_svgaImage;
      SVGAImageView giftSvgaImage = rootView.findViewById(id);
      if (giftSvgaImage == null) {
        break missingId;
      }

      // The root must actually be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException after the child lookup has already succeeded.
      return new LayoutCarAnimationBinding((ConstraintLayout) rootView, giftSvgaImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
