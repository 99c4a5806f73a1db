/*
 * Gives typed access to the views of the fragment_vip_benefit layout so callers do not repeat
 * findViewById lookups. An instance comes from one of the inflate methods, which inflate the
 * layout and pass its root to bind, or from bind on a view that is already inflated. bind looks up
 * each required child by ID and runs the private constructor only when all seven are found. After
 * that the final fields keep pointing at the same view objects for as long as the binding is held.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.fenlavia.moyan.R;

public final class FragmentVipBenefitBinding implements ViewBinding {
  /**
   * The layout root is kept private and exposed through getRoot, which narrows the return type to
   * ConstraintLayout for callers.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVipCircleLeft;

  @NonNull
  public final ImageView ivVipCircleRight;

  /**
   * Declared as SVGAImageView, so the view with this ID must be of that type; otherwise the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final SVGAImageView ivVipLevel;

  @NonNull
  public final RecyclerView recyclerVipBenefit;

  @NonNull
  public final RecyclerView recyclerVipRecharge;

  @NonNull
  public final TextView tvVipBenefitNum;

  @NonNull
  public final NestedScrollView vipNestScrollview;

  private FragmentVipBenefitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivVipCircleLeft, @NonNull ImageView ivVipCircleRight,
      @NonNull SVGAImageView ivVipLevel, @NonNull RecyclerView recyclerVipBenefit,
      @NonNull RecyclerView recyclerVipRecharge, @NonNull TextView tvVipBenefitNum,
      @NonNull NestedScrollView vipNestScrollview) {
    this.rootView = rootView;
    this.ivVipCircleLeft = ivVipCircleLeft;
    this.ivVipCircleRight = ivVipCircleRight;
    this.ivVipLevel = ivVipLevel;
    this.recyclerVipBenefit = recyclerVipBenefit;
    this.recyclerVipRecharge = recyclerVipRecharge;
    this.tvVipBenefitNum = tvVipBenefitNum;
    this.vipNestScrollview = vipNestScrollview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from parent
    // without attaching the view; attaching, if wanted, happens in the next step.
    View root = inflater.inflate(R.layout.fragment_vip_benefit, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipBenefitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first
    // missing view. Lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.iv_vip_circle_left;
      ImageView ivVipCircleLeft = rootView.findViewById(id);
      if (ivVipCircleLeft == null) {
        break missingId;
      }

      id = R.id.iv_vip_circle_right;
      ImageView ivVipCircleRight = rootView.findViewById(id);
      if (ivVipCircleRight == null) {
        break missingId;
      }

      id = R.id.iv_vip_level;
      SVGAImageView ivVipLevel = rootView.findViewById(id);
      if (ivVipLevel == null) {
        break missingId;
      }

      id = R.id.recycler_vip_benefit;
      RecyclerView recyclerVipBenefit = rootView.findViewById(id);
      if (recyclerVipBenefit == null) {
        break missingId;
      }

      id = R.id.recycler_vip_recharge;
      RecyclerView recyclerVipRecharge = rootView.findViewById(id);
      if (recyclerVipRecharge == null) {
        break missingId;
      }

      id = R.id.tv_vip_benefit_num;
      TextView tvVipBenefitNum = rootView.findViewById(id);
      if (tvVipBenefitNum == null) {
        break missingId;
      }

      id = R.id.vip_nest_scrollview;
      NestedScrollView vipNestScrollview = rootView.findViewById(id);
      if (vipNestScrollview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type passed to
      // bind throws a ClassCastException here.
      return new FragmentVipBenefitBinding((ConstraintLayout) rootView, ivVipCircleLeft,
          ivVipCircleRight, ivVipLevel, recyclerVipBenefit, recyclerVipRecharge, tvVipBenefitNum,
          vipNestScrollview);
    }
    // Example: if iv_vip_level is absent, id still holds R.id.iv_vip_level, and the exception
    // message ends with that ID's full resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
