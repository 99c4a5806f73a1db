/*
 * Wraps one inflated item_answer_normal layout, a RelativeLayout holding two TextViews, so callers
 * reach those views through fields instead of repeated lookups. Both inflate overloads end in
 * bind, which finds each child by id and builds the instance through the private constructor, or
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class ItemAnswerNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvItemDes;

  @NonNull
  public final TextView tvItemTitle;

  private ItemAnswerNormalBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvItemDes,
      @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.tvItemDes = tvItemDes;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false still lets parent supply layout params, and LayoutInflater then
    // returns the item itself rather than parent, which bind needs as its root.
    View root = inflater.inflate(R.layout.item_answer_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerNormalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_item_des;
      TextView tvItemDes = rootView.findViewById(id);
      if (tvItemDes == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = rootView.findViewById(id);
      if (tvItemTitle == null) {
        break missingId;
      }

      return new ItemAnswerNormalBinding((RelativeLayout) rootView, tvItemDes, tvItemTitle);
    }
    // id still holds the lookup that failed: if tv_item_des is found but tv_item_title is not, the
    // message ends with a resource name of the form package:id/tv_item_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
