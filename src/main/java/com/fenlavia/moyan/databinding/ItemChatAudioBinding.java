/*
 * Binds the item_chat_audio layout to a LinearLayout root and nine children, most of them in left
 * and right pairs: two ImageViews, two TextViews, four LinearLayouts, and one RelativeLayout
 * container. inflate produces the tree and bind resolves each ID in a fixed order. A binding
 * exists only if every child was found. The first missing one ends the process with a
 * NullPointerException that names it. Each field is final and public, and one instance belongs to
 * exactly one view tree.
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

import com.fenlavia.moyan.R;

public final class ItemChatAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView audioPlayIvLeft;

  @NonNull
  public final ImageView audioPlayIvRight;

  @NonNull
  public final TextView chatMsgContentLeft;

  @NonNull
  public final TextView chatMsgContentRight;

  /**
   * Child LinearLayouts share their class with the root, but each is found by its own ID. The root
   * itself is never put in these fields.
   */
  @NonNull
  public final LinearLayout llBubbleLeft;

  @NonNull
  public final LinearLayout llBubbleRight;

  @NonNull
  public final LinearLayout llContentLeft;

  @NonNull
  public final LinearLayout llContentRight;

  @NonNull
  public final RelativeLayout rlChatContentContainer;

  /**
   * Private. bind calls it with ten references that it has already checked for null.
   */
  private ItemChatAudioBinding(@NonNull LinearLayout rootView, @NonNull ImageView audioPlayIvLeft,
      @NonNull ImageView audioPlayIvRight, @NonNull TextView chatMsgContentLeft,
      @NonNull TextView chatMsgContentRight, @NonNull LinearLayout llBubbleLeft,
      @NonNull LinearLayout llBubbleRight, @NonNull LinearLayout llContentLeft,
      @NonNull LinearLayout llContentRight, @NonNull RelativeLayout rlChatContentContainer) {
    this.rootView = rootView;
    this.audioPlayIvLeft = audioPlayIvLeft;
    this.audioPlayIvRight = audioPlayIvRight;
    this.chatMsgContentLeft = chatMsgContentLeft;
    this.chatMsgContentRight = chatMsgContentRight;
    this.llBubbleLeft = llBubbleLeft;
    this.llBubbleRight = llBubbleRight;
    this.llContentLeft = llContentLeft;
    this.llContentRight = llContentRight;
    this.rlChatContentContainer = rlChatContentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that was passed to bind, cast to LinearLayout. It is the one view to attach
    // or display for this item.
    return rootView;
  }

  @NonNull
  public static ItemChatAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false takes layout params from the parent without adding the
    // view. The addView below then attaches it at most once, and only when the caller passes a
    // non-null parent and true.
    View root = inflater.inflate(R.layout.item_chat_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatAudioBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps past the return to the exception below. id then holds that lookup's
    // ID, so the message names the first missing view in this order, not every missing view.
    missingId: {
      id = R.id.audio_play_iv_left;
      ImageView audioPlayIvLeft = rootView.findViewById(id);
      if (audioPlayIvLeft == null) {
        break missingId;
      }

      id = R.id.audio_play_iv_right;
      ImageView audioPlayIvRight = rootView.findViewById(id);
      if (audioPlayIvRight == null) {
        break missingId;
      }

      id = R.id.chat_msg_content_left;
      TextView chatMsgContentLeft = rootView.findViewById(id);
      if (chatMsgContentLeft == null) {
        break missingId;
      }

      id = R.id.chat_msg_content_right;
      TextView chatMsgContentRight = rootView.findViewById(id);
      if (chatMsgContentRight == null) {
        break missingId;
      }

      id = R.id.ll_bubble_left;
      // The cast to LinearLayout happens on assignment. An element of another class under this ID
      // throws ClassCastException instead of reaching the null check.
      LinearLayout llBubbleLeft = rootView.findViewById(id);
      if (llBubbleLeft == null) {
        break missingId;
      }

      id = R.id.ll_bubble_right;
      LinearLayout llBubbleRight = rootView.findViewById(id);
      if (llBubbleRight == null) {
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
      // The last lookup. If only rl_chat_content_container is missing, all eight earlier views are
      // found, and the message still ends with id/rl_chat_content_container.
      RelativeLayout rlChatContentContainer = rootView.findViewById(id);
      if (rlChatContentContainer == null) {
        break missingId;
      }

      // Reached only when all nine children are present. The cast requires the layout's top
      // element to be a LinearLayout.
      return new ItemChatAudioBinding((LinearLayout) rootView, audioPlayIvLeft, audioPlayIvRight,
          chatMsgContentLeft, chatMsgContentRight, llBubbleLeft, llBubbleRight, llContentLeft,
          llContentRight, rlChatContentContainer);
    }
    // getResourceName turns the numeric ID that is still held in id into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
