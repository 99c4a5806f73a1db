/*
 * Binds the item_car_mall layout to a ConstraintLayout root and five children: a button, an image
 * and three text views. Inflating, or binding an existing tree, runs one sequence of ID lookups,
 * and any gap stops the sequence with a NullPointerException. A binding therefore always holds all
 * five views. The fields are final, so one instance stays tied to the single view tree it was
 * built from.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class ItemCarMallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton actionMallBuyCar;

  @NonNull
  public final ImageView ivMallCarThumb;

  @NonNull
  public final TextView tvMallCarLabel;

  @NonNull
  public final TextView tvMallCarName;

  @NonNull
  public final TextView tvMallCarTime;

  /**
   * Private. bind is the only caller, and it passes references it has already checked for null.
   */
  private ItemCarMallBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton actionMallBuyCar, @NonNull ImageView ivMallCarThumb,
      @NonNull TextView tvMallCarLabel, @NonNull TextView tvMallCarName,
      @NonNull TextView tvMallCarTime) {
    this.rootView = rootView;
    this.actionMallBuyCar = actionMallBuyCar;
    this.ivMallCarThumb = ivMallCarThumb;
    this.tvMallCarLabel = tvMallCarLabel;
    this.tvMallCarName = tvMallCarName;
    this.tvMallCarTime = tvMallCarTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false, then optionally calling addView, separates getting
    // layout params from the parent from actually joining it. attachToParent being true with a
    // null parent is not supported.
    View root = inflater.inflate(R.layout.item_car_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarMallBinding bind(@NonNull View rootView) {
    int id;
    // The lookups follow the alphabetical order of the ID names. That order decides which ID is
    // reported when several are missing. For example, if both tv_mall_car_label and
    // tv_mall_car_time are absent, only tv_mall_car_label appears in the message.
    missingId: {
      id = R.id.action_mall_buy_car;
      // The generic findViewById result is cast to AppCompatButton on assignment. An element of
      // another type under this ID throws ClassCastException, not the missing-view message.
      AppCompatButton actionMallBuyCar = rootView.findViewById(id);
      if (actionMallBuyCar == null) {
        break missingId;
      }

      id = R.id.iv_mall_car_thumb;
      ImageView ivMallCarThumb = rootView.findViewById(id);
      if (ivMallCarThumb == null) {
        break missingId;
      }

      id = R.id.tv_mall_car_label;
      TextView tvMallCarLabel = rootView.findViewById(id);
      if (tvMallCarLabel == null) {
        break missingId;
      }

      id = R.id.tv_mall_car_name;
      TextView tvMallCarName = rootView.findViewById(id);
      if (tvMallCarName == null) {
        break missingId;
      }

      id = R.id.tv_mall_car_time;
      TextView tvMallCarTime = rootView.findViewById(id);
      if (tvMallCarTime == null) {
        break missingId;
      }

      // Only reachable after all five lookups return non-null views. The root must be a
      // ConstraintLayout for the cast to succeed.
      return new ItemCarMallBinding((ConstraintLayout) rootView, actionMallBuyCar, ivMallCarThumb,
          tvMallCarLabel, tvMallCarName, tvMallCarTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
