/*
 * Holds the views of the item_pk_contribute layout: an avatar, two icon images and four text
 * fields under a ConstraintLayout root. inflate builds the tree and hands it to bind. bind checks
 * each required id, assigns the root itself to clContributeItem, and creates the binding once all
 * seven child lookups succeed. The first id that is not found is reported by name in a
 * NullPointerException.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;

public final class ItemPkContributeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView civContributeAvatar;

  /**
   * This refers to the same object as rootView, not a separate child. bind sets it from the root,
   * so styling or listeners set on it apply to the whole item.
   */
  @NonNull
  public final ConstraintLayout clContributeItem;

  @NonNull
  public final ImageView ivContributeRich;

  @NonNull
  public final ImageView ivContributeVip;

  @NonNull
  public final TextView tvContributeName;

  @NonNull
  public final TextView tvContributeNum;

  @NonNull
  public final TextView tvContributeValue;

  @NonNull
  public final TextView tvRightContributeValue;

  private ItemPkContributeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView civContributeAvatar,
      @NonNull ConstraintLayout clContributeItem, @NonNull ImageView ivContributeRich,
      @NonNull ImageView ivContributeVip, @NonNull TextView tvContributeName,
      @NonNull TextView tvContributeNum, @NonNull TextView tvContributeValue,
      @NonNull TextView tvRightContributeValue) {
    this.rootView = rootView;
    this.civContributeAvatar = civContributeAvatar;
    this.clContributeItem = clContributeItem;
    this.ivContributeRich = ivContributeRich;
    this.ivContributeVip = ivContributeVip;
    this.tvContributeName = tvContributeName;
    this.tvContributeNum = tvContributeNum;
    this.tvContributeValue = tvContributeValue;
    this.tvRightContributeValue = tvRightContributeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPkContributeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPkContributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent serves only for layout params. The view is
    // attached below when requested, and parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_pk_contribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPkContributeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The avatar is checked before the root is cast on the next step. A missing avatar is
      // therefore reported as a missing view even when the root has the wrong type.
      id = R.id.civ_contribute_avatar;
      ShapeableImageView civContributeAvatar = rootView.findViewById(id);
      if (civContributeAvatar == null) {
        break missingId;
      }

      // The cast happens here. A root that is not a ConstraintLayout throws ClassCastException
      // before the remaining six ids are checked.
      ConstraintLayout clContributeItem = (ConstraintLayout) rootView;

      id = R.id.iv_contribute_rich;
      ImageView ivContributeRich = rootView.findViewById(id);
      if (ivContributeRich == null) {
        break missingId;
      }

      id = R.id.iv_contribute_vip;
      ImageView ivContributeVip = rootView.findViewById(id);
      if (ivContributeVip == null) {
        break missingId;
      }

      id = R.id.tv_contribute_name;
      TextView tvContributeName = rootView.findViewById(id);
      if (tvContributeName == null) {
        break missingId;
      }

      id = R.id.tv_contribute_num;
      TextView tvContributeNum = rootView.findViewById(id);
      if (tvContributeNum == null) {
        break missingId;
      }

      id = R.id.tv_contribute_value;
      TextView tvContributeValue = rootView.findViewById(id);
      if (tvContributeValue == null) {
        break missingId;
      }

      id = R.id.tv_right_contribute_value;
      TextView tvRightContributeValue = rootView.findViewById(id);
      if (tvRightContributeValue == null) {
        break missingId;
      }

      return new ItemPkContributeBinding((ConstraintLayout) rootView, civContributeAvatar,
          clContributeItem, ivContributeRich, ivContributeVip, tvContributeName, tvContributeNum,
          tvContributeValue, tvRightContributeValue);
    }
    // For example, if every view exists except tv_right_contribute_value, the last assignment to
    // id was that id, so its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
