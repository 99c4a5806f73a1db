/*
 * Binds the inflated layout_pk_living_anchor tree to typed references for a back image, a refresh
 * text view and a RecyclerView. Both inflate overloads end in bind, which looks up the three ids
 * in order and throws a NullPointerException naming the first one it cannot find. The private
 * constructor is reached only after all three lookups succeed.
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

public final class LayoutPkLivingAnchorBinding implements ViewBinding {
  /**
   * Root view, kept private and returned through getRoot with its type narrowed to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionBackPk;

  @NonNull
  public final TextView actionRefreshPk;

  @NonNull
  public final RecyclerView recyclerLivingAnchor;

  private LayoutPkLivingAnchorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionBackPk, @NonNull TextView actionRefreshPk,
      @NonNull RecyclerView recyclerLivingAnchor) {
    this.rootView = rootView;
    this.actionBackPk = actionBackPk;
    this.actionRefreshPk = actionRefreshPk;
    this.recyclerLivingAnchor = recyclerLivingAnchor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPkLivingAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are dropped and the root is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPkLivingAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches afterward only on request; parent must then be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_pk_living_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPkLivingAnchorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.action_back_pk;
      ImageView actionBackPk = rootView.findViewById(id);
      if (actionBackPk == null) {
        break missingId;
      }

      id = R.id.action_refresh_pk;
      // Held as a TextView, so a view with this id of an unrelated type throws ClassCastException
      // at this assignment.
      TextView actionRefreshPk = rootView.findViewById(id);
      if (actionRefreshPk == null) {
        break missingId;
      }

      id = R.id.recycler_living_anchor;
      RecyclerView recyclerLivingAnchor = rootView.findViewById(id);
      if (recyclerLivingAnchor == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout for this cast to succeed.
      return new LayoutPkLivingAnchorBinding((ConstraintLayout) rootView, actionBackPk,
          actionRefreshPk, recyclerLivingAnchor);
    }
    // id is the first id whose lookup returned null; its resource name is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
