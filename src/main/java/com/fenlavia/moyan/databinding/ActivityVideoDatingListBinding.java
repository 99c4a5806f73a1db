/*
 * Binds the activity_video_dating_list layout, whose root is a LinearLayout, to three typed view
 * fields. inflate builds the tree from R.layout.activity_video_dating_list, optionally adds it to
 * a parent, and passes the root to bind, which looks up each required id in turn. An instance
 * exists only when all three views are found, so no field is null; otherwise bind throws
 * NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class ActivityVideoDatingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionApplyHost;

  @NonNull
  public final ImageView actionBackVideoDating;

  @NonNull
  public final FrameLayout flVideoDatingContainer;

  private ActivityVideoDatingListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionApplyHost, @NonNull ImageView actionBackVideoDating,
      @NonNull FrameLayout flVideoDatingContainer) {
    this.rootView = rootView;
    this.actionApplyHost = actionApplyHost;
    this.actionBackVideoDating = actionBackVideoDating;
    this.flVideoDatingContainer = flVideoDatingContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoDatingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDatingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than the parent; the
    // parent, when given, still supplies LayoutParams, and addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_video_dating_list, parent, false);
    // parent must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDatingListBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    // Lookups run in a fixed order: with both action_apply_host and fl_video_dating_container
    // absent, the message names action_apply_host.
    missingId: {
      id = R.id.action_apply_host;
      TextView actionApplyHost = rootView.findViewById(id);
      if (actionApplyHost == null) {
        break missingId;
      }

      id = R.id.action_back_video_dating;
      ImageView actionBackVideoDating = rootView.findViewById(id);
      if (actionBackVideoDating == null) {
        break missingId;
      }

      id = R.id.fl_video_dating_container;
      FrameLayout flVideoDatingContainer = rootView.findViewById(id);
      if (flVideoDatingContainer == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException in this cast.
      return new ActivityVideoDatingListBinding((LinearLayout) rootView, actionApplyHost,
          actionBackVideoDating, flVideoDatingContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
