/*
 * Wraps the left message status layout, whose root is a single ImageView. bind does no lookup and
 * stores that view as both rootView and chatMsgStatusLeft.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class LayoutChatLeftStatusIvBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView chatMsgStatusLeft;

  private LayoutChatLeftStatusIvBinding(@NonNull ImageView rootView,
      @NonNull ImageView chatMsgStatusLeft) {
    this.rootView = rootView;
    this.chatMsgStatusLeft = chatMsgStatusLeft;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatLeftStatusIvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatLeftStatusIvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the ImageView itself, not the parent, reaches bind; it is
    // attached afterwards only when asked.
    View root = inflater.inflate(R.layout.layout_chat_left_status_iv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatLeftStatusIvBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, because casting null would succeed and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView chatMsgStatusLeft = (ImageView) rootView;

    return new LayoutChatLeftStatusIvBinding((ImageView) rootView, chatMsgStatusLeft);
  }
}
