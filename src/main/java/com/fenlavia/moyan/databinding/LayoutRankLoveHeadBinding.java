/*
 * Binds the views of the layout_rank_love_head layout to typed fields, with twenty-eight child
 * views. Besides the three-view civRank, ivRank, ivNumber, rlRankAvatar, tvRankName and tvRankVale
 * groups and tvRankRefreshTime, it binds three-view civFriendRank, ivFriendRank and
 * tvFriendRankName groups. It has no ivRankVip views. Both inflate overloads end in bind, which
 * looks up each id under the root and throws an exception naming the first one missing. Only bind
 * calls the private constructor.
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
 * Every field is final and set once in the constructor, so a binding keeps the views found at bind
 * time. A new hierarchy needs a new instance from bind or inflate.
 */
public final class LayoutRankLoveHeadBinding implements ViewBinding {
  /**
   * The object passed to bind, cast to LinearLayout; getRoot hands back this same reference.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The civFriendRank, ivFriendRank and tvFriendRankName groups each hold three views, suffixed
   * One/Two/Three or 1/2/3. Each comes from its own id, separate from the non-friend ids.
   */
  @NonNull
  public final ShapeableImageView civFriendRankOne;

  @NonNull
  public final ShapeableImageView civFriendRankThree;

  @NonNull
  public final ShapeableImageView civFriendRankTwo;

  /**
   * These use the same R.id constants that the rank header binding looks up. Ids are app-wide
   * resource values, so each binding only finds them under the root it is given.
   */
  @NonNull
  public final ShapeableImageView civRankOne;

  @NonNull
  public final ShapeableImageView civRankThree;

  @NonNull
  public final ShapeableImageView civRankTwo;

  @NonNull
  public final ImageView ivFriendRank1;

  @NonNull
  public final ImageView ivFriendRank2;

  @NonNull
  public final ImageView ivFriendRank3;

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
  public final ConstraintLayout rlRankAvatarOne;

  @NonNull
  public final ConstraintLayout rlRankAvatarThree;

  @NonNull
  public final ConstraintLayout rlRankAvatarTwo;

  @NonNull
  public final TextView tvFriendRankNameOne;

  @NonNull
  public final TextView tvFriendRankNameThree;

  @NonNull
  public final TextView tvFriendRankNameTwo;

  @NonNull
  public final TextView tvRankNameOne;

  @NonNull
  public final TextView tvRankNameThree;

  @NonNull
  public final TextView tvRankNameTwo;

