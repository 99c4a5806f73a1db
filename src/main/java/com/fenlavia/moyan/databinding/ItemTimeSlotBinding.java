/*
 * Binds the item_time_slot layout: a ConstraintLayout root with two AppCompatButtons and a
 * TextView. inflate builds the tree, and bind finds the delete button, the update button and the
 * text in that order. It returns a binding only when all three exist; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class ItemTimeSlotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id inside the root, so it is a separate view from the root, unlike fields in other
   * bindings that point to the root itself.
   */
  @NonNull
  public final AppCompatButton actionDeleteTime;

  @NonNull
  public final AppCompatButton actionUpdateTime;

  @NonNull
  public final TextView tvTimeQuantum;

  private ItemTimeSlotBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton actionDeleteTime, @NonNull AppCompatButton actionUpdateTime,
      @NonNull TextView tvTimeQuantum) {
    this.rootView = rootView;
    this.actionDeleteTime = actionDeleteTime;
    this.actionUpdateTime = actionUpdateTime;
    this.tvTimeQuantum = tvTimeQuantum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params; addView below does the attaching and requires parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_time_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeSlotBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The delete button is checked first, so its absence is the one reported even if the other
      // two are missing as well.
      id = R.id.action_delete_time;
      AppCompatButton actionDeleteTime = rootView.findViewById(id);
      if (actionDeleteTime == null) {
        break missingId;
      }

      id = R.id.action_update_time;
      AppCompatButton actionUpdateTime = rootView.findViewById(id);
      if (actionUpdateTime == null) {
        break missingId;
      }

      id = R.id.tv_time_quantum;
      TextView tvTimeQuantum = rootView.findViewById(id);
      if (tvTimeQuantum == null) {
        break missingId;
      }

      // The root is cast only after all three lookups have succeeded.
      return new ItemTimeSlotBinding((ConstraintLayout) rootView, actionDeleteTime,
          actionUpdateTime, tvTimeQuantum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
