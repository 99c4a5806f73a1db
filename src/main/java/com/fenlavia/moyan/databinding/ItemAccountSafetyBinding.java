/*
 * Wraps the item_account_safety layout, a RelativeLayout with an arrow image and two text views,
 * as typed fields. inflate builds the view tree and bind resolves the three children by ID. bind
 * can also wrap a root inflated elsewhere, as long as it is a RelativeLayout containing all three
 * IDs.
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

public final class ItemAccountSafetyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemArrowRight;

  @NonNull
  public final TextView tvAccountSafetyDes;

  @NonNull
  public final TextView tvAccountSafetyTitle;

  private ItemAccountSafetyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivItemArrowRight, @NonNull TextView tvAccountSafetyDes,
      @NonNull TextView tvAccountSafetyTitle) {
    this.rootView = rootView;
    this.ivItemArrowRight = ivItemArrowRight;
    this.tvAccountSafetyDes = tvAccountSafetyDes;
    this.tvAccountSafetyTitle = tvAccountSafetyTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountSafetyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountSafetyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the root from it. Attaching is left to the check
    // below, so both inflate overloads share one path.
    View root = inflater.inflate(R.layout.item_account_safety, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountSafetyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first null, so only one missing ID is reported
    // even if several are absent.
    missingId: {
      id = R.id.iv_item_arrow_right;
      ImageView ivItemArrowRight = rootView.findViewById(id);
      if (ivItemArrowRight == null) {
        break missingId;
      }

      id = R.id.tv_account_safety_des;
      TextView tvAccountSafetyDes = rootView.findViewById(id);
      if (tvAccountSafetyDes == null) {
        break missingId;
      }

      id = R.id.tv_account_safety_title;
      TextView tvAccountSafetyTitle = rootView.findViewById(id);
      if (tvAccountSafetyTitle == null) {
        break missingId;
      }

      // Only reached when all three lookups succeeded, so every field of the new binding is
      // non-null.
      return new ItemAccountSafetyBinding((RelativeLayout) rootView, ivItemArrowRight,
          tvAccountSafetyDes, tvAccountSafetyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
