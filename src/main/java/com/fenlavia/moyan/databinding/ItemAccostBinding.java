/*
 * Holds typed references to the four child views of the item_accost layout under its
 * ConstraintLayout root. Each inflate overload inflates the layout and hands the root to bind.
 * bind finds every child by ID once and builds the instance, or throws if any child is absent, so
 * no field is ever null.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;

public final class ItemAccostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivAccostAvatar;

  @NonNull
  public final ImageView ivAccostState;

  @NonNull
  public final ImageView ivThumbMask;

  @NonNull
  public final TextView tvAccostName;

  private ItemAccostBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivAccostAvatar, @NonNull ImageView ivAccostState,
      @NonNull ImageView ivThumbMask, @NonNull TextView tvAccostName) {
    this.rootView = rootView;
    this.ivAccostAvatar = ivAccostAvatar;
    this.ivAccostState = ivAccostState;
    this.ivThumbMask = ivThumbMask;
    this.tvAccostName = tvAccostName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_accost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccostBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID that failed. For
    // example, a missing name text leaves id at R.id.tv_accost_name.
    missingId: {
      id = R.id.iv_accost_avatar;
      ShapeableImageView ivAccostAvatar = rootView.findViewById(id);
      if (ivAccostAvatar == null) {
        break missingId;
      }

      id = R.id.iv_accost_state;
      ImageView ivAccostState = rootView.findViewById(id);
      if (ivAccostState == null) {
        break missingId;
      }

      id = R.id.iv_thumb_mask;
      ImageView ivThumbMask = rootView.findViewById(id);
      if (ivThumbMask == null) {
        break missingId;
      }

      id = R.id.tv_accost_name;
      TextView tvAccostName = rootView.findViewById(id);
      if (tvAccostName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemAccostBinding((ConstraintLayout) rootView, ivAccostAvatar, ivAccostState,
          ivThumbMask, tvAccostName);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
