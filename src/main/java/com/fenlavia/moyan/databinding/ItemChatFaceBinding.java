/*
 * Binds a chat face item that has mirrored left and right halves, each a LinearLayout with a
 * ShapeableImageView, inside a RelativeLayout container under a LinearLayout root. inflate
 * forwards the inflated root to bind. bind resolves five required children in a fixed order and
 * builds the binding only when all of them are present.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;

public final class ItemChatFaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The left and right variants are separate views; the binding exposes both and chooses neither.
   */
  @NonNull
  public final ShapeableImageView chatMsgContentLeft;

  @NonNull
  public final ShapeableImageView chatMsgContentRight;

  /**
   * The ids ll_content_left, ll_content_right and rl_chat_content_container are also looked up by
   * the game and image item bindings, so each of those layouts must keep these ids to bind.
   */
  @NonNull
  public final LinearLayout llContentLeft;

  @NonNull
  public final LinearLayout llContentRight;

  @NonNull
  public final RelativeLayout rlChatContentContainer;

  private ItemChatFaceBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView chatMsgContentLeft,
      @NonNull ShapeableImageView chatMsgContentRight, @NonNull LinearLayout llContentLeft,
      @NonNull LinearLayout llContentRight, @NonNull RelativeLayout rlChatContentContainer) {
    this.rootView = rootView;
    this.chatMsgContentLeft = chatMsgContentLeft;
    this.chatMsgContentRight = chatMsgContentRight;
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
  public static ItemChatFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; attaching later keeps root as the item view, and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatFaceBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.chat_msg_content_left;
      // A ShapeableImageView or a subclass must carry this id; any other view type fails the
      // assignment with ClassCastException.
      ShapeableImageView chatMsgContentLeft = rootView.findViewById(id);
      if (chatMsgContentLeft == null) {
        break missingId;
      }

      id = R.id.chat_msg_content_right;
      ShapeableImageView chatMsgContentRight = rootView.findViewById(id);
      if (chatMsgContentRight == null) {
        break missingId;
      }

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

      // Reached only after all five lookups succeed; the root must be a LinearLayout.
      return new ItemChatFaceBinding((LinearLayout) rootView, chatMsgContentLeft,
          chatMsgContentRight, llContentLeft, llContentRight, rlChatContentContainer);
    }
    // id names the first absent child in lookup order, e.g. "com.fenlavia.moyan:id/ll_content_right".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
