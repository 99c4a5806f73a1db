/*
 * Binds the item_mine_car_barn layout, whose root is a ShadowLayout from the com.lihang library.
 * It exposes a thumbnail image, a bottom LinearLayout and four text views. Each inflate overload
 * inflates the layout and passes the result to bind. bind resolves children by id, stops at the
 * first missing one and raises a NullPointerException carrying its resource name. Instances are
 * immutable and hold the views found when bind ran.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.fenlavia.moyan.R;

public final class ItemMineCarBarnBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ImageView ivCarThumb;

  @NonNull
  public final LinearLayout llCarBottom;

  @NonNull
  public final TextView tvBuyCar;

  @NonNull
  public final TextView tvCarContent;

  @NonNull
  public final TextView tvCarName;

  @NonNull
  public final TextView tvCarUse;

  private ItemMineCarBarnBinding(@NonNull ShadowLayout rootView, @NonNull ImageView ivCarThumb,
      @NonNull LinearLayout llCarBottom, @NonNull TextView tvBuyCar, @NonNull TextView tvCarContent,
      @NonNull TextView tvCarName, @NonNull TextView tvCarUse) {
    this.rootView = rootView;
    this.ivCarThumb = ivCarThumb;
    this.llCarBottom = llCarBottom;
    this.tvBuyCar = tvBuyCar;
    this.tvCarContent = tvCarContent;
    this.tvCarName = tvCarName;
    this.tvCarUse = tvCarUse;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineCarBarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineCarBarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout parameters here. Attaching is done separately
    // below, and a null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_mine_car_barn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineCarBarnBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Six lookups run in a fixed order, thumbnail first and tv_car_use last. With several views
    // missing, only the earliest in this order is reported.
    missingId: {
      id = R.id.iv_car_thumb;
      ImageView ivCarThumb = rootView.findViewById(id);
      if (ivCarThumb == null) {
        break missingId;
      }

      id = R.id.ll_car_bottom;
      LinearLayout llCarBottom = rootView.findViewById(id);
      if (llCarBottom == null) {
        break missingId;
      }

      id = R.id.tv_buy_car;
      TextView tvBuyCar = rootView.findViewById(id);
      if (tvBuyCar == null) {
        break missingId;
      }

      id = R.id.tv_car_content;
      TextView tvCarContent = rootView.findViewById(id);
      if (tvCarContent == null) {
        break missingId;
      }

      id = R.id.tv_car_name;
      TextView tvCarName = rootView.findViewById(id);
      if (tvCarName == null) {
        break missingId;
      }

      id = R.id.tv_car_use;
      TextView tvCarUse = rootView.findViewById(id);
      if (tvCarUse == null) {
        break missingId;
      }

      // Casting to ShadowLayout is the only check on the root. Any other root type throws
      // ClassCastException instead of the missing-view error.
      return new ItemMineCarBarnBinding((ShadowLayout) rootView, ivCarThumb, llCarBottom, tvBuyCar,
          tvCarContent, tvCarName, tvCarUse);
    }
    // This is reached only through a break, so id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
