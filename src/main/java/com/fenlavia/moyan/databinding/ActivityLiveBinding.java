/*
 * Holds typed references to the views of the activity_live layout, so callers reach them without
 * repeated lookups. The inflate methods build the tree and pass its root to bind, and bind can
 * also be called on a tree that already exists. bind looks up each required id in a fixed order
 * and wraps the two included layouts in their own binding objects. It stops with a
 * NullPointerException naming the first id it cannot find. The root must be a FrameLayout, since
 * bind casts it to that type and getRoot returns it as one.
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

import com.faceunity.nama.ui.FaceUnityView;
import com.fenlavia.moyan.R;
import com.fenlavia.moyan.widget.DragFloatFrameLayout;

public final class ActivityLiveBinding implements ViewBinding {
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
  public final FrameLayout flLiveBarrageContainer;

  @NonNull
  public final FrameLayout flUserEnterContainer;

  /**
   * This is the binding of the included banner layout rather than a view, so its inner views are
   * reached through this object.
   */
  @NonNull
  public final LayoutLiveFloatBannerBinding includeLiveBanner;

  @NonNull
  public final LayoutLiveSurfaceContainerBinding includeLiveSurfaceContainer;

  @NonNull
  public final FaceUnityView liveFaceUiView;

  /**
   * Private, so every instance comes from bind, which has already checked that no argument is
   * null.
   */
  private ActivityLiveBinding(@NonNull FrameLayout rootView, @NonNull ImageView actionCloseLive,
      @NonNull ImageView actionCloseMike, @NonNull DragFloatFrameLayout flAudienceMikeContainer,
      @NonNull FrameLayout flBackContainer, @NonNull FrameLayout flLiveAudienceContainer,
      @NonNull FrameLayout flLiveBarrageContainer, @NonNull FrameLayout flUserEnterContainer,
      @NonNull LayoutLiveFloatBannerBinding includeLiveBanner,
      @NonNull LayoutLiveSurfaceContainerBinding includeLiveSurfaceContainer,
      @NonNull FaceUnityView liveFaceUiView) {
    this.rootView = rootView;
    this.actionCloseLive = actionCloseLive;
    this.actionCloseMike = actionCloseMike;
    this.flAudienceMikeContainer = flAudienceMikeContainer;
    this.flBackContainer = flBackContainer;
    this.flLiveAudienceContainer = flLiveAudienceContainer;
    this.flLiveBarrageContainer = flLiveBarrageContainer;
    this.flUserEnterContainer = flUserEnterContainer;
    this.includeLiveBanner = includeLiveBanner;
    this.includeLiveSurfaceContainer = includeLiveSurfaceContainer;
    this.liveFaceUiView = liveFaceUiView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes are resolved against it, but attaching
    // is left to the explicit addView; a true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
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

      id = R.id.fl_live_barrage_container;
      FrameLayout flLiveBarrageContainer = rootView.findViewById(id);
      if (flLiveBarrageContainer == null) {
        break missingId;
      }

      id = R.id.fl_user_enter_container;
      FrameLayout flUserEnterContainer = rootView.findViewById(id);
      if (flUserEnterContainer == null) {
        break missingId;
      }

      id = R.id.include_live_banner;
      View includeLiveBanner = rootView.findViewById(id);
      if (includeLiveBanner == null) {
        break missingId;
      }
      // The included layout gets its own bind, which throws on its own if one of its inner views
      // is missing, before this binding is built.
      LayoutLiveFloatBannerBinding binding_includeLiveBanner = LayoutLiveFloatBannerBinding.bind(includeLiveBanner);

      id = R.id.include_live_surface_container;
      View includeLiveSurfaceContainer = rootView.findViewById(id);
      if (includeLiveSurfaceContainer == null) {
        break missingId;
      }
      LayoutLiveSurfaceContainerBinding binding_includeLiveSurfaceContainer = LayoutLiveSurfaceContainerBinding.bind(includeLiveSurfaceContainer);

      id = R.id.live_face_ui_view;
      FaceUnityView liveFaceUiView = rootView.findViewById(id);
      if (liveFaceUiView == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; a root element other than FrameLayout throws
      // ClassCastException here.
      return new ActivityLiveBinding((FrameLayout) rootView, actionCloseLive, actionCloseMike,
          flAudienceMikeContainer, flBackContainer, flLiveAudienceContainer,
          flLiveBarrageContainer, flUserEnterContainer, binding_includeLiveBanner,
          binding_includeLiveSurfaceContainer, liveFaceUiView);
    }
    // id still holds the id that failed, so if action_close_live is found and action_close_mike is
    // not, the message ends with the resource name for action_close_mike in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
