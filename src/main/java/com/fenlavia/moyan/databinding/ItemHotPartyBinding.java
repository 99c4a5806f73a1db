/*
 * Holds the views of the item_hot_party layout: a RelativeLayout root with two shapeable
 * thumbnails, an avatar container and five text views. The root itself is also exposed as
 * rlHotContainer. bind finds each child under the root in a fixed order and throws with the name
 * of the first id it cannot find. Both inflate methods end in bind, so every instance returned has
 * all nine public fields set.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;

public final class ItemHotPartyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView civHotThumb;

  @NonNull
  public final FrameLayout flHotAvatarContainer;

  @NonNull
  public final ShapeableImageView rivPartyThumb;

  /**
   * Same object as rootView; bind assigns it without a lookup.
   */
  @NonNull
  public final RelativeLayout rlHotContainer;

  @NonNull
  public final TextView tvFemaleRoom;

  @NonNull
  public final TextView tvHotOnlineNum;

  @NonNull
  public final TextView tvHotSubTitle;

  @NonNull
  public final TextView tvHotTitle;

  @NonNull
  public final TextView tvWaitingPlay;

  private ItemHotPartyBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView civHotThumb, @NonNull FrameLayout flHotAvatarContainer,
      @NonNull ShapeableImageView rivPartyThumb, @NonNull RelativeLayout rlHotContainer,
      @NonNull TextView tvFemaleRoom, @NonNull TextView tvHotOnlineNum,
      @NonNull TextView tvHotSubTitle, @NonNull TextView tvHotTitle,
      @NonNull TextView tvWaitingPlay) {
    this.rootView = rootView;
    this.civHotThumb = civHotThumb;
    this.flHotAvatarContainer = flHotAvatarContainer;
    this.rivPartyThumb = rivPartyThumb;
    this.rlHotContainer = rlHotContainer;
    this.tvFemaleRoom = tvFemaleRoom;
    this.tvHotOnlineNum = tvHotOnlineNum;
    this.tvHotSubTitle = tvHotSubTitle;
    this.tvHotTitle = tvHotTitle;
    this.tvWaitingPlay = tvWaitingPlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotPartyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attach; the caller places getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so that inflate returns the root; the request is honoured afterwards
    // by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_hot_party, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotPartyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      // Each lookup assigns id first, so a break leaves the id of the missing view; for example,
      // an absent riv_party_thumb with the two earlier views present reports riv_party_thumb.
      ShapeableImageView civHotThumb = (ShapeableImageView) rootView.findViewById(id = R.id.civ_hot_thumb);
      if (civHotThumb == null) {
        break missingId;
      }

      FrameLayout flHotAvatarContainer = (FrameLayout) rootView.findViewById(id = R.id.fl_hot_avatar_container);
      if (flHotAvatarContainer == null) {
        break missingId;
      }

      ShapeableImageView rivPartyThumb = (ShapeableImageView) rootView.findViewById(id = R.id.riv_party_thumb);
      if (rivPartyThumb == null) {
        break missingId;
      }

      // This step sits between lookups but does no search and cannot break out; only a root that
      // is not a RelativeLayout fails it, with ClassCastException.
      RelativeLayout rlHotContainer = (RelativeLayout) rootView;

      TextView tvFemaleRoom = (TextView) rootView.findViewById(id = R.id.tv_female_room);
      if (tvFemaleRoom == null) {
        break missingId;
      }

      TextView tvHotOnlineNum = (TextView) rootView.findViewById(id = R.id.tv_hot_online_num);
      if (tvHotOnlineNum == null) {
        break missingId;
      }

      TextView tvHotSubTitle = (TextView) rootView.findViewById(id = R.id.tv_hot_sub_title);
      if (tvHotSubTitle == null) {
        break missingId;
      }

      TextView tvHotTitle = (TextView) rootView.findViewById(id = R.id.tv_hot_title);
      if (tvHotTitle == null) {
        break missingId;
      }

      TextView tvWaitingPlay = (TextView) rootView.findViewById(id = R.id.tv_waiting_play);
      if (tvWaitingPlay == null) {
        break missingId;
      }

      return new ItemHotPartyBinding((RelativeLayout) rootView, civHotThumb, flHotAvatarContainer,
          rivPartyThumb, rlHotContainer, tvFemaleRoom, tvHotOnlineNum, tvHotSubTitle, tvHotTitle,
          tvWaitingPlay);
    }
    // Runs only after a break; getResourceName turns the numeric id into its package, type and
    // entry name for the message, which is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
