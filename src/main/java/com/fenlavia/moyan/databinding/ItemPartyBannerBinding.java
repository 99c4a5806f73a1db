/*
 * Binds the item_party_banner layout, where a Banner sits inside a ConstraintLayout root. bind
 * looks up only the Banner; clPartyBannerContainer is the root itself, so getRoot and that field
 * return the same object.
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

public final class ItemPartyBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerParty;

  @NonNull
  public final ConstraintLayout clPartyBannerContainer;

  private ItemPartyBannerBinding(@NonNull ConstraintLayout rootView, @NonNull Banner bannerParty,
      @NonNull ConstraintLayout clPartyBannerContainer) {
    this.rootView = rootView;
    this.bannerParty = bannerParty;
    this.clPartyBannerContainer = clPartyBannerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartyBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartyBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately from inflation, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_party_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartyBannerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Only banner_party can trigger the break, so it is the only id this method can report as
    // missing.
    missingId: {
      id = R.id.banner_party;
      Banner bannerParty = rootView.findViewById(id);
      if (bannerParty == null) {
        break missingId;
      }

      // No lookup here: the container is the root, cast once here and again for the root argument.
      // A root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout clPartyBannerContainer = (ConstraintLayout) rootView;

      return new ItemPartyBannerBinding((ConstraintLayout) rootView, bannerParty,
          clPartyBannerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
