/*
 * Holds the views of the item_img_gallery layout: a FrameLayout root with two image views,
 * ivUserThumb and ivVideoTag. Both inflate methods end in bind, which looks up the two ids in
 * order and either returns the holder or throws naming the first missing one.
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

public final class ItemImgGalleryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivUserThumb;

  @NonNull
  public final ImageView ivVideoTag;

  private ItemImgGalleryBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivUserThumb,
      @NonNull ImageView ivVideoTag) {
    this.rootView = rootView;
    this.ivUserThumb = ivUserThumb;
    this.ivVideoTag = ivVideoTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImgGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImgGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately so that the
    // returned view is always the layout root.
    View root = inflater.inflate(R.layout.item_img_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImgGalleryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      ImageView ivUserThumb = (ImageView) rootView.findViewById(id = R.id.iv_user_thumb);
      if (ivUserThumb == null) {
        break missingId;
      }

      // Reached only when iv_user_thumb was found; if this one is absent, the message names
      // iv_video_tag.
      ImageView ivVideoTag = (ImageView) rootView.findViewById(id = R.id.iv_video_tag);
      if (ivVideoTag == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ItemImgGalleryBinding((FrameLayout) rootView, ivUserThumb, ivVideoTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
