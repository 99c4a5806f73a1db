/*
 * Holds typed references to the views of the single-chat red envelope panel, whose top-level view
 * is a ConstraintLayout. The inflate overloads create the view tree detached, add it to a parent
 * only on request, and pass the new root to bind. bind checks seven ids under that root in field
 * order and throws on the first one missing, so a returned holder has every field set.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class LayoutChatSingleRedEnvelopeBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot can hand callers the concrete layout type without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton actionGiveRedEnvelope;

  @NonNull
  public final EditText edRedEnvelopeAmount;

  @NonNull
  public final EditText edRedEnvelopeGreeting;

  @NonNull
  public final ImageView ivCloseRedPacket;

  @NonNull
  public final ImageView ivGiveRedEnvelopeBg;

  @NonNull
  public final RelativeLayout rlRedEnvelopeAmount;

  @NonNull
  public final TextView tvRedEnvelopeType;

  private LayoutChatSingleRedEnvelopeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton actionGiveRedEnvelope, @NonNull EditText edRedEnvelopeAmount,
      @NonNull EditText edRedEnvelopeGreeting, @NonNull ImageView ivCloseRedPacket,
      @NonNull ImageView ivGiveRedEnvelopeBg, @NonNull RelativeLayout rlRedEnvelopeAmount,
      @NonNull TextView tvRedEnvelopeType) {
    this.rootView = rootView;
    this.actionGiveRedEnvelope = actionGiveRedEnvelope;
    this.edRedEnvelopeAmount = edRedEnvelopeAmount;
    this.edRedEnvelopeGreeting = edRedEnvelopeGreeting;
    this.ivCloseRedPacket = ivCloseRedPacket;
    this.ivGiveRedEnvelopeBg = ivGiveRedEnvelopeBg;
    this.rlRedEnvelopeAmount = rlRedEnvelopeAmount;
    this.tvRedEnvelopeType = tvRedEnvelopeType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached view: no parent, no attachment, and no parent-based layout params for
   * the root.
   */
  @NonNull
  public static LayoutChatSingleRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatSingleRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only shapes layout params;
    // attaching is left to the addView call that follows.
    View root = inflater.inflate(R.layout.layout_chat_single_red_envelope, parent, false);
    // Requires a non-null parent when true; with a null parent addView throws after inflation has
    // already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatSingleRedEnvelopeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // With seven checks in order, a layout lacking both ed_red_envelope_greeting and
    // tv_red_envelope_type reports only ed_red_envelope_greeting, the third id.
    missingId: {
      id = R.id.action_give_red_envelope;
      AppCompatButton actionGiveRedEnvelope = rootView.findViewById(id);
      if (actionGiveRedEnvelope == null) {
        break missingId;
      }

      id = R.id.ed_red_envelope_amount;
      EditText edRedEnvelopeAmount = rootView.findViewById(id);
      if (edRedEnvelopeAmount == null) {
        break missingId;
      }

      id = R.id.ed_red_envelope_greeting;
      EditText edRedEnvelopeGreeting = rootView.findViewById(id);
      if (edRedEnvelopeGreeting == null) {
        break missingId;
      }

      id = R.id.iv_close_red_packet;
      ImageView ivCloseRedPacket = rootView.findViewById(id);
      if (ivCloseRedPacket == null) {
        break missingId;
      }

      id = R.id.iv_give_red_envelope_bg;
      ImageView ivGiveRedEnvelopeBg = rootView.findViewById(id);
      if (ivGiveRedEnvelopeBg == null) {
        break missingId;
      }

      id = R.id.rl_red_envelope_amount;
      RelativeLayout rlRedEnvelopeAmount = rootView.findViewById(id);
      if (rlRedEnvelopeAmount == null) {
        break missingId;
      }

      id = R.id.tv_red_envelope_type;
      TextView tvRedEnvelopeType = rootView.findViewById(id);
      if (tvRedEnvelopeType == null) {
        break missingId;
      }

      // The cast is the only check on the root's type; a root of another class throws
      // ClassCastException here, after all seven ids were found.
      return new LayoutChatSingleRedEnvelopeBinding((ConstraintLayout) rootView,
          actionGiveRedEnvelope, edRedEnvelopeAmount, edRedEnvelopeGreeting, ivCloseRedPacket,
          ivGiveRedEnvelopeBg, rlRedEnvelopeAmount, tvRedEnvelopeType);
    }
    // id holds whichever id broke out of the block, so its resource name is what the message
    // shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
