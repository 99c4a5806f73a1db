/*
 * Binds the item_love_story_cover layout, a RelativeLayout root holding one shaped thumbnail. bind
 * makes one id lookup, for the thumbnail, and exposes the root twice, as rootView and as
 * rlLoveStoryParent.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;

public final class ItemLoveStoryCoverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView rivLoveStoryThumb;

  /**
   * Same object as rootView; it is taken from the root, not found by id.
   */
  @NonNull
  public final RelativeLayout rlLoveStoryParent;

  private ItemLoveStoryCoverBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView rivLoveStoryThumb, @NonNull RelativeLayout rlLoveStoryParent) {
    this.rootView = rootView;
    this.rivLoveStoryThumb = rivLoveStoryThumb;
    this.rlLoveStoryParent = rlLoveStoryParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoveStoryCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoveStoryCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_love_story_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoveStoryCoverBinding bind(@NonNull View rootView) {
    // Only the thumbnail lookup can fail, so on the throw path id always equals
    // R.id.riv_love_story_thumb.
    int id;
    missingId: {
      id = R.id.riv_love_story_thumb;
      ShapeableImageView rivLoveStoryThumb = rootView.findViewById(id);
      if (rivLoveStoryThumb == null) {
        break missingId;
      }

      // No null check is needed since the root is non-null; the cast throws ClassCastException if
      // it is not a RelativeLayout.
      RelativeLayout rlLoveStoryParent = (RelativeLayout) rootView;

      return new ItemLoveStoryCoverBinding((RelativeLayout) rootView, rivLoveStoryThumb,
          rlLoveStoryParent);
    }
    // Resolves the id to its full resource name so the message shows the layout's id rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
