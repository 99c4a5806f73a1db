/*
 * Wraps the image-video layout, a ConstraintLayout root holding two ImageViews, an
 * AppCompatButton, a VideoView and a TitleBarLayout, each kept as a field. inflate creates the
 * layout and forwards its root to bind. bind finds the five children in order and returns a
 * binding only when all of them exist; otherwise it throws with the first missing id.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;
import com.fenlavia.moyan.widget.TitleBarLayout;

import xyz.doikki.videoplayer.player.VideoView;

public final class ActivityImageVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionPlayVideo;

  @NonNull
  public final AppCompatButton actionUpdateImageVideo;

  @NonNull
  public final VideoView imageVideoView;

  @NonNull
  public final ImageView ivVideoThumb;

  @NonNull
  public final TitleBarLayout titleBarImageVideo;

  private ActivityImageVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionPlayVideo, @NonNull AppCompatButton actionUpdateImageVideo,
      @NonNull VideoView imageVideoView, @NonNull ImageView ivVideoThumb,
      @NonNull TitleBarLayout titleBarImageVideo) {
    this.rootView = rootView;
    this.actionPlayVideo = actionPlayVideo;
    this.actionUpdateImageVideo = actionUpdateImageVideo;
    this.imageVideoView = imageVideoView;
    this.ivVideoThumb = ivVideoThumb;
    this.titleBarImageVideo = titleBarImageVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's root, not the parent, so bind can cast it;
    // when attachToParent is true the root is added here, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_image_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.action_play_video;
      ImageView actionPlayVideo = rootView.findViewById(id);
      if (actionPlayVideo == null) {
        break missingId;
      }

      id = R.id.action_update_image_video;
      AppCompatButton actionUpdateImageVideo = rootView.findViewById(id);
      if (actionUpdateImageVideo == null) {
        break missingId;
      }

      id = R.id.image_video_view;
      // The VideoView is only located and stored; nothing in this binding touches its playback
      // state.
      VideoView imageVideoView = rootView.findViewById(id);
      if (imageVideoView == null) {
        break missingId;
      }

      id = R.id.iv_video_thumb;
      ImageView ivVideoThumb = rootView.findViewById(id);
      if (ivVideoThumb == null) {
        break missingId;
      }

      id = R.id.title_bar_image_video;
      TitleBarLayout titleBarImageVideo = rootView.findViewById(id);
      if (titleBarImageVideo == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout; another root type raises
      // ClassCastException at this cast.
      return new ActivityImageVideoBinding((ConstraintLayout) rootView, actionPlayVideo,
          actionUpdateImageVideo, imageVideoView, ivVideoThumb, titleBarImageVideo);
    }
    // For example, if iv_video_thumb is missing, the three earlier lookups succeed, id holds
    // R.id.iv_video_thumb at the break, title_bar_image_video is skipped, and the message carries
    // that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
