/*
 * Binds the views of the layout_index_tv_wall layout to typed fields, so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind resolves each child by id, stops at the first one it cannot find, and otherwise
 * builds the holder. The root also serves as the banner container, so that field and getRoot()
 * return the same RelativeLayout. All fields are final and set once in the private constructor.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.fenlavia.moyan.R;

public final class LayoutIndexTvWallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionTvWall;

  @NonNull
  public final FrameLayout flToutiaoContainer;

  @NonNull
  public final ShapeableImageView ivTvWallAvatar;

  /**
   * This view is not found by id: bind assigns the root view itself here, so this is the same
   * object that getRoot() returns.
   */
  @NonNull
  public final RelativeLayout llTvBannerContainer;

  @NonNull
  public final SVGAImageView svgTvWallBg;

  @NonNull
  public final TextView tvWallContent;

  private LayoutIndexTvWallBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actionTvWall, @NonNull FrameLayout flToutiaoContainer,
      @NonNull ShapeableImageView ivTvWallAvatar, @NonNull RelativeLayout llTvBannerContainer,
      @NonNull SVGAImageView svgTvWallBg, @NonNull TextView tvWallContent) {
    this.rootView = rootView;
    this.actionTvWall = actionTvWall;
    this.flToutiaoContainer = flToutiaoContainer;
    this.ivTvWallAvatar = ivTvWallAvatar;
    this.llTvBannerContainer = llTvBannerContainer;
    this.svgTvWallBg = svgTvWallBg;
    this.tvWallContent = tvWallContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIndexTvWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIndexTvWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done in the next step. A true attachToParent therefore needs a non-null parent,
    // or addView throws.
    View root = inflater.inflate(R.layout.layout_index_tv_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIndexTvWallBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one falls through to the error with its id.
    int id;
    missingId: {
      id = R.id.action_tv_wall;
      TextView actionTvWall = rootView.findViewById(id);
      if (actionTvWall == null) {
        break missingId;
      }

      id = R.id.fl_toutiao_container;
      FrameLayout flToutiaoContainer = rootView.findViewById(id);
      if (flToutiaoContainer == null) {
        break missingId;
      }

      id = R.id.iv_tv_wall_avatar;
      ShapeableImageView ivTvWallAvatar = rootView.findViewById(id);
      if (ivTvWallAvatar == null) {
        break missingId;
      }

      // Taking the root needs no lookup, so this field can never trigger the missing-id error. The
      // cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout llTvBannerContainer = (RelativeLayout) rootView;

      id = R.id.svg_tv_wall_bg;
      SVGAImageView svgTvWallBg = rootView.findViewById(id);
      if (svgTvWallBg == null) {
        break missingId;
      }

      id = R.id.tv_wall_content;
      TextView tvWallContent = rootView.findViewById(id);
      if (tvWallContent == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, so two fields refer to one object.
      return new LayoutIndexTvWallBinding((RelativeLayout) rootView, actionTvWall,
          flToutiaoContainer, ivTvWallAvatar, llTvBannerContainer, svgTvWallBg, tvWallContent);
    }
    // Only the first missing id in lookup order is reported, e.g. "Missing required view with ID:
    // com.fenlavia.moyan:id/tv_wall_content".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
