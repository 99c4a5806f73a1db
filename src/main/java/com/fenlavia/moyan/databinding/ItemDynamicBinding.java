/*
 * Binds the item_dynamic layout, a ConstraintLayout root with 28 required descendants, into one
 * object with a typed field per widget. Both inflate overloads inflate the layout and pass its
 * root to bind. bind fetches each child by id in a fixed order and casts it to the declared type.
 * At the first id that cannot be found it stops and throws a NullPointerException naming that
 * resource. Only when all 28 are found does the private constructor store them, so a constructed
 * binding never holds a null view.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.google.android.material.imageview.ShapeableImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.fenlavia.moyan.R;

public final class ItemDynamicBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView civUserAvatar;

  @NonNull
  public final FrameLayout flFileContainer;

  /**
   * Declared as a CardView even though its name starts with fl. The element with this id in the
   * layout must be a CardView or a subclass, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final CardView flVideoContainer;

  /**
   * An SVGAImageView from the svgaplayer library rather than a plain ImageView; bind casts the
   * found view to that class.
   */
  @NonNull
  public final SVGAImageView imgAvatarFrame;

  @NonNull
  public final ImageView ivAccostState;

  @NonNull
  public final ImageView ivDynamicMore;

  @NonNull
  public final ImageView ivDynamicVerification;

  @NonNull
  public final ImageView ivLikeState;

  @NonNull
  public final ImageView ivUserGender;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final ShapeableImageView ivVideoThumb;

  @NonNull
  public final ImageView ivVipLevelIcon;

  /**
   * The only field whose id, R.id.layoutContainer, is camel case rather than snake_case. The field
   * name follows the id as written, so renaming the id in the layout changes this lookup too.
   */
  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final LinearLayout llAccostContainer;

  @NonNull
  public final LinearLayout llLikeContainer;

  @NonNull
  public final RecyclerView recyclerDynamicPhoto;

  @NonNull
  public final ShapeableImageView rivDynamicAd;

  /**
   * Typed as plain View, so bind accepts any widget class at space_dynamic and does not cast it.
   */
  @NonNull
  public final View spaceDynamic;

  @NonNull
  public final TextView tvDeleteDynamic;

  @NonNull
  public final TextView tvDynamicAddress;

  @NonNull
  public final TextView tvDynamicComment;

  /**
   * An ExpandableTextView from an external library. The element at tv_dynamic_content must be that
   * class for the cast in bind to succeed.
   */
  @NonNull
  public final ExpandableTextView tvDynamicContent;

  @NonNull
  public final TextView tvDynamicLike;

  @NonNull
  public final TextView tvDynamicStatus;

  @NonNull
  public final TextView tvRecommendHello;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPublishTime;

  @NonNull
  public final TextView tvViews;

  /**
   * Private, so instances come only from bind after every view has been found. The parameter order
   * matches the field list and the lookup order in bind.
   */
  private ItemDynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView civUserAvatar, @NonNull FrameLayout flFileContainer,
      @NonNull CardView flVideoContainer, @NonNull SVGAImageView imgAvatarFrame,
      @NonNull ImageView ivAccostState, @NonNull ImageView ivDynamicMore,
      @NonNull ImageView ivDynamicVerification, @NonNull ImageView ivLikeState,
      @NonNull ImageView ivUserGender, @NonNull ImageView ivVideoPlay,
      @NonNull ShapeableImageView ivVideoThumb, @NonNull ImageView ivVipLevelIcon,
      @NonNull FrameLayout layoutContainer, @NonNull LinearLayout llAccostContainer,
      @NonNull LinearLayout llLikeContainer, @NonNull RecyclerView recyclerDynamicPhoto,
      @NonNull ShapeableImageView rivDynamicAd, @NonNull View spaceDynamic,
      @NonNull TextView tvDeleteDynamic, @NonNull TextView tvDynamicAddress,
      @NonNull TextView tvDynamicComment, @NonNull ExpandableTextView tvDynamicContent,
      @NonNull TextView tvDynamicLike, @NonNull TextView tvDynamicStatus,
      @NonNull TextView tvRecommendHello, @NonNull TextView tvUserName,
      @NonNull TextView tvUserPublishTime, @NonNull TextView tvViews) {
    this.rootView = rootView;
    this.civUserAvatar = civUserAvatar;
    this.flFileContainer = flFileContainer;
    this.flVideoContainer = flVideoContainer;
    this.imgAvatarFrame = imgAvatarFrame;
    this.ivAccostState = ivAccostState;
    this.ivDynamicMore = ivDynamicMore;
    this.ivDynamicVerification = ivDynamicVerification;
    this.ivLikeState = ivLikeState;
    this.ivUserGender = ivUserGender;
    this.ivVideoPlay = ivVideoPlay;
    this.ivVideoThumb = ivVideoThumb;
    this.ivVipLevelIcon = ivVipLevelIcon;
    this.layoutContainer = layoutContainer;
    this.llAccostContainer = llAccostContainer;
    this.llLikeContainer = llLikeContainer;
    this.recyclerDynamicPhoto = recyclerDynamicPhoto;
    this.rivDynamicAd = rivDynamicAd;
    this.spaceDynamic = spaceDynamic;
    this.tvDeleteDynamic = tvDeleteDynamic;
    this.tvDynamicAddress = tvDynamicAddress;
    this.tvDynamicComment = tvDynamicComment;
    this.tvDynamicContent = tvDynamicContent;
    this.tvDynamicLike = tvDynamicLike;
    this.tvDynamicStatus = tvDynamicStatus;
    this.tvRecommendHello = tvRecommendHello;
    this.tvUserName = tvUserName;
    this.tvUserPublishTime = tvUserPublishTime;
    this.tvViews = tvViews;
  }

  /**
   * Meets ViewBinding.getRoot with the narrower ConstraintLayout return type, which Java's
   * covariant returns allow.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout_ attributes have no container to build
    // LayoutParams from until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here only supplies LayoutParams; attachment is left to the check below so
    // that bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.item_dynamic, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call to the error path
    // below with a single break. At that point id holds the last id tried, which is the one that
    // failed.
    missingId: {
      id = R.id.civ_user_avatar;
      // findViewById searches the whole subtree under rootView, including rootView itself. The
      // cast throws ClassCastException if the view found is of another class.
      ShapeableImageView civUserAvatar = (ShapeableImageView) rootView.findViewById(id);
      if (civUserAvatar == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of field name, and the first miss ends the search. For
      // example, a layout lacking both iv_like_state and tv_views reports only iv_like_state.
      id = R.id.fl_file_container;
      FrameLayout flFileContainer = (FrameLayout) rootView.findViewById(id);
      if (flFileContainer == null) {
        break missingId;
      }

      id = R.id.fl_video_container;
      CardView flVideoContainer = (CardView) rootView.findViewById(id);
      if (flVideoContainer == null) {
        break missingId;
      }

      id = R.id.img_avatar_frame;
      SVGAImageView imgAvatarFrame = (SVGAImageView) rootView.findViewById(id);
      if (imgAvatarFrame == null) {
        break missingId;
      }

      id = R.id.iv_accost_state;
      ImageView ivAccostState = (ImageView) rootView.findViewById(id);
      if (ivAccostState == null) {
        break missingId;
      }

      id = R.id.iv_dynamic_more;
      ImageView ivDynamicMore = (ImageView) rootView.findViewById(id);
      if (ivDynamicMore == null) {
        break missingId;
      }

      id = R.id.iv_dynamic_verification;
      ImageView ivDynamicVerification = (ImageView) rootView.findViewById(id);
      if (ivDynamicVerification == null) {
        break missingId;
      }

      id = R.id.iv_like_state;
      ImageView ivLikeState = (ImageView) rootView.findViewById(id);
      if (ivLikeState == null) {
        break missingId;
      }

      id = R.id.iv_user_gender;
      ImageView ivUserGender = (ImageView) rootView.findViewById(id);
      if (ivUserGender == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      ImageView ivVideoPlay = (ImageView) rootView.findViewById(id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.iv_video_thumb;
      ShapeableImageView ivVideoThumb = (ShapeableImageView) rootView.findViewById(id);
      if (ivVideoThumb == null) {
        break missingId;
      }

      id = R.id.iv_vip_level_icon;
      ImageView ivVipLevelIcon = (ImageView) rootView.findViewById(id);
      if (ivVipLevelIcon == null) {
        break missingId;
      }

      // The camel-case id is used exactly as it is declared in R.
      id = R.id.layoutContainer;
      FrameLayout layoutContainer = (FrameLayout) rootView.findViewById(id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.ll_accost_container;
      LinearLayout llAccostContainer = (LinearLayout) rootView.findViewById(id);
      if (llAccostContainer == null) {
        break missingId;
      }

      id = R.id.ll_like_container;
      LinearLayout llLikeContainer = (LinearLayout) rootView.findViewById(id);
      if (llLikeContainer == null) {
        break missingId;
      }

      id = R.id.recycler_dynamic_photo;
      RecyclerView recyclerDynamicPhoto = (RecyclerView) rootView.findViewById(id);
      if (recyclerDynamicPhoto == null) {
        break missingId;
      }

      id = R.id.riv_dynamic_ad;
      ShapeableImageView rivDynamicAd = (ShapeableImageView) rootView.findViewById(id);
      if (rivDynamicAd == null) {
        break missingId;
      }

      id = R.id.space_dynamic;
      // Only a null check here and no cast, since the field's type is View.
      View spaceDynamic = rootView.findViewById(id);
      if (spaceDynamic == null) {
        break missingId;
      }

      id = R.id.tv_delete_dynamic;
      TextView tvDeleteDynamic = (TextView) rootView.findViewById(id);
      if (tvDeleteDynamic == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_address;
      TextView tvDynamicAddress = (TextView) rootView.findViewById(id);
      if (tvDynamicAddress == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_comment;
      TextView tvDynamicComment = (TextView) rootView.findViewById(id);
      if (tvDynamicComment == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_content;
      ExpandableTextView tvDynamicContent = (ExpandableTextView) rootView.findViewById(id);
      if (tvDynamicContent == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_like;
      TextView tvDynamicLike = (TextView) rootView.findViewById(id);
      if (tvDynamicLike == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_status;
      TextView tvDynamicStatus = (TextView) rootView.findViewById(id);
      if (tvDynamicStatus == null) {
        break missingId;
      }

      id = R.id.tv_recommend_hello;
      TextView tvRecommendHello = (TextView) rootView.findViewById(id);
      if (tvRecommendHello == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = (TextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_publish_time;
      TextView tvUserPublishTime = (TextView) rootView.findViewById(id);
      if (tvUserPublishTime == null) {
        break missingId;
      }

      id = R.id.tv_views;
      TextView tvViews = (TextView) rootView.findViewById(id);
      if (tvViews == null) {
        break missingId;
      }

      // Reached only after all 28 lookups succeed. The root is cast to ConstraintLayout here, so a
      // layout with another root type fails only after every child has been found.
      return new ItemDynamicBinding((ConstraintLayout) rootView, civUserAvatar, flFileContainer,
          flVideoContainer, imgAvatarFrame, ivAccostState, ivDynamicMore, ivDynamicVerification,
          ivLikeState, ivUserGender, ivVideoPlay, ivVideoThumb, ivVipLevelIcon, layoutContainer,
          llAccostContainer, llLikeContainer, recyclerDynamicPhoto, rivDynamicAd, spaceDynamic,
          tvDeleteDynamic, tvDynamicAddress, tvDynamicComment, tvDynamicContent, tvDynamicLike,
          tvDynamicStatus, tvRecommendHello, tvUserName, tvUserPublishTime, tvViews);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // using the root view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
