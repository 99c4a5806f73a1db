/*
 * Binds the layout activity_family_apply_list: three text actions, a batch-management row, a list
 * inside a SmartRefreshLayout refresh container, and a title bar. Both inflate overloads build the
 * tree and then pass it to bind. bind looks up the seven views by id in declaration order and
 * stores them with the LinearLayout root in final fields. If a lookup returns null, bind stops at
 * that view and throws a NullPointerException naming its resource, so later views are never
 * searched.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenlavia.moyan.R;
import com.fenlavia.moyan.widget.TitleBarLayout;

public final class ActivityFamilyApplyListBinding implements ViewBinding {
  /**
   * The view that bind received, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionAgree;

  @NonNull
  public final TextView actionBatchManagement;

  @NonNull
  public final TextView actionRefuse;

  @NonNull
  public final LinearLayoutCompat llBatchManagement;

  @NonNull
  public final RecyclerView recyclerApply;

  /**
   * Held as its own field next to recyclerApply. bind finds each one by id independently and does
   * not check how they are nested.
   */
  @NonNull
  public final SmartRefreshLayout refreshApply;

  @NonNull
  public final TitleBarLayout titleBarApply;

  private ActivityFamilyApplyListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionAgree, @NonNull TextView actionBatchManagement,
      @NonNull TextView actionRefuse, @NonNull LinearLayoutCompat llBatchManagement,
      @NonNull RecyclerView recyclerApply, @NonNull SmartRefreshLayout refreshApply,
      @NonNull TitleBarLayout titleBarApply) {
    this.rootView = rootView;
    this.actionAgree = actionAgree;
    this.actionBatchManagement = actionBatchManagement;
    this.actionRefuse = actionRefuse;
    this.llBatchManagement = llBatchManagement;
    this.recyclerApply = recyclerApply;
    this.refreshApply = refreshApply;
    this.titleBarApply = titleBarApply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyApplyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyApplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done afterwards by addView, so the
    // view passed to bind is the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_family_apply_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyApplyListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Views are checked in this order and the first null ends the search; for example, if
    // ll_batch_management and title_bar_apply are both missing, the message names
    // ll_batch_management.
    missingId: {
      id = R.id.action_agree;
      // The generic findViewById result is cast implicitly on assignment, so a view with the right
      // id but the wrong class throws ClassCastException here.
      TextView actionAgree = rootView.findViewById(id);
      if (actionAgree == null) {
        break missingId;
      }

      id = R.id.action_batch_management;
      TextView actionBatchManagement = rootView.findViewById(id);
      if (actionBatchManagement == null) {
        break missingId;
      }

      id = R.id.action_refuse;
      TextView actionRefuse = rootView.findViewById(id);
      if (actionRefuse == null) {
        break missingId;
      }

      id = R.id.ll_batch_management;
      LinearLayoutCompat llBatchManagement = rootView.findViewById(id);
      if (llBatchManagement == null) {
        break missingId;
      }

      id = R.id.recycler_apply;
      RecyclerView recyclerApply = rootView.findViewById(id);
      if (recyclerApply == null) {
        break missingId;
      }

      id = R.id.refresh_apply;
      // The refresh container's class comes from the SmartRefreshLayout library; the id must
      // resolve to that class or a subclass.
      SmartRefreshLayout refreshApply = rootView.findViewById(id);
      if (refreshApply == null) {
        break missingId;
      }

      id = R.id.title_bar_apply;
      TitleBarLayout titleBarApply = rootView.findViewById(id);
      if (titleBarApply == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all seven lookups succeed, so a wrong root
      // type throws ClassCastException and not the missing-view error.
      return new ActivityFamilyApplyListBinding((LinearLayout) rootView, actionAgree,
          actionBatchManagement, actionRefuse, llBatchManagement, recyclerApply, refreshApply,
          titleBarApply);
    }
    // Only reached through a break, when id holds the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
