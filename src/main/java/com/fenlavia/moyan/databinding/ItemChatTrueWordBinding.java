/*
 * Binds a chat list item layout whose LinearLayout root contains a RecyclerView,
 * recyclerWordOption. The RecyclerView is only located here; nothing in this class sets its
 * adapter or layout manager. bind throws, naming the ID, if the RecyclerView is absent.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class ItemChatTrueWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerWordOption;

  private ItemChatTrueWordBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerWordOption) {
    this.rootView = rootView;
    this.recyclerWordOption = recyclerWordOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatTrueWordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters on the XML root are dropped; the three-argument form
    // keeps them when a container is supplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatTrueWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters from that
    // parent, and attachment happens only if it is requested next.
    View root = inflater.inflate(R.layout.item_chat_true_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatTrueWordBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.recycler_word_option;
      // If a view with this ID exists but is not a RecyclerView, the cast throws
      // ClassCastException rather than the missing-view error.
      RecyclerView recyclerWordOption = (RecyclerView) rootView.findViewById(id);
      if (recyclerWordOption == null) {
        break missingId;
      }

      return new ItemChatTrueWordBinding((LinearLayout) rootView, recyclerWordOption);
    }
    // id can only be R.id.recycler_word_option here, because it is the single lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
