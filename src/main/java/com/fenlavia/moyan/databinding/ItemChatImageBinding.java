/*
 * Binds a chat image item: a LinearLayout root with a RelativeLayout container holding left and
 * right LinearLayout halves, each with a thumbnail ImageView. inflate forwards the inflated root
 * to bind. bind resolves five required children in a fixed order and either returns a binding
 * holding all of them or throws naming the first missing id. Its container and half ids are the
 * same as in the face and game item bindings; only the thumbnail ids differ.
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

public final class ItemChatImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both the left and right thumbnails are bound; nothing here picks which one is shown.
   */
  @NonNull
  public final ImageView chatThumbLeft;

  @NonNull
  public final ImageView chatThumbRight;

  @NonNull
  public final LinearLayout llContentLeft;

  @NonNull
  public final LinearLayout llContentRight;

  @NonNull
  public final RelativeLayout rlChatContentContainer;

  private ItemChatImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chatThumbLeft, @NonNull ImageView chatThumbRight,
      @NonNull LinearLayout llContentLeft, @NonNull LinearLayout llContentRight,
      @NonNull RelativeLayout rlChatContentContainer) {
    this.rootView = rootView;
    this.chatThumbLeft = chatThumbLeft;
    this.chatThumbRight = chatThumbRight;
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
  public static ItemChatImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attachment is done afterwards so bind receives the
    // item root, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatImageBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.chat_thumb_left;
      ImageView chatThumbLeft = rootView.findViewById(id);
      if (chatThumbLeft == null) {
        break missingId;
      }

      id = R.id.chat_thumb_right;
      ImageView chatThumbRight = rootView.findViewById(id);
      if (chatThumbRight == null) {
        break missingId;
      }

      // Looked up after both thumbnails, so a layout missing a thumbnail and this half reports the
      // thumbnail id.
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

      // Reached only when all five views were found; the root must be a LinearLayout.
      return new ItemChatImageBinding((LinearLayout) rootView, chatThumbLeft, chatThumbRight,
          llContentLeft, llContentRight, rlChatContentContainer);
    }
    // id still refers to the failed lookup, e.g. "com.fenlavia.moyan:id/chat_thumb_right".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
