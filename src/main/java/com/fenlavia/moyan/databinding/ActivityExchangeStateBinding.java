/*
 * Binds the layout activity_exchange_state: a LinearLayout root and three text labels inside it.
 * The inflate overloads create the tree and pass it to bind. bind uses the root itself as the
 * container field and looks up only the three labels by id. It returns a binding when all are
 * present and otherwise throws naming the first missing id.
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

public final class ActivityExchangeStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView. bind takes the root itself instead of searching for it
   * by id.
   */
  @NonNull
  public final LinearLayout llExchangeContainer;

  @NonNull
  public final TextView tvExchangeAmount;

  @NonNull
  public final TextView tvExchangeTime;

  @NonNull
  public final TextView tvFailedReason;

  private ActivityExchangeStateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llExchangeContainer, @NonNull TextView tvExchangeAmount,
      @NonNull TextView tvExchangeTime, @NonNull TextView tvFailedReason) {
    this.rootView = rootView;
    this.llExchangeContainer = llExchangeContainer;
    this.tvExchangeAmount = tvExchangeAmount;
    this.tvExchangeTime = tvExchangeTime;
    this.tvFailedReason = tvFailedReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExchangeStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the root; attaching is left to addView so the
    // returned view is the layout root.
    View root = inflater.inflate(R.layout.activity_exchange_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeStateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // No lookup or null check is needed because the container is the root itself and cannot be
      // missing. A root that is not a LinearLayout fails this cast with ClassCastException before
      // any id is checked.
      LinearLayout llExchangeContainer = (LinearLayout) rootView;

      id = R.id.tv_exchange_amount;
      // The labels are checked in declaration order, so if tv_exchange_time and tv_failed_reason
      // are both absent, the message names tv_exchange_time.
      TextView tvExchangeAmount = rootView.findViewById(id);
      if (tvExchangeAmount == null) {
        break missingId;
      }

      id = R.id.tv_exchange_time;
      TextView tvExchangeTime = rootView.findViewById(id);
      if (tvExchangeTime == null) {
        break missingId;
      }

      id = R.id.tv_failed_reason;
      TextView tvFailedReason = rootView.findViewById(id);
      if (tvFailedReason == null) {
        break missingId;
      }

      // Both the root and the container arguments are the same view, so getRoot and
      // llExchangeContainer return one object.
      return new ActivityExchangeStateBinding((LinearLayout) rootView, llExchangeContainer,
          tvExchangeAmount, tvExchangeTime, tvFailedReason);
    }
    // Only reached through a break, at which point id is the id of the label that findViewById
    // could not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
