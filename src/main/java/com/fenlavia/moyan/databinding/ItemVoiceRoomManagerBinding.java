/*
 * Binds R.layout.item_voice_room_manager, a ConstraintLayout root with an action TextView, a
 * ShapeableImageView avatar, a name TextView and two ImageViews. Inflating through either overload
 * leads into bind, which finds the five children by id in field order and builds the binding only
 * when all exist. The same ids appear in the other voice room row bindings, but each bind searches
 * only its own root, so the rows stay independent.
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

public final class ItemVoiceRoomManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Present in every binding that gets built; bind refuses to construct an instance without it.
   */
  @NonNull
  public final TextView action;

  @NonNull
  public final ShapeableImageView avatarView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final ImageView vipLevelIcon;

  private ItemVoiceRoomManagerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView action,
      @NonNull ShapeableImageView avatarView, @NonNull TextView name, @NonNull ImageView vipIcon,
      @NonNull ImageView vipLevelIcon) {
    this.rootView = rootView;
    this.action = action;
    this.avatarView = avatarView;
    this.name = name;
    this.vipIcon = vipIcon;
    this.vipLevelIcon = vipLevelIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceRoomManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceRoomManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. It receives the view through addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_voice_room_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceRoomManagerBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // First lookup. If the layout lacks R.id.action, the exception names it even when later
      // children are missing too.
      id = R.id.action;
      TextView action = (TextView) rootView.findViewById(id);
      if (action == null) {
        break missingId;
      }

      id = R.id.avatar_view;
      ShapeableImageView avatarView = (ShapeableImageView) rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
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

      // The root is cast last, so a wrong root type shows up as a ClassCastException only after
      // every child was found.
      return new ItemVoiceRoomManagerBinding((ConstraintLayout) rootView, action, avatarView, name,
          vipIcon, vipLevelIcon);
    }
    // id still holds the lookup that failed, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
