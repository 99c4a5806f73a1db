/*
 * Binds the layout_gift_detail layout to typed fields for its three images and three text views
 * under a ConstraintLayout root. inflate produces the view tree and delegates to bind. bind
 * resolves the six ids in declaration order and either builds an immutable instance or throws with
 * the resource name of the first id it could not find. Both inflate overloads end in bind, so the
 * same missing-view check applies however the binding is created.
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

/**
 * All fields are final and assigned once in the private constructor, so a binding always refers to
 * the views of a single tree.
 */
public final class LayoutGiftDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionCloseDialog;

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

  /**
   * Private: the only caller is bind, which has already checked every argument for null.
   */
  private LayoutGiftDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionCloseDialog, @NonNull ImageView arcBg,
      @NonNull ImageView ivPresentThumb, @NonNull TextView tvPresentAmount,
      @NonNull TextView tvPresentLevel, @NonNull TextView tvPresentName) {
    this.rootView = rootView;
    this.actionCloseDialog = actionCloseDialog;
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

  /**
   * Uses no parent, so the root is neither attached nor given layout params derived from a parent.
   */
  @NonNull
  public static LayoutGiftDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_gift_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGiftDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    // Order matters for the report. With arc_bg and tv_present_name both absent,
    // action_close_dialog is found, id becomes R.id.arc_bg, and the break fires, so arc_bg is the
    // one named.
    missingId: {
      id = R.id.action_close_dialog;
      ImageView actionCloseDialog = rootView.findViewById(id);
      if (actionCloseDialog == null) {
        break missingId;
      }

      id = R.id.arc_bg;
      ImageView arcBg = rootView.findViewById(id);
      if (arcBg == null) {
        break missingId;
      }

      id = R.id.iv_present_thumb;
      ImageView ivPresentThumb = rootView.findViewById(id);
      if (ivPresentThumb == null) {
        break missingId;
      }

      id = R.id.tv_present_amount;
      TextView tvPresentAmount = rootView.findViewById(id);
      if (tvPresentAmount == null) {
        break missingId;
      }

      id = R.id.tv_present_level;
      TextView tvPresentLevel = rootView.findViewById(id);
      if (tvPresentLevel == null) {
        break missingId;
      }

      id = R.id.tv_present_name;
      TextView tvPresentName = rootView.findViewById(id);
      if (tvPresentName == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws if the root is not a
      // ConstraintLayout.
      return new LayoutGiftDetailBinding((ConstraintLayout) rootView, actionCloseDialog, arcBg,
          ivPresentThumb, tvPresentAmount, tvPresentLevel, tvPresentName);
    }
    // getResourceName gives the package:id/entry form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
