/*
 * Turns the item_provider_party_recommend layout, rooted in a LinearLayout, into a holder for a
 * text action and a RecyclerView of recommended parties. Callers reach bind either through an
 * inflate overload or with a root they inflated themselves. bind requires action_up_recommend and
 * then recycler_recommend_party, and throws naming the first of the two that is absent.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class ItemProviderPartyRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionUpRecommend;

  @NonNull
  public final RecyclerView recyclerRecommendParty;

  private ItemProviderPartyRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionUpRecommend, @NonNull RecyclerView recyclerRecommendParty) {
    this.rootView = rootView;
    this.actionUpRecommend = actionUpRecommend;
    this.recyclerRecommendParty = recyclerRecommendParty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProviderPartyRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params, and it stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProviderPartyRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, if requested, is done only by the addView call
    // that follows.
    View root = inflater.inflate(R.layout.item_provider_party_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProviderPartyRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The text action is checked before the list, so a layout lacking both reports
    // action_up_recommend.
    missingId: {
      id = R.id.action_up_recommend;
      TextView actionUpRecommend = rootView.findViewById(id);
      if (actionUpRecommend == null) {
        break missingId;
      }

      id = R.id.recycler_recommend_party;
      RecyclerView recyclerRecommendParty = rootView.findViewById(id);
      if (recyclerRecommendParty == null) {
        break missingId;
      }

      // Reaching this line means both lookups returned non-null views; only the root cast can
      // still fail, with a ClassCastException.
      return new ItemProviderPartyRecommendBinding((LinearLayout) rootView, actionUpRecommend,
          recyclerRecommendParty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
