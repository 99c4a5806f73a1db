/*
 * Wraps the chat_red_packet layout, whose RelativeLayout root also serves as the red packet
 * container, plus greeting and name text views found beneath it. inflate builds the tree and then
 * calls bind, which resolves the two text views in order and throws a NullPointerException naming
 * the first one that is absent.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class ChatRedPacketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlRedPacketContainer;

  @NonNull
  public final TextView tvRedPacketGreeting;

  @NonNull
  public final TextView tvRedPacketName;

  private ChatRedPacketBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlRedPacketContainer, @NonNull TextView tvRedPacketGreeting,
      @NonNull TextView tvRedPacketName) {
    this.rootView = rootView;
    this.rlRedPacketContainer = rlRedPacketContainer;
    this.tvRedPacketGreeting = tvRedPacketGreeting;
    this.tvRedPacketName = tvRedPacketName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the add happens explicitly below, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRedPacketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The container is the root itself, so rlRedPacketContainer and getRoot return the same
      // view. This needs no lookup and cannot trigger the missing-id path, but a root that is not
      // a RelativeLayout throws ClassCastException.
      RelativeLayout rlRedPacketContainer = (RelativeLayout) rootView;

      id = R.id.tv_red_packet_greeting;
      TextView tvRedPacketGreeting = rootView.findViewById(id);
      if (tvRedPacketGreeting == null) {
        break missingId;
      }

      id = R.id.tv_red_packet_name;
      TextView tvRedPacketName = rootView.findViewById(id);
      if (tvRedPacketName == null) {
        break missingId;
      }

      return new ChatRedPacketBinding((RelativeLayout) rootView, rlRedPacketContainer,
          tvRedPacketGreeting, tvRedPacketName);
    }
    // id still holds the last value assigned before the break, which is the id of the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
