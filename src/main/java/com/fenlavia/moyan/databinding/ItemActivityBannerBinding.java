/*
 * Binds the item_activity_banner layout, whose root is a single TextView, so the binding holds
 * that one view twice: as the root and as tvActivityBanner.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class ItemActivityBannerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvActivityBanner;

  private ItemActivityBannerBinding(@NonNull TextView rootView,
      @NonNull TextView tvActivityBanner) {
    this.rootView = rootView;
    this.tvActivityBanner = tvActivityBanner;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_activity_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityBannerBinding bind(@NonNull View rootView) {
    // With no child IDs to look up, this explicit check is the only null guard; a null root throws
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the banner text itself, so this cast and the one below return the same object. A
    // non-TextView root throws ClassCastException.
    TextView tvActivityBanner = (TextView) rootView;

    return new ItemActivityBannerBinding((TextView) rootView, tvActivityBanner);
  }
}
