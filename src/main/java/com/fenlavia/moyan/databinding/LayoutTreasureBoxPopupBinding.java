/*
 * Binds the treasure-box popup layout: a button, a background image and a RecyclerView, all under
 * a ConstraintLayout root. Both inflate overloads inflate the layout and hand the root to bind.
 * bind looks up the three children by ID in order and throws at the first missing one, naming it.
 * Otherwise it sets every field non-null through the private constructor.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class LayoutTreasureBoxPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton actionBoxConfirm;

  @NonNull
  public final ImageView ivSignBg;

  @NonNull
  public final RecyclerView recyclerBox;

  private LayoutTreasureBoxPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton actionBoxConfirm, @NonNull ImageView ivSignBg,
      @NonNull RecyclerView recyclerBox) {
    this.rootView = rootView;
    this.actionBoxConfirm = actionBoxConfirm;
    this.ivSignBg = ivSignBg;
    this.recyclerBox = recyclerBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTreasureBoxPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTreasureBoxPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root the parent's layout parameters. Attaching is
    // then done explicitly, so the binding still wraps the inflated root. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_treasure_box_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTreasureBoxPopupBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the code that reports the ID last assigned.
    missingId: {
      id = R.id.action_box_confirm;
      AppCompatButton actionBoxConfirm = rootView.findViewById(id);
      if (actionBoxConfirm == null) {
        break missingId;
      }

      id = R.id.iv_sign_bg;
      ImageView ivSignBg = rootView.findViewById(id);
      if (ivSignBg == null) {
        break missingId;
      }

      id = R.id.recycler_box;
      RecyclerView recyclerBox = rootView.findViewById(id);
      if (recyclerBox == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      return new LayoutTreasureBoxPopupBinding((ConstraintLayout) rootView, actionBoxConfirm,
          ivSignBg, recyclerBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
