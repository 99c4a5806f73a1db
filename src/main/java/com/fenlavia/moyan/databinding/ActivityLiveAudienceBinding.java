/*
 * Inflates the live audience layout, rooted in a FrameLayout, and keeps final references to its
 * two close images, a DragFloatFrameLayout container, several frame containers, a play list and a
 * nested binding for the included banner. Both inflate overloads end in bind, which resolves the
 * views by ID in field order and throws naming the first absent one. The included banner is bound
 * through LayoutLiveFloatBannerBinding.bind, so callers reach its views through
 * includeAudienceBanner rather than through a plain view.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;
import com.fenlavia.moyan.widget.DragFloatFrameLayout;

public final class ActivityLiveAudienceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView actionCloseLive;

  @NonNull
  public final ImageView actionCloseMike;

  @NonNull
  public final DragFloatFrameLayout flAudienceMikeContainer;

  @NonNull
  public final FrameLayout flBackContainer;

  @NonNull
  public final FrameLayout flLiveAudienceContainer;

  @NonNull
  public final FrameLayout flUserEnterContainer;

  /**
   * Holds a binding object rather than a view: the included layout's root is found by ID and
   * wrapped.
   */
  @NonNull
  public final LayoutLiveFloatBannerBinding includeAudienceBanner;

  @NonNull
  public final RecyclerView rvLivePlay;

  /**
   * Only bind calls this, passing the nested banner binding it has just created.
   */
  private ActivityLiveAudienceBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView actionCloseLive, @NonNull ImageView actionCloseMike,
      @NonNull DragFloatFrameLayout flAudienceMikeContainer, @NonNull FrameLayout flBackContainer,
      @NonNull FrameLayout flLiveAudienceContainer, @NonNull FrameLayout flUserEnterContainer,
      @NonNull LayoutLiveFloatBannerBinding includeAudienceBanner,
      @NonNull RecyclerView rvLivePlay) {
    this.rootView = rootView;
    this.actionCloseLive = actionCloseLive;
    this.actionCloseMike = actionCloseMike;
    this.flAudienceMikeContainer = flAudienceMikeContainer;
    this.flBackContainer = flBackContainer;
    this.flLiveAudienceContainer = flLiveAudienceContainer;
    this.flUserEnterContainer = flUserEnterContainer;
    this.includeAudienceBanner = includeAudienceBanner;
    this.rvLivePlay = rvLivePlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveAudienceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView attaches afterwards, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_live_audience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveAudienceBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Each failed check breaks to the throw below with id holding the failing resource ID. With
    // both close images missing, the message names action_close_live because it is checked first.
    missingId: {
      id = R.id.action_close_live;
      ImageView actionCloseLive = rootView.findViewById(id);
      if (actionCloseLive == null) {
        break missingId;
      }

      id = R.id.action_close_mike;
      ImageView actionCloseMike = rootView.findViewById(id);
      if (actionCloseMike == null) {
        break missingId;
      }

      id = R.id.fl_audience_mike_container;
      DragFloatFrameLayout flAudienceMikeContainer = rootView.findViewById(id);
      if (flAudienceMikeContainer == null) {
        break missingId;
      }

      id = R.id.fl_back_container;
      FrameLayout flBackContainer = rootView.findViewById(id);
      if (flBackContainer == null) {
        break missingId;
      }

      id = R.id.fl_live_audience_container;
      FrameLayout flLiveAudienceContainer = rootView.findViewById(id);
      if (flLiveAudienceContainer == null) {
        break missingId;
      }

      id = R.id.fl_user_enter_container;
      FrameLayout flUserEnterContainer = rootView.findViewById(id);
      if (flUserEnterContainer == null) {
        break missingId;
      }

      id = R.id.include_audience_banner;
      // Typed as View because only the include's root is needed here; its children are resolved by
      // the nested binding.
      View includeAudienceBanner = rootView.findViewById(id);
      if (includeAudienceBanner == null) {
        break missingId;
      }
      // Runs before the last lookup, so the banner is bound even when rv_live_play turns out to be
      // missing and the throw follows.
      LayoutLiveFloatBannerBinding binding_includeAudienceBanner = LayoutLiveFloatBannerBinding.bind(includeAudienceBanner);

      id = R.id.rv_live_play;
      RecyclerView rvLivePlay = rootView.findViewById(id);
      if (rvLivePlay == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; other root types throw a ClassCastException.
      return new ActivityLiveAudienceBinding((FrameLayout) rootView, actionCloseLive,
          actionCloseMike, flAudienceMikeContainer, flBackContainer, flLiveAudienceContainer,
          flUserEnterContainer, binding_includeAudienceBanner, rvLivePlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
