/*
 * Gives typed access to the eleven required views of the activity_start_live layout, among them a
 * FaceUnityView, a TextureView for local video and an agreement checkbox. inflate builds the tree
 * and hands its root to bind. bind checks the ids in a fixed order and either returns a fully
 * populated object or throws for the first id it cannot find. The fields are final and set once,
 * so a new layout instance needs a new binding.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.faceunity.nama.ui.FaceUnityView;
import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;
import com.fenlavia.moyan.widget.TitleBarLayout;

public final class ActivityStartLiveBinding implements ViewBinding {
  /**
   * The RelativeLayout type here must match the layout's actual root element, because bind casts
   * the root view to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionBeautySetting;

  @NonNull
  public final AppCompatCheckBox actionCheckAgree;

  @NonNull
  public final TextView actionGotoLiveRule;

  @NonNull
  public final TextView actionStartLive;

  /**
   * The face-effect view is held like any other view. Assigning the lookup result to this type
   * fails with ClassCastException if the layout puts a different view class at fuv_live.
   */
  @NonNull
  public final FaceUnityView fuvLive;

  /**
   * Only the reference is kept; nothing here prepares the TextureView's surface, so anything
   * rendering into it must set that up itself.
   */
  @NonNull
  public final TextureView localVideoView;

  @NonNull
  public final ShapeableImageView rivAvatar;

  @NonNull
  public final TitleBarLayout titleBarLive;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvLiveType;

  @NonNull
  public final TextView tvName;

  private ActivityStartLiveBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actionBeautySetting, @NonNull AppCompatCheckBox actionCheckAgree,
      @NonNull TextView actionGotoLiveRule, @NonNull TextView actionStartLive,
      @NonNull FaceUnityView fuvLive, @NonNull TextureView localVideoView,
      @NonNull ShapeableImageView rivAvatar, @NonNull TitleBarLayout titleBarLive,
      @NonNull TextView tvCity, @NonNull TextView tvLiveType, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.actionBeautySetting = actionBeautySetting;
    this.actionCheckAgree = actionCheckAgree;
    this.actionGotoLiveRule = actionGotoLiveRule;
    this.actionStartLive = actionStartLive;
    this.fuvLive = fuvLive;
    this.localVideoView = localVideoView;
    this.rivAvatar = rivAvatar;
    this.titleBarLive = titleBarLive;
    this.tvCity = tvCity;
    this.tvLiveType = tvLiveType;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the detached case: no parent, no attachment, so the caller decides where the
    // root goes, for example by passing getRoot to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout params can be resolved. Attachment is left to
    // the next step so that the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.activity_start_live, parent, false);
    // This fails if attachToParent is true while parent is null, because addView is called on the
    // parent without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on its own for a tree inflated elsewhere, as long as that tree's root is a
   * RelativeLayout containing every id looked up below.
   */
  @NonNull
  public static ActivityStartLiveBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The lookups run in id order, not screen order, so when several views are missing only the
    // first in this sequence is named.
    missingId: {
      id = R.id.action_beauty_setting;
      // findViewById searches the root and all its descendants, so a view nested at any depth is
      // found. The assignment casts the result to the declared type.
      TextView actionBeautySetting = rootView.findViewById(id);
      if (actionBeautySetting == null) {
        break missingId;
      }

      id = R.id.action_check_agree;
      AppCompatCheckBox actionCheckAgree = rootView.findViewById(id);
      if (actionCheckAgree == null) {
        break missingId;
      }

      id = R.id.action_goto_live_rule;
      TextView actionGotoLiveRule = rootView.findViewById(id);
      if (actionGotoLiveRule == null) {
        break missingId;
      }

      id = R.id.action_start_live;
      TextView actionStartLive = rootView.findViewById(id);
      if (actionStartLive == null) {
        break missingId;
      }

      id = R.id.fuv_live;
      FaceUnityView fuvLive = rootView.findViewById(id);
      if (fuvLive == null) {
        break missingId;
      }

      id = R.id.local_video_view;
      TextureView localVideoView = rootView.findViewById(id);
      if (localVideoView == null) {
        break missingId;
      }

      id = R.id.riv_avatar;
      ShapeableImageView rivAvatar = rootView.findViewById(id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.title_bar_live;
      TitleBarLayout titleBarLive = rootView.findViewById(id);
      if (titleBarLive == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_live_type;
      TextView tvLiveType = rootView.findViewById(id);
      if (tvLiveType == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views, so every field of the new
      // object is populated.
      return new ActivityStartLiveBinding((RelativeLayout) rootView, actionBeautySetting,
          actionCheckAgree, actionGotoLiveRule, actionStartLive, fuvLive, localVideoView, rivAvatar,
          titleBarLive, tvCity, tvLiveType, tvName);
    }
    // For example, if tv_name is missing, id still equals R.id.tv_name when the block exits, so
    // the exception text names that resource, not a later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
