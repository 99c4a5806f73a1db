/*
 * Binds layout_gift_num, a MaterialCardView root holding a RecyclerView and a text view, to typed
 * fields. inflate creates the tree and passes it to bind, which looks up the two ids and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.fenlavia.moyan.R;

public final class LayoutGiftNumBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RecyclerView recyclerGiftNum;

  @NonNull
  public final TextView tvGiftOtherNum;

  private LayoutGiftNumBinding(@NonNull MaterialCardView rootView,
      @NonNull RecyclerView recyclerGiftNum, @NonNull TextView tvGiftOtherNum) {
    this.rootView = rootView;
    this.recyclerGiftNum = recyclerGiftNum;
    this.tvGiftOtherNum = tvGiftOtherNum;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGiftNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is only used for layout params during inflation; attaching is done with addView, so
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static LayoutGiftNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_gift_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGiftNumBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    // recycler_gift_num is checked before tv_gift_other_num, so it is the one reported if both are
    // absent.
    missingId: {
      id = R.id.recycler_gift_num;
      RecyclerView recyclerGiftNum = rootView.findViewById(id);
      if (recyclerGiftNum == null) {
        break missingId;
      }

      id = R.id.tv_gift_other_num;
      TextView tvGiftOtherNum = rootView.findViewById(id);
      if (tvGiftOtherNum == null) {
        break missingId;
      }

      // The cast requires the root to be a MaterialCardView; any other root type throws
      // ClassCastException here.
      return new LayoutGiftNumBinding((MaterialCardView) rootView, recyclerGiftNum, tvGiftOtherNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
