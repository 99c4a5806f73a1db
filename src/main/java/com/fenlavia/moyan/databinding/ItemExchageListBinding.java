/*
 * Binds the arrow image and three text views of the item_exchage_list layout to typed final
 * fields. inflate creates the tree and then calls bind, which finds each child by ID, stops at the
 * first one missing, and builds the instance only when all four exist. The root ConstraintLayout
 * is kept private and returned by getRoot.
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

public final class ItemExchageListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivExchangeRecordArrow;

  @NonNull
  public final TextView tvExchangeRecordAmount;

  @NonNull
  public final TextView tvExchangeRecordState;

  @NonNull
  public final TextView tvExchangeRecordTime;

  private ItemExchageListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivExchangeRecordArrow, @NonNull TextView tvExchangeRecordAmount,
      @NonNull TextView tvExchangeRecordState, @NonNull TextView tvExchangeRecordTime) {
    this.rootView = rootView;
    this.ivExchangeRecordArrow = ivExchangeRecordArrow;
    this.tvExchangeRecordAmount = tvExchangeRecordAmount;
    this.tvExchangeRecordState = tvExchangeRecordState;
    this.tvExchangeRecordTime = tvExchangeRecordTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExchageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExchageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create matching layout params. Attaching is
    // done by hand below, so a true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_exchage_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExchageListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: arrow, amount, state, time. If amount and time are both
    // missing, the thrown message names tv_exchange_record_amount, because the block is left at
    // the first failure.
    missingId: {
      id = R.id.iv_exchange_record_arrow;
      ImageView ivExchangeRecordArrow = rootView.findViewById(id);
      if (ivExchangeRecordArrow == null) {
        break missingId;
      }

      id = R.id.tv_exchange_record_amount;
      TextView tvExchangeRecordAmount = rootView.findViewById(id);
      if (tvExchangeRecordAmount == null) {
        break missingId;
      }

      id = R.id.tv_exchange_record_state;
      TextView tvExchangeRecordState = rootView.findViewById(id);
      if (tvExchangeRecordState == null) {
        break missingId;
      }

      id = R.id.tv_exchange_record_time;
      TextView tvExchangeRecordTime = rootView.findViewById(id);
      if (tvExchangeRecordTime == null) {
        break missingId;
      }

      // The unchecked cast requires the layout's root to be a ConstraintLayout. Otherwise
      // ClassCastException is thrown even though every child was found.
      return new ItemExchageListBinding((ConstraintLayout) rootView, ivExchangeRecordArrow,
          tvExchangeRecordAmount, tvExchangeRecordState, tvExchangeRecordTime);
    }
    // id still holds the ID of the failed lookup, and getResourceName expands it to its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
