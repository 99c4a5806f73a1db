/*
 * Wraps the item_chat_packing_tip layout so its tip text can be reached without repeated lookups.
 * inflate builds the layout and hands its root to bind, and bind checks for the text view before
 * building the holder.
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

public final class ItemChatPackingTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is not a separate child: bind fills it with the root view itself, so it is the same
   * object getRoot returns.
   */
  @NonNull
  public final LinearLayout llTipContainer;

  @NonNull
  public final TextView tvTipContent;

  private ItemChatPackingTipBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTipContainer, @NonNull TextView tvTipContent) {
    this.rootView = rootView;
    this.llTipContainer = llTipContainer;
    this.tvTipContent = tvTipContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatPackingTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatPackingTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params from parent
    // but returns the inflated view, not parent. The view is then attached by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_packing_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatPackingTipBinding bind(@NonNull View rootView) {
    // The cast runs before the text view lookup, so a root that is not a LinearLayout throws
    // ClassCastException rather than a missing-view error.
    LinearLayout llTipContainer = (LinearLayout) rootView;

    TextView tvTipContent = rootView.findViewById(R.id.tv_tip_content);
    if (tvTipContent == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.tv_tip_content)));
    }

    return new ItemChatPackingTipBinding((LinearLayout) rootView, llTipContainer, tvTipContent);
  }
}
