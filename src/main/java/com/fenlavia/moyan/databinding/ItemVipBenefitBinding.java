/*
 * Wraps one inflated item_vip_benefit layout, rooted in a LinearLayout, with final fields for its
 * icon, title and subtitle views. Both inflate overloads end in bind, which checks the three ids
 * in turn and builds the binding only when all of them exist; otherwise it throws with the name of
 * the first absent id.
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

public final class ItemVipBenefitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBenefitIcon;

  @NonNull
  public final TextView tvBenefitSubtitle;

  @NonNull
  public final TextView tvBenefitTitle;

  /**
   * Private; bind passes the views in the order it looked them up, with the subtitle before the
   * title.
   */
  private ItemVipBenefitBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBenefitIcon,
      @NonNull TextView tvBenefitSubtitle, @NonNull TextView tvBenefitTitle) {
    this.rootView = rootView;
    this.ivBenefitIcon = ivBenefitIcon;
    this.tvBenefitSubtitle = tvBenefitSubtitle;
    this.tvBenefitTitle = tvBenefitTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding by hand keeps the returned view equal to the
    // item root. With true, the inflater would return the parent instead, and bind would search
    // the wrong view.
    View root = inflater.inflate(R.layout.item_vip_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipBenefitBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.iv_benefit_icon;
      ImageView ivBenefitIcon = rootView.findViewById(id);
      if (ivBenefitIcon == null) {
        break missingId;
      }

      id = R.id.tv_benefit_subtitle;
      TextView tvBenefitSubtitle = rootView.findViewById(id);
      if (tvBenefitSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_benefit_title;
      TextView tvBenefitTitle = rootView.findViewById(id);
      if (tvBenefitTitle == null) {
        break missingId;
      }

      // The cast is done last, so a root of another type fails with ClassCastException only after
      // all three children were found.
      return new ItemVipBenefitBinding((LinearLayout) rootView, ivBenefitIcon, tvBenefitSubtitle,
          tvBenefitTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
