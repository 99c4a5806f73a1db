/*
 * Binds the item_love_story_comment layout to ten typed references, including an SVGA avatar frame
 * and an expandable text view from outside libraries. actionReplay is not looked up: it is the
 * root itself, cast to ConstraintLayout, while the other nine are found by id from the root in a
 * fixed order. The first id that resolves to null ends bind with a NullPointerException naming it;
 * inflate only creates the tree and passes its root to bind.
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

public final class ItemLoveStoryCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, so anything set on it applies to the whole item.
   */
  @NonNull
  public final ConstraintLayout actionReplay;

  @NonNull
  public final ShapeableImageView civUserAvatar;

  @NonNull
  public final SVGAImageView imgAvatarFrame;

  @NonNull
  public final ImageView imgUserRatingScore;

  @NonNull
  public final ImageView ivUserGender;

  @NonNull
  public final ImageView ivVerification;

  @NonNull
  public final ExpandableTextView tvContent;

  @NonNull
  public final TextView tvLandlord;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPublishTime;

  private ItemLoveStoryCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionReplay, @NonNull ShapeableImageView civUserAvatar,
      @NonNull SVGAImageView imgAvatarFrame, @NonNull ImageView imgUserRatingScore,
      @NonNull ImageView ivUserGender, @NonNull ImageView ivVerification,
      @NonNull ExpandableTextView tvContent, @NonNull TextView tvLandlord,
      @NonNull TextView tvUserName, @NonNull TextView tvUserPublishTime) {
    this.rootView = rootView;
    this.actionReplay = actionReplay;
    this.civUserAvatar = civUserAvatar;
    this.imgAvatarFrame = imgAvatarFrame;
    this.imgUserRatingScore = imgUserRatingScore;
    this.ivUserGender = ivUserGender;
    this.ivVerification = ivVerification;
    this.tvContent = tvContent;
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
  public static ItemLoveStoryCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoveStoryCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so the returned view is the item root, which
    // bind casts directly.
    View root = inflater.inflate(R.layout.item_love_story_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoveStoryCommentBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing id can be reported.
      ConstraintLayout actionReplay = (ConstraintLayout) rootView;

      id = R.id.civ_user_avatar;
      ShapeableImageView civUserAvatar = rootView.findViewById(id);
      if (civUserAvatar == null) {
        break missingId;
      }

      id = R.id.img_avatar_frame;
      // Typed as SVGAImageView; a view of another class under this id makes the assignment throw
      // ClassCastException rather than the missing-view exception.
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

      id = R.id.iv_verification;
      ImageView ivVerification = rootView.findViewById(id);
      if (ivVerification == null) {
        break missingId;
      }

      id = R.id.tv_content;
      // Must be an ExpandableTextView, not a plain TextView, for the same reason.
      ExpandableTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_landlord;
      TextView tvLandlord = rootView.findViewById(id);
      if (tvLandlord == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Last lookup: reaching the return means all nine found views are non-null.
      id = R.id.tv_user_publish_time;
      TextView tvUserPublishTime = rootView.findViewById(id);
      if (tvUserPublishTime == null) {
        break missingId;
      }

      return new ItemLoveStoryCommentBinding((ConstraintLayout) rootView, actionReplay,
          civUserAvatar, imgAvatarFrame, imgUserRatingScore, ivUserGender, ivVerification,
          tvContent, tvLandlord, tvUserName, tvUserPublishTime);
    }
    // id still holds the failed lookup; for example, a missing tv_landlord leaves R.id.tv_landlord
    // here, and tv_user_name and tv_user_publish_time are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
