/*
 * Binds the item_chat_room layout: an OverlappingAvatarView, a recommend ImageView, a
 * ShapeableImageView cover and three TextViews under a ConstraintLayout root. inflate builds the
 * layout and hands its root to bind. bind checks each child id in turn and throws with the name of
 * the first one missing, so a returned binding never holds a null field.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;
import com.fenlavia.moyan.widget.OverlappingAvatarView;

public final class ItemChatRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OverlappingAvatarView avatarView;

  /**
   * This is not a child lookup: bind sets it to the root view, so it and getRoot return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivRecommend;

  @NonNull
  public final ShapeableImageView sivCover;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvWatchNumber;

  private ItemChatRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull OverlappingAvatarView avatarView, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView ivRecommend, @NonNull ShapeableImageView sivCover, @NonNull TextView tv1,
      @NonNull TextView tvName, @NonNull TextView tvWatchNumber) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.constraintLayout = constraintLayout;
    this.ivRecommend = ivRecommend;
    this.sivCover = sivCover;
    this.tv1 = tv1;
    this.tvName = tvName;
    this.tvWatchNumber = tvWatchNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create the root's layout params. Attaching happens through
    // addView below, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatRoomBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.avatar_view;
      OverlappingAvatarView avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      // Cast rather than looked up, since it is the root itself. Because it sits between lookups,
      // it runs only after avatar_view is found, and a root of another type throws
      // ClassCastException before the remaining ids are checked.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.iv_recommend;
      ImageView ivRecommend = rootView.findViewById(id);
      if (ivRecommend == null) {
        break missingId;
      }

      id = R.id.siv_cover;
      ShapeableImageView sivCover = rootView.findViewById(id);
      if (sivCover == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_watch_number;
      TextView tvWatchNumber = rootView.findViewById(id);
      if (tvWatchNumber == null) {
        break missingId;
      }

      return new ItemChatRoomBinding((ConstraintLayout) rootView, avatarView, constraintLayout,
          ivRecommend, sivCover, tv1, tvName, tvWatchNumber);
    }
    // id is the lookup that broke out. For example, with every view but tv_watch_number present,
    // the message names tv_watch_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
