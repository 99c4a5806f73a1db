/*
 * Binds the layout_voice_chat_room_float layout, a LinearLayoutCompat root holding a shaped icon
 * image and a close image. inflate builds the hierarchy and always finishes in bind. bind checks
 * the icon first and then the close image, and throws naming the first missing one. The resulting
 * binding exposes both views as final fields and the root through getRoot.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;

/**
 * The two children are fixed when the binding is built and are never reassigned.
 */
public final class LayoutVoiceChatRoomFloatBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeableImageView civFloatIcon;

  @NonNull
  public final ImageView ivClose;

  /**
   * Private constructor, reached only from bind once both views are known to exist.
   */
  private LayoutVoiceChatRoomFloatBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeableImageView civFloatIcon, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.civFloatIcon = civFloatIcon;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVoiceChatRoomFloatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVoiceChatRoomFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater fit layout params to parent while leaving
    // attachment to the branch below.
    View root = inflater.inflate(R.layout.layout_voice_chat_room_float, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVoiceChatRoomFloatBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is set before each lookup, so after a break it names the child that was not found.
    missingId: {
      id = R.id.civ_float_icon;
      ShapeableImageView civFloatIcon = rootView.findViewById(id);
      if (civFloatIcon == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // If the root is not a LinearLayoutCompat, this cast throws ClassCastException.
      return new LayoutVoiceChatRoomFloatBinding((LinearLayoutCompat) rootView, civFloatIcon,
          ivClose);
    }
    // The message carries the full package:id/entry name. For example, a missing civ_float_icon
    // gives a message ending in id/civ_float_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
