/*
 * Turns the item_recharge_history layout, whose root is a ConstraintLayout, into a holder for
 * three text views: recharge amount, time and title. The inflate overloads create the view tree,
 * attach it only on request, and pass it to bind. bind resolves the three ids in the order amount,
 * time, title. It builds the holder only if all three exist and otherwise throws with the resource
 * name of the first gap.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class ItemRechargeHistoryBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as ConstraintLayout, so callers can use
   * constraint-specific calls without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRechargeHistoryAmount;

  @NonNull
  public final TextView tvRechargeHistoryTime;

  @NonNull
  public final TextView tvRechargeHistoryTitle;

  private ItemRechargeHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvRechargeHistoryAmount, @NonNull TextView tvRechargeHistoryTime,
      @NonNull TextView tvRechargeHistoryTitle) {
    this.rootView = rootView;
    this.tvRechargeHistoryAmount = tvRechargeHistoryAmount;
    this.tvRechargeHistoryTime = tvRechargeHistoryTime;
    this.tvRechargeHistoryTitle = tvRechargeHistoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the root is added at most once, by the
    // addView below.
    View root = inflater.inflate(R.layout.item_recharge_history, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // findViewById searches the whole subtree under rootView, so these three views may sit at any
    // depth inside the layout.
    missingId: {
      id = R.id.tv_recharge_history_amount;
      TextView tvRechargeHistoryAmount = rootView.findViewById(id);
      if (tvRechargeHistoryAmount == null) {
        break missingId;
      }

      id = R.id.tv_recharge_history_time;
      TextView tvRechargeHistoryTime = rootView.findViewById(id);
      if (tvRechargeHistoryTime == null) {
        break missingId;
      }

      id = R.id.tv_recharge_history_title;
      TextView tvRechargeHistoryTitle = rootView.findViewById(id);
      if (tvRechargeHistoryTitle == null) {
        break missingId;
      }

      // Fails with a ClassCastException instead of the missing-view error if the root is not a
      // ConstraintLayout.
      return new ItemRechargeHistoryBinding((ConstraintLayout) rootView, tvRechargeHistoryAmount,
          tvRechargeHistoryTime, tvRechargeHistoryTitle);
    }
    // Converts the int id held at the break into a readable resource name for the message; for
    // example, a missing time view is reported as tv_recharge_history_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
