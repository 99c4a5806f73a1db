/*
 * Binds the create-family popup: name and notice inputs, their labels, a counter text, a close
 * icon, a confirm button and an embedded avatar picker. bind finds each view by ID in a fixed
 * order and throws, naming the first one that is absent. The avatar container is found as a plain
 * View and then passed to LayoutUploadAvatarBinding.bind, so its inner image must also exist or
 * that nested call throws. The private constructor runs only after every lookup succeeds, so no
 * field of a created instance is null.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class LayoutUploadFamilyAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton actionCreateFamily;

  @NonNull
  public final EditText edFamilyName;

  @NonNull
  public final EditText edFamilyNotice;

  @NonNull
  public final FrameLayout flFamilyNotice;

  @NonNull
  public final ImageView ivClosePopup;

  /**
   * A nested binding rather than a view; the container view itself is reached through its getRoot.
   */
  @NonNull
  public final LayoutUploadAvatarBinding layoutAvatarContainer;

  /**
   * Kept as a plain View, so no cast is made and a view of any type with this ID is accepted.
   */
  @NonNull
  public final View lineFamilyName;

  @NonNull
  public final TextView tvFamilyAvatar;

  @NonNull
  public final TextView tvFamilyNameTitle;

  @NonNull
  public final TextView tvFamilyNotice;

  @NonNull
  public final TextView tvInputNum;

  private LayoutUploadFamilyAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton actionCreateFamily, @NonNull EditText edFamilyName,
      @NonNull EditText edFamilyNotice, @NonNull FrameLayout flFamilyNotice,
      @NonNull ImageView ivClosePopup, @NonNull LayoutUploadAvatarBinding layoutAvatarContainer,
      @NonNull View lineFamilyName, @NonNull TextView tvFamilyAvatar,
      @NonNull TextView tvFamilyNameTitle, @NonNull TextView tvFamilyNotice,
      @NonNull TextView tvInputNum) {
    this.rootView = rootView;
    this.actionCreateFamily = actionCreateFamily;
    this.edFamilyName = edFamilyName;
    this.edFamilyNotice = edFamilyNotice;
    this.flFamilyNotice = flFamilyNotice;
    this.ivClosePopup = ivClosePopup;
    this.layoutAvatarContainer = layoutAvatarContainer;
    this.lineFamilyName = lineFamilyName;
    this.tvFamilyAvatar = tvFamilyAvatar;
    this.tvFamilyNameTitle = tvFamilyNameTitle;
    this.tvFamilyNotice = tvFamilyNotice;
    this.tvInputNum = tvInputNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUploadFamilyAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUploadFamilyAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root proper layout parameters, and the
    // explicit addView keeps the return value as the inflated root. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_upload_family_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUploadFamilyAvatarBinding bind(@NonNull View rootView) {
    // Holds the ID being resolved; after a break it is the one reported in the exception.
    int id;
    missingId: {
      id = R.id.action_create_family;
      AppCompatButton actionCreateFamily = rootView.findViewById(id);
      if (actionCreateFamily == null) {
        break missingId;
      }

      id = R.id.ed_family_name;
      EditText edFamilyName = rootView.findViewById(id);
      if (edFamilyName == null) {
        break missingId;
      }

      id = R.id.ed_family_notice;
      EditText edFamilyNotice = rootView.findViewById(id);
      if (edFamilyNotice == null) {
        break missingId;
      }

      id = R.id.fl_family_notice;
      FrameLayout flFamilyNotice = rootView.findViewById(id);
      if (flFamilyNotice == null) {
        break missingId;
      }

      id = R.id.iv_close_popup;
      ImageView ivClosePopup = rootView.findViewById(id);
      if (ivClosePopup == null) {
        break missingId;
      }

      id = R.id.layout_avatar_container;
      // Looked up as View because only the container's root is needed here; its concrete type is
      // checked inside the nested bind.
      View layoutAvatarContainer = rootView.findViewById(id);
      if (layoutAvatarContainer == null) {
        break missingId;
      }
      // If the image is missing, the nested bind throws its own NullPointerException naming
      // civ_user_avatar. If the container is not a ShadowLayout, it throws a ClassCastException.
      // Either way the exception leaves this method before the remaining lookups run.
      LayoutUploadAvatarBinding binding_layoutAvatarContainer = LayoutUploadAvatarBinding.bind(layoutAvatarContainer);

      id = R.id.line_family_name;
      View lineFamilyName = rootView.findViewById(id);
      if (lineFamilyName == null) {
        break missingId;
      }

      id = R.id.tv_family_avatar;
      TextView tvFamilyAvatar = rootView.findViewById(id);
      if (tvFamilyAvatar == null) {
        break missingId;
      }

      id = R.id.tv_family_name_title;
      TextView tvFamilyNameTitle = rootView.findViewById(id);
      if (tvFamilyNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_family_notice;
      TextView tvFamilyNotice = rootView.findViewById(id);
      if (tvFamilyNotice == null) {
        break missingId;
      }

      id = R.id.tv_input_num;
      TextView tvInputNum = rootView.findViewById(id);
      if (tvInputNum == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type fails here.
      return new LayoutUploadFamilyAvatarBinding((ConstraintLayout) rootView, actionCreateFamily,
          edFamilyName, edFamilyNotice, flFamilyNotice, ivClosePopup, binding_layoutAvatarContainer,
          lineFamilyName, tvFamilyAvatar, tvFamilyNameTitle, tvFamilyNotice, tvInputNum);
    }
    // Turns the failing integer ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
