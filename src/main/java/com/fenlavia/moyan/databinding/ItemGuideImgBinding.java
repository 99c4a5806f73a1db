/*
 * Wraps the item_guide_img layout, whose root is itself the only bound view, an SVGAImageView from
 * the SVGA player library; bind needs no id lookups.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.fenlavia.moyan.R;

public final class ItemGuideImgBinding implements ViewBinding {
  @NonNull
  private final SVGAImageView rootView;

  /**
   * Refers to the same view as rootView.
   */
  @NonNull
  public final SVGAImageView svgGuideThumb;

  private ItemGuideImgBinding(@NonNull SVGAImageView rootView,
      @NonNull SVGAImageView svgGuideThumb) {
    this.rootView = rootView;
    this.svgGuideThumb = svgGuideThumb;
  }

  @Override
  @NonNull
  public SVGAImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuideImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuideImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_guide_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuideImgBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only failure path besides the cast, and its
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another view type throws ClassCastException here.
    SVGAImageView svgGuideThumb = (SVGAImageView) rootView;

    return new ItemGuideImgBinding((SVGAImageView) rootView, svgGuideThumb);
  }
}
