/*
 * Binds the common chat message layout into a parent the caller must supply, for a row with left
 * and right content areas, bubbles and message texts. Unlike the other bindings here, inflate has
 * no unattached form: it inflates the layout straight into the parent and then binds the parent
 * itself, so getRoot returns that parent. bind requires seven views, each found by id in a fixed
 * order, and throws naming the first one absent.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class LayoutChatCommonBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view bind was given. It is not cast, so any
   * View type is accepted.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView chatMsgContentLeft;

  @NonNull
  public final TextView chatMsgContentRight;

  @NonNull
  public final FrameLayout flBubbleLeft;

  @NonNull
  public final FrameLayout flBubbleRight;

  @NonNull
  public final LinearLayout llContentLeft;

  @NonNull
  public final LinearLayout llContentRight;

  @NonNull
  public final RelativeLayout rlChatContentContainer;

  private LayoutChatCommonBinding(@NonNull View rootView, @NonNull TextView chatMsgContentLeft,
      @NonNull TextView chatMsgContentRight, @NonNull FrameLayout flBubbleLeft,
      @NonNull FrameLayout flBubbleRight, @NonNull LinearLayout llContentLeft,
      @NonNull LinearLayout llContentRight, @NonNull RelativeLayout rlChatContentContainer) {
    this.rootView = rootView;
    this.chatMsgContentLeft = chatMsgContentLeft;
    this.chatMsgContentRight = chatMsgContentRight;
    this.flBubbleLeft = flBubbleLeft;
    this.flBubbleRight = flBubbleRight;
    this.llContentLeft = llContentLeft;
    this.llContentRight = llContentRight;
    this.rlChatContentContainer = rlChatContentContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatCommonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is rejected up front with a named exception, since bind below searches the parent and
    // there would be nothing to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the inflated views to the parent,
    // so no separate addView step is needed.
    inflater.inflate(R.layout.layout_chat_common, parent);
    // Binding the parent means lookups cover its whole subtree, including any views it held before
    // this inflate.
    return bind(parent);
  }

  @NonNull
  public static LayoutChatCommonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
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

      id = R.id.fl_bubble_left;
      FrameLayout flBubbleLeft = rootView.findViewById(id);
      if (flBubbleLeft == null) {
        break missingId;
      }

      id = R.id.fl_bubble_right;
      FrameLayout flBubbleRight = rootView.findViewById(id);
      if (flBubbleRight == null) {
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

      // No cast here: rootView is kept as a plain View, which matches using the caller's parent as
      // the root.
      return new LayoutChatCommonBinding(rootView, chatMsgContentLeft, chatMsgContentRight,
          flBubbleLeft, flBubbleRight, llContentLeft, llContentRight, rlChatContentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
