/*
 * Holds typed references to the views of the item_seat_user layout, so callers can update the seat
 * number, avatar, frame animation, name, mic icon, sound wave and flower text without repeated
 * lookups. Both inflate overloads inflate the layout and pass its root to bind. bind finds each
 * required child by id in a fixed order and then builds the holder through the private
 * constructor; it can also wrap a root that was inflated elsewhere. Every reference is final and
 * set once, so a holder stays tied to the one view tree it was built from.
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
import com.opensource.svgaplayer.SVGAImageView;
import com.fenlavia.moyan.R;
import com.fenlavia.moyan.widget.soundwave.SoundWaveView;

public final class ItemSeatUserBinding implements ViewBinding {
  /**
   * Returned as is by getRoot. bind casts the given view to LinearLayout only after all seven
   * lookups succeed, so a root of another type fails with ClassCastException at that point.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.flower_value. Like every public view field, it is non-null once bind returns.
   */
  @NonNull
  public final TextView flowerValue;

  @NonNull
  public final ImageView micState;

  /**
   * 座位序号
   */
  @NonNull
  public final TextView seatOrder;

  @NonNull
  public final SoundWaveView soundWave;

  /**
   * 用户头像
   */
  @NonNull
  public final ShapeableImageView userAvatar;

  @NonNull
  public final SVGAImageView userAvatarFrame;

  /**
   * 用户昵称
   */
  @NonNull
  public final TextView userName;

  private ItemSeatUserBinding(@NonNull LinearLayout rootView, @NonNull TextView flowerValue,
      @NonNull ImageView micState, @NonNull TextView seatOrder, @NonNull SoundWaveView soundWave,
      @NonNull ShapeableImageView userAvatar, @NonNull SVGAImageView userAvatarFrame,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.flowerValue = flowerValue;
    this.micState = micState;
    this.seatOrder = seatOrder;
    this.soundWave = soundWave;
    this.userAvatar = userAvatar;
    this.userAvatarFrame = userAvatarFrame;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeatUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout attributes take effect only once the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeatUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it returns the layout root rather than the parent, and
    // bind receives the right view. The parent is still passed so the root's layout attributes are
    // resolved against it. Asking for attachment with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_seat_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeatUserBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // Lookups stop at the first view not found. For example, if flower_value is found but
    // mic_state is not, id still holds R.id.mic_state, the message names mic_state, and the later
    // five ids are never checked.
    missingId: {
      id = R.id.flower_value;
      TextView flowerValue = rootView.findViewById(id);
      if (flowerValue == null) {
        break missingId;
      }

      id = R.id.mic_state;
      ImageView micState = rootView.findViewById(id);
      if (micState == null) {
        break missingId;
      }

      id = R.id.seat_order;
      TextView seatOrder = rootView.findViewById(id);
      if (seatOrder == null) {
        break missingId;
      }

      id = R.id.sound_wave;
      SoundWaveView soundWave = rootView.findViewById(id);
      if (soundWave == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      ShapeableImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_avatar_frame;
      SVGAImageView userAvatarFrame = rootView.findViewById(id);
      if (userAvatarFrame == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      return new ItemSeatUserBinding((LinearLayout) rootView, flowerValue, micState, seatOrder,
          soundWave, userAvatar, userAvatarFrame, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
