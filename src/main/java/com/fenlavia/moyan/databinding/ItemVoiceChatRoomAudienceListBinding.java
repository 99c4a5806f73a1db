/*
 * Binds R.layout.item_voice_chat_room_audience_list, whose ConstraintLayout root also serves as
 * the field actionGotoDetail. It also exposes an avatar, four ImageViews and a name TextView.
 * Either inflate overload builds the tree and hands it to bind. bind takes actionGotoDetail
 * straight from the root, then finds the other six children by id and builds the binding only if
 * each one is found. Because actionGotoDetail and getRoot return the same object, a listener or
 * state set on one is visible through the other.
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

public final class ItemVoiceChatRoomAudienceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView. It is not looked up by id, so it can never be the cause of a
   * missing-view exception.
   */
  @NonNull
  public final ConstraintLayout actionGotoDetail;

  @NonNull
  public final ShapeableImageView civUserAvatar;

  @NonNull
  public final ImageView ivRichIcon;

  @NonNull
  public final ImageView ivRoomAdmin;

  @NonNull
  public final ImageView ivUserCertificate;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final TextView tvUserName;

  private ItemVoiceChatRoomAudienceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionGotoDetail, @NonNull ShapeableImageView civUserAvatar,
      @NonNull ImageView ivRichIcon, @NonNull ImageView ivRoomAdmin,
      @NonNull ImageView ivUserCertificate, @NonNull ImageView ivVipIcon,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.actionGotoDetail = actionGotoDetail;
    this.civUserAvatar = civUserAvatar;
    this.ivRichIcon = ivRichIcon;
    this.ivRoomAdmin = ivRoomAdmin;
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
  public static ItemVoiceChatRoomAudienceListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout params from the XML are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceChatRoomAudienceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_voice_chat_room_audience_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceChatRoomAudienceListBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // The root itself is cast instead of being searched for. A root of any type other than
      // ConstraintLayout fails here with a ClassCastException before any id lookup.
      ConstraintLayout actionGotoDetail = (ConstraintLayout) rootView;

      // findViewById searches the root and all its descendants, so these children may sit at any
      // depth inside the ConstraintLayout.
      id = R.id.civ_user_avatar;
      ShapeableImageView civUserAvatar = (ShapeableImageView) rootView.findViewById(id);
      if (civUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_rich_icon;
      ImageView ivRichIcon = (ImageView) rootView.findViewById(id);
      if (ivRichIcon == null) {
        break missingId;
      }

      id = R.id.iv_room_admin;
      ImageView ivRoomAdmin = (ImageView) rootView.findViewById(id);
      if (ivRoomAdmin == null) {
        break missingId;
      }

      id = R.id.iv_user_certificate;
      ImageView ivUserCertificate = (ImageView) rootView.findViewById(id);
      if (ivUserCertificate == null) {
        break missingId;
      }

      id = R.id.iv_vip_icon;
      ImageView ivVipIcon = (ImageView) rootView.findViewById(id);
      if (ivVipIcon == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = (TextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field; it is the same reference already held
      // in actionGotoDetail.
      return new ItemVoiceChatRoomAudienceListBinding((ConstraintLayout) rootView,
          actionGotoDetail, civUserAvatar, ivRichIcon, ivRoomAdmin, ivUserCertificate, ivVipIcon,
          tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
