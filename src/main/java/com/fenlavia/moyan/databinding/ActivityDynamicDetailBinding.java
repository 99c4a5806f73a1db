/*
 * Inflates the activity_dynamic_detail layout, or binds an already inflated root, and resolves 32
 * child views by id into final fields. The views mix platform widgets with library types such as
 * an SVGAImageView, an ExpandableTextView, a MagicIndicator, a Material AppBarLayout and the app's
 * TitleBarLayout. Each inflate overload funnels into bind, which runs the lookups one after
 * another in the order the fields are declared. bind either passes every view to the private
 * constructor or throws NullPointerException naming the first id it could not find. The root must
 * be a RelativeLayout, because bind casts it and getRoot returns it by that type.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.fenlavia.moyan.R;
import com.fenlavia.moyan.widget.TitleBarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The fields are final and set only by the private constructor, so a binding holds the views found
 * when bind ran. Replacing a view in the hierarchy later does not update these references.
 */
public final class ActivityDynamicDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionPublish;

  @NonNull
  public final ConstraintLayout actionReplayAuthor;

  @NonNull
  public final AppBarLayout appbarLayoutCenter;

  @NonNull
  public final ShapeableImageView civUserAvatar;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final FrameLayout flFileContainer;

  @NonNull
  public final FrameLayout flVideoContainer;

  /**
   * Typed as the SVGA player's SVGAImageView rather than a plain ImageView, so the lookup in bind
   * fails with a cast error if the layout holds another class under img_avatar_frame.
   */
  @NonNull
  public final SVGAImageView imgAvatarFrame;

  @NonNull
  public final ImageView ivAccostState;

  @NonNull
  public final ImageView ivDynamicVerification;

  @NonNull
  public final ImageView ivLikeState;

  @NonNull
  public final ImageView ivUserAge;

  @NonNull
  public final ImageView ivUserVipIcon;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final ImageView ivVideoThumb;

  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final LinearLayout llAccostContainer;

  @NonNull
  public final LinearLayoutCompat llBottomOperation;

  @NonNull
  public final LinearLayout llLikeContainer;

  @NonNull
  public final RecyclerView recyclerDynamicPhoto;

  /**
   * tabLayout holds a MagicIndicator, not a Material TabLayout, so setting up the indicator goes
   * through that library's API.
   */
  @NonNull
  public final MagicIndicator tabLayout;

  /**
   * TitleBarLayout is the app's own widget from com.fenlavia.moyan.widget.
   */
  @NonNull
  public final TitleBarLayout titleBarDynamicDetail;

  @NonNull
  public final TextView tvDynamicAddress;

  @NonNull
  public final TextView tvDynamicComment;

  @NonNull
  public final ExpandableTextView tvDynamicContent;

  @NonNull
  public final TextView tvDynamicDelete;

  @NonNull
  public final TextView tvDynamicLike;

  @NonNull
  public final TextView tvRecommendHello;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPublishTime;

  @NonNull
  public final TextView tvViews;

  /**
   * vpContent is the androidx.viewpager ViewPager, not ViewPager2, so it is driven by a
   * PagerAdapter.
   */
  @NonNull
  public final ViewPager vpContent;

  /**
   * Takes the root plus 32 views, and bind passes them by position. Many parameters share a type,
   * such as TextView and ImageView, so swapping two arguments still compiles and silently binds
   * the wrong view. Adding or reordering a view means changing the field, this parameter list, the
   * assignments and the bind call together.
   */
  private ActivityDynamicDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actionPublish, @NonNull ConstraintLayout actionReplayAuthor,
      @NonNull AppBarLayout appbarLayoutCenter, @NonNull ShapeableImageView civUserAvatar,
      @NonNull EditText etComment, @NonNull FrameLayout flFileContainer,
      @NonNull FrameLayout flVideoContainer, @NonNull SVGAImageView imgAvatarFrame,
      @NonNull ImageView ivAccostState, @NonNull ImageView ivDynamicVerification,
      @NonNull ImageView ivLikeState, @NonNull ImageView ivUserAge,
      @NonNull ImageView ivUserVipIcon, @NonNull ImageView ivVideoPlay,
      @NonNull ImageView ivVideoThumb, @NonNull FrameLayout layoutContainer,
      @NonNull LinearLayout llAccostContainer, @NonNull LinearLayoutCompat llBottomOperation,
      @NonNull LinearLayout llLikeContainer, @NonNull RecyclerView recyclerDynamicPhoto,
      @NonNull MagicIndicator tabLayout, @NonNull TitleBarLayout titleBarDynamicDetail,
      @NonNull TextView tvDynamicAddress, @NonNull TextView tvDynamicComment,
      @NonNull ExpandableTextView tvDynamicContent, @NonNull TextView tvDynamicDelete,
      @NonNull TextView tvDynamicLike, @NonNull TextView tvRecommendHello,
      @NonNull TextView tvUserName, @NonNull TextView tvUserPublishTime, @NonNull TextView tvViews,
      @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.actionPublish = actionPublish;
    this.actionReplayAuthor = actionReplayAuthor;
    this.appbarLayoutCenter = appbarLayoutCenter;
    this.civUserAvatar = civUserAvatar;
    this.etComment = etComment;
    this.flFileContainer = flFileContainer;
    this.flVideoContainer = flVideoContainer;
    this.imgAvatarFrame = imgAvatarFrame;
    this.ivAccostState = ivAccostState;
    this.ivDynamicVerification = ivDynamicVerification;
    this.ivLikeState = ivLikeState;
    this.ivUserAge = ivUserAge;
    this.ivUserVipIcon = ivUserVipIcon;
    this.ivVideoPlay = ivVideoPlay;
    this.ivVideoThumb = ivVideoThumb;
    this.layoutContainer = layoutContainer;
    this.llAccostContainer = llAccostContainer;
    this.llBottomOperation = llBottomOperation;
    this.llLikeContainer = llLikeContainer;
    this.recyclerDynamicPhoto = recyclerDynamicPhoto;
    this.tabLayout = tabLayout;
    this.titleBarDynamicDetail = titleBarDynamicDetail;
    this.tvDynamicAddress = tvDynamicAddress;
    this.tvDynamicComment = tvDynamicComment;
    this.tvDynamicContent = tvDynamicContent;
    this.tvDynamicDelete = tvDynamicDelete;
    this.tvDynamicLike = tvDynamicLike;
    this.tvRecommendHello = tvRecommendHello;
    this.tvUserName = tvUserName;
    this.tvUserPublishTime = tvUserPublishTime;
    this.tvViews = tvViews;
    this.vpContent = vpContent;
  }

  /**
   * The covariant return type gives callers the root as a RelativeLayout without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root's layout params for it. attachToRoot false
    // keeps the returned view the layout's own root, which bind needs, rather than parent.
    View root = inflater.inflate(R.layout.activity_dynamic_detail, parent, false);
    // attachToParent true with a null parent throws NullPointerException here, because addView is
    // called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicDetailBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run in a fixed order, and the first failure ends the block: if both action_publish
      // and vp_content are missing, the message names action_publish.
      id = R.id.action_publish;
      TextView actionPublish = rootView.findViewById(id);
      if (actionPublish == null) {
        break missingId;
      }

      id = R.id.action_replay_author;
      ConstraintLayout actionReplayAuthor = rootView.findViewById(id);
      if (actionReplayAuthor == null) {
        break missingId;
      }

      id = R.id.appbar_layout_center;
      AppBarLayout appbarLayoutCenter = rootView.findViewById(id);
      if (appbarLayoutCenter == null) {
        break missingId;
      }

      id = R.id.civ_user_avatar;
      ShapeableImageView civUserAvatar = rootView.findViewById(id);
      if (civUserAvatar == null) {
        break missingId;
      }

      id = R.id.et_comment;
      EditText etComment = rootView.findViewById(id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.fl_file_container;
      FrameLayout flFileContainer = rootView.findViewById(id);
      if (flFileContainer == null) {
        break missingId;
      }

      id = R.id.fl_video_container;
      FrameLayout flVideoContainer = rootView.findViewById(id);
      if (flVideoContainer == null) {
        break missingId;
      }

      id = R.id.img_avatar_frame;
      // findViewById is generic, so this assignment casts to SVGAImageView. A view of another
      // class under this id throws ClassCastException here instead of taking the break.
      SVGAImageView imgAvatarFrame = rootView.findViewById(id);
      if (imgAvatarFrame == null) {
        break missingId;
      }

      id = R.id.iv_accost_state;
      ImageView ivAccostState = rootView.findViewById(id);
      if (ivAccostState == null) {
        break missingId;
      }

      id = R.id.iv_dynamic_verification;
      ImageView ivDynamicVerification = rootView.findViewById(id);
      if (ivDynamicVerification == null) {
        break missingId;
      }

      id = R.id.iv_like_state;
      ImageView ivLikeState = rootView.findViewById(id);
      if (ivLikeState == null) {
        break missingId;
      }

      id = R.id.iv_user_age;
      ImageView ivUserAge = rootView.findViewById(id);
      if (ivUserAge == null) {
        break missingId;
      }

      id = R.id.iv_user_vip_icon;
      ImageView ivUserVipIcon = rootView.findViewById(id);
      if (ivUserVipIcon == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      ImageView ivVideoPlay = rootView.findViewById(id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.iv_video_thumb;
      ImageView ivVideoThumb = rootView.findViewById(id);
      if (ivVideoThumb == null) {
        break missingId;
      }

      // Unlike the other ids this one is camel case, so a failure here reports a name ending in
      // id/layoutContainer.
      id = R.id.layoutContainer;
      FrameLayout layoutContainer = rootView.findViewById(id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.ll_accost_container;
      LinearLayout llAccostContainer = rootView.findViewById(id);
      if (llAccostContainer == null) {
        break missingId;
      }

      id = R.id.ll_bottom_operation;
      LinearLayoutCompat llBottomOperation = rootView.findViewById(id);
      if (llBottomOperation == null) {
        break missingId;
      }

      id = R.id.ll_like_container;
      LinearLayout llLikeContainer = rootView.findViewById(id);
      if (llLikeContainer == null) {
        break missingId;
      }

      id = R.id.recycler_dynamic_photo;
      RecyclerView recyclerDynamicPhoto = rootView.findViewById(id);
      if (recyclerDynamicPhoto == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      MagicIndicator tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar_dynamic_detail;
      // The same implicit cast applies to the app's TitleBarLayout: a view of another class under
      // this id throws instead of breaking out.
      TitleBarLayout titleBarDynamicDetail = rootView.findViewById(id);
      if (titleBarDynamicDetail == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_address;
      TextView tvDynamicAddress = rootView.findViewById(id);
      if (tvDynamicAddress == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_comment;
      TextView tvDynamicComment = rootView.findViewById(id);
      if (tvDynamicComment == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_content;
      // The lookup only passes if the view under tv_dynamic_content is an ExpandableTextView; a
      // plain TextView there fails the cast.
      ExpandableTextView tvDynamicContent = rootView.findViewById(id);
      if (tvDynamicContent == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_delete;
      TextView tvDynamicDelete = rootView.findViewById(id);
      if (tvDynamicDelete == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_like;
      TextView tvDynamicLike = rootView.findViewById(id);
      if (tvDynamicLike == null) {
        break missingId;
      }

      id = R.id.tv_recommend_hello;
      TextView tvRecommendHello = rootView.findViewById(id);
      if (tvRecommendHello == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_publish_time;
      TextView tvUserPublishTime = rootView.findViewById(id);
      if (tvUserPublishTime == null) {
        break missingId;
      }

      id = R.id.tv_views;
      TextView tvViews = rootView.findViewById(id);
      if (tvViews == null) {
        break missingId;
      }

      id = R.id.vp_content;
      // Passing this last lookup means all 32 views exist under their ids and match their declared
      // types.
      ViewPager vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // Even with every child found, the cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new ActivityDynamicDetailBinding((RelativeLayout) rootView, actionPublish,
          actionReplayAuthor, appbarLayoutCenter, civUserAvatar, etComment, flFileContainer,
          flVideoContainer, imgAvatarFrame, ivAccostState, ivDynamicVerification, ivLikeState,
          ivUserAge, ivUserVipIcon, ivVideoPlay, ivVideoThumb, layoutContainer, llAccostContainer,
          llBottomOperation, llLikeContainer, recyclerDynamicPhoto, tabLayout, titleBarDynamicDetail,
          tvDynamicAddress, tvDynamicComment, tvDynamicContent, tvDynamicDelete, tvDynamicLike,
          tvRecommendHello, tvUserName, tvUserPublishTime, tvViews, vpContent);
    }
    // Only a break reaches this line, because the labelled block ends in a return. id still holds
    // the failing id, and getResourceName renders it in the form package:id/name, for example
    // package:id/tv_views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
