/*
 * Binds the voice chat room gift header layout to typed view references. inflate builds the tree
 * from R.layout.layout_voice_chat_room_gift_header and passes its root to bind. bind finds four
 * child views by ID and stores them, with the LinearLayout root, in final fields of a new
 * instance. Callers read those fields or getRoot; an instance never changes after it is built.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class LayoutVoiceChatRoomGiftHeaderBinding implements ViewBinding {
  /**
   * Holds the same view object that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final LinearLayout chooseAllUser;

  @NonNull
  public final RecyclerView mikeList;

  @NonNull
  public final TextView tvMikeName;

  private LayoutVoiceChatRoomGiftHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatarView, @NonNull LinearLayout chooseAllUser,
      @NonNull RecyclerView mikeList, @NonNull TextView tvMikeName) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.chooseAllUser = chooseAllUser;
    this.mikeList = mikeList;
    this.tvMikeName = tvMikeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVoiceChatRoomGiftHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVoiceChatRoomGiftHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it only supplies layout params for the
    // root; attaching, if requested, happens in the next step.
    View root = inflater.inflate(R.layout.layout_voice_chat_room_gift_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVoiceChatRoomGiftHeaderBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.avatar_view;
      ImageView avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.choose_all_user;
      LinearLayout chooseAllUser = rootView.findViewById(id);
      if (chooseAllUser == null) {
        break missingId;
      }

      id = R.id.mike_list;
      RecyclerView mikeList = rootView.findViewById(id);
      if (mikeList == null) {
        break missingId;
      }

      id = R.id.tv_mike_name;
      TextView tvMikeName = rootView.findViewById(id);
      if (tvMikeName == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout: any other root type throws
      // ClassCastException here, even when all four children were found.
      return new LayoutVoiceChatRoomGiftHeaderBinding((LinearLayout) rootView, avatarView,
          chooseAllUser, mikeList, tvMikeName);
    }
    // Turns the failed ID into its full resource name in package:type/entry form, so a missing
    // list shows up as ending in id/mike_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
