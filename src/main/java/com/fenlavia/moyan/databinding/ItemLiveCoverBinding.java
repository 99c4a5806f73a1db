/*
 * Binds the views of the item_live_cover layout, including an OverlappingAvatarView, to typed
 * fields. Each inflate overload inflates the layout and passes its root to bind. bind checks
 * twelve children by id in turn and uses the root itself for the constraintLayout field. The first
 * id not found ends the search and throws, so a returned binding holds only non-null views.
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
import com.fenlavia.moyan.widget.OverlappingAvatarView;

public final class ItemLiveCoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OverlappingAvatarView avatarView;

  @NonNull
  public final ConstraintLayout clCityContainer;

  /**
   * Same object as rootView and getRoot(); it is not a separate child view.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivLiveTag;

  @NonNull
  public final ImageView ivPkTag;

  @NonNull
  public final ImageView ivRecommend;

  @NonNull
  public final ImageView ivRichIcon;

  @NonNull
  public final ShapeableImageView rivLiveCover;

  @NonNull
  public final ShapeableImageView rivPkAvatar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvWatchNumber;

  /**
   * Private, so bind is the only way to get an instance; it stores the fourteen references as
   * given.
   */
  private ItemLiveCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull OverlappingAvatarView avatarView, @NonNull ConstraintLayout clCityContainer,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView ivLiveTag,
      @NonNull ImageView ivPkTag, @NonNull ImageView ivRecommend, @NonNull ImageView ivRichIcon,
      @NonNull ShapeableImageView rivLiveCover, @NonNull ShapeableImageView rivPkAvatar,
      @NonNull TextView tv1, @NonNull TextView tvCity, @NonNull TextView tvName,
      @NonNull TextView tvWatchNumber) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.clCityContainer = clCityContainer;
    this.constraintLayout = constraintLayout;
    this.ivLiveTag = ivLiveTag;
    this.ivPkTag = ivPkTag;
    this.ivRecommend = ivRecommend;
    this.ivRichIcon = ivRichIcon;
    this.rivLiveCover = rivLiveCover;
    this.rivPkAvatar = rivPkAvatar;
    this.tv1 = tv1;
    this.tvCity = tvCity;
    this.tvName = tvName;
    this.tvWatchNumber = tvWatchNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent supplies layout params and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the attachToParent flag is applied by the explicit
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_live_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveCoverBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Two lookups run before the root is cast, so a layout missing avatar_view or
      // cl_city_container reports that id even if its root is not a ConstraintLayout.
      id = R.id.avatar_view;
      OverlappingAvatarView avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.cl_city_container;
      ConstraintLayout clCityContainer = rootView.findViewById(id);
      if (clCityContainer == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here rather than the missing-view
      // exception.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.iv_live_tag;
      ImageView ivLiveTag = rootView.findViewById(id);
      if (ivLiveTag == null) {
        break missingId;
      }

      id = R.id.iv_pk_tag;
      ImageView ivPkTag = rootView.findViewById(id);
      if (ivPkTag == null) {
        break missingId;
      }

      id = R.id.iv_recommend;
      ImageView ivRecommend = rootView.findViewById(id);
      if (ivRecommend == null) {
        break missingId;
      }

      id = R.id.iv_rich_icon;
      ImageView ivRichIcon = rootView.findViewById(id);
      if (ivRichIcon == null) {
        break missingId;
      }

      // Both ShapeableImageView ids must resolve to views of that class; an id bound to a plain
      // ImageView fails the cast on assignment.
      id = R.id.riv_live_cover;
      ShapeableImageView rivLiveCover = rootView.findViewById(id);
      if (rivLiveCover == null) {
        break missingId;
      }

      id = R.id.riv_pk_avatar;
      ShapeableImageView rivPkAvatar = rootView.findViewById(id);
      if (rivPkAvatar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_watch_number;
      TextView tvWatchNumber = rootView.findViewById(id);
      if (tvWatchNumber == null) {
        break missingId;
      }

      // rootView is cast again and passed both as the root and as constraintLayout, so the two
      // fields point at one view.
      return new ItemLiveCoverBinding((ConstraintLayout) rootView, avatarView, clCityContainer,
          constraintLayout, ivLiveTag, ivPkTag, ivRecommend, ivRichIcon, rivLiveCover, rivPkAvatar,
          tv1, tvCity, tvName, tvWatchNumber);
    }
    // id keeps the value from the failed lookup, for example R.id.tv_city when only that view is
    // missing, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
