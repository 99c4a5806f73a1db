/*
 * Wraps the item_share_friends layout: a LinearLayout with a group-chat tag image, an avatar and a
 * name text. Inflation runs in three steps: inflate without attaching, optionally add the view to
 * the parent, then bind. bind resolves the three children by id and returns a holder, or throws an
 * exception naming the first id that is absent.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;

public final class ItemShareFriendsBinding implements ViewBinding {
  /**
   * Cast from the bound view at construction time. A root that is not a LinearLayout makes bind
   * throw ClassCastException, but only after all three lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView groupChatTag;

  @NonNull
  public final ShapeableImageView ivShareFriendAvatar;

  @NonNull
  public final TextView tvShareFriendName;

  /**
   * Stores the references exactly as bind found them; nothing here checks or copies them.
   */
  private ItemShareFriendsBinding(@NonNull LinearLayout rootView, @NonNull ImageView groupChatTag,
      @NonNull ShapeableImageView ivShareFriendAvatar, @NonNull TextView tvShareFriendName) {
    this.rootView = rootView;
    this.groupChatTag = groupChatTag;
    this.ivShareFriendAvatar = ivShareFriendAvatar;
    this.tvShareFriendName = tvShareFriendName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no attachment is possible and the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_share_friends, parent, false);
    // Adding after inflation keeps root pointing at the item view for bind. This step needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareFriendsBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // The three lookups run in field order. With group_chat_tag missing, the message names it, and
    // neither of the other two ids is looked up.
    missingId: {
      id = R.id.group_chat_tag;
      ImageView groupChatTag = rootView.findViewById(id);
      if (groupChatTag == null) {
        break missingId;
      }

      id = R.id.iv_share_friend_avatar;
      ShapeableImageView ivShareFriendAvatar = rootView.findViewById(id);
      if (ivShareFriendAvatar == null) {
        break missingId;
      }

      id = R.id.tv_share_friend_name;
      TextView tvShareFriendName = rootView.findViewById(id);
      if (tvShareFriendName == null) {
        break missingId;
      }

      return new ItemShareFriendsBinding((LinearLayout) rootView, groupChatTag, ivShareFriendAvatar,
          tvShareFriendName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
