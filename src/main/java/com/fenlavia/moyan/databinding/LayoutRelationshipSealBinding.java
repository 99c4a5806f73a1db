/*
 * Gives typed access to the nine child views of the layout_relationship_seal layout, whose root is
 * a LinearLayout. Callers get an instance from inflate, which inflates and then binds, or from
 * bind on an existing root. bind fetches each view by id in a fixed order and throws at the first
 * one it cannot find, so a returned binding always has every field non-null.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

/**
 * Holds the root LinearLayout and nine child views; the constructor is private, so bind is the
 * only factory.
 */
public final class LayoutRelationshipSealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionClose;

  @NonNull
  public final AppCompatButton actionSeal;

  @NonNull
  public final EditText etSealName;

  @NonNull
  public final ImageView ivSealTag;

  @NonNull
  public final LinearLayout llCustomize;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvSealName;

  @NonNull
  public final TextView tvSealTips;

  @NonNull
  public final TextView tvTime;

  /**
   * Stores the references that bind has already checked for null.
   */
  private LayoutRelationshipSealBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionClose, @NonNull AppCompatButton actionSeal,
      @NonNull EditText etSealName, @NonNull ImageView ivSealTag, @NonNull LinearLayout llCustomize,
      @NonNull TextView tvCoin, @NonNull TextView tvSealName, @NonNull TextView tvSealTips,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.actionClose = actionClose;
    this.actionSeal = actionSeal;
    this.etSealName = etSealName;
    this.ivSealTag = ivSealTag;
    this.llCustomize = llCustomize;
    this.tvCoin = tvCoin;
    this.tvSealName = tvSealName;
    this.tvSealTips = tvSealTips;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is not attached and gets no parent layout params.
   */
  @NonNull
  public static LayoutRelationshipSealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRelationshipSealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_relationship_seal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of this layout, or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static LayoutRelationshipSealBinding bind(@NonNull View rootView) {
    // Names the lookup in progress so the throw below can report which view was missing.
    int id;
    missingId: {
      // A failed lookup breaks to the throw; a full pass returns inside the block.
      id = R.id.action_close;
      ImageView actionClose = (ImageView) rootView.findViewById(id);
      if (actionClose == null) {
        break missingId;
      }

      id = R.id.action_seal;
      AppCompatButton actionSeal = (AppCompatButton) rootView.findViewById(id);
      if (actionSeal == null) {
        break missingId;
      }

      // Cast to EditText; a view of another type under this id throws ClassCastException rather
      // than breaking out.
      id = R.id.et_seal_name;
      EditText etSealName = (EditText) rootView.findViewById(id);
      if (etSealName == null) {
        break missingId;
      }

      id = R.id.iv_seal_tag;
      ImageView ivSealTag = (ImageView) rootView.findViewById(id);
      if (ivSealTag == null) {
        break missingId;
      }

      id = R.id.ll_customize;
      LinearLayout llCustomize = (LinearLayout) rootView.findViewById(id);
      if (llCustomize == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = (TextView) rootView.findViewById(id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_seal_name;
      TextView tvSealName = (TextView) rootView.findViewById(id);
      if (tvSealName == null) {
        break missingId;
      }

      id = R.id.tv_seal_tips;
      TextView tvSealTips = (TextView) rootView.findViewById(id);
      if (tvSealTips == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all nine views were found.
      return new LayoutRelationshipSealBinding((LinearLayout) rootView, actionClose, actionSeal,
          etSealName, ivSealTag, llCustomize, tvCoin, tvSealName, tvSealTips, tvTime);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
