/*
 * Gives typed access to the six child views of the item_interest_me layout under a
 * ConstraintLayout root. inflate produces the view tree from the layout resource and defers to
 * bind. bind resolves each child by id in a fixed order and builds the instance only after every
 * lookup has succeeded. The first missing id stops the search and is reported in a
 * NullPointerException, so no field of a returned binding is null.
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

public final class ItemInterestMeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivInterestGlamour;

  @NonNull
  public final ShapeableImageView ivInterestUserAvatar;

  @NonNull
  public final ImageView ivInterestVerified;

  @NonNull
  public final TextView tvInterestGender;

  @NonNull
  public final TextView tvInterestName;

  @NonNull
  public final TextView tvInterestTime;

  /**
   * Private, so bind is the only way to get an instance; three parameters are TextViews and two
   * are ImageViews, so their order must match the call in bind or views land in the wrong fields.
   */
  private ItemInterestMeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivInterestGlamour, @NonNull ShapeableImageView ivInterestUserAvatar,
      @NonNull ImageView ivInterestVerified, @NonNull TextView tvInterestGender,
      @NonNull TextView tvInterestName, @NonNull TextView tvInterestTime) {
    this.rootView = rootView;
    this.ivInterestGlamour = ivInterestGlamour;
    this.ivInterestUserAvatar = ivInterestUserAvatar;
    this.ivInterestVerified = ivInterestVerified;
    this.tvInterestGender = tvInterestGender;
    this.tvInterestName = tvInterestName;
    this.tvInterestTime = tvInterestTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInterestMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInterestMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, here it only shapes the root's layout params; the root is added to
    // it afterwards if attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_interest_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInterestMeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order of these checks decides which id the exception names; with iv_interest_verified
      // and tv_interest_time both absent, id is iv_interest_verified at the break.
      id = R.id.iv_interest_glamour;
      ImageView ivInterestGlamour = rootView.findViewById(id);
      if (ivInterestGlamour == null) {
        break missingId;
      }

      id = R.id.iv_interest_user_avatar;
      ShapeableImageView ivInterestUserAvatar = rootView.findViewById(id);
      if (ivInterestUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_interest_verified;
      ImageView ivInterestVerified = rootView.findViewById(id);
      if (ivInterestVerified == null) {
        break missingId;
      }

      id = R.id.tv_interest_gender;
      TextView tvInterestGender = rootView.findViewById(id);
      if (tvInterestGender == null) {
        break missingId;
      }

      id = R.id.tv_interest_name;
      TextView tvInterestName = rootView.findViewById(id);
      if (tvInterestName == null) {
        break missingId;
      }

      id = R.id.tv_interest_time;
      TextView tvInterestTime = rootView.findViewById(id);
      if (tvInterestTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout,
      // but only after all six ids were found.
      return new ItemInterestMeBinding((ConstraintLayout) rootView, ivInterestGlamour,
          ivInterestUserAvatar, ivInterestVerified, tvInterestGender, tvInterestName,
          tvInterestTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
