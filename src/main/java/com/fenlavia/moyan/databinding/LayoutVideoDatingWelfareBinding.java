/*
 * Gives typed access to the layout_video_dating_welfare layout: two clickable text views, a top
 * image and a time text view. inflate builds the view tree and passes its root to bind. bind looks
 * up the four children by id in a fixed order and constructs the binding only when all four exist.
 * A missing child ends the process with a NullPointerException naming that child's resource.
 * getRoot hands back the ConstraintLayout root for adding to a window or parent.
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

import com.fenlavia.moyan.R;

/**
 * Holds final references to the layout's root and four named children, all resolved once at bind
 * time.
 */
public final class LayoutVideoDatingWelfareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionClose;

  @NonNull
  public final TextView actionGotoDating;

  @NonNull
  public final ImageView ivAccostTop;

  @NonNull
  public final TextView tvDatingTime;

  /**
   * Private, so every instance has passed the lookups in bind.
   */
  private LayoutVideoDatingWelfareBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionClose, @NonNull TextView actionGotoDating,
      @NonNull ImageView ivAccostTop, @NonNull TextView tvDatingTime) {
    this.rootView = rootView;
    this.actionClose = actionClose;
    this.actionGotoDating = actionGotoDating;
    this.ivAccostTop = ivAccostTop;
    this.tvDatingTime = tvDatingTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoDatingWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment; the caller decides later where
    // the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoDatingWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that adding to parent happens only in the explicit branch
    // below.
    View root = inflater.inflate(R.layout.layout_video_dating_welfare, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoDatingWelfareBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is updated before every lookup, so on break it identifies the first child that was not
    // found.
    missingId: {
      id = R.id.action_close;
      // findViewById returns null if neither rootView nor any of its descendants has this id.
      TextView actionClose = rootView.findViewById(id);
      if (actionClose == null) {
        break missingId;
      }

      id = R.id.action_goto_dating;
      TextView actionGotoDating = rootView.findViewById(id);
      if (actionGotoDating == null) {
        break missingId;
      }

      id = R.id.iv_accost_top;
      ImageView ivAccostTop = rootView.findViewById(id);
      if (ivAccostTop == null) {
        break missingId;
      }

      id = R.id.tv_dating_time;
      TextView tvDatingTime = rootView.findViewById(id);
      if (tvDatingTime == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new LayoutVideoDatingWelfareBinding((ConstraintLayout) rootView, actionClose,
          actionGotoDating, ivAccostTop, tvDatingTime);
    }
    // For example, if tv_dating_time is absent, the message ends with the full name
    // package:id/tv_dating_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
