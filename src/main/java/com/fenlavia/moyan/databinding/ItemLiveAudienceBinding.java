/*
 * Binds the item_live_audience layout to typed references for its avatar, four icon ImageViews and
 * name TextView. The ConstraintLayout root also serves as the actionGotoDetail field. inflate
 * turns the layout resource into views and passes the root to bind, which finds the six children
 * by id and only then constructs the binding. A missing child ends bind with a
 * NullPointerException that names its id, so every field of a returned binding is set.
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

public final class ItemLiveAudienceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, so a listener or visibility change set here acts on the
   * whole item.
   */
  @NonNull
  public final ConstraintLayout actionGotoDetail;

  @NonNull
  public final ShapeableImageView civUserAvatar;

  @NonNull
  public final ImageView ivLiveAdmin;

  @NonNull
  public final ImageView ivRichIcon;

  @NonNull
  public final ImageView ivUserCertificate;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final TextView tvUserName;

  /**
   * Both ConstraintLayout parameters receive the root from bind; four ImageView parameters follow,
   * so a reordered call would compile yet swap the icons.
   */
  private ItemLiveAudienceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionGotoDetail, @NonNull ShapeableImageView civUserAvatar,
      @NonNull ImageView ivLiveAdmin, @NonNull ImageView ivRichIcon,
      @NonNull ImageView ivUserCertificate, @NonNull ImageView ivVipIcon,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.actionGotoDetail = actionGotoDetail;
    this.civUserAvatar = civUserAvatar;
    this.ivLiveAdmin = ivLiveAdmin;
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
  public static ItemLiveAudienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root comes back; attaching afterwards needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_live_audience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to ConstraintLayout comes first here, so a root of another type fails with
   * ClassCastException before any child lookup, not with the missing-id message.
   */
  @NonNull
  public static ItemLiveAudienceBinding bind(@NonNull View rootView) {
    // The root view itself is the detail action target.
    ConstraintLayout actionGotoDetail = (ConstraintLayout) rootView;

    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null; with iv_rich_icon and tv_user_name
      // both missing, the message names iv_rich_icon.
      id = R.id.civ_user_avatar;
      ShapeableImageView civUserAvatar = rootView.findViewById(id);
      if (civUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_live_admin;
      ImageView ivLiveAdmin = rootView.findViewById(id);
      if (ivLiveAdmin == null) {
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

      return new ItemLiveAudienceBinding((ConstraintLayout) rootView, actionGotoDetail, civUserAvatar,
          ivLiveAdmin, ivRichIcon, ivUserCertificate, ivVipIcon, tvUserName);
    }
    // Reached only through a break, so id holds the resource that findViewById could not resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
