/*
 * Binds the layout_item_popup layout: a LinearLayout root with one required text view. inflate
 * builds the views and calls bind. bind looks up that single child and either wraps both views in
 * the holder or throws naming the missing id.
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

public final class LayoutItemPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBottomItem;

  private LayoutItemPopupBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBottomItem) {
    this.rootView = rootView;
    this.tvBottomItem = tvBottomItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done by addView below, which needs a
    // non-null parent when asked to attach.
    View root = inflater.inflate(R.layout.layout_item_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemPopupBinding bind(@NonNull View rootView) {
    // Look up the required child; if it is missing, fall through to the error with its id.
    int id;
    missingId: {
      id = R.id.tv_bottom_item;
      TextView tvBottomItem = rootView.findViewById(id);
      if (tvBottomItem == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new LayoutItemPopupBinding((LinearLayout) rootView, tvBottomItem);
    }
    // With a single lookup, the only possible message ends in id/tv_bottom_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
