/*
 * Binds the item_love_progress layout, a ConstraintLayout root holding one shaped image and one
 * text view. bind resolves both by id, image first, and throws a NullPointerException naming the
 * first that is missing; inflate only creates the tree and delegates to bind.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;

public final class ItemLoveProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as ShapeableImageView, so the view with this id must be that type or a subclass;
   * otherwise the assignment from findViewById fails with ClassCastException.
   */
  @NonNull
  public final ShapeableImageView rivLoveProgress;

  @NonNull
  public final TextView tvLoveProgress;

  private ItemLoveProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView rivLoveProgress, @NonNull TextView tvLoveProgress) {
    this.rootView = rootView;
    this.rivLoveProgress = rivLoveProgress;
    this.tvLoveProgress = tvLoveProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoveProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoveProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_love_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoveProgressBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.riv_love_progress;
      ShapeableImageView rivLoveProgress = rootView.findViewById(id);
      if (rivLoveProgress == null) {
        break missingId;
      }

      // Reached only after the image was found; if both views are missing, only riv_love_progress
      // is reported.
      id = R.id.tv_love_progress;
      TextView tvLoveProgress = rootView.findViewById(id);
      if (tvLoveProgress == null) {
        break missingId;
      }

      return new ItemLoveProgressBinding((ConstraintLayout) rootView, rivLoveProgress,
          tvLoveProgress);
    }
    // Built only on the failure path, after the labeled block was left by a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
