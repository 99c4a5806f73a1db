/*
 * Binds the chat photo layout to its two TextViews and its RecyclerView. inflate loads
 * R.layout.fragment_chat_photo without attaching through the inflater, optionally adds the root to
 * the given parent, and calls bind. bind looks up action_open_gallery, action_send_photo and
 * recycler_chat_photo in that order and stops at the first that is missing with a
 * NullPointerException naming its ID. Otherwise it returns a binding holding all three, with the
 * root as a LinearLayout.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class FragmentChatPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionOpenGallery;

  @NonNull
  public final TextView actionSendPhoto;

  @NonNull
  public final RecyclerView recyclerChatPhoto;

  /**
   * Private; bind is the only caller, so every stored view is non-null.
   */
  private FragmentChatPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionOpenGallery, @NonNull TextView actionSendPhoto,
      @NonNull RecyclerView recyclerChatPhoto) {
    this.rootView = rootView;
    this.actionOpenGallery = actionOpenGallery;
    this.actionSendPhoto = actionSendPhoto;
    this.recyclerChatPhoto = recyclerChatPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the inflated root itself; a non-null parent
    // only lends layout parameters.
    View root = inflater.inflate(R.layout.fragment_chat_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_open_gallery;
      TextView actionOpenGallery = rootView.findViewById(id);
      if (actionOpenGallery == null) {
        break missingId;
      }

      id = R.id.action_send_photo;
      TextView actionSendPhoto = rootView.findViewById(id);
      if (actionSendPhoto == null) {
        break missingId;
      }

      id = R.id.recycler_chat_photo;
      RecyclerView recyclerChatPhoto = rootView.findViewById(id);
      if (recyclerChatPhoto == null) {
        break missingId;
      }

      return new FragmentChatPhotoBinding((LinearLayout) rootView, actionOpenGallery,
          actionSendPhoto, recyclerChatPhoto);
    }
    // Only reachable via break; id then holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
