/*
 * Wraps the root and thirteen child views of layout_give_red_envelope in one object with typed,
 * non-null fields, so callers reach the amount, number and greeting inputs, the receiver row and
 * the button without their own lookups. Both inflate overloads end in bind. bind finds every child
 * by ID under the given root and checks each one for null in a fixed order. It calls the private
 * constructor only after all checks pass, so an instance never holds a missing view. Callers
 * either inflate a new tree or pass an already inflated one to bind, and getRoot returns the same
 * root that bind received.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;

/**
 * All fields are final and set once by the private constructor, and instances come only from bind,
 * which is reached directly or through inflate.
 */
public final class LayoutGiveRedEnvelopeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as a ConstraintLayout; bind casts the supplied root
   * to this type, so a root of any other class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton actionGiveRedEnvelope;

  @NonNull
  public final LinearLayout actionSelectGiveEnvelopeReceiver;

  @NonNull
  public final ShapeableImageView civReceiverAvatar;

  @NonNull
  public final EditText edRedEnvelopeAmount;

  @NonNull
  public final EditText edRedEnvelopeGreeting;

  @NonNull
  public final EditText edRedEnvelopeNumber;

  @NonNull
  public final ImageView ivCloseRedPacket;

  @NonNull
  public final ImageView ivGiveRedEnvelopeBg;

  @NonNull
  public final RelativeLayout llRedEnvelopeNumber;

  @NonNull
  public final RelativeLayout rlRedEnvelopeAmount;

  @NonNull
  public final RelativeLayout rlRedEnvelopeNumber;

  @NonNull
  public final TextView tvRedEnvelopeType;

  @NonNull
  public final TextView tvRedPacketReceiver;

  /**
   * Private, so callers cannot skip the null checks in bind; it only stores its arguments and does
   * no lookup itself.
   */
  private LayoutGiveRedEnvelopeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton actionGiveRedEnvelope,
      @NonNull LinearLayout actionSelectGiveEnvelopeReceiver,
      @NonNull ShapeableImageView civReceiverAvatar, @NonNull EditText edRedEnvelopeAmount,
      @NonNull EditText edRedEnvelopeGreeting, @NonNull EditText edRedEnvelopeNumber,
      @NonNull ImageView ivCloseRedPacket, @NonNull ImageView ivGiveRedEnvelopeBg,
      @NonNull RelativeLayout llRedEnvelopeNumber, @NonNull RelativeLayout rlRedEnvelopeAmount,
      @NonNull RelativeLayout rlRedEnvelopeNumber, @NonNull TextView tvRedEnvelopeType,
      @NonNull TextView tvRedPacketReceiver) {
    this.rootView = rootView;
    this.actionGiveRedEnvelope = actionGiveRedEnvelope;
    this.actionSelectGiveEnvelopeReceiver = actionSelectGiveEnvelopeReceiver;
    this.civReceiverAvatar = civReceiverAvatar;
    this.edRedEnvelopeAmount = edRedEnvelopeAmount;
    this.edRedEnvelopeGreeting = edRedEnvelopeGreeting;
    this.edRedEnvelopeNumber = edRedEnvelopeNumber;
    this.ivCloseRedPacket = ivCloseRedPacket;
    this.ivGiveRedEnvelopeBg = ivGiveRedEnvelopeBg;
    this.llRedEnvelopeNumber = llRedEnvelopeNumber;
    this.rlRedEnvelopeAmount = rlRedEnvelopeAmount;
    this.rlRedEnvelopeNumber = rlRedEnvelopeNumber;
    this.tvRedEnvelopeType = tvRedEnvelopeType;
    this.tvRedPacketReceiver = tvRedPacketReceiver;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the result is not attached anywhere and the root's own layout
   * attributes have no container to build layout params from; the caller must add getRoot to a
   * view tree itself.
   */
  @NonNull
  public static LayoutGiveRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGiveRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, even when attaching is wanted, keeps inflate returning the layout root
    // instead of parent, while parent is still used to build the root's layout params; attaching
    // is done below with addView.
    View root = inflater.inflate(R.layout.layout_give_red_envelope, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Looks up each required child with findViewById, which searches rootView and its descendants,
   * in field order; each result is cast to the declared widget type, so a view with a matching ID
   * but another class throws ClassCastException.
   */
  @NonNull
  public static LayoutGiveRedEnvelopeBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the first view ID that was not found.
    int id;
    // Each failed check breaks out of this labeled block and skips the remaining lookups; the
    // return inside the block runs only when all thirteen views are found.
    missingId: {
      id = R.id.action_give_red_envelope;
      AppCompatButton actionGiveRedEnvelope = (AppCompatButton) rootView.findViewById(id);
      if (actionGiveRedEnvelope == null) {
        break missingId;
      }

      id = R.id.action_select_give_envelope_receiver;
      LinearLayout actionSelectGiveEnvelopeReceiver = (LinearLayout) rootView.findViewById(id);
      if (actionSelectGiveEnvelopeReceiver == null) {
        break missingId;
      }

      id = R.id.civ_receiver_avatar;
      ShapeableImageView civReceiverAvatar = (ShapeableImageView) rootView.findViewById(id);
      if (civReceiverAvatar == null) {
        break missingId;
      }

      id = R.id.ed_red_envelope_amount;
      EditText edRedEnvelopeAmount = (EditText) rootView.findViewById(id);
      if (edRedEnvelopeAmount == null) {
        break missingId;
      }

      id = R.id.ed_red_envelope_greeting;
      EditText edRedEnvelopeGreeting = (EditText) rootView.findViewById(id);
      if (edRedEnvelopeGreeting == null) {
        break missingId;
      }

      id = R.id.ed_red_envelope_number;
      EditText edRedEnvelopeNumber = (EditText) rootView.findViewById(id);
      if (edRedEnvelopeNumber == null) {
        break missingId;
      }

      id = R.id.iv_close_red_packet;
      ImageView ivCloseRedPacket = (ImageView) rootView.findViewById(id);
      if (ivCloseRedPacket == null) {
        break missingId;
      }

      id = R.id.iv_give_red_envelope_bg;
      ImageView ivGiveRedEnvelopeBg = (ImageView) rootView.findViewById(id);
      if (ivGiveRedEnvelopeBg == null) {
        break missingId;
      }

      id = R.id.ll_red_envelope_number;
      RelativeLayout llRedEnvelopeNumber = (RelativeLayout) rootView.findViewById(id);
      if (llRedEnvelopeNumber == null) {
        break missingId;
      }

      id = R.id.rl_red_envelope_amount;
      RelativeLayout rlRedEnvelopeAmount = (RelativeLayout) rootView.findViewById(id);
      if (rlRedEnvelopeAmount == null) {
        break missingId;
      }

      id = R.id.rl_red_envelope_number;
      RelativeLayout rlRedEnvelopeNumber = (RelativeLayout) rootView.findViewById(id);
      if (rlRedEnvelopeNumber == null) {
        break missingId;
      }

      id = R.id.tv_red_envelope_type;
      TextView tvRedEnvelopeType = (TextView) rootView.findViewById(id);
      if (tvRedEnvelopeType == null) {
        break missingId;
      }

      id = R.id.tv_red_packet_receiver;
      TextView tvRedPacketReceiver = (TextView) rootView.findViewById(id);
      if (tvRedPacketReceiver == null) {
        break missingId;
      }

      return new LayoutGiveRedEnvelopeBinding((ConstraintLayout) rootView, actionGiveRedEnvelope,
          actionSelectGiveEnvelopeReceiver, civReceiverAvatar, edRedEnvelopeAmount,
          edRedEnvelopeGreeting, edRedEnvelopeNumber, ivCloseRedPacket, ivGiveRedEnvelopeBg,
          llRedEnvelopeNumber, rlRedEnvelopeAmount, rlRedEnvelopeNumber, tvRedEnvelopeType,
          tvRedPacketReceiver);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/entry, so a missing
    // ed_red_envelope_greeting is reported by that entry name and not by its integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a missing view fail at bind time instead of as a later null dereference
    // on a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
