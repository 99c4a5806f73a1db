/*
 * Holds typed references to the views of the picture preview screen: a RelativeLayout root with
 * back and more image buttons, a description text, a view-original text button and a
 * HackyViewPager. Both inflate overloads inflate the layout and pass its root to bind. bind looks
 * up each view by id under that root and builds the immutable holder only when all five are found.
 * Otherwise it throws NullPointerException naming the missing id.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lxj.xpopup.widget.HackyViewPager;
import com.fenlavia.moyan.R;

public final class ActivityPicturePreviewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed root to RelativeLayout, so the layout's top element
   * must be one or bind throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final ImageView actionMore;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView viewOriginalBtn;

  @NonNull
  public final HackyViewPager viewPager;

  private ActivityPicturePreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionBack, @NonNull ImageView actionMore, @NonNull TextView tvDesc,
      @NonNull TextView viewOriginalBtn, @NonNull HackyViewPager viewPager) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionMore = actionMore;
    this.tvDesc = tvDesc;
    this.viewOriginalBtn = viewOriginalBtn;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicturePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false still lets a non-null parent supply layout
    // params, and attaching is left to the explicit addView below. When attachToParent is true the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_picture_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicturePreviewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    // Lookups run in field order, so if both tv_desc and viewPager are absent, the exception names
    // tv_desc because it is checked third and viewPager fifth.
    missingId: {
      id = R.id.action_back;
      ImageView actionBack = rootView.findViewById(id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.action_more;
      ImageView actionMore = rootView.findViewById(id);
      if (actionMore == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.view_original_btn;
      TextView viewOriginalBtn = rootView.findViewById(id);
      if (viewOriginalBtn == null) {
        break missingId;
      }

      id = R.id.viewPager;
      HackyViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityPicturePreviewBinding((RelativeLayout) rootView, actionBack, actionMore,
          tvDesc, viewOriginalBtn, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
