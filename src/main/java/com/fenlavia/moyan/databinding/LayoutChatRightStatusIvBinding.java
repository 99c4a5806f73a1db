/*
 * Wraps the single status ImageView of a layout whose children are added straight into a caller's
 * parent: inflate attaches them and binds against that parent, and bind throws if the image id is
 * absent.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

import java.util.Objects;

public final class LayoutChatRightStatusIvBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView chatMsgStatusRight;

  private LayoutChatRightStatusIvBinding(@NonNull View rootView,
      @NonNull ImageView chatMsgStatusRight) {
    this.rootView = rootView;
    this.chatMsgStatusRight = chatMsgStatusRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view bind was given, which after inflate is the parent rather than the image.
    return rootView;
  }

  @NonNull
  public static LayoutChatRightStatusIvBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, since the children have nowhere else to go.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_chat_right_status_iv, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutChatRightStatusIvBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.chat_msg_status_right;
      ImageView chatMsgStatusRight = rootView.findViewById(id);
      if (chatMsgStatusRight == null) {
        break missingId;
      }

      return new LayoutChatRightStatusIvBinding(rootView, chatMsgStatusRight);
    }
    // Only reached through the break, so id still holds chat_msg_status_right here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
