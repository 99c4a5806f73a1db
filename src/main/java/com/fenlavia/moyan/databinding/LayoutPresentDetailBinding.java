/*
 * Binds the seven required views of the present detail layout to typed final fields on a
 * ConstraintLayout root, among them two action views, a background image, a thumbnail and three
 * TextViews. Callers use an inflate overload to create the tree, or bind for one already inflated.
 * Both paths end in bind, which checks every child before the object is built, so no field is ever
 * null.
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

public final class LayoutPresentDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionCloseDialog;

  @NonNull
  public final TextView actionSendPresent;

  @NonNull
  public final ImageView arcBg;

  @NonNull
  public final ImageView ivPresentThumb;

  @NonNull
  public final TextView tvPresentAmount;

  @NonNull
  public final TextView tvPresentLevel;

  @NonNull
  public final TextView tvPresentName;

  private LayoutPresentDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionCloseDialog, @NonNull TextView actionSendPresent,
      @NonNull ImageView arcBg, @NonNull ImageView ivPresentThumb,
      @NonNull TextView tvPresentAmount, @NonNull TextView tvPresentLevel,
      @NonNull TextView tvPresentName) {
    this.rootView = rootView;
    this.actionCloseDialog = actionCloseDialog;
    this.actionSendPresent = actionSendPresent;
    this.arcBg = arcBg;
    this.ivPresentThumb = ivPresentThumb;
    this.tvPresentAmount = tvPresentAmount;
    this.tvPresentLevel = tvPresentLevel;
    this.tvPresentName = tvPresentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPresentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the returned root is unattached and must be
    // added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPresentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_present_detail, parent, false);
    // Attaching happens only after inflation, so parent must be non-null whenever attachToParent
    // is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPresentDetailBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups share one exit. If, say, arc_bg is missing, the block breaks with id equal to
    // R.id.arc_bg, the two earlier results are discarded and the four later lookups never run.
    missingId: {
      id = R.id.action_close_dialog;
      ImageView actionCloseDialog = (ImageView) rootView.findViewById(id);
      if (actionCloseDialog == null) {
        break missingId;
      }

      id = R.id.action_send_present;
      TextView actionSendPresent = (TextView) rootView.findViewById(id);
      if (actionSendPresent == null) {
        break missingId;
      }

      id = R.id.arc_bg;
      ImageView arcBg = (ImageView) rootView.findViewById(id);
      if (arcBg == null) {
        break missingId;
      }

      id = R.id.iv_present_thumb;
      ImageView ivPresentThumb = (ImageView) rootView.findViewById(id);
      if (ivPresentThumb == null) {
        break missingId;
      }

      id = R.id.tv_present_amount;
      TextView tvPresentAmount = (TextView) rootView.findViewById(id);
      if (tvPresentAmount == null) {
        break missingId;
      }

      id = R.id.tv_present_level;
      TextView tvPresentLevel = (TextView) rootView.findViewById(id);
      if (tvPresentLevel == null) {
        break missingId;
      }

      id = R.id.tv_present_name;
      TextView tvPresentName = (TextView) rootView.findViewById(id);
      if (tvPresentName == null) {
        break missingId;
      }

      // The ConstraintLayout cast assumes the layout's top element is one; any other root type
      // throws ClassCastException here.
      return new LayoutPresentDetailBinding((ConstraintLayout) rootView, actionCloseDialog,
          actionSendPresent, arcBg, ivPresentThumb, tvPresentAmount, tvPresentLevel, tvPresentName);
    }
    // A missing required view is reported as a NullPointerException carrying the resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
