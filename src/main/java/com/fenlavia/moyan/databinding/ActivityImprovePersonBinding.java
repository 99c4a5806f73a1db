/*
 * Wraps the profile-completion layout, a RelativeLayout root with an AppCompatButton, four
 * ImageViews, two EditTexts, a TitleBarLayout, three TextViews and an included sub-layout that is
 * exposed as its own LayoutUploadAvatarBinding. inflate builds the layout and forwards its root to
 * bind. bind performs twelve lookups in a fixed order, builds the nested binding for the include
 * in the same pass, and returns an instance only when every lookup succeeds. Otherwise it throws
 * with the resource name of the first id it could not find.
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
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;
import com.fenlavia.moyan.widget.TitleBarLayout;

public final class ActivityImprovePersonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnBeginAppointment;

  @NonNull
  public final ImageView cbCheckFemale;

  @NonNull
  public final ImageView cbCheckMale;

  @NonNull
  public final EditText edInviteCode;

  @NonNull
  public final EditText edNickName;

  /**
   * Unlike the other fields, this one holds a nested binding rather than a View, so the included
   * layout's children are reached through it.
   */
  @NonNull
  public final LayoutUploadAvatarBinding includeUploadAvatar;

  @NonNull
  public final ImageView ivFemaleAvatar;

  @NonNull
  public final ImageView ivMaleAvatar;

  @NonNull
  public final TitleBarLayout titleBarImprove;

  @NonNull
  public final TextView tvSwitchNickname;

  @NonNull
  public final TextView tvUserBirthday;

  @NonNull
  public final TextView tvUserSexTitle;

  private ActivityImprovePersonBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnBeginAppointment, @NonNull ImageView cbCheckFemale,
      @NonNull ImageView cbCheckMale, @NonNull EditText edInviteCode, @NonNull EditText edNickName,
      @NonNull LayoutUploadAvatarBinding includeUploadAvatar, @NonNull ImageView ivFemaleAvatar,
      @NonNull ImageView ivMaleAvatar, @NonNull TitleBarLayout titleBarImprove,
      @NonNull TextView tvSwitchNickname, @NonNull TextView tvUserBirthday,
      @NonNull TextView tvUserSexTitle) {
    this.rootView = rootView;
    this.btnBeginAppointment = btnBeginAppointment;
    this.cbCheckFemale = cbCheckFemale;
    this.cbCheckMale = cbCheckMale;
    this.edInviteCode = edInviteCode;
    this.edNickName = edNickName;
    this.includeUploadAvatar = includeUploadAvatar;
    this.ivFemaleAvatar = ivFemaleAvatar;
    this.ivMaleAvatar = ivMaleAvatar;
    this.titleBarImprove = titleBarImprove;
    this.tvSwitchNickname = tvSwitchNickname;
    this.tvUserBirthday = tvUserBirthday;
    this.tvUserSexTitle = tvUserSexTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImprovePersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImprovePersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root, which bind casts to
    // RelativeLayout; when attachToParent is true the root is added here, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_improve_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImprovePersonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Order decides what is reported: with both ed_nick_name and tv_user_birthday missing, the
    // block is left at ed_nick_name and the include is never bound.
    missingId: {
      id = R.id.btn_begin_appointment;
      AppCompatButton btnBeginAppointment = rootView.findViewById(id);
      if (btnBeginAppointment == null) {
        break missingId;
      }

      id = R.id.cb_check_female;
      ImageView cbCheckFemale = rootView.findViewById(id);
      if (cbCheckFemale == null) {
        break missingId;
      }

      id = R.id.cb_check_male;
      ImageView cbCheckMale = rootView.findViewById(id);
      if (cbCheckMale == null) {
        break missingId;
      }

      id = R.id.ed_invite_code;
      EditText edInviteCode = rootView.findViewById(id);
      if (edInviteCode == null) {
        break missingId;
      }

      id = R.id.ed_nick_name;
      EditText edNickName = rootView.findViewById(id);
      if (edNickName == null) {
        break missingId;
      }

      id = R.id.include_upload_avatar;
      // Looked up as a plain View because only the nested binding built from it is stored, not the
      // view itself.
      View includeUploadAvatar = rootView.findViewById(id);
      if (includeUploadAvatar == null) {
        break missingId;
      }
      // The nested binding is built as soon as the include is found, ahead of the five later
      // lookups, so any exception from LayoutUploadAvatarBinding.bind surfaces before a missing
      // iv_female_avatar or any later id is checked.
      LayoutUploadAvatarBinding binding_includeUploadAvatar = LayoutUploadAvatarBinding.bind(includeUploadAvatar);

      id = R.id.iv_female_avatar;
      ImageView ivFemaleAvatar = rootView.findViewById(id);
      if (ivFemaleAvatar == null) {
        break missingId;
      }

      id = R.id.iv_male_avatar;
      ImageView ivMaleAvatar = rootView.findViewById(id);
      if (ivMaleAvatar == null) {
        break missingId;
      }

      id = R.id.title_bar_improve;
      TitleBarLayout titleBarImprove = rootView.findViewById(id);
      if (titleBarImprove == null) {
        break missingId;
      }

      id = R.id.tv_switch_nickname;
      TextView tvSwitchNickname = rootView.findViewById(id);
      if (tvSwitchNickname == null) {
        break missingId;
      }

      id = R.id.tv_user_birthday;
      TextView tvUserBirthday = rootView.findViewById(id);
      if (tvUserBirthday == null) {
        break missingId;
      }

      id = R.id.tv_user_sex_title;
      TextView tvUserSexTitle = rootView.findViewById(id);
      if (tvUserSexTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; another root type raises
      // ClassCastException here.
      return new ActivityImprovePersonBinding((RelativeLayout) rootView, btnBeginAppointment,
          cbCheckFemale, cbCheckMale, edInviteCode, edNickName, binding_includeUploadAvatar,
          ivFemaleAvatar, ivMaleAvatar, titleBarImprove, tvSwitchNickname, tvUserBirthday,
          tvUserSexTitle);
    }
    // id still holds the lookup that failed, so the message names that single view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
