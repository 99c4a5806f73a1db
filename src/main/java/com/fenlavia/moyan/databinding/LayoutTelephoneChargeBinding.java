/*
 * Gives typed access to the layout_telephone_charge layout's close icon, recharge text, background
 * image and description text under a ConstraintLayout root. inflate builds the tree and passes it
 * to bind, which looks the four views up in order and returns a binding only when none is null.
 * When a view is absent, bind throws a NullPointerException whose message carries that view's
 * resource name.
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

public final class LayoutTelephoneChargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as an ImageView; any click handling on it is set up outside this class.
   */
  @NonNull
  public final ImageView actionCloseTel;

  @NonNull
  public final TextView actionRechargeTel;

  @NonNull
  public final ImageView ivTelChargeBg;

  @NonNull
  public final TextView tvChargeDes;

  private LayoutTelephoneChargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionCloseTel, @NonNull TextView actionRechargeTel,
      @NonNull ImageView ivTelChargeBg, @NonNull TextView tvChargeDes) {
    this.rootView = rootView;
    this.actionCloseTel = actionCloseTel;
    this.actionRechargeTel = actionRechargeTel;
    this.ivTelChargeBg = ivTelChargeBg;
    this.tvChargeDes = tvChargeDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTelephoneChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes are not applied
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTelephoneChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so root is the layout's top view, which is what bind
    // expects to search.
    View root = inflater.inflate(R.layout.layout_telephone_charge, parent, false);
    if (attachToParent) {
      // Attaching after inflation needs a non-null parent; a null parent with attachToParent set
      // to true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTelephoneChargeBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; id then holds its resource id.
    int id;
    // The lookup order decides which id is reported when several are missing: action_close_tel is
    // checked first, tv_charge_des last.
    missingId: {
      id = R.id.action_close_tel;
      ImageView actionCloseTel = rootView.findViewById(id);
      if (actionCloseTel == null) {
        break missingId;
      }

      id = R.id.action_recharge_tel;
      TextView actionRechargeTel = rootView.findViewById(id);
      if (actionRechargeTel == null) {
        break missingId;
      }

      id = R.id.iv_tel_charge_bg;
      ImageView ivTelChargeBg = rootView.findViewById(id);
      if (ivTelChargeBg == null) {
        break missingId;
      }

      id = R.id.tv_charge_des;
      TextView tvChargeDes = rootView.findViewById(id);
      if (tvChargeDes == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last point of failure, after all four lookups have
      // succeeded.
      return new LayoutTelephoneChargeBinding((ConstraintLayout) rootView, actionCloseTel,
          actionRechargeTel, ivTelChargeBg, tvChargeDes);
    }
    // Example: if only action_recharge_tel is missing, id still holds that id when control reaches
    // this line, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
