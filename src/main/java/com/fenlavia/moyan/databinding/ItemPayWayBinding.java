/*
 * Binds the item_pay_way layout, a RelativeLayout root holding an AppCompatCheckBox, an icon and a
 * title. inflate creates and optionally attaches the tree, then bind looks up the three children.
 * It returns an instance whose getRoot yields the RelativeLayout.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class ItemPayWayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkboxPay;

  @NonNull
  public final ImageView ivPayIcon;

  @NonNull
  public final TextView tvPayTitle;

  private ItemPayWayBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox checkboxPay, @NonNull ImageView ivPayIcon,
      @NonNull TextView tvPayTitle) {
    this.rootView = rootView;
    this.checkboxPay = checkboxPay;
    this.ivPayIcon = ivPayIcon;
    this.tvPayTitle = tvPayTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the addView below alone decides attachment.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pay_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayWayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The checkbox is looked up first. If it is absent, id is still checkbox_pay at the break, and
    // neither the icon nor the title is searched.
    missingId: {
      id = R.id.checkbox_pay;
      AppCompatCheckBox checkboxPay = rootView.findViewById(id);
      if (checkboxPay == null) {
        break missingId;
      }

      id = R.id.iv_pay_icon;
      ImageView ivPayIcon = rootView.findViewById(id);
      if (ivPayIcon == null) {
        break missingId;
      }

      id = R.id.tv_pay_title;
      TextView tvPayTitle = rootView.findViewById(id);
      if (tvPayTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here. A tree with all three children but another
      // root type throws ClassCastException instead of the missing-view exception.
      return new ItemPayWayBinding((RelativeLayout) rootView, checkboxPay, ivPayIcon, tvPayTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
