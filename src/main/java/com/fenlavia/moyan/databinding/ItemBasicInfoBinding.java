/*
 * Binds one item_basic_info row, a LinearLayout pairing a name text with a value text, to two
 * public fields. Both inflate overloads inflate the layout and pass it to bind, which finds the
 * two texts by id. If both are found, bind builds the binding; if either is missing, it throws a
 * NullPointerException with that id's resource name.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class ItemBasicInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvInfoName;

  @NonNull
  public final TextView tvInfoValue;

  private ItemBasicInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvInfoName,
      @NonNull TextView tvInfoValue) {
    this.rootView = rootView;
    this.tvInfoName = tvInfoName;
    this.tvInfoValue = tvInfoValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the row itself instead of parent; the row joins parent
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_basic_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBasicInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The name text is checked first, so a layout missing both views reports tv_info_name.
      id = R.id.tv_info_name;
      TextView tvInfoName = rootView.findViewById(id);
      if (tvInfoName == null) {
        break missingId;
      }

      id = R.id.tv_info_value;
      TextView tvInfoValue = rootView.findViewById(id);
      if (tvInfoValue == null) {
        break missingId;
      }

      return new ItemBasicInfoBinding((LinearLayout) rootView, tvInfoName, tvInfoValue);
    }
    // id holds whichever lookup failed last, and getResourceName turns it into a package:id/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
