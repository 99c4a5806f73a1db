/*
 * Binds the activity_speed_match layout, whose root is a ConstraintLayout, and exposes 21 views
 * from it as public final fields. These include TextViews and LinearLayouts as well as a
 * Guideline, a ShapeableImageView, a CustomRandomLayout and an SVGAImageView. Both inflate
 * overloads produce a detached tree and pass it to bind, which resolves every id in a fixed order,
 * stops at the first one it cannot find and throws a NullPointerException carrying that id's
 * resource name. bind calls the private constructor only when all 21 lookups succeed, so a binding
 * in hand has no null field and needs no checks before use.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.fenlavia.moyan.R;
import com.fenlavia.moyan.widget.CustomRandomLayout;

public final class ActivitySpeedMatchBinding implements ViewBinding {
  /**
   * Held privately and handed out by getRoot as a ConstraintLayout, the type bind cast it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionBackMatch;

  @NonNull
  public final TextView actionBackgroundSpeed;

  @NonNull
  public final TextView actionBeginSpeedVideo;

  @NonNull
  public final TextView actionBeginSpeedVoice;

  @NonNull
  public final TextView actionCancelSpeed;

  @NonNull
  public final TextView actionMatchFilter;

  @NonNull
  public final RelativeLayout flScanView;

  @NonNull
  public final Guideline guideMatchLine;

  @NonNull
  public final ShapeableImageView ivMatchAvatar;

  @NonNull
  public final LinearLayout llBackgroundSpeed;

  @NonNull
  public final LinearLayout llMatchContainer;

  @NonNull
  public final CustomRandomLayout randomCircleLayout;

  @NonNull
  public final RelativeLayout rlMatchTitle;

  @NonNull
  public final RelativeLayout rlSpeedingContainer;

  @NonNull
  public final LinearLayout shimmerSpeedLayoutVideo;

  @NonNull
  public final LinearLayout shimmerSpeedLayoutVoice;

  @NonNull
  public final SVGAImageView svgSpeedImg;

  @NonNull
  public final TextView tvMatchLoading;

  @NonNull
  public final TextView tvMatchTitle;

  @NonNull
  public final TextView tvSpeedPriceVideo;

  @NonNull
  public final TextView tvSpeedPriceVoice;

  /**
   * Takes the root and the 21 views in the same order as the fields; bind is the only caller, and
   * it passes references it has already checked.
   */
  private ActivitySpeedMatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionBackMatch, @NonNull TextView actionBackgroundSpeed,
      @NonNull TextView actionBeginSpeedVideo, @NonNull TextView actionBeginSpeedVoice,
      @NonNull TextView actionCancelSpeed, @NonNull TextView actionMatchFilter,
      @NonNull RelativeLayout flScanView, @NonNull Guideline guideMatchLine,
      @NonNull ShapeableImageView ivMatchAvatar, @NonNull LinearLayout llBackgroundSpeed,
      @NonNull LinearLayout llMatchContainer, @NonNull CustomRandomLayout randomCircleLayout,
      @NonNull RelativeLayout rlMatchTitle, @NonNull RelativeLayout rlSpeedingContainer,
      @NonNull LinearLayout shimmerSpeedLayoutVideo,
      @NonNull LinearLayout shimmerSpeedLayoutVoice, @NonNull SVGAImageView svgSpeedImg,
      @NonNull TextView tvMatchLoading, @NonNull TextView tvMatchTitle,
      @NonNull TextView tvSpeedPriceVideo, @NonNull TextView tvSpeedPriceVoice) {
    // The fields are final, so these references cannot be swapped later and the binding keeps
    // pointing at the tree passed to bind.
    this.rootView = rootView;
    this.actionBackMatch = actionBackMatch;
    this.actionBackgroundSpeed = actionBackgroundSpeed;
    this.actionBeginSpeedVideo = actionBeginSpeedVideo;
    this.actionBeginSpeedVoice = actionBeginSpeedVoice;
    this.actionCancelSpeed = actionCancelSpeed;
    this.actionMatchFilter = actionMatchFilter;
    this.flScanView = flScanView;
    this.guideMatchLine = guideMatchLine;
    this.ivMatchAvatar = ivMatchAvatar;
    this.llBackgroundSpeed = llBackgroundSpeed;
    this.llMatchContainer = llMatchContainer;
    this.randomCircleLayout = randomCircleLayout;
    this.rlMatchTitle = rlMatchTitle;
    this.rlSpeedingContainer = rlSpeedingContainer;
    this.shimmerSpeedLayoutVideo = shimmerSpeedLayoutVideo;
    this.shimmerSpeedLayoutVoice = shimmerSpeedLayoutVoice;
    this.svgSpeedImg = svgSpeedImg;
    this.tvMatchLoading = tvMatchLoading;
    this.tvMatchTitle = tvMatchTitle;
    this.tvSpeedPriceVideo = tvSpeedPriceVideo;
    this.tvSpeedPriceVoice = tvSpeedPriceVoice;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeedMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the tree is not attached, and without a parent the inflater has no
    // container to build the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeedMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, because inflating with true would return
    // parent. Inflating detached and then calling addView keeps root pointing at the
    // ConstraintLayout that bind casts. Passing true with a null parent throws at addView, after
    // the inflation work is already done.
    View root = inflater.inflate(R.layout.activity_speed_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeedMatchBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      // Ids are checked in alphabetical order, from action_back_match to tv_speed_price_voice.
      // When fl_scan_view and tv_match_title are both absent, fl_scan_view is the one reported,
      // and the later lookups never run.
      id = R.id.action_back_match;
      ImageView actionBackMatch = rootView.findViewById(id);
      if (actionBackMatch == null) {
        break missingId;
      }

      id = R.id.action_background_speed;
      TextView actionBackgroundSpeed = rootView.findViewById(id);
      if (actionBackgroundSpeed == null) {
        break missingId;
      }

      id = R.id.action_begin_speed_video;
      TextView actionBeginSpeedVideo = rootView.findViewById(id);
      if (actionBeginSpeedVideo == null) {
        break missingId;
      }

      id = R.id.action_begin_speed_voice;
      TextView actionBeginSpeedVoice = rootView.findViewById(id);
      if (actionBeginSpeedVoice == null) {
        break missingId;
      }

      id = R.id.action_cancel_speed;
      TextView actionCancelSpeed = rootView.findViewById(id);
      if (actionCancelSpeed == null) {
        break missingId;
      }

      id = R.id.action_match_filter;
      TextView actionMatchFilter = rootView.findViewById(id);
      if (actionMatchFilter == null) {
        break missingId;
      }

      id = R.id.fl_scan_view;
      RelativeLayout flScanView = rootView.findViewById(id);
      if (flScanView == null) {
        break missingId;
      }

      // Guideline is a ConstraintLayout helper that draws nothing, yet it sits in the tree with
      // this id, so bind requires it like any other view.
      id = R.id.guide_match_line;
      Guideline guideMatchLine = rootView.findViewById(id);
      if (guideMatchLine == null) {
        break missingId;
      }

      id = R.id.iv_match_avatar;
      ShapeableImageView ivMatchAvatar = rootView.findViewById(id);
      if (ivMatchAvatar == null) {
        break missingId;
      }

      id = R.id.ll_background_speed;
      LinearLayout llBackgroundSpeed = rootView.findViewById(id);
      if (llBackgroundSpeed == null) {
        break missingId;
      }

      id = R.id.ll_match_container;
      LinearLayout llMatchContainer = rootView.findViewById(id);
      if (llMatchContainer == null) {
        break missingId;
      }

      id = R.id.random_circle_layout;
      // findViewById is generic, so assigning its result to a declared type performs a cast. A
      // view with this id but another class fails here with ClassCastException, not with the
      // missing-view NullPointerException.
      CustomRandomLayout randomCircleLayout = rootView.findViewById(id);
      if (randomCircleLayout == null) {
        break missingId;
      }

      id = R.id.rl_match_title;
      RelativeLayout rlMatchTitle = rootView.findViewById(id);
      if (rlMatchTitle == null) {
        break missingId;
      }

      id = R.id.rl_speeding_container;
      RelativeLayout rlSpeedingContainer = rootView.findViewById(id);
      if (rlSpeedingContainer == null) {
        break missingId;
      }

      id = R.id.shimmer_speed_layout_video;
      LinearLayout shimmerSpeedLayoutVideo = rootView.findViewById(id);
      if (shimmerSpeedLayoutVideo == null) {
        break missingId;
      }

      id = R.id.shimmer_speed_layout_voice;
      LinearLayout shimmerSpeedLayoutVoice = rootView.findViewById(id);
      if (shimmerSpeedLayoutVoice == null) {
        break missingId;
      }

      id = R.id.svg_speed_img;
      SVGAImageView svgSpeedImg = rootView.findViewById(id);
      if (svgSpeedImg == null) {
        break missingId;
      }

      id = R.id.tv_match_loading;
      TextView tvMatchLoading = rootView.findViewById(id);
      if (tvMatchLoading == null) {
        break missingId;
      }

      id = R.id.tv_match_title;
      TextView tvMatchTitle = rootView.findViewById(id);
      if (tvMatchTitle == null) {
        break missingId;
      }

      id = R.id.tv_speed_price_video;
      TextView tvSpeedPriceVideo = rootView.findViewById(id);
      if (tvSpeedPriceVideo == null) {
        break missingId;
      }

      id = R.id.tv_speed_price_voice;
      TextView tvSpeedPriceVoice = rootView.findViewById(id);
      if (tvSpeedPriceVoice == null) {
        break missingId;
      }

      // By this point all 21 locals are non-null; the remaining risk is the cast, which throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new ActivitySpeedMatchBinding((ConstraintLayout) rootView, actionBackMatch,
          actionBackgroundSpeed, actionBeginSpeedVideo, actionBeginSpeedVoice, actionCancelSpeed,
          actionMatchFilter, flScanView, guideMatchLine, ivMatchAvatar, llBackgroundSpeed,
          llMatchContainer, randomCircleLayout, rlMatchTitle, rlSpeedingContainer,
          shimmerSpeedLayoutVideo, shimmerSpeedLayoutVoice, svgSpeedImg, tvMatchLoading,
          tvMatchTitle, tvSpeedPriceVideo, tvSpeedPriceVoice);
    }
    // getResourceName gives the package:type/entry form, so a missing title view would be reported
    // as "com.fenlavia.moyan:id/tv_match_title".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller of bind or inflate never receives a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
