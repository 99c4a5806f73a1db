/*
 * Binds the item_square layout, whose root is a ShadowLayout containing a FrameLayout for avatars,
 * a main avatar image and two text views. inflate produces the root and bind finds the four
 * children by id in order, then wraps them in a holder. If a child is absent, bind throws instead,
 * naming the first missing id.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.lihang.ShadowLayout;
import com.fenlavia.moyan.R;

public final class ItemSquareBinding implements ViewBinding {
  /**
   * Typed as ShadowLayout, so bind's final cast fails with ClassCastException if the layout root
   * is any other view type.
   */
  @NonNull
  private final ShadowLayout rootView;

  /**
   * A container view, so callers can add or remove children inside it through this reference.
   */
  @NonNull
  public final FrameLayout flAvatarList;

  @NonNull
  public final ShapeableImageView ivSquareAvatar;

  @NonNull
  public final TextView tvSquareNum;

  @NonNull
  public final TextView tvTogetherDedan;

  private ItemSquareBinding(@NonNull ShadowLayout rootView, @NonNull FrameLayout flAvatarList,
      @NonNull ShapeableImageView ivSquareAvatar, @NonNull TextView tvSquareNum,
      @NonNull TextView tvTogetherDedan) {
    this.rootView = rootView;
    this.flAvatarList = flAvatarList;
    this.ivSquareAvatar = ivSquareAvatar;
    this.tvSquareNum = tvSquareNum;
    this.tvTogetherDedan = tvTogetherDedan;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSquareBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the item root itself. The manual addView below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSquareBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // Each lookup runs only if the previous one found its view. If fl_avatar_list is missing, the
    // message names it, and the remaining three ids are skipped.
    missingId: {
      id = R.id.fl_avatar_list;
      FrameLayout flAvatarList = rootView.findViewById(id);
      if (flAvatarList == null) {
        break missingId;
      }

      id = R.id.iv_square_avatar;
      ShapeableImageView ivSquareAvatar = rootView.findViewById(id);
      if (ivSquareAvatar == null) {
        break missingId;
      }

      id = R.id.tv_square_num;
      TextView tvSquareNum = rootView.findViewById(id);
      if (tvSquareNum == null) {
        break missingId;
      }

      id = R.id.tv_together_dedan;
      TextView tvTogetherDedan = rootView.findViewById(id);
      if (tvTogetherDedan == null) {
        break missingId;
      }

      return new ItemSquareBinding((ShadowLayout) rootView, flAvatarList, ivSquareAvatar,
          tvSquareNum, tvTogetherDedan);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
