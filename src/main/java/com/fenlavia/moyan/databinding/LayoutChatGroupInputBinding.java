/*
 * Binds the group chat input bar: a message input, send, voice and face controls, a voice switch,
 * a checkbox, an inner content row and a RecyclerView. inflate creates the tree from
 * R.layout.layout_chat_group_input, optionally adds it to a parent, and passes the tree to bind.
 * bind fetches each required view by id in a fixed order and treats the root itself as
 * llChatGroupInput. It throws on the first view it cannot find.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class LayoutChatGroupInputBinding implements ViewBinding {
  /**
   * Same instance as llChatGroupInput; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionFaceBtn;

  @NonNull
  public final AppCompatButton actionSendMsg;

  @NonNull
  public final AppCompatButton actionVoiceBtn;

  @NonNull
  public final AppCompatEditText chatMessageInput;

  @NonNull
  public final ImageView chatVoiceSwitch;

  @NonNull
  public final LinearLayout llChatGroupContent;

  @NonNull
  public final LinearLayout llChatGroupInput;

  @NonNull
  public final RecyclerView recyclerChatBottom;

  @NonNull
  public final AppCompatCheckBox switchMsgTop;

  private LayoutChatGroupInputBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionFaceBtn, @NonNull AppCompatButton actionSendMsg,
      @NonNull AppCompatButton actionVoiceBtn, @NonNull AppCompatEditText chatMessageInput,
      @NonNull ImageView chatVoiceSwitch, @NonNull LinearLayout llChatGroupContent,
      @NonNull LinearLayout llChatGroupInput, @NonNull RecyclerView recyclerChatBottom,
      @NonNull AppCompatCheckBox switchMsgTop) {
    this.rootView = rootView;
    this.actionFaceBtn = actionFaceBtn;
    this.actionSendMsg = actionSendMsg;
    this.actionVoiceBtn = actionVoiceBtn;
    this.chatMessageInput = chatMessageInput;
    this.chatVoiceSwitch = chatVoiceSwitch;
    this.llChatGroupContent = llChatGroupContent;
    this.llChatGroupInput = llChatGroupInput;
    this.recyclerChatBottom = recyclerChatBottom;
    this.switchMsgTop = switchMsgTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatGroupInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatGroupInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the addView below so bind gets the inflated root; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_chat_group_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatGroupInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Example: if chat_message_input is absent, the first three lookups succeed, id becomes
    // R.id.chat_message_input, and the break skips every later lookup. The exception then names
    // chat_message_input.
    missingId: {
      id = R.id.action_face_btn;
      ImageView actionFaceBtn = rootView.findViewById(id);
      if (actionFaceBtn == null) {
        break missingId;
      }

      id = R.id.action_send_msg;
      AppCompatButton actionSendMsg = rootView.findViewById(id);
      if (actionSendMsg == null) {
        break missingId;
      }

      id = R.id.action_voice_btn;
      AppCompatButton actionVoiceBtn = rootView.findViewById(id);
      if (actionVoiceBtn == null) {
        break missingId;
      }

      id = R.id.chat_message_input;
      AppCompatEditText chatMessageInput = rootView.findViewById(id);
      if (chatMessageInput == null) {
        break missingId;
      }

      id = R.id.chat_voice_switch;
      ImageView chatVoiceSwitch = rootView.findViewById(id);
      if (chatVoiceSwitch == null) {
        break missingId;
      }

      id = R.id.ll_chat_group_content;
      LinearLayout llChatGroupContent = rootView.findViewById(id);
      if (llChatGroupContent == null) {
        break missingId;
      }

      // The root is this view, so no lookup is needed and id is left unchanged. A root that is not
      // a LinearLayout throws ClassCastException here instead of the missing-id exception.
      LinearLayout llChatGroupInput = (LinearLayout) rootView;

      id = R.id.recycler_chat_bottom;
      RecyclerView recyclerChatBottom = rootView.findViewById(id);
      if (recyclerChatBottom == null) {
        break missingId;
      }

      id = R.id.switch_msg_top;
      AppCompatCheckBox switchMsgTop = rootView.findViewById(id);
      if (switchMsgTop == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and llChatGroupInput end up as
      // the same instance.
      return new LayoutChatGroupInputBinding((LinearLayout) rootView, actionFaceBtn, actionSendMsg,
          actionVoiceBtn, chatMessageInput, chatVoiceSwitch, llChatGroupContent, llChatGroupInput,
          recyclerChatBottom, switchMsgTop);
    }
    // Only reached through a break, with id holding the view that was not found; getResourceName
    // turns it into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
