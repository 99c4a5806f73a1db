/*
 * Binds the views of the item_live_manager layout to typed fields, with the root view also serving
 * as actionGotoDetail. Callers either inflate the layout through an inflate overload or hand an
 * existing root to bind. Both paths end in bind, which checks six child ids in order. It builds
 * the instance only when all six are found, and otherwise throws with the name of the first
 * missing id.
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

public final class ItemLiveManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionCancel;

  /**
   * bind assigns the root view here, so this field holds the same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout actionGotoDetail;

  @NonNull
  public final ShapeableImageView civUserAvatar;

  @NonNull
  public final ImageView ivRichIcon;

  @NonNull
  public final ImageView ivUserCertificate;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final TextView tvUserName;

  private ItemLiveManagerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionCancel,
      @NonNull ConstraintLayout actionGotoDetail, @NonNull ShapeableImageView civUserAvatar,
      @NonNull ImageView ivRichIcon, @NonNull ImageView ivUserCertificate,
      @NonNull ImageView ivVipIcon, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.actionCancel = actionCancel;
    this.actionGotoDetail = actionGotoDetail;
    this.civUserAvatar = civUserAvatar;
    this.ivRichIcon = ivRichIcon;
    this.ivUserCertificate = ivUserCertificate;
    this.ivVipIcon = ivVipIcon;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only; attaching is left to the attachToParent check
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_live_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveManagerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // action_cancel is checked before the root is cast, so a missing one is reported even when
      // the root is the wrong type.
      id = R.id.action_cancel;
      TextView actionCancel = rootView.findViewById(id);
      if (actionCancel == null) {
        break missingId;
      }

      // The root cast comes after the first lookup; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout actionGotoDetail = (ConstraintLayout) rootView;

      id = R.id.civ_user_avatar;
      ShapeableImageView civUserAvatar = rootView.findViewById(id);
      if (civUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_rich_icon;
      ImageView ivRichIcon = rootView.findViewById(id);
      if (ivRichIcon == null) {
        break missingId;
      }

      id = R.id.iv_user_certificate;
      ImageView ivUserCertificate = rootView.findViewById(id);
      if (ivUserCertificate == null) {
        break missingId;
      }

      id = R.id.iv_vip_icon;
      ImageView ivVipIcon = rootView.findViewById(id);
      if (ivVipIcon == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemLiveManagerBinding((ConstraintLayout) rootView, actionCancel, actionGotoDetail,
          civUserAvatar, ivRichIcon, ivUserCertificate, ivVipIcon, tvUserName);
    }
    // Built from the id of the last lookup, which is the one that failed, because each miss breaks
    // out at once.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
