/*
 * Binds the item_black_list layout: it either inflates the layout or takes a tree that is already
 * inflated, finds five child views by ID, and keeps them as final fields next to the
 * ConstraintLayout root. Both inflate overloads end in bind, so every instance comes from a lookup
 * that found all five views. If any view is missing, the result is a NullPointerException, never a
 * binding with null fields. Callers read the public fields directly, and nothing in the class
 * reassigns them.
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

public final class ItemBlackListBinding implements ViewBinding {
  /**
   * Handed out by getRoot. It is the same object that was passed to bind, after a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView civUserAvatar;

  @NonNull
  public final ImageView ivBlackCharm;

  @NonNull
  public final TextView tvBlackGender;

  @NonNull
  public final TextView tvBlackName;

  @NonNull
  public final TextView tvRemoveBlack;

  /**
   * Private, so bind is the only way to build an instance. Every argument has already been checked
   * for null by then, so the constructor only stores the references.
   */
  private ItemBlackListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView civUserAvatar, @NonNull ImageView ivBlackCharm,
      @NonNull TextView tvBlackGender, @NonNull TextView tvBlackName,
      @NonNull TextView tvRemoveBlack) {
    this.rootView = rootView;
    this.civUserAvatar = civUserAvatar;
    this.ivBlackCharm = ivBlackCharm;
    this.tvBlackGender = tvBlackGender;
    this.tvBlackName = tvBlackName;
    this.tvRemoveBlack = tvRemoveBlack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent without attaching the view. Attaching is left to addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_black_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlackListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID before the lookup, so a break leaves id holding the first view that
    // was not found. For example, if civ_user_avatar is present but iv_black_charm is absent, the
    // exception reads "Missing required view with ID: <package>:id/iv_black_charm".
    missingId: {
      id = R.id.civ_user_avatar;
      ShapeableImageView civUserAvatar = rootView.findViewById(id);
      if (civUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_black_charm;
      ImageView ivBlackCharm = rootView.findViewById(id);
      if (ivBlackCharm == null) {
        break missingId;
      }

      id = R.id.tv_black_gender;
      TextView tvBlackGender = rootView.findViewById(id);
      if (tvBlackGender == null) {
        break missingId;
      }

      id = R.id.tv_black_name;
      TextView tvBlackName = rootView.findViewById(id);
      if (tvBlackName == null) {
        break missingId;
      }

      id = R.id.tv_remove_black;
      TextView tvRemoveBlack = rootView.findViewById(id);
      if (tvRemoveBlack == null) {
        break missingId;
      }

      return new ItemBlackListBinding((ConstraintLayout) rootView, civUserAvatar, ivBlackCharm,
          tvBlackGender, tvBlackName, tvRemoveBlack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
