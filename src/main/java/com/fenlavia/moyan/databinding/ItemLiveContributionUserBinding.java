/*
 * Binds the three child views of the item_live_contribution_user layout to typed fields. The
 * inflate overloads inflate the layout and pass its root to bind, which looks up each child by id
 * and only then builds the instance, so a returned binding never holds a null view.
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

public final class ItemLiveContributionUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView civUserAvatar;

  @NonNull
  public final ImageView ivUserNum;

  @NonNull
  public final TextView tvUserContribution;

  private ItemLiveContributionUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView civUserAvatar, @NonNull ImageView ivUserNum,
      @NonNull TextView tvUserContribution) {
    this.rootView = rootView;
    this.civUserAvatar = civUserAvatar;
    this.ivUserNum = ivUserNum;
    this.tvUserContribution = tvUserContribution;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveContributionUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveContributionUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, so attachment happens once, through addView below; a
    // true attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.item_live_contribution_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveContributionUserBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Ids are checked in field order; if both the avatar and ivUserNum are absent, only
      // civ_user_avatar is named in the exception.
      id = R.id.civ_user_avatar;
      ShapeableImageView civUserAvatar = rootView.findViewById(id);
      if (civUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_user_num;
      ImageView ivUserNum = rootView.findViewById(id);
      if (ivUserNum == null) {
        break missingId;
      }

      id = R.id.tv_user_contribution;
      TextView tvUserContribution = rootView.findViewById(id);
      if (tvUserContribution == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found, so a wrong root type surfaces as
      // ClassCastException only for a layout whose ids are all present.
      return new ItemLiveContributionUserBinding((ConstraintLayout) rootView, civUserAvatar,
          ivUserNum, tvUserContribution);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
