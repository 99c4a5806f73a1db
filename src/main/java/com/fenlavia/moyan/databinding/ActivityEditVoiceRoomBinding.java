/*
 * Gives direct access to the ten views of the layout activity_edit_voice_room: a switch, three
 * clickable rows, an avatar image, three text labels, a list and a title bar. The inflate
 * overloads create the tree and delegate to bind, which looks up each view by id in a fixed order.
 * bind either returns a binding holding all ten references plus the root, or throws naming the
 * first id it could not resolve. Because every field is final and set once in the private
 * constructor, a binding never changes which views it points to, even if the tree changes later.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;
import com.fenlavia.moyan.widget.TitleBarLayout;

public final class ActivityEditVoiceRoomBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, cast to LinearLayout; getRoot returns it for use as an
   * activity's content view or a child view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat openSwitch;

  @NonNull
  public final RelativeLayout rlChooseAvatar;

  @NonNull
  public final RelativeLayout rlEditName;

  @NonNull
  public final RelativeLayout rlEditNotice;

  @NonNull
  public final ShapeableImageView roomAvatar;

  @NonNull
  public final TextView roomName;

  @NonNull
  public final TextView roomNotice;

  @NonNull
  public final RecyclerView rvBgList;

  @NonNull
  public final TitleBarLayout titleBar;

  @NonNull
  public final TextView titleRoomNotice;

  private ActivityEditVoiceRoomBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat openSwitch, @NonNull RelativeLayout rlChooseAvatar,
      @NonNull RelativeLayout rlEditName, @NonNull RelativeLayout rlEditNotice,
      @NonNull ShapeableImageView roomAvatar, @NonNull TextView roomName,
      @NonNull TextView roomNotice, @NonNull RecyclerView rvBgList, @NonNull TitleBarLayout titleBar,
      @NonNull TextView titleRoomNotice) {
    this.rootView = rootView;
    this.openSwitch = openSwitch;
    this.rlChooseAvatar = rlChooseAvatar;
    this.rlEditName = rlEditName;
    this.rlEditNotice = rlEditNotice;
    this.roomAvatar = roomAvatar;
    this.roomName = roomName;
    this.roomNotice = roomNotice;
    this.rvBgList = rvBgList;
    this.titleBar = titleBar;
    this.titleRoomNotice = titleRoomNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditVoiceRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root has no container-derived layout params
    // and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditVoiceRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With attachToRoot false the inflater returns
    // the layout's own root, which bind needs; attaching, if asked for, is done afterwards by
    // addView.
    View root = inflater.inflate(R.layout.activity_edit_voice_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditVoiceRoomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in this fixed order, so when several views are missing the message names the
    // earliest; for example, with both rl_edit_name and room_notice absent, the exception names
    // rl_edit_name.
    missingId: {
      id = R.id.open_switch;
      // findViewById searches the whole subtree under the root. A view that has the id but the
      // wrong type fails the implicit cast on assignment with ClassCastException, not with the
      // missing-view error.
      SwitchCompat openSwitch = rootView.findViewById(id);
      if (openSwitch == null) {
        break missingId;
      }

      id = R.id.rl_choose_avatar;
      RelativeLayout rlChooseAvatar = rootView.findViewById(id);
      if (rlChooseAvatar == null) {
        break missingId;
      }

      id = R.id.rl_edit_name;
      RelativeLayout rlEditName = rootView.findViewById(id);
      if (rlEditName == null) {
        break missingId;
      }

      id = R.id.rl_edit_notice;
      RelativeLayout rlEditNotice = rootView.findViewById(id);
      if (rlEditNotice == null) {
        break missingId;
      }

      id = R.id.room_avatar;
      ShapeableImageView roomAvatar = rootView.findViewById(id);
      if (roomAvatar == null) {
        break missingId;
      }

      id = R.id.room_name;
      TextView roomName = rootView.findViewById(id);
      if (roomName == null) {
        break missingId;
      }

      id = R.id.room_notice;
      TextView roomNotice = rootView.findViewById(id);
      if (roomNotice == null) {
        break missingId;
      }

      id = R.id.rv_bg_list;
      RecyclerView rvBgList = rootView.findViewById(id);
      if (rvBgList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_room_notice;
      TextView titleRoomNotice = rootView.findViewById(id);
      if (titleRoomNotice == null) {
        break missingId;
      }

      // The root cast is done only after all ten lookups succeed, so a wrong root type shows up as
      // ClassCastException and not as a missing id.
      return new ActivityEditVoiceRoomBinding((LinearLayout) rootView, openSwitch, rlChooseAvatar,
          rlEditName, rlEditNotice, roomAvatar, roomName, roomNotice, rvBgList, titleBar,
          titleRoomNotice);
    }
    // id still holds the value set just before the failed lookup, which is what makes the reported
    // name the missing view's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
