/*
 * Binds the item_select_member layout: a ConstraintLayout root, which is also exposed as
 * actionGotoDetail, plus a checkbox, an avatar, two icon images and three text views. The inflate
 * overloads inflate the layout and pass the root to bind. bind takes the root as actionGotoDetail,
 * looks up each child by id in order and fails on the first one missing; otherwise it hands all
 * references to the private constructor. The references are final and set once per holder.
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

public final class ItemSelectMemberBinding implements ViewBinding {
  /**
   * This is the same object as actionGotoDetail, because both are cast from the single view given
   * to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind casts the root itself to fill this field. Anything set on it, such
   * as a click listener, therefore applies to the whole item view.
   */
  @NonNull
  public final ConstraintLayout actionGotoDetail;

  @NonNull
  public final AppCompatCheckBox cbSelectPresent;

  @NonNull
  public final ShapeableImageView civMemberAvatar;

  @NonNull
  public final ImageView ivMemberGlamour;

  @NonNull
  public final ImageView ivMemberVerified;

  @NonNull
  public final TextView tvMemberGender;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvSelfState;

  /**
   * Receives rootView twice, once as the root and once as actionGotoDetail.
   */
  private ItemSelectMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionGotoDetail, @NonNull AppCompatCheckBox cbSelectPresent,
      @NonNull ShapeableImageView civMemberAvatar, @NonNull ImageView ivMemberGlamour,
      @NonNull ImageView ivMemberVerified, @NonNull TextView tvMemberGender,
      @NonNull TextView tvMemberName, @NonNull TextView tvSelfState) {
    this.rootView = rootView;
    this.actionGotoDetail = actionGotoDetail;
    this.cbSelectPresent = cbSelectPresent;
    this.civMemberAvatar = civMemberAvatar;
    this.ivMemberGlamour = ivMemberGlamour;
    this.ivMemberVerified = ivMemberVerified;
    this.tvMemberGender = tvMemberGender;
    this.tvMemberName = tvMemberName;
    this.tvSelfState = tvSelfState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the returned root has no parent and gets layout
    // params only when the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the item root instead of the parent. If
    // attachment is wanted, the view is added below, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectMemberBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      // The root needs no lookup. If it is not a ConstraintLayout, this cast throws
      // ClassCastException before any child is checked.
      ConstraintLayout actionGotoDetail = (ConstraintLayout) rootView;

      // Children are checked in this order. If both cb_select_present and tv_self_state are
      // missing, only cb_select_present is reported.
      id = R.id.cb_select_present;
      AppCompatCheckBox cbSelectPresent = rootView.findViewById(id);
      if (cbSelectPresent == null) {
        break missingId;
      }

      id = R.id.civ_member_avatar;
      ShapeableImageView civMemberAvatar = rootView.findViewById(id);
      if (civMemberAvatar == null) {
        break missingId;
      }

      id = R.id.iv_member_glamour;
      ImageView ivMemberGlamour = rootView.findViewById(id);
      if (ivMemberGlamour == null) {
        break missingId;
      }

      id = R.id.iv_member_verified;
      ImageView ivMemberVerified = rootView.findViewById(id);
      if (ivMemberVerified == null) {
        break missingId;
      }

      id = R.id.tv_member_gender;
      TextView tvMemberGender = rootView.findViewById(id);
      if (tvMemberGender == null) {
        break missingId;
      }

      id = R.id.tv_member_name;
      TextView tvMemberName = rootView.findViewById(id);
      if (tvMemberName == null) {
        break missingId;
      }

      id = R.id.tv_self_state;
      TextView tvSelfState = rootView.findViewById(id);
      if (tvSelfState == null) {
        break missingId;
      }

      return new ItemSelectMemberBinding((ConstraintLayout) rootView, actionGotoDetail,
          cbSelectPresent, civMemberAvatar, ivMemberGlamour, ivMemberVerified, tvMemberGender,
          tvMemberName, tvSelfState);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable id instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
