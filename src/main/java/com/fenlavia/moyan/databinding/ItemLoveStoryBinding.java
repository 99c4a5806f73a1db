/*
 * Binds the item_love_story layout to six typed child references: a user avatar, a video play tag,
 * a story cover, and three text views. bind resolves them from the given root in a fixed order and
 * fails on the first missing id with a NullPointerException that carries its resource name. Both
 * inflate overloads end in bind, so every instance has all six references set.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;

public final class ItemLoveStoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same id is also looked up by the rank and comment item bindings; each binding searches
   * only its own root, so they never resolve to each other's views.
   */
  @NonNull
  public final ShapeableImageView civUserAvatar;

  @NonNull
  public final ImageView ivVideoPlayTag;

  @NonNull
  public final ShapeableImageView rivLoveStoryCover;

  @NonNull
  public final TextView tvLoveComment;

  @NonNull
  public final TextView tvStoryContent;

  @NonNull
  public final TextView tvUserName;

  private ItemLoveStoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView civUserAvatar, @NonNull ImageView ivVideoPlayTag,
      @NonNull ShapeableImageView rivLoveStoryCover, @NonNull TextView tvLoveComment,
      @NonNull TextView tvStoryContent, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.civUserAvatar = civUserAvatar;
    this.ivVideoPlayTag = ivVideoPlayTag;
    this.rivLoveStoryCover = rivLoveStoryCover;
    this.tvLoveComment = tvLoveComment;
    this.tvStoryContent = tvStoryContent;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoveStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, as addView is called on it.
   */
  @NonNull
  public static ItemLoveStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_love_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoveStoryBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.civ_user_avatar;
      ShapeableImageView civUserAvatar = rootView.findViewById(id);
      if (civUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_video_play_tag;
      ImageView ivVideoPlayTag = rootView.findViewById(id);
      if (ivVideoPlayTag == null) {
        break missingId;
      }

      id = R.id.riv_love_story_cover;
      ShapeableImageView rivLoveStoryCover = rootView.findViewById(id);
      if (rivLoveStoryCover == null) {
        break missingId;
      }

      id = R.id.tv_love_comment;
      TextView tvLoveComment = rootView.findViewById(id);
      if (tvLoveComment == null) {
        break missingId;
      }

      id = R.id.tv_story_content;
      TextView tvStoryContent = rootView.findViewById(id);
      if (tvStoryContent == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Every local is non-null here, since each null lookup broke out earlier; the root cast
      // throws ClassCastException for a view that is not a ConstraintLayout.
      return new ItemLoveStoryBinding((ConstraintLayout) rootView, civUserAvatar, ivVideoPlayTag,
          rivLoveStoryCover, tvLoveComment, tvStoryContent, tvUserName);
    }
    // The id is the last one assigned before the break, so the message names exactly the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
