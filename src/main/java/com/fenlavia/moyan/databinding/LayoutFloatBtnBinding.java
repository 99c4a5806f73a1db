/*
 * Binds the layout_float_btn layout, whose root is a CardView, to typed references for a shaped
 * image, a plain image, a linear container and a text view. inflate builds the view tree and
 * passes it to bind. bind finds the four required views by id and stops at the first absent one.
 * It either returns an immutable instance or throws with that id's resource name.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;

public final class LayoutFloatBtnBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ShapeableImageView civFloatIcon;

  @NonNull
  public final ImageView ivFloatIcon;

  @NonNull
  public final LinearLayout llFloatContainer;

  @NonNull
  public final TextView tvOneKeyHello;

  private LayoutFloatBtnBinding(@NonNull CardView rootView,
      @NonNull ShapeableImageView civFloatIcon, @NonNull ImageView ivFloatIcon,
      @NonNull LinearLayout llFloatContainer, @NonNull TextView tvOneKeyHello) {
    this.rootView = rootView;
    this.civFloatIcon = civFloatIcon;
    this.ivFloatIcon = ivFloatIcon;
    this.llFloatContainer = llFloatContainer;
    this.tvOneKeyHello = tvOneKeyHello;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Same rule as the one-argument form, except that the parent is used for the root's layout
   * params. attachToParent true requires a non-null parent, because attaching is done by addView
   * below.
   */
  @NonNull
  public static LayoutFloatBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_float_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatBtnBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    // The four ids are checked in this order; with both iv_float_icon and tv_one_key_hello absent,
    // the message names iv_float_icon.
    missingId: {
      id = R.id.civ_float_icon;
      ShapeableImageView civFloatIcon = rootView.findViewById(id);
      if (civFloatIcon == null) {
        break missingId;
      }

      id = R.id.iv_float_icon;
      ImageView ivFloatIcon = rootView.findViewById(id);
      if (ivFloatIcon == null) {
        break missingId;
      }

      id = R.id.ll_float_container;
      LinearLayout llFloatContainer = rootView.findViewById(id);
      if (llFloatContainer == null) {
        break missingId;
      }

      id = R.id.tv_one_key_hello;
      TextView tvOneKeyHello = rootView.findViewById(id);
      if (tvOneKeyHello == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root of the passed tree is not a CardView.
      return new LayoutFloatBtnBinding((CardView) rootView, civFloatIcon, ivFloatIcon,
          llFloatContainer, tvOneKeyHello);
    }
    // Converts the failing id to its package:id/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
