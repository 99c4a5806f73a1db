/*
 * Binds the views of the item_dynamic_like layout to typed final fields, so callers reach each
 * child without repeated lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind finds and checks every child by ID and only then calls the private constructor, so no
 * instance exists with a null field. The root ConstraintLayout is held twice: privately as
 * rootView, which getRoot returns, and publicly as actionDynamicReplay.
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
import com.opensource.svgaplayer.SVGAImageView;
import com.fenlavia.moyan.R;

public final class ItemDynamicLikeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionDynamicReplay;

  @NonNull
  public final ShapeableImageView civUserAvatar;

  /**
   * Declared as SVGAImageView, so the layout's img_avatar_frame entry must be that class or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final SVGAImageView imgAvatarFrame;

  @NonNull
  public final ImageView imgUserRatingScore;

  @NonNull
  public final ImageView ivUserGender;

  @NonNull
  public final ImageView ivUserRealPerson;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  private ItemDynamicLikeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionDynamicReplay, @NonNull ShapeableImageView civUserAvatar,
      @NonNull SVGAImageView imgAvatarFrame, @NonNull ImageView imgUserRatingScore,
      @NonNull ImageView ivUserGender, @NonNull ImageView ivUserRealPerson,
      @NonNull TextView tvTime, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.actionDynamicReplay = actionDynamicReplay;
    this.civUserAvatar = civUserAvatar;
    this.imgAvatarFrame = imgAvatarFrame;
    this.imgUserRatingScore = imgUserRatingScore;
    this.ivUserGender = ivUserGender;
    this.ivUserRealPerson = ivUserRealPerson;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching is
    // always false here and is done by hand below, so a true attachToParent needs a non-null
    // parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_dynamic_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicLikeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. A null result breaks out of this labeled
    // block, so the code after it reports the first missing view in this order. For example, if
    // tv_time and tv_user_name are both absent, the message names tv_time.
    missingId: {
      // The root itself serves as actionDynamicReplay. This cast throws ClassCastException before
      // any child is checked if the layout's root is not a ConstraintLayout.
      ConstraintLayout actionDynamicReplay = (ConstraintLayout) rootView;

      id = R.id.civ_user_avatar;
      // findViewById searches the root and all its descendants. The result is cast to the declared
      // type, so a view of another class under this ID throws ClassCastException instead of
      // reaching the null check.
      ShapeableImageView civUserAvatar = rootView.findViewById(id);
      if (civUserAvatar == null) {
        break missingId;
      }

      id = R.id.img_avatar_frame;
      SVGAImageView imgAvatarFrame = rootView.findViewById(id);
      if (imgAvatarFrame == null) {
        break missingId;
      }

      id = R.id.img_user_rating_score;
      ImageView imgUserRatingScore = rootView.findViewById(id);
      if (imgUserRatingScore == null) {
        break missingId;
      }

      id = R.id.iv_user_gender;
      ImageView ivUserGender = rootView.findViewById(id);
      if (ivUserGender == null) {
        break missingId;
      }

      id = R.id.iv_user_real_person;
      ImageView ivUserRealPerson = rootView.findViewById(id);
      if (ivUserRealPerson == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemDynamicLikeBinding((ConstraintLayout) rootView, actionDynamicReplay,
          civUserAvatar, imgAvatarFrame, imgUserRatingScore, ivUserGender, ivUserRealPerson, tvTime,
          tvUserName);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the exception
    // names the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
