/*
 * Binds the inflated layout_pk_rank_avatar tree, whose root is a RelativeLayout, to a shaped
 * avatar image and a rank-number image. inflate builds the tree and passes it to bind. bind looks
 * up both ids, throws a NullPointerException naming the first one missing, and otherwise builds
 * the instance through the private constructor.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;

public final class LayoutPkRankAvatarBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is a RelativeLayout, and getRoot is narrowed to that
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView civUserRankAvatar;

  @NonNull
  public final ImageView ivPkRankNumber;

  private LayoutPkRankAvatarBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView civUserRankAvatar, @NonNull ImageView ivPkRankNumber) {
    this.rootView = rootView;
    this.civUserRankAvatar = civUserRankAvatar;
    this.ivPkRankNumber = ivPkRankNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPkRankAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are ignored and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPkRankAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; attachToParent true with a null parent fails at addView
    // with NullPointerException.
    View root = inflater.inflate(R.layout.layout_pk_rank_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPkRankAvatarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in this order, so if both views are missing only civ_user_rank_avatar is named
      // in the error.
      id = R.id.civ_user_rank_avatar;
      ShapeableImageView civUserRankAvatar = rootView.findViewById(id);
      if (civUserRankAvatar == null) {
        break missingId;
      }

      id = R.id.iv_pk_rank_number;
      ImageView ivPkRankNumber = rootView.findViewById(id);
      if (ivPkRankNumber == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root element is a RelativeLayout.
      return new LayoutPkRankAvatarBinding((RelativeLayout) rootView, civUserRankAvatar,
          ivPkRankNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
