/*
 * Binds the item_charge_present layout to a LinearLayout root holding an SVGAImageView and two
 * TextViews. The inflate overloads produce the tree, and bind resolves the three IDs in order,
 * building the binding only if every one is found. A missing ID becomes a NullPointerException
 * that names it, so there is never a partly filled binding.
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

import com.opensource.svgaplayer.SVGAImageView;
import com.fenlavia.moyan.R;

public final class ItemChargePresentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SVGAImageView ivChargeIcon;

  @NonNull
  public final TextView tvChargeAmount;

  @NonNull
  public final TextView tvChargeDes;

  /**
   * Private. It is reached only through bind, which has already confirmed each reference is
   * non-null.
   */
  private ItemChargePresentBinding(@NonNull LinearLayout rootView,
      @NonNull SVGAImageView ivChargeIcon, @NonNull TextView tvChargeAmount,
      @NonNull TextView tvChargeDes) {
    this.rootView = rootView;
    this.ivChargeIcon = ivChargeIcon;
    this.tvChargeAmount = tvChargeAmount;
    this.tvChargeDes = tvChargeDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChargePresentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChargePresentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflated root gets matching layout params. Attaching happens in
    // the separate addView call only when it is requested, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.item_charge_present, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChargePresentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. After a break, it names exactly the view that was
    // absent. If only tv_charge_des is missing, the message ends with id/tv_charge_des.
    missingId: {
      id = R.id.iv_charge_icon;
      // Besides null, a type mismatch can also fail here. An element under this ID that is not an
      // SVGAImageView throws ClassCastException on assignment.
      SVGAImageView ivChargeIcon = rootView.findViewById(id);
      if (ivChargeIcon == null) {
        break missingId;
      }

      id = R.id.tv_charge_amount;
      TextView tvChargeAmount = rootView.findViewById(id);
      if (tvChargeAmount == null) {
        break missingId;
      }

      id = R.id.tv_charge_des;
      TextView tvChargeDes = rootView.findViewById(id);
      if (tvChargeDes == null) {
        break missingId;
      }

      // Reached only when all three views exist. The cast requires the layout's top element to be
      // a LinearLayout.
      return new ItemChargePresentBinding((LinearLayout) rootView, ivChargeIcon, tvChargeAmount,
          tvChargeDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
