/*
 * Binds the item_message_banner layout, whose ConstraintLayout root holds a Banner view from the
 * com.youth.banner library. bind needs only the banner to be found by id. The container field is
 * the root itself, so getRoot and clMessageBannerContainer return the same view.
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

public final class ItemMessageBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerMessage;

  @NonNull
  public final ConstraintLayout clMessageBannerContainer;

  private ItemMessageBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner bannerMessage, @NonNull ConstraintLayout clMessageBannerContainer) {
    this.rootView = rootView;
    this.bannerMessage = bannerMessage;
    this.clMessageBannerContainer = clMessageBannerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBannerBinding bind(@NonNull View rootView) {
    // id holds the view that was not found, so it can be reported by name.
    int id;
    // id is set only on the failure branch because the banner is the single child looked up. The
    // only way to reach getResourceName is that break, so id is always assigned there.
    missingId: {
      Banner bannerMessage = rootView.findViewById(R.id.banner_message);
      if (bannerMessage == null) {
        id = R.id.banner_message;
        break missingId;
      }

      // Casting the root here means a root that is not a ConstraintLayout throws
      // ClassCastException after the banner was found.
      ConstraintLayout clMessageBannerContainer = (ConstraintLayout) rootView;

      return new ItemMessageBannerBinding((ConstraintLayout) rootView, bannerMessage,
          clMessageBannerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
