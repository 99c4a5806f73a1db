/*
 * Collects typed references to the avatar container's views, where the layout adds its children
 * straight into a parent the caller owns. inflate adds them and passes that parent to bind. bind
 * finds each view by id in order and builds the holder, or throws at the first id it cannot find.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.fenlavia.moyan.R;

import java.util.Objects;

public final class LayoutChatRightAvatarContainerBinding implements ViewBinding {
  /**
   * The view bind searched; after inflate this is the caller's parent, not a view this layout
   * created.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout rightUserAvatarContainer;

  @NonNull
  public final ShapeableImageView rightUserAvatarIv;

  @NonNull
  public final SVGAImageView rightUserFrame;

  private LayoutChatRightAvatarContainerBinding(@NonNull View rootView,
      @NonNull FrameLayout rightUserAvatarContainer, @NonNull ShapeableImageView rightUserAvatarIv,
      @NonNull SVGAImageView rightUserFrame) {
    this.rootView = rootView;
    this.rightUserAvatarContainer = rightUserAvatarContainer;
    this.rightUserAvatarIv = rightUserAvatarIv;
    this.rightUserFrame = rightUserFrame;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatRightAvatarContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws here with the message "parent" before any inflation happens.
    Objects.requireNonNull(parent, "parent");
    // This two-argument form attaches the children to parent, so bind must search parent itself.
    inflater.inflate(R.layout.layout_chat_right_avatar_container, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutChatRightAvatarContainerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.right_user_avatar_container;
      FrameLayout rightUserAvatarContainer = rootView.findViewById(id);
      if (rightUserAvatarContainer == null) {
        break missingId;
      }

      id = R.id.right_user_avatar_iv;
      ShapeableImageView rightUserAvatarIv = rootView.findViewById(id);
      if (rightUserAvatarIv == null) {
        break missingId;
      }

      id = R.id.right_user_frame;
      SVGAImageView rightUserFrame = rootView.findViewById(id);
      if (rightUserFrame == null) {
        break missingId;
      }

      return new LayoutChatRightAvatarContainerBinding(rootView, rightUserAvatarContainer,
          rightUserAvatarIv, rightUserFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:type/entry name, so the message names the exact id
    // that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
