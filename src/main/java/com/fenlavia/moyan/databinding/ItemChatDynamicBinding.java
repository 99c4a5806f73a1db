/*
 * Binds a chat dynamic-post item: a LinearLayout root holding a photo, a video-play icon, a
 * container, and tag, time and title texts. inflate builds the layout and forwards its root to
 * bind. bind resolves six required children in a fixed order and returns a binding holding all of
 * them, or throws for the first one that is absent. The fields are final and set once in the
 * constructor, so a binding keeps pointing at the view tree it was built from.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;

public final class ItemChatDynamicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChatVideoPlay;

  /**
   * Typed as a Material ShapeableImageView, so the layout must declare that class or a subclass
   * under riv_dynamic_photo; otherwise the assignment from findViewById fails.
   */
  @NonNull
  public final ShapeableImageView rivDynamicPhoto;

  @NonNull
  public final RelativeLayout rlChatDynamicContainer;

  @NonNull
  public final TextView tvChatDynamicTag;

  @NonNull
  public final TextView tvDynamicTime;

  @NonNull
  public final TextView tvDynamicTitle;

  private ItemChatDynamicBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChatVideoPlay, @NonNull ShapeableImageView rivDynamicPhoto,
      @NonNull RelativeLayout rlChatDynamicContainer, @NonNull TextView tvChatDynamicTag,
      @NonNull TextView tvDynamicTime, @NonNull TextView tvDynamicTitle) {
    this.rootView = rootView;
    this.ivChatVideoPlay = ivChatVideoPlay;
    this.rivDynamicPhoto = rivDynamicPhoto;
    this.rlChatDynamicContainer = rlChatDynamicContainer;
    this.tvChatDynamicTag = tvChatDynamicTag;
    this.tvDynamicTime = tvDynamicTime;
    this.tvDynamicTitle = tvDynamicTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root the parent's layout params while
    // the returned view stays the item root; a non-null parent is then needed when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_chat_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatDynamicBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in field order; if both the play icon and the title were missing, only
      // iv_chat_video_play would be reported.
      id = R.id.iv_chat_video_play;
      ImageView ivChatVideoPlay = rootView.findViewById(id);
      if (ivChatVideoPlay == null) {
        break missingId;
      }

      id = R.id.riv_dynamic_photo;
      ShapeableImageView rivDynamicPhoto = rootView.findViewById(id);
      if (rivDynamicPhoto == null) {
        break missingId;
      }

      id = R.id.rl_chat_dynamic_container;
      RelativeLayout rlChatDynamicContainer = rootView.findViewById(id);
      if (rlChatDynamicContainer == null) {
        break missingId;
      }

      id = R.id.tv_chat_dynamic_tag;
      TextView tvChatDynamicTag = rootView.findViewById(id);
      if (tvChatDynamicTag == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_time;
      TextView tvDynamicTime = rootView.findViewById(id);
      if (tvDynamicTime == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_title;
      TextView tvDynamicTitle = rootView.findViewById(id);
      if (tvDynamicTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemChatDynamicBinding((LinearLayout) rootView, ivChatVideoPlay, rivDynamicPhoto,
          rlChatDynamicContainer, tvChatDynamicTag, tvDynamicTime, tvDynamicTitle);
    }
    // id is assigned before each lookup, so it names the one that failed, e.g.
    // "com.fenlavia.moyan:id/tv_dynamic_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
