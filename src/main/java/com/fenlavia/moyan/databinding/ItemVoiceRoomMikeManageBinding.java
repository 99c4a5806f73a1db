/*
 * Binds R.layout.item_voice_room_mike_manage, a ConstraintLayout root with firstAction,
 * secondAction and name TextViews, a ShapeableImageView avatar and two ImageViews. Either inflate
 * overload builds the tree and passes it to bind, which finds six children by id and builds the
 * binding only if every one is present. After that the instance never changes: each public field
 * refers to the view found at bind time for as long as the binding lives.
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

public final class ItemVoiceRoomMikeManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by R.id.avatar_view, the same id and ShapeableImageView type that the apply and
   * manager rows use.
   */
  @NonNull
  public final ShapeableImageView avatarView;

  @NonNull
  public final TextView firstAction;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView secondAction;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final ImageView vipLevelIcon;

  private ItemVoiceRoomMikeManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatarView, @NonNull TextView firstAction,
      @NonNull TextView name, @NonNull TextView secondAction, @NonNull ImageView vipIcon,
      @NonNull ImageView vipLevelIcon) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.firstAction = firstAction;
    this.name = name;
    this.secondAction = secondAction;
    this.vipIcon = vipIcon;
    this.vipLevelIcon = vipLevelIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceRoomMikeManageBinding inflate(@NonNull LayoutInflater inflater) {
    // No container, so the row comes back detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceRoomMikeManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the returned view as the row root, which bind
    // needs.
    View root = inflater.inflate(R.layout.item_voice_room_mike_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceRoomMikeManageBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.avatar_view;
      ShapeableImageView avatarView = (ShapeableImageView) rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      // The two action TextViews are separate children, each looked up on its own. A layout with
      // only one of them fails at the other's lookup.
      id = R.id.first_action;
      TextView firstAction = (TextView) rootView.findViewById(id);
      if (firstAction == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.second_action;
      TextView secondAction = (TextView) rootView.findViewById(id);
      if (secondAction == null) {
        break missingId;
      }

      id = R.id.vip_icon;
      ImageView vipIcon = (ImageView) rootView.findViewById(id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.vip_level_icon;
      ImageView vipLevelIcon = (ImageView) rootView.findViewById(id);
      if (vipLevelIcon == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the constructor stores each reference
      // unchanged.
      return new ItemVoiceRoomMikeManageBinding((ConstraintLayout) rootView, avatarView, firstAction,
          name, secondAction, vipIcon, vipLevelIcon);
    }
    // The name comes from the root view's own Resources, so the lookup uses that view's context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
