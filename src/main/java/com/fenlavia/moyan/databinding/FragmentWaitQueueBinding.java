/*
 * Gives typed access to the three child views of the fragment_wait_queue layout, a LinearLayout
 * with an apply button, a cancel label and a queue list. inflate produces the layout and passes it
 * to bind. bind resolves apply_mike, cancel_apply and queue_list in that order and returns a
 * binding only if all three exist. The fields are final and non-null once the instance exists.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class FragmentWaitQueueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An AppCompatButton; wiring its click behavior is left to the caller.
   */
  @NonNull
  public final AppCompatButton applyMike;

  /**
   * cancelApply is a TextView rather than a button, so any click handling the caller adds goes on
   * the TextView directly.
   */
  @NonNull
  public final TextView cancelApply;

  @NonNull
  public final RecyclerView queueList;

  private FragmentWaitQueueBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton applyMike, @NonNull TextView cancelApply,
      @NonNull RecyclerView queueList) {
    this.rootView = rootView;
    this.applyMike = applyMike;
    this.cancelApply = cancelApply;
    this.queueList = queueList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaitQueueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaitQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred so that inflation can use parent's layout params; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_wait_queue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaitQueueBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before every lookup, so breaking out leaves it set to the ID of the first
    // missing view.
    missingId: {
      id = R.id.apply_mike;
      AppCompatButton applyMike = rootView.findViewById(id);
      if (applyMike == null) {
        break missingId;
      }

      id = R.id.cancel_apply;
      TextView cancelApply = rootView.findViewById(id);
      if (cancelApply == null) {
        break missingId;
      }

      id = R.id.queue_list;
      RecyclerView queueList = rootView.findViewById(id);
      if (queueList == null) {
        break missingId;
      }

      // All three views were found. The root must be a LinearLayout for this cast to succeed.
      return new FragmentWaitQueueBinding((LinearLayout) rootView, applyMike, cancelApply,
          queueList);
    }
    // Example: with queue_list missing, id is R.id.queue_list and its full resource name appears
    // in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
