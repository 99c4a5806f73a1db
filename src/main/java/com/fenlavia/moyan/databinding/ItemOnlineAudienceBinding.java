/*
 * Holds direct references to the root and three child views of the item_online_audience layout.
 * Both inflate overloads build the view tree and pass it to bind, which finds each child by id and
 * calls the private constructor. bind also works on a tree inflated elsewhere from the same
 * layout. Fields are final, so a binding stays tied to one view tree.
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

public final class ItemOnlineAudienceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView civUserAvatar;

  @NonNull
  public final ImageView ivUserNum;

  @NonNull
  public final TextView tvUserContribution;

  private ItemOnlineAudienceBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemOnlineAudienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, while false keeps the root detached. The
    // addView below attaches it only on request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_online_audience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineAudienceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is set before each lookup, so after a break it holds the one that failed. With the avatar
    // found but iv_user_num absent, the message names iv_user_num and tv_user_contribution is
    // never searched.
    missingId: {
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

      return new ItemOnlineAudienceBinding((ConstraintLayout) rootView, civUserAvatar, ivUserNum,
          tvUserContribution);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
