/*
 * Binds the layout_share_room_popup layout: five share labels, including one for friends, plus a
 * sign-now button, exposed as typed final fields. The two inflate methods inflate the layout and
 * pass its root on to bind. bind looks up all six views by ID, in order. It returns the holder
 * only when every one of them exists, and otherwise throws with the resource name of the first one
 * missing.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class LayoutShareRoomPopupBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so a root of any other type fails at that point.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionShareFavorite;

  @NonNull
  public final TextView actionShareFriends;

  @NonNull
  public final TextView actionShareQq;

  @NonNull
  public final TextView actionShareQqzone;

  @NonNull
  public final TextView actionShareWechat;

  @NonNull
  public final AppCompatButton actionSignNow;

  /**
   * Private, so fields are assigned only from views that bind has confirmed are non-null.
   */
  private LayoutShareRoomPopupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionShareFavorite, @NonNull TextView actionShareFriends,
      @NonNull TextView actionShareQq, @NonNull TextView actionShareQqzone,
      @NonNull TextView actionShareWechat, @NonNull AppCompatButton actionSignNow) {
    this.rootView = rootView;
    this.actionShareFavorite = actionShareFavorite;
    this.actionShareFriends = actionShareFriends;
    this.actionShareQq = actionShareQq;
    this.actionShareQqzone = actionShareQqzone;
    this.actionShareWechat = actionShareWechat;
    this.actionSignNow = actionSignNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareRoomPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root's layout_* attributes go unused until it is
    // added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareRoomPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that layout parameters are built for it, but the inflater never
    // attaches the view. When attachToParent is true, addView attaches it instead, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.layout_share_room_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareRoomPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its ID in id first, so after a break id holds the single ID that failed.
    // Views after the missing one are not searched.
    missingId: {
      id = R.id.action_share_favorite;
      TextView actionShareFavorite = rootView.findViewById(id);
      if (actionShareFavorite == null) {
        break missingId;
      }

      id = R.id.action_share_friends;
      TextView actionShareFriends = rootView.findViewById(id);
      if (actionShareFriends == null) {
        break missingId;
      }

      id = R.id.action_share_qq;
      TextView actionShareQq = rootView.findViewById(id);
      if (actionShareQq == null) {
        break missingId;
      }

      id = R.id.action_share_qqzone;
      TextView actionShareQqzone = rootView.findViewById(id);
      if (actionShareQqzone == null) {
        break missingId;
      }

      id = R.id.action_share_wechat;
      TextView actionShareWechat = rootView.findViewById(id);
      if (actionShareWechat == null) {
        break missingId;
      }

      id = R.id.action_sign_now;
      AppCompatButton actionSignNow = rootView.findViewById(id);
      if (actionSignNow == null) {
        break missingId;
      }

      // Reached only when all six views were found.
      return new LayoutShareRoomPopupBinding((LinearLayout) rootView, actionShareFavorite,
          actionShareFriends, actionShareQq, actionShareQqzone, actionShareWechat, actionSignNow);
    }
    // For example, a layout without action_sign_now produces a message ending in a name of the
    // form package:id/action_sign_now.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
