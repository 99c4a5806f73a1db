/*
 * Binds the item_person_car_barn layout, a RelativeLayout root with one icon and one name text.
 * inflate builds the tree and passes it to bind, which finds the two children by id. The resulting
 * binding keeps final references to them and to the root.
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

public final class ItemPersonCarBarnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCarBarnIcon;

  @NonNull
  public final TextView tvCarBarnName;

  private ItemPersonCarBarnBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCarBarnIcon, @NonNull TextView tvCarBarnName) {
    this.rootView = rootView;
    this.ivCarBarnIcon = ivCarBarnIcon;
    this.tvCarBarnName = tvCarBarnName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonCarBarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonCarBarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while attaching is left to the addView below. That call
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_person_car_barn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonCarBarnBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The icon is looked up first. When both children are missing, only iv_car_barn_icon is
    // reported, since the break leaves id at its value.
    missingId: {
      id = R.id.iv_car_barn_icon;
      ImageView ivCarBarnIcon = rootView.findViewById(id);
      if (ivCarBarnIcon == null) {
        break missingId;
      }

      id = R.id.tv_car_barn_name;
      TextView tvCarBarnName = rootView.findViewById(id);
      if (tvCarBarnName == null) {
        break missingId;
      }

      return new ItemPersonCarBarnBinding((RelativeLayout) rootView, ivCarBarnIcon, tvCarBarnName);
    }
    // Builds the message from the id's resource name, so it reads like a layout id rather than a
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
