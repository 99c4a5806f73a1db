/*
 * Binds the activity_video_dating_play layout, whose root is a RelativeLayout, to two typed view
 * fields. inflate builds the tree and passes its root to bind, which looks up
 * action_back_video_dating and then view_pager_video_dating and throws NullPointerException naming
 * the first one absent. viewPagerVideoDating is the app's VerticalViewPager, so the layout must
 * use that class under its id.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;
import com.fenlavia.moyan.widget.VerticalViewPager;

public final class ActivityVideoDatingPlayBinding implements ViewBinding {
  /**
   * Set once from the view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionBackVideoDating;

  @NonNull
  public final VerticalViewPager viewPagerVideoDating;

  private ActivityVideoDatingPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionBackVideoDating,
      @NonNull VerticalViewPager viewPagerVideoDating) {
    this.rootView = rootView;
    this.actionBackVideoDating = actionBackVideoDating;
    this.viewPagerVideoDating = viewPagerVideoDating;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoDatingPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent LayoutParams and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDatingPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than the parent;
    // attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_video_dating_play, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDatingPlayBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.action_back_video_dating;
      ImageView actionBackVideoDating = rootView.findViewById(id);
      if (actionBackVideoDating == null) {
        break missingId;
      }

      id = R.id.view_pager_video_dating;
      // The assignment casts findViewById's result, so a view of another class under this id
      // throws ClassCastException instead of reaching the break.
      VerticalViewPager viewPagerVideoDating = rootView.findViewById(id);
      if (viewPagerVideoDating == null) {
        break missingId;
      }

      return new ActivityVideoDatingPlayBinding((RelativeLayout) rootView, actionBackVideoDating,
          viewPagerVideoDating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
