/*
 * Binds the item_star_view layout, whose root is a single ImageView, so bind looks up no children:
 * it checks the view for null, casts it and stores it both as the root and as ivSuperStart.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

import java.util.Objects;

public final class ItemStarViewBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Same object as rootView, because the layout has no children.
   */
  @NonNull
  public final ImageView ivSuperStart;

  private ItemStarViewBinding(@NonNull ImageView rootView, @NonNull ImageView ivSuperStart) {
    this.rootView = rootView;
    this.ivSuperStart = ivSuperStart;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_star_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarViewBinding bind(@NonNull View rootView) {
    // A null view fails here with a NullPointerException carrying "rootView", and a view that is
    // not an ImageView fails at the cast below with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    ImageView ivSuperStart = (ImageView) rootView;

    return new ItemStarViewBinding((ImageView) rootView, ivSuperStart);
  }
}
