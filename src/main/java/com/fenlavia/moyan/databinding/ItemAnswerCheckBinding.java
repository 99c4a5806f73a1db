/*
 * Binds the item_answer_check layout, a RelativeLayout with a checkbox and a title text, to typed
 * fields. The inflate overloads build the layout and pass its root to bind. bind looks both
 * children up by ID and throws if either is missing.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class ItemAnswerCheckBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkboxItem;

  @NonNull
  public final TextView tvItemTitle;

  private ItemAnswerCheckBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox checkboxItem, @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.checkboxItem = checkboxItem;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The root is added by hand below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_answer_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerCheckBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkbox_item;
      // The view found under checkbox_item is taken as an AppCompatCheckBox; a different view type
      // there fails with ClassCastException.
      AppCompatCheckBox checkboxItem = rootView.findViewById(id);
      if (checkboxItem == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = rootView.findViewById(id);
      if (tvItemTitle == null) {
        break missingId;
      }

      return new ItemAnswerCheckBinding((RelativeLayout) rootView, checkboxItem, tvItemTitle);
    }
    // id names the lookup that broke out, so the message points at checkbox_item or tv_item_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
