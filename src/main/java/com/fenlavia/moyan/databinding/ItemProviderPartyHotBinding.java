/*
 * Turns the item_provider_party_hot layout, rooted in a LinearLayout, into a holder for one
 * RecyclerView that shows hot parties. The two inflate overloads and bind follow the same path as
 * the other item holders. There is just one required child, so bind either returns a holder or
 * fails naming recycler_hot_party.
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

public final class ItemProviderPartyHotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerHotParty;

  private ItemProviderPartyHotBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerHotParty) {
    this.rootView = rootView;
    this.recyclerHotParty = recyclerHotParty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProviderPartyHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProviderPartyHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; a non-null parent only supplies layout params to the root.
    View root = inflater.inflate(R.layout.item_provider_party_hot, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise addView is called on null
      // and throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProviderPartyHotBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recycler_hot_party;
      RecyclerView recyclerHotParty = rootView.findViewById(id);
      if (recyclerHotParty == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout and throws a ClassCastException
      // otherwise.
      return new ItemProviderPartyHotBinding((LinearLayout) rootView, recyclerHotParty);
    }
    // There is only one lookup, so the id named in the exception is always recycler_hot_party.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
