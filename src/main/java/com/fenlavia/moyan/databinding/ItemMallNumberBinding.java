/*
 * Holds typed references to the image and three text views of the item_mall_number layout, whose
 * root is a ConstraintLayout. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated view to bind, and both paths end in bind. bind looks up each
 * child by id and builds the instance through the private constructor. The fields are final and
 * set once, so a binding always reflects the view tree it was built from.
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

public final class ItemMallNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMallNumberBg;

  @NonNull
  public final TextView tvMallNumberContent;

  @NonNull
  public final TextView tvMallNumberPrice;

  @NonNull
  public final TextView tvMallNumberTime;

  private ItemMallNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMallNumberBg, @NonNull TextView tvMallNumberContent,
      @NonNull TextView tvMallNumberPrice, @NonNull TextView tvMallNumberTime) {
    this.rootView = rootView;
    this.ivMallNumberBg = ivMallNumberBg;
    this.tvMallNumberContent = tvMallNumberContent;
    this.tvMallNumberPrice = tvMallNumberPrice;
    this.tvMallNumberTime = tvMallNumberTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemMallNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMallNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent only supplies layout
    // parameters. The root is added with addView below, and parent must then be non-null or that
    // call throws NullPointerException.
    View root = inflater.inflate(R.layout.item_mall_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMallNumberBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in a fixed order and stop at the first missing view. If both price and time were
    // absent, only the price id would be named in the exception.
    missingId: {
      id = R.id.iv_mall_number_bg;
      ImageView ivMallNumberBg = rootView.findViewById(id);
      if (ivMallNumberBg == null) {
        break missingId;
      }

      id = R.id.tv_mall_number_content;
      TextView tvMallNumberContent = rootView.findViewById(id);
      if (tvMallNumberContent == null) {
        break missingId;
      }

      id = R.id.tv_mall_number_price;
      TextView tvMallNumberPrice = rootView.findViewById(id);
      if (tvMallNumberPrice == null) {
        break missingId;
      }

      id = R.id.tv_mall_number_time;
      TextView tvMallNumberTime = rootView.findViewById(id);
      if (tvMallNumberTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a ConstraintLayout, even when
      // all four children were found.
      return new ItemMallNumberBinding((ConstraintLayout) rootView, ivMallNumberBg,
          tvMallNumberContent, tvMallNumberPrice, tvMallNumberTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
