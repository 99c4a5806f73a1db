/*
 * Binds layout_main_banner, a FrameLayout root that contains a close ImageView and a Banner.
 * inflate creates the tree and calls bind, which finds the close button and then the banner. It
 * throws a NullPointerException with the resource name of whichever is absent first. The root also
 * serves as flHomeBannerContainer, so that field and getRoot return the same FrameLayout.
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

@SuppressWarnings("unused")
public final class LayoutMainBannerBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView actionCloseBanner;

  @NonNull
  public final Banner bannerMain;

  /**
   * Not looked up by ID: it is the root itself, cast to FrameLayout in bind.
   */
  @NonNull
  public final FrameLayout flHomeBannerContainer;

  private LayoutMainBannerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView actionCloseBanner, @NonNull Banner bannerMain,
      @NonNull FrameLayout flHomeBannerContainer) {
    this.rootView = rootView;
    this.actionCloseBanner = actionCloseBanner;
    this.bannerMain = bannerMain;
    this.flHomeBannerContainer = flHomeBannerContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null. The view is inflated detached and then
    // added, so bind sees the FrameLayout root.
    View root = inflater.inflate(R.layout.layout_main_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_close_banner;
      ImageView actionCloseBanner = rootView.findViewById(id);
      if (actionCloseBanner == null) {
        break missingId;
      }

      id = R.id.banner_main;
      Banner bannerMain = rootView.findViewById(id);
      if (bannerMain == null) {
        break missingId;
      }

      // This cast happens only after both child lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      FrameLayout flHomeBannerContainer = (FrameLayout) rootView;

      return new LayoutMainBannerBinding((FrameLayout) rootView, actionCloseBanner, bannerMain,
          flHomeBannerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