  /**
   * The only bound view that has no One/Two/Three or 1/2/3 siblings.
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
   * Private, so bind is the only way to get an instance. Its twenty-nine parameters include long
   * runs of one type, such as the ImageView and TextView groups. The argument list in bind must
   * follow this order exactly, or views end up in the wrong fields without a compile error.
   */
  private LayoutRankLoveHeadBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView civFriendRankOne, @NonNull ShapeableImageView civFriendRankThree,
      @NonNull ShapeableImageView civFriendRankTwo, @NonNull ShapeableImageView civRankOne,
      @NonNull ShapeableImageView civRankThree, @NonNull ShapeableImageView civRankTwo,
      @NonNull ImageView ivFriendRank1, @NonNull ImageView ivFriendRank2,
      @NonNull ImageView ivFriendRank3, @NonNull ImageView ivNumberOne,
      @NonNull ImageView ivNumberThree, @NonNull ImageView ivNumberTwo, @NonNull ImageView ivRank1,
      @NonNull ImageView ivRank2, @NonNull ImageView ivRank3,
      @NonNull ConstraintLayout rlRankAvatarOne, @NonNull ConstraintLayout rlRankAvatarThree,
      @NonNull ConstraintLayout rlRankAvatarTwo, @NonNull TextView tvFriendRankNameOne,
      @NonNull TextView tvFriendRankNameThree, @NonNull TextView tvFriendRankNameTwo,
      @NonNull TextView tvRankNameOne, @NonNull TextView tvRankNameThree,
      @NonNull TextView tvRankNameTwo, @NonNull TextView tvRankRefreshTime,
      @NonNull TextView tvRankValeOne, @NonNull TextView tvRankValeThree,
      @NonNull TextView tvRankValeTwo) {
    this.rootView = rootView;
    this.civFriendRankOne = civFriendRankOne;
    this.civFriendRankThree = civFriendRankThree;
    this.civFriendRankTwo = civFriendRankTwo;
    this.civRankOne = civRankOne;
    this.civRankThree = civRankThree;
    this.civRankTwo = civRankTwo;
    this.ivFriendRank1 = ivFriendRank1;
    this.ivFriendRank2 = ivFriendRank2;
    this.ivFriendRank3 = ivFriendRank3;
    this.ivNumberOne = ivNumberOne;
    this.ivNumberThree = ivNumberThree;
    this.ivNumberTwo = ivNumberTwo;
    this.ivRank1 = ivRank1;
    this.ivRank2 = ivRank2;
    this.ivRank3 = ivRank3;
    this.rlRankAvatarOne = rlRankAvatarOne;
    this.rlRankAvatarThree = rlRankAvatarThree;
    this.rlRankAvatarTwo = rlRankAvatarTwo;
    this.tvFriendRankNameOne = tvFriendRankNameOne;
    this.tvFriendRankNameThree = tvFriendRankNameThree;
    this.tvFriendRankNameTwo = tvFriendRankNameTwo;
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
   * Supplies a null parent and false, so the root gets no container layout parameters and stays
   * detached.
   */
  @NonNull
  public static LayoutRankLoveHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRankLoveHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the call returns this layout's root, not parent. Parent
    // still shapes the root's layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_rank_love_head, parent, false);
    // Calling addView on parent means attachToParent true needs a non-null parent; a null parent
    // throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind runs after the optional attach, so on a missing view the root is already in parent when
    // the exception is raised.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains all twenty-eight ids, including one not produced by
   * inflate; findViewById checks rootView itself as well as its descendants. With a duplicated id,
   * whichever view findViewById returns gets bound.
   */
  @NonNull
  public static LayoutRankLoveHeadBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported below.
    int id;
    // All lookups sit inside this labeled block. A null result breaks out with id left on the
    // failing id, and the return is reached only when every view was found. The friend ids come
    // first, so with both iv_friend_rank_2 and civ_rank_one absent, the message names
    // iv_friend_rank_2.
    missingId: {
      id = R.id.civ_friend_rank_one;
      ShapeableImageView civFriendRankOne = rootView.findViewById(id);
      if (civFriendRankOne == null) {
        break missingId;
      }

      id = R.id.civ_friend_rank_three;
      ShapeableImageView civFriendRankThree = rootView.findViewById(id);
      if (civFriendRankThree == null) {
        break missingId;
      }

      id = R.id.civ_friend_rank_two;
      ShapeableImageView civFriendRankTwo = rootView.findViewById(id);
      if (civFriendRankTwo == null) {
        break missingId;
      }

      // From here on, the ids match those the rank header binding uses, apart from the vip ids it
      // also needs.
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

      id = R.id.iv_friend_rank_1;
      ImageView ivFriendRank1 = rootView.findViewById(id);
      if (ivFriendRank1 == null) {
        break missingId;
      }

      id = R.id.iv_friend_rank_2;
      ImageView ivFriendRank2 = rootView.findViewById(id);
      if (ivFriendRank2 == null) {
        break missingId;
      }

      id = R.id.iv_friend_rank_3;
      ImageView ivFriendRank3 = rootView.findViewById(id);
      if (ivFriendRank3 == null) {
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

      id = R.id.tv_friend_rank_name_one;
      TextView tvFriendRankNameOne = rootView.findViewById(id);
      if (tvFriendRankNameOne == null) {
        break missingId;
      }

      id = R.id.tv_friend_rank_name_three;
      TextView tvFriendRankNameThree = rootView.findViewById(id);
      if (tvFriendRankNameThree == null) {
        break missingId;
      }

      id = R.id.tv_friend_rank_name_two;
      TextView tvFriendRankNameTwo = rootView.findViewById(id);
      if (tvFriendRankNameTwo == null) {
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

      // The cast raises ClassCastException when rootView is not a LinearLayout, checked only after
      // all twenty-eight lookups pass.
      return new LayoutRankLoveHeadBinding((LinearLayout) rootView, civFriendRankOne,
          civFriendRankThree, civFriendRankTwo, civRankOne, civRankThree, civRankTwo, ivFriendRank1,
          ivFriendRank2, ivFriendRank3, ivNumberOne, ivNumberThree, ivNumberTwo, ivRank1, ivRank2,
          ivRank3, rlRankAvatarOne, rlRankAvatarThree, rlRankAvatarTwo, tvFriendRankNameOne,
          tvFriendRankNameThree, tvFriendRankNameTwo, tvRankNameOne, tvRankNameThree, tvRankNameTwo,
          tvRankRefreshTime, tvRankValeOne, tvRankValeThree, tvRankValeTwo);
    }
    // Reached only via a break. The name comes back in package:type/entry form, so a missing
    // tv_friend_rank_name_two is reported by a name ending in id/tv_friend_rank_name_two.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so call sites need no handler. A layout lacking any view fails at
    // bind instead of leaving a @NonNull field null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
