/*
 * Binds the layout_safe_guard layout, whose LinearLayout root holds a close icon and two text
 * views. inflate builds the tree and passes its root to bind. bind finds the three views and fails
 * fast, naming the first ID it could not find.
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

import com.fenlavia.moyan.R;

public final class LayoutSafeGuardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionClosePopup;

  @NonNull
  public final TextView tvContractWay;

  @NonNull
  public final TextView tvSafeGuardDes;

  private LayoutSafeGuardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionClosePopup, @NonNull TextView tvContractWay,
      @NonNull TextView tvSafeGuardDes) {
    this.rootView = rootView;
    this.actionClosePopup = actionClosePopup;
    this.tvContractWay = tvContractWay;
    this.tvSafeGuardDes = tvSafeGuardDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSafeGuardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSafeGuardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's own root. When parent is
    // given, it still supplies LayoutParams. Attaching is done on the next lines, which need a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_safe_guard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSafeGuardBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this labeled block, and id still names it. Reaching the return
    // means all three views were found.
    missingId: {
      id = R.id.action_close_popup;
      ImageView actionClosePopup = rootView.findViewById(id);
      if (actionClosePopup == null) {
        break missingId;
      }

      id = R.id.tv_contract_way;
      TextView tvContractWay = rootView.findViewById(id);
      if (tvContractWay == null) {
        break missingId;
      }

      id = R.id.tv_safe_guard_des;
      TextView tvSafeGuardDes = rootView.findViewById(id);
      if (tvSafeGuardDes == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayoutSafeGuardBinding((LinearLayout) rootView, actionClosePopup, tvContractWay,
          tvSafeGuardDes);
    }
    // Reports the first absent view by resource name, for example <package>:id/tv_contract_way, if
    // that were the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
