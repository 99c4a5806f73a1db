/*
 * Binds the connect-wait layout, a TextView and a RecyclerView under a LinearLayout root. inflate
 * loads R.layout.fragment_connect_wait, adds the root to the parent only when asked, and returns
 * bind's result. bind finds action_connect_cancel, then recycler_connect_wait, and throws a
 * NullPointerException naming the first ID not found.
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

public final class FragmentConnectWaitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionConnectCancel;

  @NonNull
  public final RecyclerView recyclerConnectWait;

  private FragmentConnectWaitBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionConnectCancel, @NonNull RecyclerView recyclerConnectWait) {
    this.rootView = rootView;
    this.actionConnectCancel = actionConnectCancel;
    this.recyclerConnectWait = recyclerConnectWait;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the new root; addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_connect_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectWaitBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id left at the failed ID; reaching the return
    // means both views exist.
    missingId: {
      id = R.id.action_connect_cancel;
      TextView actionConnectCancel = rootView.findViewById(id);
      if (actionConnectCancel == null) {
        break missingId;
      }

      id = R.id.recycler_connect_wait;
      RecyclerView recyclerConnectWait = rootView.findViewById(id);
      if (recyclerConnectWait == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top element is not a
      // LinearLayout.
      return new FragmentConnectWaitBinding((LinearLayout) rootView, actionConnectCancel,
          recyclerConnectWait);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
