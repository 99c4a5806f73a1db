/*
 * Binds the left avatar container of a chat row: a FrameLayout root holding a ShapeableImageView
 * avatar and an SVGAImageView frame. inflate builds the tree from
 * R.layout.layout_chat_left_avatar_container, optionally adds it to a parent, and then calls bind.
 * bind uses the root as the container, looks up the other two views by id, and throws with the
 * name of the first one missing.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.fenlavia.moyan.R;

public final class LayoutChatLeftAvatarContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout leftUserAvatarContainer;

  @NonNull
  public final ShapeableImageView leftUserAvatarIv;

  @NonNull
  public final SVGAImageView leftUserFrame;

  private LayoutChatLeftAvatarContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout leftUserAvatarContainer, @NonNull ShapeableImageView leftUserAvatarIv,
      @NonNull SVGAImageView leftUserFrame) {
    this.rootView = rootView;
    this.leftUserAvatarContainer = leftUserAvatarContainer;
    this.leftUserAvatarIv = leftUserAvatarIv;
    this.leftUserFrame = leftUserFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatLeftAvatarContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatLeftAvatarContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so bind sees the FrameLayout root itself; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_chat_left_avatar_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatLeftAvatarContainerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The container is the root itself, taken by cast before any lookup, and a non-FrameLayout
      // root throws ClassCastException here. id is first assigned by the next lookup, which runs
      // before any break, so the error path always has an id to report.
      FrameLayout leftUserAvatarContainer = (FrameLayout) rootView;

      id = R.id.left_user_avatar_iv;
      ShapeableImageView leftUserAvatarIv = rootView.findViewById(id);
      if (leftUserAvatarIv == null) {
        break missingId;
      }

      id = R.id.left_user_frame;
      SVGAImageView leftUserFrame = rootView.findViewById(id);
      if (leftUserFrame == null) {
        break missingId;
      }

      // rootView and leftUserAvatarContainer refer to the same FrameLayout.
      return new LayoutChatLeftAvatarContainerBinding((FrameLayout) rootView,
          leftUserAvatarContainer, leftUserAvatarIv, leftUserFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
