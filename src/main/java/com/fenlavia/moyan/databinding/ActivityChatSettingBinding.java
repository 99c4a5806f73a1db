/*
 * Gives typed, non-null access to the views of the chat settings layout, whose root is a
 * LinearLayout. Either inflate call builds the view tree from the layout resource and hands its
 * root to bind. bind finds each needed view by id beneath that root and passes them all to the
 * private constructor. The object only holds references into that tree, so its fields never change
 * after construction. A layout lacking any expected id makes bind throw instead of returning a
 * partly filled object.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.fenlavia.moyan.R;

public final class ActivityChatSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionCleanCache;

  @NonNull
  public final LinearLayout actionGotoComplaint;

  @NonNull
  public final LinearLayout actionGotoPersonalCenter;

  @NonNull
  public final LinearLayout actionGotoShare;

  @NonNull
  public final LinearLayout actionSetRemarkName;

  @NonNull
  public final LinearLayout actionUpdateBlacklist;

  @NonNull
  public final LinearLayout actionUpdateFollow;

  @NonNull
  public final LinearLayout actionUpdateUndisturbed;

  @NonNull
  public final ShapeableImageView civUserAvatar;

  @NonNull
  public final SwitchMaterial switchSetting;

  @NonNull
  public final TextView tvBlacklistState;

  @NonNull
  public final TextView tvFollowState;

  @NonNull
  public final TextView tvRemarkName;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor itself stores the references without checks.
   */
  private ActivityChatSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionCleanCache, @NonNull LinearLayout actionGotoComplaint,
      @NonNull LinearLayout actionGotoPersonalCenter, @NonNull LinearLayout actionGotoShare,
      @NonNull LinearLayout actionSetRemarkName, @NonNull LinearLayout actionUpdateBlacklist,
      @NonNull LinearLayout actionUpdateFollow, @NonNull LinearLayout actionUpdateUndisturbed,
      @NonNull ShapeableImageView civUserAvatar, @NonNull SwitchMaterial switchSetting,
      @NonNull TextView tvBlacklistState, @NonNull TextView tvFollowState,
      @NonNull TextView tvRemarkName, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.actionCleanCache = actionCleanCache;
    this.actionGotoComplaint = actionGotoComplaint;
    this.actionGotoPersonalCenter = actionGotoPersonalCenter;
    this.actionGotoShare = actionGotoShare;
    this.actionSetRemarkName = actionSetRemarkName;
    this.actionUpdateBlacklist = actionUpdateBlacklist;
    this.actionUpdateFollow = actionUpdateFollow;
    this.actionUpdateUndisturbed = actionUpdateUndisturbed;
    this.civUserAvatar = civUserAvatar;
    this.switchSetting = switchSetting;
    this.tvBlacklistState = tvBlacklistState;
    this.tvFollowState = tvFollowState;
    this.tvRemarkName = tvRemarkName;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from its XML
    // attributes; attaching happens separately below, hence false here. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_chat_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityChatSettingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // A null lookup leaves this labelled block by break with id still holding the failing id. A
    // successful pass ends in the return inside the block, so the code after it runs only on
    // failure.
    missingId: {
      // Lookups run in field order, which is alphabetical by id name, so when several views are
      // missing the reported one sorts first: with both tv_follow_state and tv_user_name absent,
      // tv_follow_state is named.
      id = R.id.action_clean_cache;
      LinearLayout actionCleanCache = rootView.findViewById(id);
      if (actionCleanCache == null) {
        break missingId;
      }

      id = R.id.action_goto_complaint;
      LinearLayout actionGotoComplaint = rootView.findViewById(id);
      if (actionGotoComplaint == null) {
        break missingId;
      }

      id = R.id.action_goto_personal_center;
      LinearLayout actionGotoPersonalCenter = rootView.findViewById(id);
      if (actionGotoPersonalCenter == null) {
        break missingId;
      }

      id = R.id.action_goto_share;
      LinearLayout actionGotoShare = rootView.findViewById(id);
      if (actionGotoShare == null) {
        break missingId;
      }

      id = R.id.action_set_remark_name;
      LinearLayout actionSetRemarkName = rootView.findViewById(id);
      if (actionSetRemarkName == null) {
        break missingId;
      }

      id = R.id.action_update_blacklist;
      LinearLayout actionUpdateBlacklist = rootView.findViewById(id);
      if (actionUpdateBlacklist == null) {
        break missingId;
      }

      id = R.id.action_update_follow;
      LinearLayout actionUpdateFollow = rootView.findViewById(id);
      if (actionUpdateFollow == null) {
        break missingId;
      }

      id = R.id.action_update_undisturbed;
      LinearLayout actionUpdateUndisturbed = rootView.findViewById(id);
      if (actionUpdateUndisturbed == null) {
        break missingId;
      }

      id = R.id.civ_user_avatar;
      ShapeableImageView civUserAvatar = rootView.findViewById(id);
      if (civUserAvatar == null) {
        break missingId;
      }

      id = R.id.switch_setting;
      SwitchMaterial switchSetting = rootView.findViewById(id);
      if (switchSetting == null) {
        break missingId;
      }

      id = R.id.tv_blacklist_state;
      TextView tvBlacklistState = rootView.findViewById(id);
      if (tvBlacklistState == null) {
        break missingId;
      }

      id = R.id.tv_follow_state;
      TextView tvFollowState = rootView.findViewById(id);
      if (tvFollowState == null) {
        break missingId;
      }

      id = R.id.tv_remark_name;
      TextView tvRemarkName = rootView.findViewById(id);
      if (tvRemarkName == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a LinearLayout; another root type throws
      // ClassCastException here even after all fourteen lookups succeeded.
      return new ActivityChatSettingBinding((LinearLayout) rootView, actionCleanCache,
          actionGotoComplaint, actionGotoPersonalCenter, actionGotoShare, actionSetRemarkName,
          actionUpdateBlacklist, actionUpdateFollow, actionUpdateUndisturbed, civUserAvatar,
          switchSetting, tvBlacklistState, tvFollowState, tvRemarkName, tvUserName);
    }
    // getResourceName gives the full package:type/entry form, so a missing tv_user_name shows up
    // as package:id/tv_user_name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise that callers of bind rely on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
