/*
 * Gives typed access to the member search screen: a RelativeLayout root holding a selection-count
 * text, a RecyclerView and a title bar. inflate builds R.layout.activity_search_member and passes
 * the root to bind. bind returns a binding only when all three views are found; otherwise it
 * throws naming the first absent ID.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;
import com.fenlavia.moyan.widget.TitleBarLayout;

public final class ActivitySearchMemberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionSelectNum;

  @NonNull
  public final RecyclerView recyclerSearchMember;

  @NonNull
  public final TitleBarLayout titleBarSearchMember;

  private ActivitySearchMemberBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actionSelectNum, @NonNull RecyclerView recyclerSearchMember,
      @NonNull TitleBarLayout titleBarSearchMember) {
    this.rootView = rootView;
    this.actionSelectNum = actionSelectNum;
    this.recyclerSearchMember = recyclerSearchMember;
    this.titleBarSearchMember = titleBarSearchMember;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The root is attached below when the flag is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchMemberBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named.
    int id;
    // A null lookup exits this block with id holding that view's ID. Only a full set of views gets
    // to the constructor.
    missingId: {
      id = R.id.action_select_num;
      TextView actionSelectNum = rootView.findViewById(id);
      if (actionSelectNum == null) {
        break missingId;
      }

      id = R.id.recycler_search_member;
      // Only located here. Nothing in this class sets an adapter or layout manager on the
      // RecyclerView.
      RecyclerView recyclerSearchMember = rootView.findViewById(id);
      if (recyclerSearchMember == null) {
        break missingId;
      }

      id = R.id.title_bar_search_member;
      TitleBarLayout titleBarSearchMember = rootView.findViewById(id);
      if (titleBarSearchMember == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout; any other root type throws
      // a ClassCastException.
      return new ActivitySearchMemberBinding((RelativeLayout) rootView, actionSelectNum,
          recyclerSearchMember, titleBarSearchMember);
    }
    // For example, if recycler_search_member is missing, the title bar is never looked up and the
    // message names id/recycler_search_member.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
