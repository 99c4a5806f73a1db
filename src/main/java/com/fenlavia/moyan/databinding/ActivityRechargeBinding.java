/*
 * Binds the recharge screen: a RelativeLayout root holding a title bar, a RecyclerView, an
 * SVGAImageView and a text view. Both inflate overloads end in bind. bind finds the four views by
 * id in a fixed order and returns the holder only when all of them exist. Otherwise it throws
 * NullPointerException with the resource name of the first missing id.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.fenlavia.moyan.R;
import com.fenlavia.moyan.widget.TitleBarLayout;

public final class ActivityRechargeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerRechargePlan;

  /**
   * This is the animation view from the svgaplayer library. bind only stores the reference and
   * neither loads nor starts anything on it.
   */
  @NonNull
  public final SVGAImageView svgFirstRecharge;

  @NonNull
  public final TitleBarLayout titleBarRecharge;

  @NonNull
  public final TextView tvMineCoin;

  private ActivityRechargeBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerRechargePlan, @NonNull SVGAImageView svgFirstRecharge,
      @NonNull TitleBarLayout titleBarRecharge, @NonNull TextView tvMineCoin) {
    this.rootView = rootView;
    this.recyclerRechargePlan = recyclerRechargePlan;
    this.svgFirstRecharge = svgFirstRecharge;
    this.titleBarRecharge = titleBarRecharge;
    this.tvMineCoin = tvMineCoin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only sets layout params here. Attaching is done by addView, which throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // If recycler_recharge_plan and tv_mine_coin are both missing, this first check breaks out,
      // so the exception names recycler_recharge_plan.
      id = R.id.recycler_recharge_plan;
      RecyclerView recyclerRechargePlan = rootView.findViewById(id);
      if (recyclerRechargePlan == null) {
        break missingId;
      }

      id = R.id.svg_first_recharge;
      SVGAImageView svgFirstRecharge = rootView.findViewById(id);
      if (svgFirstRecharge == null) {
        break missingId;
      }

      id = R.id.title_bar_recharge;
      TitleBarLayout titleBarRecharge = rootView.findViewById(id);
      if (titleBarRecharge == null) {
        break missingId;
      }

      id = R.id.tv_mine_coin;
      TextView tvMineCoin = rootView.findViewById(id);
      if (tvMineCoin == null) {
        break missingId;
      }

      // Because the cast comes last, a root that is not a RelativeLayout fails only after every id
      // has been found.
      return new ActivityRechargeBinding((RelativeLayout) rootView, recyclerRechargePlan,
          svgFirstRecharge, titleBarRecharge, tvMineCoin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
