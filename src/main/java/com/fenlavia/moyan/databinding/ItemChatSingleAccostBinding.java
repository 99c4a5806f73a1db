/*
 * Binds the item_chat_single_accost layout: a LinearLayout root holding left and right FrameLayout
 * message slots, left and right LinearLayout content areas, and one RelativeLayout container.
 * inflate creates the view tree and passes its root to bind. bind resolves the five children by id
 * and returns a holder only when all are found.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class ItemChatSingleAccostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind requires both the left and the right slot, so a layout that drops either one fails at
   * bind time rather than later.
   */
  @NonNull
  public final FrameLayout chatMsgContentLeft;

  @NonNull
  public final FrameLayout chatMsgContentRight;

  @NonNull
  public final LinearLayout llContentLeft;

  @NonNull
  public final LinearLayout llContentRight;

  @NonNull
  public final RelativeLayout rlChatContentContainer;

  private ItemChatSingleAccostBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout chatMsgContentLeft, @NonNull FrameLayout chatMsgContentRight,
      @NonNull LinearLayout llContentLeft, @NonNull LinearLayout llContentRight,
      @NonNull RelativeLayout rlChatContentContainer) {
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
  public static ItemChatSingleAccostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatSingleAccostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root and not parent. Parent
    // still supplies the root's layout params, and addView below does the attaching, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_single_accost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatSingleAccostBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out with id still set, so the throw after the block reports the
    // first missing id. For example, if both content areas are absent, ll_content_left is
    // reported, because it is checked first.
    missingId: {
      id = R.id.chat_msg_content_left;
      FrameLayout chatMsgContentLeft = rootView.findViewById(id);
      if (chatMsgContentLeft == null) {
        break missingId;
      }

      id = R.id.chat_msg_content_right;
      FrameLayout chatMsgContentRight = rootView.findViewById(id);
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

      // The root is cast to LinearLayout only here, after the five lookups. A different root type
      // throws ClassCastException.
      return new ItemChatSingleAccostBinding((LinearLayout) rootView, chatMsgContentLeft,
          chatMsgContentRight, llContentLeft, llContentRight, rlChatContentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
