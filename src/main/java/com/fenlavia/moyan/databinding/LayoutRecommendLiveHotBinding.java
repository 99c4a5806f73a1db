/*
 * Gives typed access to the hot live recommendation layout: an ImageView action and a
 * MarqueTextView, both children of a ConstraintLayout root. Either inflate overload inflates that
 * layout, optionally attaches it to a parent, and passes the root to bind. bind finds both views
 * or throws naming the first missing id.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;
import com.fenlavia.moyan.widget.MarqueTextView;

public final class LayoutRecommendLiveHotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionClickLive;

  @NonNull
  public final MarqueTextView tvRecommendContent;

  private LayoutRecommendLiveHotBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionClickLive, @NonNull MarqueTextView tvRecommendContent) {
    this.rootView = rootView;
    this.actionClickLive = actionClickLive;
    this.tvRecommendContent = tvRecommendContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecommendLiveHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecommendLiveHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself. parent only supplies
    // LayoutParams here, and it must be non-null when attachToParent is true because addView is
    // called on it.
    View root = inflater.inflate(R.layout.layout_recommend_live_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecommendLiveHotBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.action_click_live;
      ImageView actionClickLive = rootView.findViewById(id);
      if (actionClickLive == null) {
        break missingId;
      }

      id = R.id.tv_recommend_content;
      MarqueTextView tvRecommendContent = rootView.findViewById(id);
      if (tvRecommendContent == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new LayoutRecommendLiveHotBinding((ConstraintLayout) rootView, actionClickLive,
          tvRecommendContent);
    }
    // id still holds the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
