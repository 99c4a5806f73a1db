/*
 * Binds the layout_voice_chat_room_custom_red_packet layout, a LinearLayout with an amount input
 * field, a close image and a send button. inflate creates the views and passes the root to bind.
 * bind resolves the three children in the order amount, close, send, and returns a binding only
 * when all are present. Otherwise it throws, naming the first absent id. The fields give direct
 * access to the input and buttons, and getRoot returns the LinearLayout root.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.fenlavia.moyan.R;

/**
 * Holds one root and three required children, all final and all set from the lookups in bind.
 */
public final class LayoutVoiceChatRoomCustomRedPacketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MaterialButton sendRedPacket;

  /**
   * Private, so a binding cannot be built with views that were never checked.
   */
  private LayoutVoiceChatRoomCustomRedPacketBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAmount, @NonNull ImageView ivClose,
      @NonNull MaterialButton sendRedPacket) {
    this.rootView = rootView;
    this.etAmount = etAmount;
    this.ivClose = ivClose;
    this.sendRedPacket = sendRedPacket;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVoiceChatRoomCustomRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned root is free to be added anywhere by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVoiceChatRoomCustomRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params at this point; it is not yet attached.
    View root = inflater.inflate(R.layout.layout_voice_chat_room_custom_red_packet, parent, false);
    // Needs a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVoiceChatRoomCustomRedPacketBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookup order matters for reporting: if several children are missing, only the first in this
    // order is named.
    missingId: {
      id = R.id.et_amount;
      EditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.send_red_packet;
      MaterialButton sendRedPacket = rootView.findViewById(id);
      if (sendRedPacket == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new LayoutVoiceChatRoomCustomRedPacketBinding((LinearLayout) rootView, etAmount,
          ivClose, sendRedPacket);
    }
    // The resource name comes back as package:id/entry. For example, a missing send_red_packet is
    // reported as …:id/send_red_packet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
