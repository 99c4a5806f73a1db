/*
 * Gives typed access to the search screen, including a nested binding for the included filter
 * section. bind finds the search action text, the search field and the title bar directly. It
 * wraps the view with ID include_search_filter by calling FragmentSearchFilterBinding.bind on it,
 * so that binding's lookups run inside this one. Instances come only from bind, with every field
 * non-null.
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
import com.fenlavia.moyan.widget.SearchEditTextView;
import com.fenlavia.moyan.widget.TitleBarLayout;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionDoSearch;

  @NonNull
  public final SearchEditTextView actionEdSearch;

  /**
   * Holds the binding built from the included view, so the filter section's child views are
   * reached through it rather than through fields of this class.
   */
  @NonNull
  public final FragmentSearchFilterBinding includeSearchFilter;

  @NonNull
  public final TitleBarLayout titleBarSearch;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull TextView actionDoSearch,
      @NonNull SearchEditTextView actionEdSearch,
      @NonNull FragmentSearchFilterBinding includeSearchFilter,
      @NonNull TitleBarLayout titleBarSearch) {
    this.rootView = rootView;
    this.actionDoSearch = actionDoSearch;
    this.actionEdSearch = actionEdSearch;
    this.includeSearchFilter = includeSearchFilter;
    this.titleBarSearch = titleBarSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. addView below attaches the root, and it
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named.
    int id;
    missingId: {
      id = R.id.action_do_search;
      TextView actionDoSearch = rootView.findViewById(id);
      if (actionDoSearch == null) {
        break missingId;
      }

      id = R.id.action_ed_search;
      SearchEditTextView actionEdSearch = rootView.findViewById(id);
      if (actionEdSearch == null) {
        break missingId;
      }

      id = R.id.include_search_filter;
      // Looked up as a plain View because only its presence is checked here. Its typed children
      // are resolved by the nested bind.
      View includeSearchFilter = rootView.findViewById(id);
      if (includeSearchFilter == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null. Any exception it
      // throws passes out of this method before title_bar_search is looked up.
      FragmentSearchFilterBinding binding_includeSearchFilter = FragmentSearchFilterBinding.bind(includeSearchFilter);

      id = R.id.title_bar_search;
      TitleBarLayout titleBarSearch = rootView.findViewById(id);
      if (titleBarSearch == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivitySearchBinding((LinearLayout) rootView, actionDoSearch, actionEdSearch,
          binding_includeSearchFilter, titleBarSearch);
    }
    // For example, if include_search_filter is absent, the title bar is never checked and the
    // message names include_search_filter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
