/*
 * Binds the item_treasure_box layout: a RelativeLayout root with an SVGAImageView, a
 * LinearLayoutCompat and a TextView. bind looks them up in that order and builds the binding only
 * if all three are found. The first one missing ends the lookups with a NullPointerException
 * naming its resource id.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.fenlavia.moyan.R;

public final class ItemTreasureBoxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as SVGAImageView, so the view with this id in the layout must be of that class, or the
   * assignment from the lookup fails with ClassCastException.
   */
  @NonNull
  public final SVGAImageView ivBoxIcon;

  @NonNull
  public final LinearLayoutCompat llTreasureContainer;

  @NonNull
  public final TextView tvBoxAmount;

  private ItemTreasureBoxBinding(@NonNull RelativeLayout rootView,
      @NonNull SVGAImageView ivBoxIcon, @NonNull LinearLayoutCompat llTreasureContainer,
      @NonNull TextView tvBoxAmount) {
    this.rootView = rootView;
    this.ivBoxIcon = ivBoxIcon;
    this.llTreasureContainer = llTreasureContainer;
    this.tvBoxAmount = tvBoxAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTreasureBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTreasureBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_treasure_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTreasureBoxBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.iv_box_icon;
      SVGAImageView ivBoxIcon = rootView.findViewById(id);
      if (ivBoxIcon == null) {
        break missingId;
      }

      id = R.id.ll_treasure_container;
      LinearLayoutCompat llTreasureContainer = rootView.findViewById(id);
      if (llTreasureContainer == null) {
        break missingId;
      }

      id = R.id.tv_box_amount;
      TextView tvBoxAmount = rootView.findViewById(id);
      if (tvBoxAmount == null) {
        break missingId;
      }

      return new ItemTreasureBoxBinding((RelativeLayout) rootView, ivBoxIcon, llTreasureContainer,
          tvBoxAmount);
    }
    // Turns the int id from the failed lookup into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
