/*
 * Inflates the interest-me layout, rooted in a LinearLayoutCompat, and keeps final references to
 * its upgrade button, shadowed recharge container, list, pull-to-refresh wrapper and upgrade
 * description text. Callers inflate through either overload, and both end in bind. bind resolves
 * the five views by ID in a fixed order and throws naming the first one that is absent, so a
 * returned binding has every field set.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenlavia.moyan.R;

public final class ActivityInterestMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton actionUpdateVip;

  @NonNull
  public final ShadowLayout flRechargeContainer;

  @NonNull
  public final RecyclerView recyclerInterestMe;

  @NonNull
  public final SmartRefreshLayout refreshInterest;

  @NonNull
  public final TextView tvUpdateVipDes;

  /**
   * Private; bind is the only caller and passes views it has already null-checked.
   */
  private ActivityInterestMeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton actionUpdateVip, @NonNull ShadowLayout flRechargeContainer,
      @NonNull RecyclerView recyclerInterestMe, @NonNull SmartRefreshLayout refreshInterest,
      @NonNull TextView tvUpdateVipDes) {
    this.rootView = rootView;
    this.actionUpdateVip = actionUpdateVip;
    this.flRechargeContainer = flRechargeContainer;
    this.recyclerInterestMe = recyclerInterestMe;
    this.refreshInterest = refreshInterest;
    this.tvUpdateVipDes = tvUpdateVipDes;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInterestMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInterestMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so a non-null parent only supplies layout params; addView then attaches
    // the root, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_interest_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInterestMeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Each failed check breaks out of this block to the throw below. The five lookups run in field
    // order, so with the recycler and refresh views both missing, the error names
    // recycler_interest_me.
    missingId: {
      id = R.id.action_update_vip;
      AppCompatButton actionUpdateVip = rootView.findViewById(id);
      if (actionUpdateVip == null) {
        break missingId;
      }

      id = R.id.fl_recharge_container;
      ShadowLayout flRechargeContainer = rootView.findViewById(id);
      if (flRechargeContainer == null) {
        break missingId;
      }

      id = R.id.recycler_interest_me;
      RecyclerView recyclerInterestMe = rootView.findViewById(id);
      if (recyclerInterestMe == null) {
        break missingId;
      }

      id = R.id.refresh_interest;
      // findViewById searches the root and all its descendants, so how these views are nested
      // among each other does not affect the lookups.
      SmartRefreshLayout refreshInterest = rootView.findViewById(id);
      if (refreshInterest == null) {
        break missingId;
      }

      id = R.id.tv_update_vip_des;
      TextView tvUpdateVipDes = rootView.findViewById(id);
      if (tvUpdateVipDes == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat; otherwise a
      // ClassCastException is thrown instead of the missing-view error.
      return new ActivityInterestMeBinding((LinearLayoutCompat) rootView, actionUpdateVip,
          flRechargeContainer, recyclerInterestMe, refreshInterest, tvUpdateVipDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
