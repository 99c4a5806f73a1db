/*
 * Binds the item_live_banner layout together with its single Banner child. Its ConstraintLayout
 * root is exposed both by getRoot and as clLiveBannerContainer. bind looks up banner_live by id
 * and throws a NullPointerException naming it when it is absent; inflate builds the layout and
 * hands its root to bind.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.fenlavia.moyan.R;

public final class ItemLiveBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerLive;

  /**
   * Refers to the same object as rootView; bind fills both from the one cast root.
   */
  @NonNull
  public final ConstraintLayout clLiveBannerContainer;

  private ItemLiveBannerBinding(@NonNull ConstraintLayout rootView, @NonNull Banner bannerLive,
      @NonNull ConstraintLayout clLiveBannerContainer) {
    this.rootView = rootView;
    this.bannerLive = bannerLive;
    this.clLiveBannerContainer = clLiveBannerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.banner_live;
      Banner bannerLive = rootView.findViewById(id);
      if (bannerLive == null) {
        break missingId;
      }

      // Needs no lookup, since the container is the root itself; the cast runs only after
      // banner_live was found, so a missing banner is reported before a wrong root type.
      ConstraintLayout clLiveBannerContainer = (ConstraintLayout) rootView;

      return new ItemLiveBannerBinding((ConstraintLayout) rootView, bannerLive,
          clLiveBannerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
