/*
 * Wraps the group-member layout, whose root is a RelativeLayout, and keeps direct references to
 * its RecyclerView, SearchEditTextView and TitleBarLayout. inflate builds the layout and hands the
 * new root to bind, and callers that already hold a root can call bind directly. bind resolves
 * every required child once, and it either returns a binding with all three set or throws.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;
import com.fenlavia.moyan.widget.SearchEditTextView;
import com.fenlavia.moyan.widget.TitleBarLayout;

public final class ActivityGroupMemberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerMember;

  @NonNull
  public final SearchEditTextView searchBarMember;

  @NonNull
  public final TitleBarLayout titleBarBase;

  private ActivityGroupMemberBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerMember, @NonNull SearchEditTextView searchBarMember,
      @NonNull TitleBarLayout titleBarBase) {
    this.rootView = rootView;
    this.recyclerMember = recyclerMember;
    this.searchBarMember = searchBarMember;
    this.titleBarBase = titleBarBase;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the layout's own root rather than the
    // parent, which bind needs for its cast, while the parent still supplies layout params. When
    // attachToParent is true the root is added here instead, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_group_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupMemberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.recycler_member;
      RecyclerView recyclerMember = rootView.findViewById(id);
      if (recyclerMember == null) {
        break missingId;
      }

      id = R.id.search_bar_member;
      SearchEditTextView searchBarMember = rootView.findViewById(id);
      if (searchBarMember == null) {
        break missingId;
      }

      id = R.id.title_bar_base;
      TitleBarLayout titleBarBase = rootView.findViewById(id);
      if (titleBarBase == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type raises
      // ClassCastException here.
      return new ActivityGroupMemberBinding((RelativeLayout) rootView, recyclerMember,
          searchBarMember, titleBarBase);
    }
    // id still holds the lookup that failed, so the message names exactly that view: if only
    // search_bar_member is absent, the block is left with id set to R.id.search_bar_member and
    // title_bar_base is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
