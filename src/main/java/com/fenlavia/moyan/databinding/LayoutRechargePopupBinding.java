/*
 * Holds typed references to the recharge popup's action button and its two RecyclerViews, found
 * under a LinearLayout root. inflate creates the tree from the layout resource and optionally adds
 * it to a parent. Both inflate overloads end in bind, which resolves the three ids in turn and
 * throws on the first one that is absent.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class LayoutRechargePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton actionRecharge;

  @NonNull
  public final RecyclerView recyclerPayWay;

  @NonNull
  public final RecyclerView recyclerRecharge;

  private LayoutRechargePopupBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton actionRecharge, @NonNull RecyclerView recyclerPayWay,
      @NonNull RecyclerView recyclerRecharge) {
    this.rootView = rootView;
    this.actionRecharge = actionRecharge;
    this.recyclerPayWay = recyclerPayWay;
    this.recyclerRecharge = recyclerRecharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRechargePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRechargePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root itself. When attachToParent
    // is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_recharge_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRechargePopupBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A missing view exits this block with id still set to that view's id, skipping the
    // constructor and reaching the throw below. If both RecyclerViews were absent, only
    // recycler_pay_way is reported because it is checked first.
    missingId: {
      id = R.id.action_recharge;
      AppCompatButton actionRecharge = rootView.findViewById(id);
      if (actionRecharge == null) {
        break missingId;
      }

      id = R.id.recycler_pay_way;
      RecyclerView recyclerPayWay = rootView.findViewById(id);
      if (recyclerPayWay == null) {
        break missingId;
      }

      id = R.id.recycler_recharge;
      RecyclerView recyclerRecharge = rootView.findViewById(id);
      if (recyclerRecharge == null) {
        break missingId;
      }

      return new LayoutRechargePopupBinding((LinearLayout) rootView, actionRecharge, recyclerPayWay,
          recyclerRecharge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
