/*
 * Holds typed references to the chat time row's two TextViews and its LinearLayout root. The
 * inflate overloads build the row detached, optionally add it to a parent and bind the new root.
 * bind checks the two text ids and reuses the root as llChatTimeContainer.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class LayoutChatTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatRevokeMsgTv;

  @NonNull
  public final TextView chatTimeTv;

  @NonNull
  public final LinearLayout llChatTimeContainer;

  private LayoutChatTimeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chatRevokeMsgTv, @NonNull TextView chatTimeTv,
      @NonNull LinearLayout llChatTimeContainer) {
    this.rootView = rootView;
    this.chatRevokeMsgTv = chatRevokeMsgTv;
    this.chatTimeTv = chatTimeTv;
    this.llChatTimeContainer = llChatTimeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so a given parent only supplies layout params; attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_chat_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatTimeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // If both text views are missing, chat_revoke_msg_tv is the one reported, as it is checked
    // first.
    missingId: {
      id = R.id.chat_revoke_msg_tv;
      TextView chatRevokeMsgTv = rootView.findViewById(id);
      if (chatRevokeMsgTv == null) {
        break missingId;
      }

      id = R.id.chat_time_tv;
      TextView chatTimeTv = rootView.findViewById(id);
      if (chatTimeTv == null) {
        break missingId;
      }

      // Not looked up by id: the root is cast, so a non-LinearLayout root throws
      // ClassCastException here, and this field equals rootView.
      LinearLayout llChatTimeContainer = (LinearLayout) rootView;

      return new LayoutChatTimeBinding((LinearLayout) rootView, chatRevokeMsgTv, chatTimeTv,
          llChatTimeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
