/*
 * Maps the item_room_today_contribution_list layout to typed fields: a ConstraintLayout root, also
 * exposed as actionGotoDetail, and nine child views, from rank and contribution texts to an inner
 * LinearLayout. Both inflate overloads funnel into bind, which checks the nine ids one after
 * another and constructs the binding only when all are present. A missing view ends binding with
 * an exception that names the first failing id; views later in the order are not examined.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;

/**
 * All fields are final and filled by the private constructor, so a binding never changes its
 * references.
 */
public final class ItemRoomTodayContributionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionGotoDetail;

  @NonNull
  public final ShapeableImageView civUserAvatar;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final ImageView ivRichIcon;

  @NonNull
  public final ImageView ivUserCertificate;

  @NonNull
  public final ImageView ivVipIcon;

  /**
   * Typed as LinearLayout, so the view with id ll_icon_container must be one, or its lookup fails
   * with ClassCastException.
   */
  @NonNull
  public final LinearLayout llIconContainer;

  @NonNull
  public final TextView tvContributionValue;

  @NonNull
  public final TextView tvFriendsName;

  @NonNull
  public final TextView tvRank;

  /**
   * Receives the root twice, once as rootView and once as actionGotoDetail.
   */
  private ItemRoomTodayContributionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionGotoDetail, @NonNull ShapeableImageView civUserAvatar,
      @NonNull ImageView ivRank, @NonNull ImageView ivRichIcon,
      @NonNull ImageView ivUserCertificate, @NonNull ImageView ivVipIcon,
      @NonNull LinearLayout llIconContainer, @NonNull TextView tvContributionValue,
      @NonNull TextView tvFriendsName, @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.actionGotoDetail = actionGotoDetail;
    this.civUserAvatar = civUserAvatar;
    this.ivRank = ivRank;
    this.ivRichIcon = ivRichIcon;
    this.ivUserCertificate = ivUserCertificate;
    this.ivVipIcon = ivVipIcon;
    this.llIconContainer = llIconContainer;
    this.tvContributionValue = tvContributionValue;
    this.tvFriendsName = tvFriendsName;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomTodayContributionListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing supplies the root's layout params and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomTodayContributionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here and attaches manually; attachToParent true with a null parent ends in a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_room_today_contribution_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any view added above remains in parent even if bind then throws.
    return bind(root);
  }

  @NonNull
  public static ItemRoomTodayContributionListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The cast comes first: a root of another type fails with ClassCastException before any
      // lookup.
      ConstraintLayout actionGotoDetail = (ConstraintLayout) rootView;

      id = R.id.civ_user_avatar;
      ShapeableImageView civUserAvatar = rootView.findViewById(id);
      if (civUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = rootView.findViewById(id);
      if (ivRank == null) {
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

      id = R.id.ll_icon_container;
      LinearLayout llIconContainer = rootView.findViewById(id);
      if (llIconContainer == null) {
        break missingId;
      }

      id = R.id.tv_contribution_value;
      TextView tvContributionValue = rootView.findViewById(id);
      if (tvContributionValue == null) {
        break missingId;
      }

      id = R.id.tv_friends_name;
      TextView tvFriendsName = rootView.findViewById(id);
      if (tvFriendsName == null) {
        break missingId;
      }

      // Last check; reaching the constructor below means all nine lookups returned non-null views.
      id = R.id.tv_rank;
      TextView tvRank = rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      return new ItemRoomTodayContributionListBinding((ConstraintLayout) rootView, actionGotoDetail,
          civUserAvatar, ivRank, ivRichIcon, ivUserCertificate, ivVipIcon, llIconContainer,
          tvContributionValue, tvFriendsName, tvRank);
    }
    // For example, if only tv_contribution_value is missing, five lookups succeed, id holds
    // R.id.tv_contribution_value, and that resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
