/*
 * Binds the fragment_party layout to typed fields for its back, search and create controls, a
 * list, its refresh container and an included banner; the layout's root must be a LinearLayout.
 * The inflate methods hand the inflated root to bind. bind looks up each child by id and stops at
 * the first one missing, and only when all are found does it build the instance through the
 * private constructor.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenlavia.moyan.R;

public final class FragmentPartyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionBackParty;

  @NonNull
  public final TextView actionCreateParty;

  @NonNull
  public final ImageView actionSearchParty;

  /**
   * This field holds a nested binding rather than a view, so callers reach the banner's children
   * through it.
   */
  @NonNull
  public final ItemPartyBannerBinding includePartyBanner;

  @NonNull
  public final RecyclerView recyclerParty;

  @NonNull
  public final SmartRefreshLayout refreshParty;

  private FragmentPartyBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionBackParty,
      @NonNull TextView actionCreateParty, @NonNull ImageView actionSearchParty,
      @NonNull ItemPartyBannerBinding includePartyBanner, @NonNull RecyclerView recyclerParty,
      @NonNull SmartRefreshLayout refreshParty) {
    this.rootView = rootView;
    this.actionBackParty = actionBackParty;
    this.actionCreateParty = actionCreateParty;
    this.actionSearchParty = actionSearchParty;
    this.includePartyBanner = includePartyBanner;
    this.recyclerParty = recyclerParty;
    this.refreshParty = refreshParty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate, parent only supplies layout params and attaching happens below. If
    // attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.fragment_party, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartyBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.action_back_party;
      ImageView actionBackParty = rootView.findViewById(id);
      if (actionBackParty == null) {
        break missingId;
      }

      id = R.id.action_create_party;
      TextView actionCreateParty = rootView.findViewById(id);
      if (actionCreateParty == null) {
        break missingId;
      }

      id = R.id.action_search_party;
      ImageView actionSearchParty = rootView.findViewById(id);
      if (actionSearchParty == null) {
        break missingId;
      }

      id = R.id.include_party_banner;
      // The included layout is fetched as a plain View and wrapped by ItemPartyBannerBinding.bind
      // on the next step.
      View includePartyBanner = rootView.findViewById(id);
      if (includePartyBanner == null) {
        break missingId;
      }
      // This nested bind runs before recycler_party and refresh_party are checked, so its result
      // is discarded if either of them is missing.
      ItemPartyBannerBinding binding_includePartyBanner = ItemPartyBannerBinding.bind(includePartyBanner);

      id = R.id.recycler_party;
      RecyclerView recyclerParty = rootView.findViewById(id);
      if (recyclerParty == null) {
        break missingId;
      }

      id = R.id.refresh_party;
      SmartRefreshLayout refreshParty = rootView.findViewById(id);
      if (refreshParty == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a LinearLayout, and it happens
      // only after every lookup has succeeded.
      return new FragmentPartyBinding((LinearLayout) rootView, actionBackParty, actionCreateParty,
          actionSearchParty, binding_includePartyBanner, recyclerParty, refreshParty);
    }
    // Converts the numeric id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
