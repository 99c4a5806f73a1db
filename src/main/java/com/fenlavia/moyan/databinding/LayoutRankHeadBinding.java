/*
 * Binds the views of the layout_rank_head layout to typed fields. Both inflate overloads inflate
 * that layout and pass its root to bind. Bind finds twenty-two child views by id and hands them,
 * with the root, to the private constructor, which is the only place instances are built. A
 * missing child view stops binding with an exception naming its id, and the root must be a
 * LinearLayout.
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
 * Holds one final reference per bound view, fixed when bind runs. Instances keep no other state,
 * so binding a different hierarchy needs a new instance from bind or inflate.
 */
public final class LayoutRankHeadBinding implements ViewBinding {
  /**
   * The same object passed to bind, after its cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The civRank, ivNumber, ivRank, ivRankVip, rlRankAvatar, tvRankName and tvRankVale groups each
   * hold three views, suffixed One/Two/Three or 1/2/3. Each view is filled from its own id in
   * bind.
   */
  @NonNull
  public final ShapeableImageView civRankOne;

  @NonNull
  public final ShapeableImageView civRankThree;

  @NonNull
  public final ShapeableImageView civRankTwo;

  @NonNull
  public final ImageView ivNumberOne;

  @NonNull
  public final ImageView ivNumberThree;

  @NonNull
  public final ImageView ivNumberTwo;

  @NonNull
  public final ImageView ivRank1;

  @NonNull
  public final ImageView ivRank2;

  @NonNull
  public final ImageView ivRank3;

  @NonNull
  public final ImageView ivRankVipOne;

  @NonNull
  public final ImageView ivRankVipThree;

  @NonNull
  public final ImageView ivRankVipTwo;

  @NonNull
  public final ConstraintLayout rlRankAvatarOne;

  @NonNull
  public final ConstraintLayout rlRankAvatarThree;

  @NonNull
  public final ConstraintLayout rlRankAvatarTwo;

  @NonNull
  public final TextView tvRankNameOne;

  @NonNull
  public final TextView tvRankNameThree;

  @NonNull
  public final TextView tvRankNameTwo;

  /**
   * The only bound view that has no One/Two/Three siblings.
   */
  @NonNull
  public final TextView tvRankRefreshTime;

  @NonNull
  public final TextView tvRankValeOne;

  @NonNull
  public final TextView tvRankValeThree;

  @NonNull
  public final TextView tvRankValeTwo;

