/*
 * Binds the activity_vip_special layout, a LinearLayout root holding a TextView and a
 * RecyclerView, to typed final fields. inflate hands the new view to bind, which finds both
 * children by ID in that order. It builds the instance only when both exist and otherwise throws a
 * NullPointerException naming the first ID not found.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class ActivityVipSpecialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionRechargeVip;

  @NonNull
  public final RecyclerView recyclerVipSpecial;

  private ActivityVipSpecialBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionRechargeVip, @NonNull RecyclerView recyclerVipSpecial) {
    this.rootView = rootView;
    this.actionRechargeVip = actionRechargeVip;
    this.recyclerVipSpecial = recyclerVipSpecial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the root take layout params from it without
    // being added yet. The addView below then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_vip_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipSpecialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.action_recharge_vip;
      TextView actionRechargeVip = rootView.findViewById(id);
      if (actionRechargeVip == null) {
        break missingId;
      }

      id = R.id.recycler_vip_special;
      RecyclerView recyclerVipSpecial = rootView.findViewById(id);
      if (recyclerVipSpecial == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match getRoot's return type, so binding a view of any
      // other class fails with ClassCastException.
      return new ActivityVipSpecialBinding((LinearLayout) rootView, actionRechargeVip,
          recyclerVipSpecial);
    }
    // Reached only through a break, so id is the first missing view. getResourceName turns that
    // number into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
