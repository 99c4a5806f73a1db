/*
 * Wraps the guide screen's layout, a RelativeLayout root with a TextView, a ViewPager and a
 * PageIndicatorView, each exposed as a field. inflate creates the layout and hands its root to
 * bind, which resolves the three children and either returns a binding holding all of them or
 * throws with the first missing id.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;
import com.fenlavia.moyan.R;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionGoNow;

  @NonNull
  public final ViewPager bannerGuide;

  @NonNull
  public final PageIndicatorView pageBannerIndicator;

  private ActivityGuideBinding(@NonNull RelativeLayout rootView, @NonNull TextView actionGoNow,
      @NonNull ViewPager bannerGuide, @NonNull PageIndicatorView pageBannerIndicator) {
    this.rootView = rootView;
    this.actionGoNow = actionGoNow;
    this.bannerGuide = bannerGuide;
    this.pageBannerIndicator = pageBannerIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which bind casts. When
    // attachToParent is true the root is added afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.action_go_now;
      TextView actionGoNow = rootView.findViewById(id);
      if (actionGoNow == null) {
        break missingId;
      }

      id = R.id.banner_guide;
      ViewPager bannerGuide = rootView.findViewById(id);
      if (bannerGuide == null) {
        break missingId;
      }

      id = R.id.page_banner_indicator;
      PageIndicatorView pageBannerIndicator = rootView.findViewById(id);
      if (pageBannerIndicator == null) {
        break missingId;
      }

      return new ActivityGuideBinding((RelativeLayout) rootView, actionGoNow, bannerGuide,
          pageBannerIndicator);
    }
    // For example, with banner_guide absent the block is left after the second lookup,
    // page_banner_indicator is never searched, and the message carries the resource name of
    // banner_guide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
