/*
 * Binds the item_chat_accost layout to nine children under a LinearLayout root. The children are a
 * time TextView, background ImageViews, a left and right ShapeableImageView pair with matching
 * left and right circle backgrounds, a plain View, an SVGAImageView and a title TextView. Both
 * inflate overloads hand the inflated tree to bind. bind looks up the IDs one after another and
 * returns a binding only when all nine are present. Otherwise it throws a NullPointerException
 * that names the first absent ID. The fields are final and public, so callers reach the views
 * directly.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.fenlavia.moyan.R;

public final class ItemChatAccostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatTimeTv;

  @NonNull
  public final ImageView ivAccostBg;

  @NonNull
  public final ShapeableImageView ivCircleLeftAvatar;

  @NonNull
  public final ShapeableImageView ivCircleRightAvatar;

  @NonNull
  public final ImageView ivLeftCircleBg;

  @NonNull
  public final ImageView ivRightCircleBg;

  /**
   * Typed as plain View, so its lookup below accepts an element of any view class under this ID.
   */
  @NonNull
  public final View lineResponseLike;

  @NonNull
  public final SVGAImageView svgResponseLike;

  @NonNull
  public final TextView tvAccostLikeTitle;

  /**
   * Private, with bind as the only caller. All ten references arrive already checked, so nothing
   * here tests them again.
   */
  private ItemChatAccostBinding(@NonNull LinearLayout rootView, @NonNull TextView chatTimeTv,
      @NonNull ImageView ivAccostBg, @NonNull ShapeableImageView ivCircleLeftAvatar,
      @NonNull ShapeableImageView ivCircleRightAvatar, @NonNull ImageView ivLeftCircleBg,
      @NonNull ImageView ivRightCircleBg, @NonNull View lineResponseLike,
      @NonNull SVGAImageView svgResponseLike, @NonNull TextView tvAccostLikeTitle) {
    this.rootView = rootView;
    this.chatTimeTv = chatTimeTv;
    this.ivAccostBg = ivAccostBg;
    this.ivCircleLeftAvatar = ivCircleLeftAvatar;
    this.ivCircleRightAvatar = ivCircleRightAvatar;
    this.ivLeftCircleBg = ivLeftCircleBg;
    this.ivRightCircleBg = ivRightCircleBg;
    this.lineResponseLike = lineResponseLike;
    this.svgResponseLike = svgResponseLike;
    this.tvAccostLikeTitle = tvAccostLikeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that was passed to bind, already cast to LinearLayout, so callers need no
    // cast of their own.
    return rootView;
  }

  @NonNull
  public static ItemChatAccostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatAccostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params during inflation. Attaching is done by the addView
    // step that follows, only when attachToParent is true, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_accost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatAccostBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so breaking out leaves id set to the missing view. For
    // example, if the first six views resolve but line_response_like is absent, the message names
    // id/line_response_like, and svg_response_like and tv_accost_like_title are never searched.
    missingId: {
      id = R.id.chat_time_tv;
      TextView chatTimeTv = rootView.findViewById(id);
      if (chatTimeTv == null) {
        break missingId;
      }

      id = R.id.iv_accost_bg;
      ImageView ivAccostBg = rootView.findViewById(id);
      if (ivAccostBg == null) {
        break missingId;
      }

      id = R.id.iv_circle_left_avatar;
      // The ShapeableImageView type is enforced by the cast on assignment. An element of another
      // class here throws ClassCastException, not the missing-view message.
      ShapeableImageView ivCircleLeftAvatar = rootView.findViewById(id);
      if (ivCircleLeftAvatar == null) {
        break missingId;
      }

      id = R.id.iv_circle_right_avatar;
      ShapeableImageView ivCircleRightAvatar = rootView.findViewById(id);
      if (ivCircleRightAvatar == null) {
        break missingId;
      }

      id = R.id.iv_left_circle_bg;
      ImageView ivLeftCircleBg = rootView.findViewById(id);
      if (ivLeftCircleBg == null) {
        break missingId;
      }

      id = R.id.iv_right_circle_bg;
      ImageView ivRightCircleBg = rootView.findViewById(id);
      if (ivRightCircleBg == null) {
        break missingId;
      }

      id = R.id.line_response_like;
      // Because the target type is View, this lookup can fail only by returning null. It has no
      // type mismatch case.
      View lineResponseLike = rootView.findViewById(id);
      if (lineResponseLike == null) {
        break missingId;
      }

      id = R.id.svg_response_like;
      // The result is cast to SVGAImageView on assignment, so the layout element under this ID
      // must be of that class.
      SVGAImageView svgResponseLike = rootView.findViewById(id);
      if (svgResponseLike == null) {
        break missingId;
      }

      id = R.id.tv_accost_like_title;
      TextView tvAccostLikeTitle = rootView.findViewById(id);
      if (tvAccostLikeTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast requires the root element to be a
      // LinearLayout.
      return new ItemChatAccostBinding((LinearLayout) rootView, chatTimeTv, ivAccostBg,
          ivCircleLeftAvatar, ivCircleRightAvatar, ivLeftCircleBg, ivRightCircleBg,
          lineResponseLike, svgResponseLike, tvAccostLikeTitle);
    }
    // getResourceName converts the stored numeric ID into a package:type/entry string for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
