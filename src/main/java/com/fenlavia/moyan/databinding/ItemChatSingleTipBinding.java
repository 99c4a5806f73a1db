/*
 * Binds the item_chat_single_tip layout, a RelativeLayout root with one tip TextView. inflate
 * creates the tree and hands its root to bind, which checks for the text view before building the
 * holder.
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

public final class ItemChatSingleTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTipContent;

  private ItemChatSingleTipBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvTipContent) {
    this.rootView = rootView;
    this.tvTipContent = tvTipContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatSingleTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatSingleTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, goes to bind. addView then attaches
    // it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_single_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatSingleTipBinding bind(@NonNull View rootView) {
    TextView tvTipContent = rootView.findViewById(R.id.tv_tip_content);
    // With one required view there is no labeled block: the check throws directly and names
    // tv_tip_content by its resource name.
    if (tvTipContent == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.tv_tip_content)));
    }

    // The root is cast after the lookup, so a root that is not a RelativeLayout throws
    // ClassCastException here.
    return new ItemChatSingleTipBinding((RelativeLayout) rootView, tvTipContent);
  }
}
