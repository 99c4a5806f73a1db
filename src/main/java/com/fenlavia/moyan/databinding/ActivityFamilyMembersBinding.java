/*
 * Binds the activity_family_members layout, rooted in a LinearLayout, to a batch action TextView,
 * a member RecyclerView, a SmartRefreshLayout and a title bar. inflate creates the tree and always
 * passes it to bind. bind looks up each child by id and builds the binding only when all four
 * exist; otherwise it throws a NullPointerException naming the first id it could not find.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenlavia.moyan.R;
import com.fenlavia.moyan.widget.TitleBarLayout;

public final class ActivityFamilyMembersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionBatchKickOut;

  @NonNull
  public final RecyclerView recyclerMember;

  @NonNull
  public final SmartRefreshLayout refreshMember;

  @NonNull
  public final TitleBarLayout titleBarMember;

  /**
   * Stores the views unchanged; bind has already rejected nulls, so the fields need no further
   * checks.
   */
  private ActivityFamilyMembersBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionBatchKickOut, @NonNull RecyclerView recyclerMember,
      @NonNull SmartRefreshLayout refreshMember, @NonNull TitleBarLayout titleBarMember) {
    this.rootView = rootView;
    this.actionBatchKickOut = actionBatchKickOut;
    this.recyclerMember = recyclerMember;
    this.refreshMember = refreshMember;
    this.titleBarMember = titleBarMember;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_family_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyMembersBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its id.
    int id;
    // findViewById searches rootView and all its descendants, so each child may sit at any depth.
    // A break here leaves id at the child that failed, for example refresh_member if only that one
    // is absent.
    missingId: {
      id = R.id.action_batch_kick_out;
      TextView actionBatchKickOut = rootView.findViewById(id);
      if (actionBatchKickOut == null) {
        break missingId;
      }

      id = R.id.recycler_member;
      RecyclerView recyclerMember = rootView.findViewById(id);
      if (recyclerMember == null) {
        break missingId;
      }

      id = R.id.refresh_member;
      SmartRefreshLayout refreshMember = rootView.findViewById(id);
      if (refreshMember == null) {
        break missingId;
      }

      id = R.id.title_bar_member;
      TitleBarLayout titleBarMember = rootView.findViewById(id);
      if (titleBarMember == null) {
        break missingId;
      }

      // Built only after all four lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityFamilyMembersBinding((LinearLayout) rootView, actionBatchKickOut,
          recyclerMember, refreshMember, titleBarMember);
    }
    // The failing id's resource name forms the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
