/*
 * Binds the item_bottom_tab layout, whose root is a FrameLayout, to four typed children: an
 * ImageView, an SVGAImageView and two TextViews. inflate builds the tree and passes it to bind.
 * bind resolves each ID in a fixed order and either returns a binding that holds all four
 * references or throws. The class keeps no other state beyond these final fields.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.fenlavia.moyan.R;

public final class ItemBottomTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgDynamic;

  @NonNull
  public final SVGAImageView svgImgDynamic;

  @NonNull
  public final TextView tvDynamicBadge;

  @NonNull
  public final TextView tvDynamicTitle;

  /**
   * Only bind calls this, after confirming that every lookup returned a view.
   */
  private ItemBottomTabBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgDynamic,
      @NonNull SVGAImageView svgImgDynamic, @NonNull TextView tvDynamicBadge,
      @NonNull TextView tvDynamicTitle) {
    this.rootView = rootView;
    this.imgDynamic = imgDynamic;
    this.svgImgDynamic = svgImgDynamic;
    this.tvDynamicBadge = tvDynamicBadge;
    this.tvDynamicTitle = tvDynamicTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params. Attaching is a separate step, so the view is
    // added once, and only when the caller asks for it.
    View root = inflater.inflate(R.layout.item_bottom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomTabBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup exits the block with id still holding that view's ID. Only the
    // earliest missing view in this order is reported, even when later ones are missing too.
    missingId: {
      id = R.id.img_dynamic;
      ImageView imgDynamic = rootView.findViewById(id);
      if (imgDynamic == null) {
        break missingId;
      }

      id = R.id.svg_img_dynamic;
      // The result of findViewById is cast to SVGAImageView here. If the element with this ID has
      // a different type, this throws ClassCastException, not the missing-view message.
      SVGAImageView svgImgDynamic = rootView.findViewById(id);
      if (svgImgDynamic == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_badge;
      TextView tvDynamicBadge = rootView.findViewById(id);
      if (tvDynamicBadge == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_title;
      TextView tvDynamicTitle = rootView.findViewById(id);
      if (tvDynamicTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast assumes the layout's top element is
      // a FrameLayout.
      return new ItemBottomTabBinding((FrameLayout) rootView, imgDynamic, svgImgDynamic,
          tvDynamicBadge, tvDynamicTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
