/*
 * Binds the activity_video_preview layout, a FrameLayout root, to an ImageView and a player
 * VideoView from xyz.doikki.videoplayer. inflate inflates R.layout.activity_video_preview and
 * hands the root to bind, which requires both ids and throws with the name of the first missing
 * one.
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

import com.fenlavia.moyan.R;

import xyz.doikki.videoplayer.player.VideoView;

public final class ActivityVideoPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView actionBack;

  /**
   * Player view from the imported library, not android.widget.VideoView; the layout must use that
   * class under R.id.video_view.
   */
  @NonNull
  public final VideoView videoView;

  private ActivityVideoPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView actionBack, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout root even when a parent is given; the
    // parent only supplies LayoutParams, and addView attaches it.
    View root = inflater.inflate(R.layout.activity_video_preview, parent, false);
    // parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPreviewBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.action_back;
      ImageView actionBack = rootView.findViewById(id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root that is not a FrameLayout throws
      // ClassCastException in the cast.
      return new ActivityVideoPreviewBinding((FrameLayout) rootView, actionBack, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
