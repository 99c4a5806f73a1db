/*
 * Binds a game chat item whose LinearLayout root holds a RelativeLayout container with left and
 * right LinearLayout halves, each carrying a game thumbnail ImageView. inflate passes the inflated
 * root to bind. bind resolves five children in a fixed order and returns a binding only when every
 * one exists; otherwise it throws naming the first missing id. The container and half ids match
 * those of the face and image item bindings, while the thumbnails have their own ids.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class ItemChatGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Thumbnails are plain ImageViews here, unlike the ShapeableImageView contents of the face item.
   */
  @NonNull
  public final ImageView ivGameThumbLeft;

  @NonNull
  public final ImageView ivGameThumbRight;

  @NonNull
  public final LinearLayout llContentLeft;

  @NonNull
  public final LinearLayout llContentRight;

  @NonNull
  public final RelativeLayout rlChatContentContainer;

  private ItemChatGameBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGameThumbLeft,
      @NonNull ImageView ivGameThumbRight, @NonNull LinearLayout llContentLeft,
      @NonNull LinearLayout llContentRight, @NonNull RelativeLayout rlChatContentContainer) {
    this.rootView = rootView;
    this.ivGameThumbLeft = ivGameThumbLeft;
    this.ivGameThumbRight = ivGameThumbRight;
    this.llContentLeft = llContentLeft;
    this.llContentRight = llContentRight;
    this.rlChatContentContainer = rlChatContentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; manual attachment keeps the returned view the item
    // root and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatGameBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_game_thumb_left;
      ImageView ivGameThumbLeft = rootView.findViewById(id);
      if (ivGameThumbLeft == null) {
        break missingId;
      }

      id = R.id.iv_game_thumb_right;
      ImageView ivGameThumbRight = rootView.findViewById(id);
      if (ivGameThumbRight == null) {
        break missingId;
      }

      // findViewById searches the root and its descendants, so this id must be unique within the
      // layout for the intended half to be found.
      id = R.id.ll_content_left;
      LinearLayout llContentLeft = rootView.findViewById(id);
      if (llContentLeft == null) {
        break missingId;
      }

      id = R.id.ll_content_right;
      LinearLayout llContentRight = rootView.findViewById(id);
      if (llContentRight == null) {
        break missingId;
      }

      id = R.id.rl_chat_content_container;
      RelativeLayout rlChatContentContainer = rootView.findViewById(id);
      if (rlChatContentContainer == null) {
        break missingId;
      }

      // All five lookups succeeded; the cast requires a LinearLayout root.
      return new ItemChatGameBinding((LinearLayout) rootView, ivGameThumbLeft, ivGameThumbRight,
          llContentLeft, llContentRight, rlChatContentContainer);
    }
    // id holds the first failed lookup, e.g. "com.fenlavia.moyan:id/iv_game_thumb_right".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
