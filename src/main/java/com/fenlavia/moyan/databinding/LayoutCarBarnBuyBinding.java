/*
 * Binds the layout_car_barn_buy layout, whose root LinearLayout also serves as the llBuyCarBarn
 * field, along with a ShapeableImageView and a TextView. inflate creates the tree and calls bind.
 * bind looks up the two children, reuses the root for the third field, and returns the holder, or
 * throws naming the first child it could not find.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;

public final class LayoutCarBarnBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivCarBarnAdd;

  @NonNull
  public final LinearLayout llBuyCarBarn;

  @NonNull
  public final TextView tvBuyCar;

  private LayoutCarBarnBuyBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivCarBarnAdd, @NonNull LinearLayout llBuyCarBarn,
      @NonNull TextView tvBuyCar) {
    this.rootView = rootView;
    this.ivCarBarnAdd = ivCarBarnAdd;
    this.llBuyCarBarn = llBuyCarBarn;
    this.tvBuyCar = tvBuyCar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCarBarnBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCarBarnBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_car_barn_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCarBarnBuyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_car_barn_add;
      ShapeableImageView ivCarBarnAdd = rootView.findViewById(id);
      if (ivCarBarnAdd == null) {
        break missingId;
      }

      // llBuyCarBarn is the root itself, taken by a cast rather than a lookup, so it can never be
      // missing. As a result, llBuyCarBarn and getRoot return the same object.
      LinearLayout llBuyCarBarn = (LinearLayout) rootView;

      // Only findViewById results can trigger a break, so a failure here reports tv_buy_car. The
      // root cast above never changes id.
      id = R.id.tv_buy_car;
      TextView tvBuyCar = rootView.findViewById(id);
      if (tvBuyCar == null) {
        break missingId;
      }

      return new LayoutCarBarnBuyBinding((LinearLayout) rootView, ivCarBarnAdd, llBuyCarBarn,
          tvBuyCar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
