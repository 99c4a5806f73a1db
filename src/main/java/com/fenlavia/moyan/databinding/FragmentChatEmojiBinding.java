/*
 * Binds the chat emoji panel layout. inflate loads R.layout.fragment_chat_emoji, and bind finds
 * the FrameLayout and the RecyclerView, then stores them with the root cast to RelativeLayout.
 * Lookups run in that order, and the first missing one ends bind with a NullPointerException
 * naming its ID, so a returned binding always has both views.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class FragmentChatEmojiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flDeleteEmoji;

  @NonNull
  public final RecyclerView recyclerChatEmoji;

  /**
   * Only bind calls this, after both lookups have succeeded.
   */
  private FragmentChatEmojiBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flDeleteEmoji, @NonNull RecyclerView recyclerChatEmoji) {
    this.rootView = rootView;
    this.flDeleteEmoji = flDeleteEmoji;
    this.recyclerChatEmoji = recyclerChatEmoji;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, comes back; a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_chat_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatEmojiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_delete_emoji;
      FrameLayout flDeleteEmoji = rootView.findViewById(id);
      if (flDeleteEmoji == null) {
        break missingId;
      }

      id = R.id.recycler_chat_emoji;
      RecyclerView recyclerChatEmoji = rootView.findViewById(id);
      if (recyclerChatEmoji == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new FragmentChatEmojiBinding((RelativeLayout) rootView, flDeleteEmoji,
          recyclerChatEmoji);
    }
    // Reached only through break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
