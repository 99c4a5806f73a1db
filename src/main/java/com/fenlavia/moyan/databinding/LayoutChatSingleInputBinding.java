/*
 * Holds typed references to the chat input bar's views, whose top-level view is a LinearLayout.
 * Either inflate builds the layout without attaching it, optionally adds it to a parent, and then
 * calls bind on the new root. bind finds six ids under that root and reuses the root itself as
 * llChatGroupInput. The first id it cannot find makes bind throw rather than return a partly
 * filled holder.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class LayoutChatSingleInputBinding implements ViewBinding {
  /**
   * Same object as llChatGroupInput; both point at the inflated top-level view.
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
  public final LinearLayout llChatGroupInput;

  @NonNull
  public final RecyclerView recyclerChatBottom;

  private LayoutChatSingleInputBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionFaceBtn, @NonNull AppCompatButton actionSendMsg,
      @NonNull AppCompatButton actionVoiceBtn, @NonNull AppCompatEditText chatMessageInput,
      @NonNull ImageView chatVoiceSwitch, @NonNull LinearLayout llChatGroupInput,
      @NonNull RecyclerView recyclerChatBottom) {
    this.rootView = rootView;
    this.actionFaceBtn = actionFaceBtn;
    this.actionSendMsg = actionSendMsg;
    this.actionVoiceBtn = actionVoiceBtn;
    this.chatMessageInput = chatMessageInput;
    this.chatVoiceSwitch = chatVoiceSwitch;
    this.llChatGroupInput = llChatGroupInput;
    this.recyclerChatBottom = recyclerChatBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root's own layout_* attributes are not turned into layout
   * params, since there is no parent type to build them for.
   */
  @NonNull
  public static LayoutChatSingleInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatSingleInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply matching layout params without adding
    // the view yet. The explicit addView below does the attaching, and with attachToParent true a
    // null parent throws there.
    View root = inflater.inflate(R.layout.layout_chat_single_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatSingleInputBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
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

      // No lookup for this field: the root is cast and reused, so a root that is not a
      // LinearLayout fails here with ClassCastException instead of the missing-id error.
      LinearLayout llChatGroupInput = (LinearLayout) rootView;

      id = R.id.recycler_chat_bottom;
      RecyclerView recyclerChatBottom = rootView.findViewById(id);
      if (recyclerChatBottom == null) {
        break missingId;
      }

      // Casts the root again for the private field, which is why getRoot can return LinearLayout.
      return new LayoutChatSingleInputBinding((LinearLayout) rootView, actionFaceBtn, actionSendMsg,
          actionVoiceBtn, chatMessageInput, chatVoiceSwitch, llChatGroupInput, recyclerChatBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
