/*
 * Binds the layout_buy_room layout: a LinearLayout root with a confirm AppCompatButton, a
 * ShapeableImageView avatar, and three TextViews for coin amount, room ID and room name. The
 * inflate overloads create the tree and pass it to bind. bind looks up the five children in order
 * and stores them in public final fields. It returns a complete holder only when all five exist;
 * otherwise it throws with the first missing ID, so a holder never has a null field.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;

public final class LayoutBuyRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton actionConfirmBuy;

  @NonNull
  public final ShapeableImageView civPartyAvatar;

  @NonNull
  public final TextView tvExpendCoin;

  @NonNull
  public final TextView tvRoomId;

  @NonNull
  public final TextView tvRoomName;

  private LayoutBuyRoomBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton actionConfirmBuy, @NonNull ShapeableImageView civPartyAvatar,
      @NonNull TextView tvExpendCoin, @NonNull TextView tvRoomId, @NonNull TextView tvRoomName) {
    this.rootView = rootView;
    this.actionConfirmBuy = actionConfirmBuy;
    this.civPartyAvatar = civPartyAvatar;
    this.tvExpendCoin = tvExpendCoin;
    this.tvRoomId = tvRoomId;
    this.tvRoomName = tvRoomName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBuyRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuyRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater only takes layout params from parent. The addView
    // below performs the attach itself, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_buy_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuyRoomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every search, so after a break it names the view that was not found.
    // For instance, if tv_room_id is missing, the earlier three lookups succeed and the message
    // names tv_room_id; tv_room_name is not checked.
    missingId: {
      id = R.id.action_confirm_buy;
      AppCompatButton actionConfirmBuy = rootView.findViewById(id);
      if (actionConfirmBuy == null) {
        break missingId;
      }

      id = R.id.civ_party_avatar;
      ShapeableImageView civPartyAvatar = rootView.findViewById(id);
      if (civPartyAvatar == null) {
        break missingId;
      }

      id = R.id.tv_expend_coin;
      TextView tvExpendCoin = rootView.findViewById(id);
      if (tvExpendCoin == null) {
        break missingId;
      }

      id = R.id.tv_room_id;
      TextView tvRoomId = rootView.findViewById(id);
      if (tvRoomId == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = rootView.findViewById(id);
      if (tvRoomName == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all lookups succeed. A root of another type
      // would raise ClassCastException here rather than the missing-ID exception.
      return new LayoutBuyRoomBinding((LinearLayout) rootView, actionConfirmBuy, civPartyAvatar,
          tvExpendCoin, tvRoomId, tvRoomName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
