/*
 * Binds the one required ImageView of the publish dynamic layout to a typed final field on a
 * RelativeLayout root, with inflate producing the tree and bind checking it.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class LayoutPublishDynamicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPublishDynamic;

  private LayoutPublishDynamicBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPublishDynamic) {
    this.rootView = rootView;
    this.ivPublishDynamic = ivPublishDynamic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPublishDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPublishDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_publish_dynamic, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPublishDynamicBinding bind(@NonNull View rootView) {
    // With a single child no labeled block is needed; the lookup is checked directly, and a miss
    // throws with that view's resource name.
    int id = R.id.iv_publish_dynamic;
    ImageView ivPublishDynamic = (ImageView) rootView.findViewById(id);
    if (ivPublishDynamic == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if rootView is not a RelativeLayout.
    return new LayoutPublishDynamicBinding((RelativeLayout) rootView, ivPublishDynamic);
  }
}
