/*
 * Binds the activity_time_slot_setting layout, whose ConstraintLayout root holds an add button, a
 * RecyclerView and a title bar. inflate builds the tree and passes the root to bind. bind resolves
 * the three ids in order and returns the binding only if all three exist.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;
import com.fenlavia.moyan.widget.TitleBarLayout;

public final class ActivityTimeSlotSettingBinding implements ViewBinding {
  /**
   * Must match the layout's root element, because bind casts the root view to ConstraintLayout and
   * getRoot returns it with that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton actionAddTimeSlot;

  @NonNull
  public final RecyclerView recyclerTimeSlot;

  @NonNull
  public final TitleBarLayout titleBarTimeSlot;

  private ActivityTimeSlotSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton actionAddTimeSlot, @NonNull RecyclerView recyclerTimeSlot,
      @NonNull TitleBarLayout titleBarTimeSlot) {
    this.rootView = rootView;
    this.actionAddTimeSlot = actionAddTimeSlot;
    this.recyclerTimeSlot = recyclerTimeSlot;
    this.titleBarTimeSlot = titleBarTimeSlot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimeSlotSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant: the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeSlotSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout root, which is what bind
    // expects, while a given parent still resolves the root's layout params.
    View root = inflater.inflate(R.layout.activity_time_slot_setting, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null, since addView is called without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeSlotSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The found view is cast to AppCompatButton, so the layout must declare that class or a
      // subclass at this id.
      id = R.id.action_add_time_slot;
      AppCompatButton actionAddTimeSlot = rootView.findViewById(id);
      if (actionAddTimeSlot == null) {
        break missingId;
      }

      id = R.id.recycler_time_slot;
      RecyclerView recyclerTimeSlot = rootView.findViewById(id);
      if (recyclerTimeSlot == null) {
        break missingId;
      }

      id = R.id.title_bar_time_slot;
      TitleBarLayout titleBarTimeSlot = rootView.findViewById(id);
      if (titleBarTimeSlot == null) {
        break missingId;
      }

      // Reached only when all three views were found, so none of the stored references is null.
      return new ActivityTimeSlotSettingBinding((ConstraintLayout) rootView, actionAddTimeSlot,
          recyclerTimeSlot, titleBarTimeSlot);
    }
    // The failing id names the resource. For example, a missing recycler_time_slot yields a
    // message ending in id/recycler_time_slot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
