/*
 * View binding for the account list layout: inflate creates the views from the resource and passes
 * the root to bind, which finds the list and the update-count text by ID. The returned object
 * keeps those views and the root, which getRoot() exposes for the screen to display.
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

public final class ActivityAccountListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerAccount;

  @NonNull
  public final TextView tvAccountUpdateNum;

  private ActivityAccountListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerAccount, @NonNull TextView tvAccountUpdateNum) {
    this.rootView = rootView;
    this.recyclerAccount = recyclerAccount;
    this.tvAccountUpdateNum = tvAccountUpdateNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is added to it below when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_account_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and set id first, so when both views are absent the message
    // reports recycler_account, the first one checked.
    missingId: {
      id = R.id.recycler_account;
      RecyclerView recyclerAccount = rootView.findViewById(id);
      if (recyclerAccount == null) {
        break missingId;
      }

      id = R.id.tv_account_update_num;
      TextView tvAccountUpdateNum = rootView.findViewById(id);
      if (tvAccountUpdateNum == null) {
        break missingId;
      }

      // Reached only when both views were found; the root must be a LinearLayout or the cast
      // fails.
      return new ActivityAccountListBinding((LinearLayout) rootView, recyclerAccount,
          tvAccountUpdateNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
