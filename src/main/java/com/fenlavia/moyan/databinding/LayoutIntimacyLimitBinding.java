/*
 * Gives typed access to the close icon and three text views of the layout_intimacy_limit layout,
 * whose root is a LinearLayout. inflate creates the views and always routes the root through bind.
 * bind checks each child in turn and fails on the first missing one with a NullPointerException
 * naming its resource. Once built, the holder's fields never change.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class LayoutIntimacyLimitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCloseTip;

  @NonNull
  public final TextView tvChatTalk;

  @NonNull
  public final TextView tvIntimacyContent;

  @NonNull
  public final TextView tvSendGift;

  private LayoutIntimacyLimitBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCloseTip, @NonNull TextView tvChatTalk,
      @NonNull TextView tvIntimacyContent, @NonNull TextView tvSendGift) {
    this.rootView = rootView;
    this.ivCloseTip = ivCloseTip;
    this.tvChatTalk = tvChatTalk;
    this.tvIntimacyContent = tvIntimacyContent;
    this.tvSendGift = tvSendGift;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIntimacyLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which leaves placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIntimacyLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Adding to it is done separately and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_intimacy_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIntimacyLimitBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one falls through to the error with its id.
    int id;
    missingId: {
      id = R.id.iv_close_tip;
      ImageView ivCloseTip = rootView.findViewById(id);
      if (ivCloseTip == null) {
        break missingId;
      }

      id = R.id.tv_chat_talk;
      TextView tvChatTalk = rootView.findViewById(id);
      if (tvChatTalk == null) {
        break missingId;
      }

      id = R.id.tv_intimacy_content;
      TextView tvIntimacyContent = rootView.findViewById(id);
      if (tvIntimacyContent == null) {
        break missingId;
      }

      id = R.id.tv_send_gift;
      TextView tvSendGift = rootView.findViewById(id);
      if (tvSendGift == null) {
        break missingId;
      }

      // All four lookups passed. Casting the root throws ClassCastException if the layout's top
      // element is not a LinearLayout.
      return new LayoutIntimacyLimitBinding((LinearLayout) rootView, ivCloseTip, tvChatTalk,
          tvIntimacyContent, tvSendGift);
    }
    // For example, if only tv_send_gift is absent, the first three lookups pass and the message
    // ends in id/tv_send_gift.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
