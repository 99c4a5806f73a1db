/*
 * Holds typed references to the four views of one red packet receiver row. inflate creates the
 * layout and hands its root to bind, which looks each view up by id and throws when any is
 * missing, so a built binding never has a null field.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for item_red_packet, one receiver's row in the red packet details.
 */
public final class ItemRedPacketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView civUserAvatar;

  @NonNull
  public final TextView tvRedPacketAmount;

  @NonNull
  public final TextView tvRedPacketTime;

  @NonNull
  public final TextView tvUserName;

  private ItemRedPacketBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView civUserAvatar, @NonNull TextView tvRedPacketAmount,
      @NonNull TextView tvRedPacketTime, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.civUserAvatar = civUserAvatar;
    this.tvRedPacketAmount = tvRedPacketAmount;
    this.tvRedPacketTime = tvRedPacketTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the row's own root; attaching, when asked, is
    // done afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedPacketBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id holding the view that was not found;
    // only a complete set reaches the constructor.
    missingId: {
      id = R.id.civ_user_avatar;
      ShapeableImageView civUserAvatar = rootView.findViewById(id);
      if (civUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_red_packet_amount;
      TextView tvRedPacketAmount = rootView.findViewById(id);
      if (tvRedPacketAmount == null) {
        break missingId;
      }

      id = R.id.tv_red_packet_time;
      TextView tvRedPacketTime = rootView.findViewById(id);
      if (tvRedPacketTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout, matching the rootView field.
      return new ItemRedPacketBinding((RelativeLayout) rootView, civUserAvatar, tvRedPacketAmount,
          tvRedPacketTime, tvUserName);
    }
    // getResourceName turns the failing id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
