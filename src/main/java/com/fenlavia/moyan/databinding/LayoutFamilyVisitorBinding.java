/*
 * Wraps the family visitor layout, a ShadowLayout root holding one required AppCompatButton.
 * inflate reads layout_family_visitor and passes the root to bind, and bind either returns the
 * pair or throws naming the button's id if the layout lacks it.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.fenlavia.moyan.R;

public final class LayoutFamilyVisitorBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to ShadowLayout, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final AppCompatButton actionApplyJoin;

  private LayoutFamilyVisitorBinding(@NonNull ShadowLayout rootView,
      @NonNull AppCompatButton actionApplyJoin) {
    this.rootView = rootView;
    this.actionApplyJoin = actionApplyJoin;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFamilyVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFamilyVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and attaching is done by addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_family_visitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFamilyVisitorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view if it is missing.
    int id;
    // With a single lookup, id can only hold R.id.action_apply_join when the break happens.
    missingId: {
      id = R.id.action_apply_join;
      AppCompatButton actionApplyJoin = rootView.findViewById(id);
      if (actionApplyJoin == null) {
        break missingId;
      }

      return new LayoutFamilyVisitorBinding((ShadowLayout) rootView, actionApplyJoin);
    }
    // getResourceName gives the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
