/*
 * Binds the activity_time_quantum_update layout to typed fields: two clickable LinearLayout rows
 * for the begin and end times, the TextViews showing those times, and a title bar. inflate creates
 * the tree and passes it to bind. bind resolves the five ids in turn and returns a populated
 * object or throws for the first one missing.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;
import com.fenlavia.moyan.widget.TitleBarLayout;

public final class ActivityTimeQuantumUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, not TextView, so the time text is reached through tvBeginTime rather
   * than through this row.
   */
  @NonNull
  public final LinearLayout actionBeginTime;

  @NonNull
  public final LinearLayout actionEndTime;

  @NonNull
  public final TitleBarLayout titleBarQuantum;

  /**
   * This TextView is looked up separately from actionBeginTime, so it is found whether or not it
   * sits inside that row.
   */
  @NonNull
  public final TextView tvBeginTime;

  @NonNull
  public final TextView tvEndTime;

  private ActivityTimeQuantumUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionBeginTime, @NonNull LinearLayout actionEndTime,
      @NonNull TitleBarLayout titleBarQuantum, @NonNull TextView tvBeginTime,
      @NonNull TextView tvEndTime) {
    this.rootView = rootView;
    this.actionBeginTime = actionBeginTime;
    this.actionEndTime = actionEndTime;
    this.titleBarQuantum = titleBarQuantum;
    this.tvBeginTime = tvBeginTime;
    this.tvEndTime = tvEndTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimeQuantumUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes get no parent to build layout params
    // from. The returned tree is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeQuantumUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflated root, not the parent, as the view passed to bind.
    View root = inflater.inflate(R.layout.activity_time_quantum_update, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeQuantumUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.action_begin_time;
      LinearLayout actionBeginTime = rootView.findViewById(id);
      if (actionBeginTime == null) {
        break missingId;
      }

      id = R.id.action_end_time;
      LinearLayout actionEndTime = rootView.findViewById(id);
      if (actionEndTime == null) {
        break missingId;
      }

      // Each lookup overwrites id before its null check, so the value seen after a break always
      // belongs to the failing view.
      id = R.id.title_bar_quantum;
      TitleBarLayout titleBarQuantum = rootView.findViewById(id);
      if (titleBarQuantum == null) {
        break missingId;
      }

      id = R.id.tv_begin_time;
      TextView tvBeginTime = rootView.findViewById(id);
      if (tvBeginTime == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException is
      // thrown here.
      return new ActivityTimeQuantumUpdateBinding((LinearLayout) rootView, actionBeginTime,
          actionEndTime, titleBarQuantum, tvBeginTime, tvEndTime);
    }
    // For example, if tv_end_time is absent, the other four lookups pass, id stays
    // R.id.tv_end_time, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
