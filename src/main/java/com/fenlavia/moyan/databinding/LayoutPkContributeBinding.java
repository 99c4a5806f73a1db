/*
 * Binds the inflated layout_pk_contribute tree to typed references: two images, a RecyclerView,
 * and a nested ItemPkContributeBinding for an included item view. inflate builds the tree and
 * hands it to bind, which resolves each id in turn and creates the instance through the private
 * constructor. If a required view is missing, bind throws a NullPointerException naming that
 * view's id.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class LayoutPkContributeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The included view is held as its own binding rather than as a bare View, so its children are
   * reached through that binding's fields.
   */
  @NonNull
  public final ItemPkContributeBinding includeContributeNumOne;

  @NonNull
  public final ImageView ivPkContributeBg;

  @NonNull
  public final ImageView ivPkContributeTitle;

  @NonNull
  public final RecyclerView recyclerPkContribute;

  private LayoutPkContributeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemPkContributeBinding includeContributeNumOne,
      @NonNull ImageView ivPkContributeBg, @NonNull ImageView ivPkContributeTitle,
      @NonNull RecyclerView recyclerPkContribute) {
    this.rootView = rootView;
    this.includeContributeNumOne = includeContributeNumOne;
    this.ivPkContributeBg = ivPkContributeBg;
    this.ivPkContributeTitle = ivPkContributeTitle;
    this.recyclerPkContribute = recyclerPkContribute;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPkContributeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPkContributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a given parent can still supply LayoutParams. If
    // attachToParent is true while parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_pk_contribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPkContributeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.include_contribute_num_one;
      View includeContributeNumOne = rootView.findViewById(id);
      if (includeContributeNumOne == null) {
        break missingId;
      }
      // The included view is bound before the remaining lookups run. A failure inside
      // ItemPkContributeBinding.bind propagates from that call rather than through this method's
      // missingId path.
      ItemPkContributeBinding binding_includeContributeNumOne = ItemPkContributeBinding.bind(includeContributeNumOne);

      id = R.id.iv_pk_contribute_bg;
      ImageView ivPkContributeBg = rootView.findViewById(id);
      if (ivPkContributeBg == null) {
        break missingId;
      }

      id = R.id.iv_pk_contribute_title;
      ImageView ivPkContributeTitle = rootView.findViewById(id);
      if (ivPkContributeTitle == null) {
        break missingId;
      }

      id = R.id.recycler_pk_contribute;
      RecyclerView recyclerPkContribute = rootView.findViewById(id);
      if (recyclerPkContribute == null) {
        break missingId;
      }

      // The root element must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutPkContributeBinding((ConstraintLayout) rootView,
          binding_includeContributeNumOne, ivPkContributeBg, ivPkContributeTitle,
          recyclerPkContribute);
    }
    // id still holds the first lookup that came back null, and its full resource name goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
