/*
 * Holds typed references to the views of the activity_voice_signature layout, so callers reach
 * them without repeated lookups. An instance comes from one of the two inflate methods, which
 * build the view tree and pass its root to bind, or from calling bind directly on a tree the
 * caller already built. bind looks up all fifteen child IDs in a fixed order, throws at the first
 * one that is not found, and otherwise hands every view to the private constructor. After that the
 * instance only holds final references and never searches the tree again.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;
import com.fenlavia.moyan.widget.CircleProgress;
import com.fenlavia.moyan.widget.TitleBarLayout;

public final class ActivityVoiceSignatureBinding implements ViewBinding {
  /**
   * The root is kept private and returned through getRoot. Its static type is RelativeLayout
   * because bind casts whatever root it receives to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionNext;

  @NonNull
  public final LinearLayout actionPlayVoice;

  @NonNull
  public final RelativeLayout actionRecord;

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final ShapeableImageView civAvatar;

  @NonNull
  public final ImageView ivMicrophone;

  @NonNull
  public final ImageView ivPlayVoice;

  @NonNull
  public final CircleProgress progressVoiceRecording;

  @NonNull
  public final RelativeLayout rlRecommendedSignature;

  @NonNull
  public final TitleBarLayout titleBarVoiceSignature;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOperationTips;

  @NonNull
  public final TextView tvRecordTips;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvVoiceTime;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor itself stores them without any checks.
   */
  private ActivityVoiceSignatureBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actionNext, @NonNull LinearLayout actionPlayVoice,
      @NonNull RelativeLayout actionRecord, @NonNull Chronometer chronometer,
      @NonNull ShapeableImageView civAvatar, @NonNull ImageView ivMicrophone,
      @NonNull ImageView ivPlayVoice, @NonNull CircleProgress progressVoiceRecording,
      @NonNull RelativeLayout rlRecommendedSignature,
      @NonNull TitleBarLayout titleBarVoiceSignature, @NonNull TextView tvContent,
      @NonNull TextView tvOperationTips, @NonNull TextView tvRecordTips, @NonNull TextView tvTips,
      @NonNull TextView tvVoiceTime) {
    this.rootView = rootView;
    this.actionNext = actionNext;
    this.actionPlayVoice = actionPlayVoice;
    this.actionRecord = actionRecord;
    this.chronometer = chronometer;
    this.civAvatar = civAvatar;
    this.ivMicrophone = ivMicrophone;
    this.ivPlayVoice = ivPlayVoice;
    this.progressVoiceRecording = progressVoiceRecording;
    this.rlRecommendedSignature = rlRecommendedSignature;
    this.titleBarVoiceSignature = titleBarVoiceSignature;
    this.tvContent = tvContent;
    this.tvOperationTips = tvOperationTips;
    this.tvRecordTips = tvRecordTips;
    this.tvTips = tvTips;
    this.tvVoiceTime = tvVoiceTime;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent. LayoutInflater then has no parent
   * to build layout params from the root's XML layout attributes, so the root carries none until
   * it is added to a container.
   */
  @NonNull
  public static ActivityVoiceSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params for the root.
    // attachToRoot is always false, so the call returns the layout root rather than the parent,
    // and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_voice_signature, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. A layout that lacks a required view therefore throws only after
    // its root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceSignatureBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each failed lookup leaves this block with id still holding the ID just searched. Only a full
    // pass reaches the return inside it. For example, if action_next is found but
    // action_play_voice is not, the break happens with id equal to R.id.action_play_voice.
    missingId: {
      id = R.id.action_next;
      // findViewById also checks the root itself and searches nested children. The cast throws
      // ClassCastException if the view with this ID is of another class.
      TextView actionNext = (TextView) rootView.findViewById(id);
      if (actionNext == null) {
        break missingId;
      }

      id = R.id.action_play_voice;
      LinearLayout actionPlayVoice = (LinearLayout) rootView.findViewById(id);
      if (actionPlayVoice == null) {
        break missingId;
      }

      id = R.id.action_record;
      RelativeLayout actionRecord = (RelativeLayout) rootView.findViewById(id);
      if (actionRecord == null) {
        break missingId;
      }

      id = R.id.chronometer;
      Chronometer chronometer = (Chronometer) rootView.findViewById(id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.civ_avatar;
      ShapeableImageView civAvatar = (ShapeableImageView) rootView.findViewById(id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.iv_microphone;
      ImageView ivMicrophone = (ImageView) rootView.findViewById(id);
      if (ivMicrophone == null) {
        break missingId;
      }

      id = R.id.iv_play_voice;
      ImageView ivPlayVoice = (ImageView) rootView.findViewById(id);
      if (ivPlayVoice == null) {
        break missingId;
      }

      id = R.id.progress_voice_recording;
      CircleProgress progressVoiceRecording = (CircleProgress) rootView.findViewById(id);
      if (progressVoiceRecording == null) {
        break missingId;
      }

      id = R.id.rl_recommended_signature;
      RelativeLayout rlRecommendedSignature = (RelativeLayout) rootView.findViewById(id);
      if (rlRecommendedSignature == null) {
        break missingId;
      }

      id = R.id.title_bar_voice_signature;
      TitleBarLayout titleBarVoiceSignature = (TitleBarLayout) rootView.findViewById(id);
      if (titleBarVoiceSignature == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_operation_tips;
      TextView tvOperationTips = (TextView) rootView.findViewById(id);
      if (tvOperationTips == null) {
        break missingId;
      }

      id = R.id.tv_record_tips;
      TextView tvRecordTips = (TextView) rootView.findViewById(id);
      if (tvRecordTips == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = (TextView) rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_voice_time;
      TextView tvVoiceTime = (TextView) rootView.findViewById(id);
      if (tvVoiceTime == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout throws ClassCastException for a root of another class,
      // even when every child was found.
      return new ActivityVoiceSignatureBinding((RelativeLayout) rootView, actionNext,
          actionPlayVoice, actionRecord, chronometer, civAvatar, ivMicrophone, ivPlayVoice,
          progressVoiceRecording, rlRecommendedSignature, titleBarVoiceSignature, tvContent,
          tvOperationTips, tvRecordTips, tvTips, tvVoiceTime);
    }
    // getResourceName gives a name of the form package:id/entry, so the message shows the ID's
    // name rather than its number. It throws Resources.NotFoundException if these resources do not
    // know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
