/*
 * Binds the layout_live_float_banner layout: a FrameLayout root holding a close icon and a Banner
 * view. inflate builds the tree and passes the root to bind. bind finds the two children by id and
 * throws naming the first missing one. The container field is the root itself, not a separate
 * child.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.fenlavia.moyan.R;

public final class LayoutLiveFloatBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView actionCloseLiveBanner;

  @NonNull
  public final Banner bannerLive;

  /**
   * This is the same FrameLayout that getRoot() returns, because bind assigns the root here
   * instead of looking it up.
   */
  @NonNull
  public final FrameLayout flLiveBannerContainer;

  private LayoutLiveFloatBannerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView actionCloseLiveBanner, @NonNull Banner bannerLive,
      @NonNull FrameLayout flLiveBannerContainer) {
    this.rootView = rootView;
    this.actionCloseLiveBanner = actionCloseLiveBanner;
    this.bannerLive = bannerLive;
    this.flLiveBannerContainer = flLiveBannerContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveFloatBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the view is neither given parent layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveFloatBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The view is added below when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_live_float_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveFloatBannerBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one falls through to the error with its id.
    int id;
    missingId: {
      id = R.id.action_close_live_banner;
      ImageView actionCloseLiveBanner = rootView.findViewById(id);
      if (actionCloseLiveBanner == null) {
        break missingId;
      }

      id = R.id.banner_live;
      Banner bannerLive = rootView.findViewById(id);
      if (bannerLive == null) {
        break missingId;
      }

      // There is no lookup for the container, so it never triggers the missing-id error. The cast
      // throws ClassCastException if the root is not a FrameLayout.
      FrameLayout flLiveBannerContainer = (FrameLayout) rootView;

      return new LayoutLiveFloatBannerBinding((FrameLayout) rootView, actionCloseLiveBanner,
          bannerLive, flLiveBannerContainer);
    }
    // id holds the lookup that failed. For example, with the close icon present but the banner
    // absent, the message ends in id/banner_live.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
