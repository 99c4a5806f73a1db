/*
 * Binds R.layout.item_voice_chat_room_message, whose root is itself a TextView with no children to
 * look up. The one exposed field, message, is that same root. Both inflate overloads end in bind,
 * which checks for null and casts.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class ItemVoiceChatRoomMessageBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, so text set here is what getRoot shows.
   */
  @NonNull
  public final TextView message;

  private ItemVoiceChatRoomMessageBinding(@NonNull TextView rootView, @NonNull TextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceChatRoomMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceChatRoomMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_voice_chat_room_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceChatRoomMessageBinding bind(@NonNull View rootView) {
    // With no child lookups there is no id to report, so a null root is rejected with a plain
    // NullPointerException named after the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the layout's root is not a TextView.
    TextView message = (TextView) rootView;

    return new ItemVoiceChatRoomMessageBinding((TextView) rootView, message);
  }
}
