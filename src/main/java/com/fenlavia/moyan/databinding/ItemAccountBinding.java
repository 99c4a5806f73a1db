/*
 * Gives typed access to the item_account layout: a RelativeLayout root with a background image and
 * four text views. bind treats the root itself as clAccountContainer, then finds the five children
 * by ID in order. It returns the binding, or throws naming the first child not found. The inflate
 * overloads only create the layout and forward its root to bind.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class ItemAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout clAccountContainer;

  @NonNull
  public final ImageView ivAccountBg;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvAccountNum;

  @NonNull
  public final TextView tvAccountUpdate;

  @NonNull
  public final TextView tvUserName;

  private ItemAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clAccountContainer, @NonNull ImageView ivAccountBg,
      @NonNull TextView tvAccountName, @NonNull TextView tvAccountNum,
      @NonNull TextView tvAccountUpdate, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.clAccountContainer = clAccountContainer;
    this.ivAccountBg = ivAccountBg;
    this.tvAccountName = tvAccountName;
    this.tvAccountNum = tvAccountNum;
    this.tvAccountUpdate = tvAccountUpdate;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountBinding bind(@NonNull View rootView) {
    // clAccountContainer is the root view itself, not a looked-up child, so it and getRoot()
    // return the same object. This cast also fails for a non-RelativeLayout root before any lookup
    // runs.
    RelativeLayout clAccountContainer = (RelativeLayout) rootView;

    int id;
    // Each lookup sets id first, so a break leaves it naming the view that was not found. For
    // example, a layout without tv_user_name passes four checks and then throws with that name.
    missingId: {
      id = R.id.iv_account_bg;
      ImageView ivAccountBg = rootView.findViewById(id);
      if (ivAccountBg == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView tvAccountName = rootView.findViewById(id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_account_num;
      TextView tvAccountNum = rootView.findViewById(id);
      if (tvAccountNum == null) {
        break missingId;
      }

      id = R.id.tv_account_update;
      TextView tvAccountUpdate = rootView.findViewById(id);
      if (tvAccountUpdate == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field; both casts yield the same reference.
      return new ItemAccountBinding((RelativeLayout) rootView, clAccountContainer, ivAccountBg,
          tvAccountName, tvAccountNum, tvAccountUpdate, tvUserName);
    }
    // The exception is a NullPointerException whose message carries the full resource name of the
    // missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
