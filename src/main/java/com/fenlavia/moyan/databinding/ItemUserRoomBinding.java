/*
 * Wraps one inflated item_user_room layout and exposes typed references to its views, so callers
 * skip repeated lookups. Both inflate overloads end in bind, which finds each child by id under
 * the given root and either builds the binding or throws naming the first id it could not find.
 * The root must itself be a RelativeLayout, and that same object is exposed both through getRoot
 * and as actionSeat. All view fields are final and set once, so a binding stays tied to the view
 * tree it was built from.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class ItemUserRoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind passes the root cast to RelativeLayout for both, so
   * anything set on this field acts on the whole item root.
   */
  @NonNull
  public final RelativeLayout actionSeat;

  @NonNull
  public final FrameLayout flUserContainer;

  @NonNull
  public final ImageView ivSeatMike;

  @NonNull
  public final ImageView ivSeatStatus;

  @NonNull
  public final LinearLayout llRoomNoUser;

  @NonNull
  public final RelativeLayout rlRoomHasUser;

  @NonNull
  public final TextView tvRoomMyself;

  @NonNull
  public final TextView tvRoseNum;

  @NonNull
  public final TextView tvSeatNumber;

  @NonNull
  public final TextView tvSeatStatus;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so bind is the only way to get an instance, and bind passes no null argument.
   */
  private ItemUserRoomBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout actionSeat,
      @NonNull FrameLayout flUserContainer, @NonNull ImageView ivSeatMike,
      @NonNull ImageView ivSeatStatus, @NonNull LinearLayout llRoomNoUser,
      @NonNull RelativeLayout rlRoomHasUser, @NonNull TextView tvRoomMyself,
      @NonNull TextView tvRoseNum, @NonNull TextView tvSeatNumber, @NonNull TextView tvSeatStatus,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.actionSeat = actionSeat;
    this.flUserContainer = flUserContainer;
    this.ivSeatMike = ivSeatMike;
    this.ivSeatStatus = ivSeatStatus;
    this.llRoomNoUser = llRoomNoUser;
    this.rlRoomHasUser = rlRoomHasUser;
    this.tvRoomMyself = tvRoomMyself;
    this.tvRoseNum = tvRoseNum;
    this.tvSeatNumber = tvSeatNumber;
    this.tvSeatStatus = tvSeatStatus;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater with attachToRoot false, so it can supply layout params without
   * adding the view. The add is done by hand only when attachToParent is true, and that case needs
   * a non-null parent.
   */
  @NonNull
  public static ItemUserRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserRoomBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // instead of the missing-view exception.
      RelativeLayout actionSeat = (RelativeLayout) rootView;

      id = R.id.fl_user_container;
      FrameLayout flUserContainer = rootView.findViewById(id);
      if (flUserContainer == null) {
        break missingId;
      }

      // The lookup order decides which id is reported. If both iv_seat_mike and tv_user_name are
      // absent, the break here wins and tv_user_name is never searched.
      id = R.id.iv_seat_mike;
      ImageView ivSeatMike = rootView.findViewById(id);
      if (ivSeatMike == null) {
        break missingId;
      }

      id = R.id.iv_seat_status;
      ImageView ivSeatStatus = rootView.findViewById(id);
      if (ivSeatStatus == null) {
        break missingId;
      }

      id = R.id.ll_room_no_user;
      LinearLayout llRoomNoUser = rootView.findViewById(id);
      if (llRoomNoUser == null) {
        break missingId;
      }

      id = R.id.rl_room_has_user;
      RelativeLayout rlRoomHasUser = rootView.findViewById(id);
      if (rlRoomHasUser == null) {
        break missingId;
      }

      id = R.id.tv_room_myself;
      TextView tvRoomMyself = rootView.findViewById(id);
      if (tvRoomMyself == null) {
        break missingId;
      }

      id = R.id.tv_rose_num;
      TextView tvRoseNum = rootView.findViewById(id);
      if (tvRoseNum == null) {
        break missingId;
      }

      id = R.id.tv_seat_number;
      TextView tvSeatNumber = rootView.findViewById(id);
      if (tvSeatNumber == null) {
        break missingId;
      }

      id = R.id.tv_seat_status;
      TextView tvSeatStatus = rootView.findViewById(id);
      if (tvSeatStatus == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemUserRoomBinding((RelativeLayout) rootView, actionSeat, flUserContainer,
          ivSeatMike, ivSeatStatus, llRoomNoUser, rlRoomHasUser, tvRoomMyself, tvRoseNum,
          tvSeatNumber, tvSeatStatus, tvUserName);
    }
    // This line is reached only through a break, so id holds the value assigned just before the
    // failed lookup. getResourceName turns it into a readable package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
