/*
 * Binds the item_package_car layout: an action text, an SVGAImageView thumbnail and two text
 * views, all found under a ConstraintLayout root. The inflate overloads only create the tree and
 * optionally attach it; bind alone does the lookups and builds the instance.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.fenlavia.moyan.R;

public final class ItemPackageCarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionUseCar;

  @NonNull
  public final SVGAImageView ivCarThumb;

  @NonNull
  public final TextView tvCarPeriod;

  @NonNull
  public final TextView tvCarTitle;

  private ItemPackageCarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionUseCar, @NonNull SVGAImageView ivCarThumb,
      @NonNull TextView tvCarPeriod, @NonNull TextView tvCarTitle) {
    this.rootView = rootView;
    this.actionUseCar = actionUseCar;
    this.ivCarThumb = ivCarThumb;
    this.tvCarPeriod = tvCarPeriod;
    this.tvCarTitle = tvCarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPackageCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPackageCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still resolves the root's layout params from it.
    // The explicit addView then attaches the root, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_package_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPackageCarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.action_use_car;
      TextView actionUseCar = rootView.findViewById(id);
      if (actionUseCar == null) {
        break missingId;
      }

      id = R.id.iv_car_thumb;
      // The lookup is typed by assignment, so a view with this id that is not an SVGAImageView
      // throws ClassCastException here rather than breaking out.
      SVGAImageView ivCarThumb = rootView.findViewById(id);
      if (ivCarThumb == null) {
        break missingId;
      }

      id = R.id.tv_car_period;
      TextView tvCarPeriod = rootView.findViewById(id);
      if (tvCarPeriod == null) {
        break missingId;
      }

      id = R.id.tv_car_title;
      TextView tvCarTitle = rootView.findViewById(id);
      if (tvCarTitle == null) {
        break missingId;
      }

      return new ItemPackageCarBinding((ConstraintLayout) rootView, actionUseCar, ivCarThumb,
          tvCarPeriod, tvCarTitle);
    }
    // getResourceName turns the stored int id into its full package:type/entry name for the
    // message. It throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
