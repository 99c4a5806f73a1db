/*
 * Wraps layout_one_key_hello, a ConstraintLayout root holding two text views, two image views and
 * a RecyclerView, each exposed as a typed public field. The inflate overloads build the tree and
 * pass the root to bind. bind resolves the five children by id in a fixed order and throws on the
 * first that is missing, naming its resource.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class LayoutOneKeyHelloBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which keeps its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionOnekeyAccost;

  @NonNull
  public final ImageView ivAccostTop;

  @NonNull
  public final ImageView ivCloseAccost;

  @NonNull
  public final RecyclerView recyclerAccostUser;

  @NonNull
  public final TextView tvSwitchAccost;

  /**
   * Reached only from bind once all five lookups have returned views, so every field is non-null.
   */
  private LayoutOneKeyHelloBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionOnekeyAccost, @NonNull ImageView ivAccostTop,
      @NonNull ImageView ivCloseAccost, @NonNull RecyclerView recyclerAccostUser,
      @NonNull TextView tvSwitchAccost) {
    this.rootView = rootView;
    this.actionOnekeyAccost = actionOnekeyAccost;
    this.ivAccostTop = ivAccostTop;
    this.ivCloseAccost = ivCloseAccost;
    this.recyclerAccostUser = recyclerAccostUser;
    this.tvSwitchAccost = tvSwitchAccost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOneKeyHelloBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOneKeyHelloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; an attaching inflate would return
    // the parent instead, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.layout_one_key_hello, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOneKeyHelloBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so the error can name the missing view.
    int id;
    // Each failed lookup breaks out of this block with id still set to the id that failed, so the
    // message after the block names the first absent view, for example iv_close_accost when only
    // it is missing.
    missingId: {
      id = R.id.action_onekey_accost;
      TextView actionOnekeyAccost = rootView.findViewById(id);
      if (actionOnekeyAccost == null) {
        break missingId;
      }

      id = R.id.iv_accost_top;
      ImageView ivAccostTop = rootView.findViewById(id);
      if (ivAccostTop == null) {
        break missingId;
      }

      id = R.id.iv_close_accost;
      ImageView ivCloseAccost = rootView.findViewById(id);
      if (ivCloseAccost == null) {
        break missingId;
      }

      id = R.id.recycler_accost_user;
      RecyclerView recyclerAccostUser = rootView.findViewById(id);
      if (recyclerAccostUser == null) {
        break missingId;
      }

      id = R.id.tv_switch_accost;
      TextView tvSwitchAccost = rootView.findViewById(id);
      if (tvSwitchAccost == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or ClassCastException is
      // thrown.
      return new LayoutOneKeyHelloBinding((ConstraintLayout) rootView, actionOnekeyAccost,
          ivAccostTop, ivCloseAccost, recyclerAccostUser, tvSwitchAccost);
    }
    // Converts the failed id into its package:id/name form for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
