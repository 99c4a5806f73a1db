/*
 * Holds typed references to the eight views of the chat room seat layout, whose children are
 * merged into a caller's parent rather than built under a root of their own. inflate requires that
 * parent, attaches the children and binds against it. bind looks the eight ids up in a fixed order
 * and only builds the holder once every one is found. Because the lookup stops at the first miss,
 * at most one missing id is reported per call.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.fenlavia.moyan.R;
import com.fenlavia.moyan.widget.soundwave.SoundWaveView;

import java.util.Objects;

public final class LayoutChatRoomSeatBinding implements ViewBinding {
  /**
   * Whatever view bind searched; after inflate it is the parent passed in, so getRoot returns a
   * view this class did not create.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final SVGAImageView hostAvatarFrame;

  @NonNull
  public final LinearLayout hostContainer;

  @NonNull
  public final TextView hostFlowerValue;

  @NonNull
  public final ImageView hostMicState;

  @NonNull
  public final ShapeableImageView hostUserAvatar;

  @NonNull
  public final TextView hostUserName;

  @NonNull
  public final RecyclerView rvSeatPanel;

  @NonNull
  public final SoundWaveView soundWave;

  private LayoutChatRoomSeatBinding(@NonNull View rootView, @NonNull SVGAImageView hostAvatarFrame,
      @NonNull LinearLayout hostContainer, @NonNull TextView hostFlowerValue,
      @NonNull ImageView hostMicState, @NonNull ShapeableImageView hostUserAvatar,
      @NonNull TextView hostUserName, @NonNull RecyclerView rvSeatPanel,
      @NonNull SoundWaveView soundWave) {
    this.rootView = rootView;
    this.hostAvatarFrame = hostAvatarFrame;
    this.hostContainer = hostContainer;
    this.hostFlowerValue = hostFlowerValue;
    this.hostMicState = hostMicState;
    this.hostUserAvatar = hostUserAvatar;
    this.hostUserName = hostUserName;
    this.rvSeatPanel = rvSeatPanel;
    this.soundWave = soundWave;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatRoomSeatBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The children can only be merged into an existing parent, so null is refused here with the
    // message "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_chat_room_seat, parent);
    // Searching the whole parent means an earlier child of it that already carries one of these
    // ids can be returned instead of the newly added view.
    return bind(parent);
  }

  @NonNull
  public static LayoutChatRoomSeatBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Checks follow field order: if both host_mic_state and sound_wave are missing, the fourth
    // check breaks out first and only host_mic_state is reported.
    missingId: {
      id = R.id.host_avatar_frame;
      SVGAImageView hostAvatarFrame = rootView.findViewById(id);
      if (hostAvatarFrame == null) {
        break missingId;
      }

      id = R.id.host_container;
      LinearLayout hostContainer = rootView.findViewById(id);
      if (hostContainer == null) {
        break missingId;
      }

      id = R.id.host_flower_value;
      TextView hostFlowerValue = rootView.findViewById(id);
      if (hostFlowerValue == null) {
        break missingId;
      }

      id = R.id.host_mic_state;
      ImageView hostMicState = rootView.findViewById(id);
      if (hostMicState == null) {
        break missingId;
      }

      id = R.id.host_user_avatar;
      ShapeableImageView hostUserAvatar = rootView.findViewById(id);
      if (hostUserAvatar == null) {
        break missingId;
      }

      id = R.id.host_user_name;
      TextView hostUserName = rootView.findViewById(id);
      if (hostUserName == null) {
        break missingId;
      }

      id = R.id.rv_seat_panel;
      RecyclerView rvSeatPanel = rootView.findViewById(id);
      if (rvSeatPanel == null) {
        break missingId;
      }

      id = R.id.sound_wave;
      SoundWaveView soundWave = rootView.findViewById(id);
      if (soundWave == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null, so every field of the holder is
      // set.
      return new LayoutChatRoomSeatBinding(rootView, hostAvatarFrame, hostContainer,
          hostFlowerValue, hostMicState, hostUserAvatar, hostUserName, rvSeatPanel, soundWave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
