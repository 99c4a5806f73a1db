/*
 * Holds typed references to the sixteen child views of the activity_voice_talk layout, with a
 * ConstraintLayout as the root. The inflate overloads build the tree from that layout and delegate
 * to bind, and callers that already have the tree call bind themselves. bind finds each view by ID
 * in the order of the fields and fails on the first absent one. On success it passes the root and
 * every child to the private constructor, and the resulting fields are final, so the object
 * reflects the tree as it was at bind time.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;

public final class ActivityVoiceTalkBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot. bind casts the root it is given to ConstraintLayout, so
   * the layout's root must be that class or a subclass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionHandInVoice;

  @NonNull
  public final ImageView actionHandUpVoice;

  /**
   * Kept as AppCompatCheckBox rather than a plain view type, so callers can use its checked state
   * directly.
   */
  @NonNull
  public final AppCompatCheckBox actionHandsFree;

  @NonNull
  public final ImageView actionSendGift;

  @NonNull
  public final ShapeableImageView civVoiceAvatar;

  @NonNull
  public final ImageView ivTalkThumb;

  @NonNull
  public final TextView tvHandInVoice;

  @NonNull
  public final TextView tvHandUpVoice;

  @NonNull
  public final TextView tvMoyanWarning;

  @NonNull
  public final TextView tvVoiceHandsFree;

  @NonNull
  public final TextView tvVoiceName;

  @NonNull
  public final TextView tvVoiceQuality;

  @NonNull
  public final TextView tvVoiceSendGift;

  @NonNull
  public final TextView tvVoiceState;

  @NonNull
  public final TextView tvVoiceTalkPerson;

  @NonNull
  public final TextView tvVoiceTime;

  /**
   * Reachable only from bind, which guarantees that each argument is non-null before calling it.
   */
  private ActivityVoiceTalkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionHandInVoice, @NonNull ImageView actionHandUpVoice,
      @NonNull AppCompatCheckBox actionHandsFree, @NonNull ImageView actionSendGift,
      @NonNull ShapeableImageView civVoiceAvatar, @NonNull ImageView ivTalkThumb,
      @NonNull TextView tvHandInVoice, @NonNull TextView tvHandUpVoice,
      @NonNull TextView tvMoyanWarning, @NonNull TextView tvVoiceHandsFree,
      @NonNull TextView tvVoiceName, @NonNull TextView tvVoiceQuality,
      @NonNull TextView tvVoiceSendGift, @NonNull TextView tvVoiceState,
      @NonNull TextView tvVoiceTalkPerson, @NonNull TextView tvVoiceTime) {
    this.rootView = rootView;
    this.actionHandInVoice = actionHandInVoice;
    this.actionHandUpVoice = actionHandUpVoice;
    this.actionHandsFree = actionHandsFree;
    this.actionSendGift = actionSendGift;
    this.civVoiceAvatar = civVoiceAvatar;
    this.ivTalkThumb = ivTalkThumb;
    this.tvHandInVoice = tvHandInVoice;
    this.tvHandUpVoice = tvHandUpVoice;
    this.tvMoyanWarning = tvMoyanWarning;
    this.tvVoiceHandsFree = tvVoiceHandsFree;
    this.tvVoiceName = tvVoiceName;
    this.tvVoiceQuality = tvVoiceQuality;
    this.tvVoiceSendGift = tvVoiceSendGift;
    this.tvVoiceState = tvVoiceState;
    this.tvVoiceTalkPerson = tvVoiceTalkPerson;
    this.tvVoiceTime = tvVoiceTime;
  }

  /**
   * Returns the ConstraintLayout type instead of View, so callers can use layout-specific methods
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no layout params are built from the root's XML layout
   * attributes, and the root is left detached.
   */
  @NonNull
  public static ActivityVoiceTalkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the result is this layout's root and not the
    // parent. The parent is passed only for building layout params.
    View root = inflater.inflate(R.layout.activity_voice_talk, parent, false);
    // A true attachToParent with a null parent fails on this addView call, so callers must supply
    // a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a view is missing, bind throws after the root has already been attached when
    // attachToParent is true.
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceTalkBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The labeled block turns every null lookup into a jump to the error code after it, with id
    // still set to the ID that failed. If the first six views are found but tv_hand_in_voice is
    // not, id holds R.id.tv_hand_in_voice when the block ends.
    missingId: {
      id = R.id.action_hand_in_voice;
      ImageView actionHandInVoice = (ImageView) rootView.findViewById(id);
      if (actionHandInVoice == null) {
        break missingId;
      }

      id = R.id.action_hand_up_voice;
      ImageView actionHandUpVoice = (ImageView) rootView.findViewById(id);
      if (actionHandUpVoice == null) {
        break missingId;
      }

      id = R.id.action_hands_free;
      // The cast succeeds only if the view inflated for this ID is an AppCompatCheckBox or a
      // subclass. The runtime class depends on the XML tag and on the inflater that built the
      // tree.
      AppCompatCheckBox actionHandsFree = (AppCompatCheckBox) rootView.findViewById(id);
      if (actionHandsFree == null) {
        break missingId;
      }

      id = R.id.action_send_gift;
      ImageView actionSendGift = (ImageView) rootView.findViewById(id);
      if (actionSendGift == null) {
        break missingId;
      }

      id = R.id.civ_voice_avatar;
      ShapeableImageView civVoiceAvatar = (ShapeableImageView) rootView.findViewById(id);
      if (civVoiceAvatar == null) {
        break missingId;
      }

      id = R.id.iv_talk_thumb;
      ImageView ivTalkThumb = (ImageView) rootView.findViewById(id);
      if (ivTalkThumb == null) {
        break missingId;
      }

      id = R.id.tv_hand_in_voice;
      TextView tvHandInVoice = (TextView) rootView.findViewById(id);
      if (tvHandInVoice == null) {
        break missingId;
      }

      id = R.id.tv_hand_up_voice;
      TextView tvHandUpVoice = (TextView) rootView.findViewById(id);
      if (tvHandUpVoice == null) {
        break missingId;
      }

      id = R.id.tv_moyan_warning;
      TextView tvMoyanWarning = (TextView) rootView.findViewById(id);
      if (tvMoyanWarning == null) {
        break missingId;
      }

      id = R.id.tv_voice_hands_free;
      TextView tvVoiceHandsFree = (TextView) rootView.findViewById(id);
      if (tvVoiceHandsFree == null) {
        break missingId;
      }

      id = R.id.tv_voice_name;
      TextView tvVoiceName = (TextView) rootView.findViewById(id);
      if (tvVoiceName == null) {
        break missingId;
      }

      id = R.id.tv_voice_quality;
      TextView tvVoiceQuality = (TextView) rootView.findViewById(id);
      if (tvVoiceQuality == null) {
        break missingId;
      }

      id = R.id.tv_voice_send_gift;
      TextView tvVoiceSendGift = (TextView) rootView.findViewById(id);
      if (tvVoiceSendGift == null) {
        break missingId;
      }

      id = R.id.tv_voice_state;
      TextView tvVoiceState = (TextView) rootView.findViewById(id);
      if (tvVoiceState == null) {
        break missingId;
      }

      id = R.id.tv_voice_talk_person;
      TextView tvVoiceTalkPerson = (TextView) rootView.findViewById(id);
      if (tvVoiceTalkPerson == null) {
        break missingId;
      }

      // The same R.id.tv_voice_time is also used by the voice signature layout. The lookup
      // searches only this root's subtree, so the two layouts do not interfere.
      id = R.id.tv_voice_time;
      TextView tvVoiceTime = (TextView) rootView.findViewById(id);
      if (tvVoiceTime == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind receives a root that is not a
      // ConstraintLayout.
      return new ActivityVoiceTalkBinding((ConstraintLayout) rootView, actionHandInVoice,
          actionHandUpVoice, actionHandsFree, actionSendGift, civVoiceAvatar, ivTalkThumb,
          tvHandInVoice, tvHandUpVoice, tvMoyanWarning, tvVoiceHandsFree, tvVoiceName,
          tvVoiceQuality, tvVoiceSendGift, tvVoiceState, tvVoiceTalkPerson, tvVoiceTime);
    }
    // Turns the failing numeric ID into its resource name, such as package:id/tv_voice_state, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
