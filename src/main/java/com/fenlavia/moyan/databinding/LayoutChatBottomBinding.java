/*
 * Wraps the chat bottom layout, whose root view is itself the RecyclerView. Because of that, bind
 * does no lookup, and rootView and recyclerChatBottom hold the same object.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class LayoutChatBottomBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerChatBottom;

  private LayoutChatBottomBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerChatBottom) {
    this.rootView = rootView;
    this.recyclerChatBottom = recyclerChatBottom;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_chat_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatBottomBinding bind(@NonNull View rootView) {
    // No lookup runs that would fail on null, and casting null succeeds. Without this check, a
    // null root would produce a binding whose fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the inflated root to be a RecyclerView; any other type throws
    // ClassCastException.
    RecyclerView recyclerChatBottom = (RecyclerView) rootView;

    return new LayoutChatBottomBinding((RecyclerView) rootView, recyclerChatBottom);
  }
}
