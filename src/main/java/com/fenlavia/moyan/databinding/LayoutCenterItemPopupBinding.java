/*
 * Binds the layout_center_item_popup layout: a LinearLayout root holding one TextView. inflate
 * builds the tree and calls bind, which finds the TextView and returns a holder exposing it and
 * the root, or throws naming tv_bottom_item if it is absent.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class LayoutCenterItemPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBottomItem;

  private LayoutCenterItemPopupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBottomItem) {
    this.rootView = rootView;
    this.tvBottomItem = tvBottomItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCenterItemPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCenterItemPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false applies the parent's layout params without
    // attaching the root. The following addView attaches it on request, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_center_item_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCenterItemPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only one lookup can fail here, so any missing-view exception from this method names
    // tv_bottom_item.
    missingId: {
      id = R.id.tv_bottom_item;
      TextView tvBottomItem = rootView.findViewById(id);
      if (tvBottomItem == null) {
        break missingId;
      }

      return new LayoutCenterItemPopupBinding((LinearLayout) rootView, tvBottomItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
