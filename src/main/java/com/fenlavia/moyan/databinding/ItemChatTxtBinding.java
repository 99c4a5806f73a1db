/*
 * Binds the plain text chat item layout and exposes only its LinearLayout root. bind looks up no
 * child views, so it cannot fail on a missing ID.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class ItemChatTxtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemChatTxtBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatTxtBinding bind(@NonNull View rootView) {
    // Nothing else in bind dereferences rootView, so without this check a null root would produce
    // a binding that wraps null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the top-level view of the layout is not a LinearLayout.
    return new ItemChatTxtBinding((LinearLayout) rootView);
  }
}
