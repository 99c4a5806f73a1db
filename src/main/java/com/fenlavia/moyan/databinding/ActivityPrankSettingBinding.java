/*
 * Holds the views of the prank settings screen: a title bar, a RecyclerView, a text view and an
 * included item layout. The included layout is exposed as its own nested ItemPrankSettingBinding
 * rather than as a plain View. inflate inflates the layout and calls bind. bind resolves the
 * include first, delegating its inner lookups to ItemPrankSettingBinding.bind, then finds the
 * remaining views by id. Any absent view ends in a NullPointerException naming that id, and the
 * root must be a LinearLayoutCompat for the final cast.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;
import com.fenlavia.moyan.widget.TitleBarLayout;

public final class ActivityPrankSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ItemPrankSettingBinding includePrankContainer;

  @NonNull
  public final RecyclerView recyclerPrankList;

  @NonNull
  public final TitleBarLayout titleBarPrank;

  @NonNull
  public final TextView tvAddedPrankContent;

  private ActivityPrankSettingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ItemPrankSettingBinding includePrankContainer,
      @NonNull RecyclerView recyclerPrankList, @NonNull TitleBarLayout titleBarPrank,
      @NonNull TextView tvAddedPrankContent) {
    this.rootView = rootView;
    this.includePrankContainer = includePrankContainer;
    this.recyclerPrankList = recyclerPrankList;
    this.titleBarPrank = titleBarPrank;
    this.tvAddedPrankContent = tvAddedPrankContent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrankSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrankSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_prank_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrankSettingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // The include's own id is looked up on the root. If the included layout is absent, this id
      // is reported, not one of the ids inside it.
      id = R.id.include_prank_container;
      View includePrankContainer = rootView.findViewById(id);
      if (includePrankContainer == null) {
        break missingId;
      }
      // This runs before the later lookups. So an exception thrown inside
      // ItemPrankSettingBinding.bind surfaces first, even when recycler_prank_list or another
      // later view is also missing.
      ItemPrankSettingBinding binding_includePrankContainer = ItemPrankSettingBinding.bind(includePrankContainer);

      id = R.id.recycler_prank_list;
      RecyclerView recyclerPrankList = rootView.findViewById(id);
      if (recyclerPrankList == null) {
        break missingId;
      }

      id = R.id.title_bar_prank;
      TitleBarLayout titleBarPrank = rootView.findViewById(id);
      if (titleBarPrank == null) {
        break missingId;
      }

      id = R.id.tv_added_prank_content;
      TextView tvAddedPrankContent = rootView.findViewById(id);
      if (tvAddedPrankContent == null) {
        break missingId;
      }

      return new ActivityPrankSettingBinding((LinearLayoutCompat) rootView,
          binding_includePrankContainer, recyclerPrankList, titleBarPrank, tvAddedPrankContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
