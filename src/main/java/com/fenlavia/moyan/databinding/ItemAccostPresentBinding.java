/*
 * Holds typed references to the image and two text views of the item_accost_present layout under
 * its LinearLayout root. The inflate overloads inflate that layout and pass the root to bind. bind
 * resolves the three children by ID in field order and builds the instance only when all are
 * found.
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
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class ItemAccostPresentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAccostPresent;

  @NonNull
  public final TextView tvAccostName;

  @NonNull
  public final TextView tvAccostNum;

  private ItemAccostPresentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAccostPresent, @NonNull TextView tvAccostName,
      @NonNull TextView tvAccostNum) {
    this.rootView = rootView;
    this.ivAccostPresent = ivAccostPresent;
    this.tvAccostName = tvAccostName;
    this.tvAccostNum = tvAccostNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccostPresentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccostPresentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false gives the root the parent's layout params
    // without adding it. The manual addView below then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_accost_present, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccostPresentBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out with id naming it, so the message reports the first missing view
    // in lookup order. For example, tv_accost_name is reported before tv_accost_num.
    missingId: {
      id = R.id.iv_accost_present;
      ImageView ivAccostPresent = rootView.findViewById(id);
      if (ivAccostPresent == null) {
        break missingId;
      }

      id = R.id.tv_accost_name;
      TextView tvAccostName = rootView.findViewById(id);
      if (tvAccostName == null) {
        break missingId;
      }

      id = R.id.tv_accost_num;
      TextView tvAccostNum = rootView.findViewById(id);
      if (tvAccostNum == null) {
        break missingId;
      }

      // Needs a LinearLayout root; other root types fail this cast.
      return new ItemAccostPresentBinding((LinearLayout) rootView, ivAccostPresent, tvAccostName,
          tvAccostNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
