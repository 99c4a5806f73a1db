/*
 * Holds typed references to the item_gift_num layout: a LinearLayout root with two text views for
 * the gift content and the gift number. The inflate overloads delegate to bind, which requires
 * both children by id and throws naming whichever one is missing first.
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

public final class ItemGiftNumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGiftContent;

  @NonNull
  public final TextView tvGiftNum;

  private ItemGiftNumBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGiftContent,
      @NonNull TextView tvGiftNum) {
    this.rootView = rootView;
    this.tvGiftContent = tvGiftContent;
    this.tvGiftNum = tvGiftNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gift_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftNumBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break carries the missing view's id to the error
    // path below.
    missingId: {
      id = R.id.tv_gift_content;
      TextView tvGiftContent = rootView.findViewById(id);
      if (tvGiftContent == null) {
        break missingId;
      }

      id = R.id.tv_gift_num;
      TextView tvGiftNum = rootView.findViewById(id);
      if (tvGiftNum == null) {
        break missingId;
      }

      return new ItemGiftNumBinding((LinearLayout) rootView, tvGiftContent, tvGiftNum);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. For
    // example, a missing tv_gift_num is reported by that entry name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
