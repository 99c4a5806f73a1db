/*
 * Binds the layout_apply_count layout to an immutable holder of its RelativeLayout root and two
 * TextViews. inflate builds the tree and calls bind, which looks up the two children by id and
 * throws naming the first absent one.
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

import com.fenlavia.moyan.R;

public final class LayoutApplyCountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This refers to the root view itself, so container and getRoot return the same object.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView tvAcceptApply;

  @NonNull
  public final TextView tvTipDes;

  private LayoutApplyCountBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull TextView tvAcceptApply,
      @NonNull TextView tvTipDes) {
    this.rootView = rootView;
    this.container = container;
    this.tvAcceptApply = tvAcceptApply;
    this.tvTipDes = tvTipDes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutApplyCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutApplyCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_apply_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutApplyCountBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported.
    int id;
    missingId: {
      // The container is taken from the root by cast rather than by id, so it can never be
      // reported missing. The cast runs before id is assigned, and a root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_accept_apply;
      TextView tvAcceptApply = rootView.findViewById(id);
      if (tvAcceptApply == null) {
        break missingId;
      }

      id = R.id.tv_tip_des;
      TextView tvTipDes = rootView.findViewById(id);
      if (tvTipDes == null) {
        break missingId;
      }

      // rootView is cast a second time here, and both casts yield the same object.
      return new LayoutApplyCountBinding((RelativeLayout) rootView, container, tvAcceptApply,
          tvTipDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
