/*
 * Binds the item_dynamic_comment layout, a ConstraintLayout root with nine required descendants,
 * into typed public fields. The root is also exposed as actionDynamicReplay, so that field and
 * getRoot() return the same instance. Both inflate overloads feed the inflated root into bind.
 * bind finds each child by id in alphabetical field order and throws a NullPointerException naming
 * the first absent id; otherwise the private constructor stores all views.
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

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.google.android.material.imageview.ShapeableImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.fenlavia.moyan.R;

public final class ItemDynamicCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field aliases rootView.
   */
  @NonNull
  public final ConstraintLayout actionDynamicReplay;

  @NonNull
  public final ShapeableImageView civUserAvatar;

  /**
   * An SVGAImageView, so the element at img_avatar_frame must be of that class, or the cast in
   * bind throws ClassCastException.
   */
  @NonNull
  public final SVGAImageView imgAvatarFrame;

  @NonNull
  public final ImageView imgUserRatingScore;

  @NonNull
  public final ImageView ivDynamicVerification;

  @NonNull
  public final ImageView ivUserGender;

  /**
   * Typed as the library's ExpandableTextView, not TextView; the same cast rule applies in bind.
   */
  @NonNull
  public final ExpandableTextView tvDynamicContent;

  @NonNull
  public final TextView tvLandlord;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPublishTime;

  /**
   * Private; only bind creates instances, and it passes the root twice, once as rootView and once
   * as actionDynamicReplay.
   */
  private ItemDynamicCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionDynamicReplay, @NonNull ShapeableImageView civUserAvatar,
      @NonNull SVGAImageView imgAvatarFrame, @NonNull ImageView imgUserRatingScore,
      @NonNull ImageView ivDynamicVerification, @NonNull ImageView ivUserGender,
      @NonNull ExpandableTextView tvDynamicContent, @NonNull TextView tvLandlord,
      @NonNull TextView tvUserName, @NonNull TextView tvUserPublishTime) {
    this.rootView = rootView;
    this.actionDynamicReplay = actionDynamicReplay;
    this.civUserAvatar = civUserAvatar;
    this.imgAvatarFrame = imgAvatarFrame;
    this.imgUserRatingScore = imgUserRatingScore;
    this.ivDynamicVerification = ivDynamicVerification;
    this.ivUserGender = ivUserGender;
    this.tvDynamicContent = tvDynamicContent;
    this.tvLandlord = tvLandlord;
    this.tvUserName = tvUserName;
    this.tvUserPublishTime = tvUserPublishTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root element gets no LayoutParams from a container at this
    // point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only supplies layout params here. Adding happens just below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_dynamic_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicCommentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each failed lookup breaks out of this block, leaving id set to the missing view's id for the
    // message after it.
    missingId: {
      // The root cast comes before any lookup, so a root of another class throws
      // ClassCastException before any missing child is reported.
      ConstraintLayout actionDynamicReplay = (ConstraintLayout) rootView;

      id = R.id.civ_user_avatar;
      ShapeableImageView civUserAvatar = (ShapeableImageView) rootView.findViewById(id);
      if (civUserAvatar == null) {
        break missingId;
      }

      id = R.id.img_avatar_frame;
      SVGAImageView imgAvatarFrame = (SVGAImageView) rootView.findViewById(id);
      if (imgAvatarFrame == null) {
        break missingId;
      }

      id = R.id.img_user_rating_score;
      ImageView imgUserRatingScore = (ImageView) rootView.findViewById(id);
      if (imgUserRatingScore == null) {
        break missingId;
      }

      id = R.id.iv_dynamic_verification;
      ImageView ivDynamicVerification = (ImageView) rootView.findViewById(id);
      if (ivDynamicVerification == null) {
        break missingId;
      }

      id = R.id.iv_user_gender;
      ImageView ivUserGender = (ImageView) rootView.findViewById(id);
      if (ivUserGender == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_content;
      ExpandableTextView tvDynamicContent = (ExpandableTextView) rootView.findViewById(id);
      if (tvDynamicContent == null) {
        break missingId;
      }

      // Lookups stop at the first miss. If both tv_landlord and tv_user_name were absent, only
      // tv_landlord would be reported.
      id = R.id.tv_landlord;
      TextView tvLandlord = (TextView) rootView.findViewById(id);
      if (tvLandlord == null) {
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

      return new ItemDynamicCommentBinding((ConstraintLayout) rootView, actionDynamicReplay,
          civUserAvatar, imgAvatarFrame, imgUserRatingScore, ivDynamicVerification, ivUserGender,
          tvDynamicContent, tvLandlord, tvUserName, tvUserPublishTime);
    }
    // Converts the failing id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
