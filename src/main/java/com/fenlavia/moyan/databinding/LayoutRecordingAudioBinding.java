/*
 * Binds the recording audio layout, a LinearLayout root containing an icon ImageView and a tips
 * TextView. inflate builds the tree and optionally attaches it, then bind finds the two children
 * by id and throws on the first absent one. The llRecordingContainer field is not looked up: it is
 * the root itself, so it and getRoot() return the same object.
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

public final class LayoutRecordingAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chatRecordingIcon;

  @NonNull
  public final TextView chatRecordingTips;

  @NonNull
  public final LinearLayout llRecordingContainer;

  private LayoutRecordingAudioBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chatRecordingIcon, @NonNull TextView chatRecordingTips,
      @NonNull LinearLayout llRecordingContainer) {
    this.rootView = rootView;
    this.chatRecordingIcon = chatRecordingIcon;
    this.chatRecordingTips = chatRecordingTips;
    this.llRecordingContainer = llRecordingContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecordingAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecordingAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root. Attaching, when requested,
    // happens below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_recording_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecordingAudioBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.chat_recording_icon;
      ImageView chatRecordingIcon = rootView.findViewById(id);
      if (chatRecordingIcon == null) {
        break missingId;
      }

      id = R.id.chat_recording_tips;
      TextView chatRecordingTips = rootView.findViewById(id);
      if (chatRecordingTips == null) {
        break missingId;
      }

      // The container is the root view rather than a child, so it needs no lookup or null check. A
      // root that is not a LinearLayout throws ClassCastException here, before the constructor
      // runs.
      LinearLayout llRecordingContainer = (LinearLayout) rootView;

      return new LayoutRecordingAudioBinding((LinearLayout) rootView, chatRecordingIcon,
          chatRecordingTips, llRecordingContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
