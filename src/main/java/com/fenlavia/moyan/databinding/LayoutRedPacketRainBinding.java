/*
 * Gives typed access to the views of the layout_red_packet_rain layout through an object built by
 * inflate or bind. bind looks up eleven child views by id and stores the root FrameLayout a second
 * time as the container field, so container and getRoot() return the same object. If any lookup
 * finds nothing, bind throws with the resource name of the first missing id; otherwise it returns
 * an instance whose final fields are fixed for its lifetime.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.fenlavia.moyan.R;
import com.fenlavia.moyan.widget.fallview.FallView;

/**
 * Holds the root FrameLayout and twelve view fields, one of which is the root itself; instances
 * come only from bind.
 */
public final class LayoutRedPacketRainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnHappyReceive;

  @NonNull
  public final TextView coinAmount;

  @NonNull
  public final LinearLayout coinAmountContainer;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FallView redBagRain;

  @NonNull
  public final RelativeLayout rlResultContainer;

  @NonNull
  public final ShapeableImageView senderAvatar;

  @NonNull
  public final LinearLayout senderContainer;

  @NonNull
  public final SVGAImageView splashAnim;

  @NonNull
  public final TextView tvNothing;

  @NonNull
  public final TextView tvSenderName;

  /**
   * Only stores references that bind has checked for null.
   */
  private LayoutRedPacketRainBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClose,
      @NonNull ImageView btnHappyReceive, @NonNull TextView coinAmount,
      @NonNull LinearLayout coinAmountContainer, @NonNull FrameLayout container,
      @NonNull FallView redBagRain, @NonNull RelativeLayout rlResultContainer,
      @NonNull ShapeableImageView senderAvatar, @NonNull LinearLayout senderContainer,
      @NonNull SVGAImageView splashAnim, @NonNull TextView tvNothing,
      @NonNull TextView tvSenderName) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnHappyReceive = btnHappyReceive;
    this.coinAmount = coinAmount;
    this.coinAmountContainer = coinAmountContainer;
    this.container = container;
    this.redBagRain = redBagRain;
    this.rlResultContainer = rlResultContainer;
    this.senderAvatar = senderAvatar;
    this.senderContainer = senderContainer;
    this.splashAnim = splashAnim;
    this.tvNothing = tvNothing;
    this.tvSenderName = tvSenderName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given parent layout params.
   */
  @NonNull
  public static LayoutRedPacketRainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRedPacketRainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_red_packet_rain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout holding every required id; findViewById searches the root and
   * all its descendants.
   */
  @NonNull
  public static LayoutRedPacketRainBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it identifies the view that was not found.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first failure.
      id = R.id.btn_close;
      ImageView btnClose = (ImageView) rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_happy_receive;
      ImageView btnHappyReceive = (ImageView) rootView.findViewById(id);
      if (btnHappyReceive == null) {
        break missingId;
      }

      id = R.id.coin_amount;
      TextView coinAmount = (TextView) rootView.findViewById(id);
      if (coinAmount == null) {
        break missingId;
      }

      id = R.id.coin_amount_container;
      LinearLayout coinAmountContainer = (LinearLayout) rootView.findViewById(id);
      if (coinAmountContainer == null) {
        break missingId;
      }

      // The root view itself is the container
      FrameLayout container = (FrameLayout) rootView;

      // The cast for container has already run, so a root that is not a FrameLayout throws
      // ClassCastException here once the first four lookups succeed; if one of those four is
      // missing, the missing-view exception comes first.
      id = R.id.red_bag_rain;
      FallView redBagRain = (FallView) rootView.findViewById(id);
      if (redBagRain == null) {
        break missingId;
      }

      id = R.id.rl_result_container;
      RelativeLayout rlResultContainer = (RelativeLayout) rootView.findViewById(id);
      if (rlResultContainer == null) {
        break missingId;
      }

      id = R.id.sender_avatar;
      ShapeableImageView senderAvatar = (ShapeableImageView) rootView.findViewById(id);
      if (senderAvatar == null) {
        break missingId;
      }

      id = R.id.sender_container;
      LinearLayout senderContainer = (LinearLayout) rootView.findViewById(id);
      if (senderContainer == null) {
        break missingId;
      }

      id = R.id.splash_anim;
      SVGAImageView splashAnim = (SVGAImageView) rootView.findViewById(id);
      if (splashAnim == null) {
        break missingId;
      }

      id = R.id.tv_nothing;
      TextView tvNothing = (TextView) rootView.findViewById(id);
      if (tvNothing == null) {
        break missingId;
      }

      id = R.id.tv_sender_name;
      TextView tvSenderName = (TextView) rootView.findViewById(id);
      if (tvSenderName == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; container and the root argument are the
      // same object.
      return new LayoutRedPacketRainBinding((FrameLayout) rootView, btnClose, btnHappyReceive,
          coinAmount, coinAmountContainer, container, redBagRain, rlResultContainer, senderAvatar,
          senderContainer, splashAnim, tvNothing, tvSenderName);
    }
    // Runs only after a break; the resource name of id makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
