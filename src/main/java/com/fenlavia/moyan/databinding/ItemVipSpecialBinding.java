/*
 * Binds R.layout.item_vip_special, a RelativeLayout root that holds a SwitchMaterial and two
 * TextViews, each exposed as a public final field. Both inflate overloads lead into bind, which
 * finds the three children by id in a fixed order and builds the instance only when all are
 * present. The fields are never reassigned, so a holder can read the switch state or set text
 * through them for as long as it keeps the binding.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.fenlavia.moyan.R;

public final class ItemVipSpecialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwitchMaterial switchHidingVisit;

  @NonNull
  public final TextView tvHidingDes;

  @NonNull
  public final TextView tvHidingTitle;

  private ItemVipSpecialBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchMaterial switchHidingVisit, @NonNull TextView tvHidingDes,
      @NonNull TextView tvHidingTitle) {
    this.rootView = rootView;
    this.switchHidingVisit = switchHidingVisit;
    this.tvHidingDes = tvHidingDes;
    this.tvHidingTitle = tvHidingTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Follows the same steps as the other inflate paths: inflate detached against the parent to
    // get layout params, optionally add the view, then bind.
    View root = inflater.inflate(R.layout.item_vip_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipSpecialBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // Lookups run in field order. When several children are absent, the exception names the
      // first missing one in this order.
      id = R.id.switch_hiding_visit;
      SwitchMaterial switchHidingVisit = (SwitchMaterial) rootView.findViewById(id);
      if (switchHidingVisit == null) {
        break missingId;
      }

      id = R.id.tv_hiding_des;
      TextView tvHidingDes = (TextView) rootView.findViewById(id);
      if (tvHidingDes == null) {
        break missingId;
      }

      id = R.id.tv_hiding_title;
      TextView tvHidingTitle = (TextView) rootView.findViewById(id);
      if (tvHidingTitle == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the layout's root type changes,
      // even after every child was found.
      return new ItemVipSpecialBinding((RelativeLayout) rootView, switchHidingVisit, tvHidingDes,
          tvHidingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
