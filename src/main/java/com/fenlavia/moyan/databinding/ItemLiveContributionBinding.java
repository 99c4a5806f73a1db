/*
 * Binds the views of the item_live_contribution layout to typed fields so callers reach them
 * without repeated lookups. Either inflate overload inflates the layout and hands its root to
 * bind. bind casts the root for actionGotoDetail, looks up nine child views by id, and builds the
 * instance through the private constructor. The first id not found stops the lookups and throws,
 * so a returned binding never holds a null view.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;

public final class ItemLiveContributionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is not a child lookup: bind assigns the root view itself here, so listeners set on this
   * field and on getRoot() land on the same view.
   */
  @NonNull
  public final ConstraintLayout actionGotoDetail;

  @NonNull
  public final ShapeableImageView civUserAvatar;

  @NonNull
  public final ImageView ivLiveRank;

  @NonNull
  public final ImageView ivRichIcon;

  @NonNull
  public final ImageView ivUserCertificate;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final RelativeLayout rlRank;

  @NonNull
  public final TextView tvContributionValue;

  @NonNull
  public final TextView tvLiveRank;

  @NonNull
  public final TextView tvUserName;

  /**
   * Called only from bind, after every lookup has succeeded; it stores the references and does no
   * checking of its own.
   */
  private ItemLiveContributionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionGotoDetail, @NonNull ShapeableImageView civUserAvatar,
      @NonNull ImageView ivLiveRank, @NonNull ImageView ivRichIcon,
      @NonNull ImageView ivUserCertificate, @NonNull ImageView ivVipIcon,
      @NonNull RelativeLayout rlRank, @NonNull TextView tvContributionValue,
      @NonNull TextView tvLiveRank, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.actionGotoDetail = actionGotoDetail;
    this.civUserAvatar = civUserAvatar;
    this.ivLiveRank = ivLiveRank;
    this.ivRichIcon = ivRichIcon;
    this.ivUserCertificate = ivUserCertificate;
    this.ivVipIcon = ivVipIcon;
    this.rlRank = rlRank;
    this.tvContributionValue = tvContributionValue;
    this.tvLiveRank = tvLiveRank;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveContributionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a root with no parent and no attachment, for a caller that will add getRoot()
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveContributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built from it, while false keeps the
    // inflater from attaching; attaching happens on the next lines instead.
    View root = inflater.inflate(R.layout.item_live_contribution, parent, false);
    // A true attachToParent needs a non-null parent, otherwise parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveContributionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // The root must be a ConstraintLayout; any other root type fails here with a
      // ClassCastException before any child is searched.
      ConstraintLayout actionGotoDetail = (ConstraintLayout) rootView;

      // findViewById searches the root and its descendants, and the result is cast to the declared
      // type, so a view with this id but another class throws ClassCastException instead of
      // breaking out.
      id = R.id.civ_user_avatar;
      ShapeableImageView civUserAvatar = rootView.findViewById(id);
      if (civUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_live_rank;
      ImageView ivLiveRank = rootView.findViewById(id);
      if (ivLiveRank == null) {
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

      id = R.id.rl_rank;
      RelativeLayout rlRank = rootView.findViewById(id);
      if (rlRank == null) {
        break missingId;
      }

      id = R.id.tv_contribution_value;
      TextView tvContributionValue = rootView.findViewById(id);
      if (tvContributionValue == null) {
        break missingId;
      }

      id = R.id.tv_live_rank;
      TextView tvLiveRank = rootView.findViewById(id);
      if (tvLiveRank == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemLiveContributionBinding((ConstraintLayout) rootView, actionGotoDetail,
          civUserAvatar, ivLiveRank, ivRichIcon, ivUserCertificate, ivVipIcon, rlRank,
          tvContributionValue, tvLiveRank, tvUserName);
    }
    // Reached only by a break, so id still holds the failed lookup; getResourceName turns it into
    // a full resource name, for example one ending in id/iv_live_rank.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
