/*
 * Wraps the float_speeding_layout layout, whose FrameLayout root is also exposed as flSpeedFloat.
 * It also holds two image views, a ShapeableImageView icon and a LinearLayout container. inflate
 * builds the tree and passes it to bind, which resolves the four child views by id in declaration
 * order and stops at the first one that is missing. The resulting instance only holds references
 * and keeps no other state.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;

public final class FloatSpeedingLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView actionCancelBackSpeed;

  @NonNull
  public final ShapeableImageView civFloatIcon;

  @NonNull
  public final FrameLayout flSpeedFloat;

  @NonNull
  public final LinearLayout llFloatContainer;

  @NonNull
  public final ImageView tvOneKeyHello;

  private FloatSpeedingLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView actionCancelBackSpeed, @NonNull ShapeableImageView civFloatIcon,
      @NonNull FrameLayout flSpeedFloat, @NonNull LinearLayout llFloatContainer,
      @NonNull ImageView tvOneKeyHello) {
    this.rootView = rootView;
    this.actionCancelBackSpeed = actionCancelBackSpeed;
    this.civFloatIcon = civFloatIcon;
    this.flSpeedFloat = flSpeedFloat;
    this.llFloatContainer = llFloatContainer;
    this.tvOneKeyHello = tvOneKeyHello;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatSpeedingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatSpeedingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. It receives the root only through addView when
    // attachToParent is true, which needs the parent to be non-null.
    View root = inflater.inflate(R.layout.float_speeding_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatSpeedingLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.action_cancel_back_speed;
      ImageView actionCancelBackSpeed = rootView.findViewById(id);
      if (actionCancelBackSpeed == null) {
        break missingId;
      }

      id = R.id.civ_float_icon;
      ShapeableImageView civFloatIcon = rootView.findViewById(id);
      if (civFloatIcon == null) {
        break missingId;
      }

      // flSpeedFloat is the root itself, so it needs no lookup and sits between two id checks
      // without affecting which id is reported.
      FrameLayout flSpeedFloat = (FrameLayout) rootView;

      id = R.id.ll_float_container;
      LinearLayout llFloatContainer = rootView.findViewById(id);
      if (llFloatContainer == null) {
        break missingId;
      }

      // This is the last check: when all four ids resolve, control reaches the constructor, and
      // otherwise id holds tv_one_key_hello for the error.
      id = R.id.tv_one_key_hello;
      ImageView tvOneKeyHello = rootView.findViewById(id);
      if (tvOneKeyHello == null) {
        break missingId;
      }

      return new FloatSpeedingLayoutBinding((FrameLayout) rootView, actionCancelBackSpeed, civFloatIcon, flSpeedFloat, llFloatContainer, tvOneKeyHello);
    }
    // For example, if civ_float_icon is absent, the break leaves id equal to R.id.civ_float_icon
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
