/*
 * Binds the item_word_option layout, a FrameLayout root with one RecyclerView child, to a holder
 * exposing that RecyclerView. inflate builds the tree and calls bind. bind looks up the single
 * child by id and throws a NullPointerException naming it if it is absent; otherwise it casts the
 * root and returns the holder.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class ItemWordOptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerWordOption;

  private ItemWordOptionBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerWordOption) {
    this.rootView = rootView;
    this.recyclerWordOption = recyclerWordOption;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates with attach false even when a parent is given. The parent only supplies layout
    // params, and attaching is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_word_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordOptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.recycler_word_option;
      RecyclerView recyclerWordOption = rootView.findViewById(id);
      if (recyclerWordOption == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the view passed in is not a FrameLayout.
      return new ItemWordOptionBinding((FrameLayout) rootView, recyclerWordOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
