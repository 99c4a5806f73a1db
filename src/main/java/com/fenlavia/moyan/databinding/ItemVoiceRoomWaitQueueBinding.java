/*
 * Binds the item_voice_room_wait_queue layout to typed fields: inflate builds the view tree and
 * hands its root to bind, which looks up five child views by id and stores them with the root in
 * an immutable holder. Callers either inflate a fresh tree or call bind on a view already inflated
 * from the same layout. Every field is set once in the private constructor, so a holder is either
 * built with all five views present or not built at all.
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

public final class ItemVoiceRoomWaitQueueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatarView;

  @NonNull
  public final TextView isMyself;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final ImageView vipLevelIcon;

  private ItemVoiceRoomWaitQueueBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatarView, @NonNull TextView isMyself, @NonNull TextView name,
      @NonNull ImageView vipIcon, @NonNull ImageView vipLevelIcon) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.isMyself = isMyself;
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
  public static ItemVoiceRoomWaitQueueBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached, so the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceRoomWaitQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here and is done below with addView, so an attachToParent of true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_voice_room_wait_queue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceRoomWaitQueueBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported.
    int id;
    // Lookups run in field order, so when several views are missing only the first is reported.
    // For example, with vip_icon and vip_level_icon both absent, id stops at R.id.vip_icon and the
    // message names that one.
    missingId: {
      id = R.id.avatar_view;
      ShapeableImageView avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.is_myself;
      TextView isMyself = rootView.findViewById(id);
      if (isMyself == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.vip_icon;
      ImageView vipIcon = rootView.findViewById(id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.vip_level_icon;
      ImageView vipLevelIcon = rootView.findViewById(id);
      if (vipLevelIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, such as a view
      // inflated from a different layout.
      return new ItemVoiceRoomWaitQueueBinding((ConstraintLayout) rootView, avatarView, isMyself,
          name, vipIcon, vipLevelIcon);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
