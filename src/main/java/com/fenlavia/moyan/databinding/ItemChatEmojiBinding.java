/*
 * Binds a chat emoji item: a FrameLayout root wrapping one required ImageView, ivChatEmoji. bind
 * looks the image up by id and returns a binding, or throws a NullPointerException naming the id
 * when the layout lacks it.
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

public final class ItemChatEmojiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivChatEmoji;

  private ItemChatEmojiBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivChatEmoji) {
    this.rootView = rootView;
    this.ivChatEmoji = ivChatEmoji;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the caller adds the root wherever it
    // belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root, not the parent; attaching it
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatEmojiBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_chat_emoji;
      ImageView ivChatEmoji = rootView.findViewById(id);
      if (ivChatEmoji == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException for any other root type.
      return new ItemChatEmojiBinding((FrameLayout) rootView, ivChatEmoji);
    }
    // The message carries the resource name of the missing view, e.g.
    // "com.fenlavia.moyan:id/iv_chat_emoji".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
