/*
 * Holds typed references to the views of the item_new_live_play layout: a FrameLayout root, an
 * inner FrameLayout container and an image. inflate builds the tree and passes the root to bind.
 * bind finds both children by id and throws, naming the first missing one.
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

public final class ItemNewLivePlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A child container found by id, separate from the root FrameLayout returned by getRoot.
   */
  @NonNull
  public final FrameLayout flBarrageContainer;

  @NonNull
  public final ImageView ivLiveAvatar;

  /**
   * Private; reached only from bind once both children are confirmed non-null.
   */
  private ItemNewLivePlayBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flBarrageContainer, @NonNull ImageView ivLiveAvatar) {
    this.rootView = rootView;
    this.flBarrageContainer = flBarrageContainer;
    this.ivLiveAvatar = ivLiveAvatar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewLivePlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent, so nothing is attached and the XML layout params are not
    // resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewLivePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is this layout's own root. Attaching is done by
    // hand below when requested.
    View root = inflater.inflate(R.layout.item_new_live_play, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewLivePlayBinding bind(@NonNull View rootView) {
    // The first required view that is missing leaves the block and is reported below.
    int id;
    missingId: {
      // The container is checked before the avatar. A layout lacking both reports
      // fl_barrage_container.
      id = R.id.fl_barrage_container;
      FrameLayout flBarrageContainer = rootView.findViewById(id);
      if (flBarrageContainer == null) {
        break missingId;
      }

      id = R.id.iv_live_avatar;
      ImageView ivLiveAvatar = rootView.findViewById(id);
      if (ivLiveAvatar == null) {
        break missingId;
      }

      // Casting the root only after both lookups means a wrong root type surfaces as
      // ClassCastException here, not as a missing id.
      return new ItemNewLivePlayBinding((FrameLayout) rootView, flBarrageContainer, ivLiveAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
