/*
 * Wraps the fragment_love_story_step_progress layout: a RelativeLayout root holding a RecyclerView
 * and a TextView. Both inflate methods inflate the layout, attach it only on request, and pass the
 * root to bind. bind either returns a binding with both children found or throws a
 * NullPointerException naming the missing id.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class FragmentLoveStoryStepProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvLoveProgress;

  @NonNull
  public final TextView tvSelectLoveStoryProgress;

  private FragmentLoveStoryStepProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvLoveProgress, @NonNull TextView tvSelectLoveStoryProgress) {
    this.rootView = rootView;
    this.rvLoveProgress = rvLoveProgress;
    this.tvSelectLoveStoryProgress = tvSelectLoveStoryProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoveStoryStepProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoveStoryStepProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching, so inflate returns the layout root rather
    // than parent.
    View root = inflater.inflate(R.layout.fragment_love_story_step_progress, parent, false);
    // A true flag with a null parent fails here, because addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoveStoryStepProgressBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Checked before tv_select_love_story_progress, so when both are missing, rv_love_progress
      // is the id named.
      id = R.id.rv_love_progress;
      RecyclerView rvLoveProgress = rootView.findViewById(id);
      if (rvLoveProgress == null) {
        break missingId;
      }

      id = R.id.tv_select_love_story_progress;
      TextView tvSelectLoveStoryProgress = rootView.findViewById(id);
      if (tvSelectLoveStoryProgress == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after both
      // lookups succeed.
      return new FragmentLoveStoryStepProgressBinding((RelativeLayout) rootView, rvLoveProgress,
          tvSelectLoveStoryProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