  /**
   * Private, so bind is the sole way to create an instance. With twenty-three parameters, many of
   * the same type, the argument order in bind's call must match this list exactly. A swap would
   * compile and put views in the wrong fields.
   */
  private LayoutRankHeadBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView civRankOne, @NonNull ShapeableImageView civRankThree,
      @NonNull ShapeableImageView civRankTwo, @NonNull ImageView ivNumberOne,
      @NonNull ImageView ivNumberThree, @NonNull ImageView ivNumberTwo, @NonNull ImageView ivRank1,
      @NonNull ImageView ivRank2, @NonNull ImageView ivRank3, @NonNull ImageView ivRankVipOne,
      @NonNull ImageView ivRankVipThree, @NonNull ImageView ivRankVipTwo,
      @NonNull ConstraintLayout rlRankAvatarOne, @NonNull ConstraintLayout rlRankAvatarThree,
      @NonNull ConstraintLayout rlRankAvatarTwo, @NonNull TextView tvRankNameOne,
      @NonNull TextView tvRankNameThree, @NonNull TextView tvRankNameTwo,
      @NonNull TextView tvRankRefreshTime, @NonNull TextView tvRankValeOne,
      @NonNull TextView tvRankValeThree, @NonNull TextView tvRankValeTwo) {
    this.rootView = rootView;
    this.civRankOne = civRankOne;
    this.civRankThree = civRankThree;
    this.civRankTwo = civRankTwo;
    this.ivNumberOne = ivNumberOne;
    this.ivNumberThree = ivNumberThree;
    this.ivNumberTwo = ivNumberTwo;
    this.ivRank1 = ivRank1;
    this.ivRank2 = ivRank2;
    this.ivRank3 = ivRank3;
    this.ivRankVipOne = ivRankVipOne;
    this.ivRankVipThree = ivRankVipThree;
    this.ivRankVipTwo = ivRankVipTwo;
    this.rlRankAvatarOne = rlRankAvatarOne;
    this.rlRankAvatarThree = rlRankAvatarThree;
    this.rlRankAvatarTwo = rlRankAvatarTwo;
    this.tvRankNameOne = tvRankNameOne;
    this.tvRankNameThree = tvRankNameThree;
    this.tvRankNameTwo = tvRankNameTwo;
    this.tvRankRefreshTime = tvRankRefreshTime;
    this.tvRankValeOne = tvRankValeOne;
    this.tvRankValeThree = tvRankValeThree;
    this.tvRankValeTwo = tvRankValeTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is inflated with no container to supply layout
   * parameters and is not attached anywhere.
   */
  @NonNull
  public static LayoutRankHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRankHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so LayoutInflater returns the layout's own root
    // rather than parent. The parent, when given, still supplies layout parameters, and attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.layout_rank_head, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it; a null
    // parent here throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind runs after any attach, so if a view is missing, the exception is thrown while the root
    // is already inside the parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all twenty-two ids, not only one from inflate, because
   * findViewById also checks the root itself. If an id occurs twice under rootView, whichever view
   * findViewById returns is the one bound.
   */
  @NonNull
  public static LayoutRankHeadBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported below.
    int id;
    // Every lookup sits inside this labeled block. The first null result breaks out with id still
    // holding the failing id, and reaching the return means every view was found. Lookups run in
    // the order shown. For example, with both iv_rank_2 and tv_rank_name_one absent, the exception
    // names iv_rank_2.
    missingId: {
      id = R.id.civ_rank_one;
      ShapeableImageView civRankOne = rootView.findViewById(id);
      if (civRankOne == null) {
        break missingId;
      }

      id = R.id.civ_rank_three;
      ShapeableImageView civRankThree = rootView.findViewById(id);
      if (civRankThree == null) {
        break missingId;
      }

      id = R.id.civ_rank_two;
      ShapeableImageView civRankTwo = rootView.findViewById(id);
      if (civRankTwo == null) {
        break missingId;
      }

      id = R.id.iv_number_one;
      ImageView ivNumberOne = rootView.findViewById(id);
      if (ivNumberOne == null) {
        break missingId;
      }

      id = R.id.iv_number_three;
      ImageView ivNumberThree = rootView.findViewById(id);
      if (ivNumberThree == null) {
        break missingId;
      }

      id = R.id.iv_number_two;
      ImageView ivNumberTwo = rootView.findViewById(id);
      if (ivNumberTwo == null) {
        break missingId;
      }

      id = R.id.iv_rank_1;
      ImageView ivRank1 = rootView.findViewById(id);
      if (ivRank1 == null) {
        break missingId;
      }

      id = R.id.iv_rank_2;
      ImageView ivRank2 = rootView.findViewById(id);
      if (ivRank2 == null) {
        break missingId;
      }

      id = R.id.iv_rank_3;
      ImageView ivRank3 = rootView.findViewById(id);
      if (ivRank3 == null) {
        break missingId;
      }

      id = R.id.iv_rank_vip_one;
      ImageView ivRankVipOne = rootView.findViewById(id);
      if (ivRankVipOne == null) {
        break missingId;
      }

      id = R.id.iv_rank_vip_three;
      ImageView ivRankVipThree = rootView.findViewById(id);
      if (ivRankVipThree == null) {
        break missingId;
      }

      id = R.id.iv_rank_vip_two;
      ImageView ivRankVipTwo = rootView.findViewById(id);
      if (ivRankVipTwo == null) {
        break missingId;
      }

      id = R.id.rl_rank_avatar_one;
      ConstraintLayout rlRankAvatarOne = rootView.findViewById(id);
      if (rlRankAvatarOne == null) {
        break missingId;
      }

      id = R.id.rl_rank_avatar_three;
      ConstraintLayout rlRankAvatarThree = rootView.findViewById(id);
      if (rlRankAvatarThree == null) {
        break missingId;
      }

      id = R.id.rl_rank_avatar_two;
      ConstraintLayout rlRankAvatarTwo = rootView.findViewById(id);
      if (rlRankAvatarTwo == null) {
        break missingId;
      }

      id = R.id.tv_rank_name_one;
      TextView tvRankNameOne = rootView.findViewById(id);
      if (tvRankNameOne == null) {
        break missingId;
      }

      id = R.id.tv_rank_name_three;
      TextView tvRankNameThree = rootView.findViewById(id);
      if (tvRankNameThree == null) {
        break missingId;
      }

      id = R.id.tv_rank_name_two;
      TextView tvRankNameTwo = rootView.findViewById(id);
      if (tvRankNameTwo == null) {
        break missingId;
      }

      id = R.id.tv_rank_refresh_time;
      TextView tvRankRefreshTime = rootView.findViewById(id);
      if (tvRankRefreshTime == null) {
        break missingId;
      }

      id = R.id.tv_rank_vale_one;
      TextView tvRankValeOne = rootView.findViewById(id);
      if (tvRankValeOne == null) {
        break missingId;
      }

      id = R.id.tv_rank_vale_three;
      TextView tvRankValeThree = rootView.findViewById(id);
      if (tvRankValeThree == null) {
        break missingId;
      }

      id = R.id.tv_rank_vale_two;
      TextView tvRankValeTwo = rootView.findViewById(id);
      if (tvRankValeTwo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout. That check comes
      // only after all twenty-two lookups have succeeded.
      return new LayoutRankHeadBinding((LinearLayout) rootView, civRankOne, civRankThree, civRankTwo,
          ivNumberOne, ivNumberThree, ivNumberTwo, ivRank1, ivRank2, ivRank3, ivRankVipOne,
          ivRankVipThree, ivRankVipTwo, rlRankAvatarOne, rlRankAvatarThree, rlRankAvatarTwo,
          tvRankNameOne, tvRankNameThree, tvRankNameTwo, tvRankRefreshTime, tvRankValeOne,
          tvRankValeThree, tvRankValeTwo);
    }
    // Reached only through a break. getResourceName returns the package:type/entry form, so a
    // missing tv_rank_vale_two is reported by a name ending in id/tv_rank_vale_two.
    String missingId = rootView.getResources().getResourceName(id);
    // Being unchecked, this exception needs no handling at call sites. An incomplete layout fails
    // here, at bind time, instead of leaving a @NonNull field null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
