/*
 * Binds layout_live_setting_popup, a RelativeLayout root with a close image and a RecyclerView.
 * Both inflate methods go through bind, which looks up the two children in order and throws
 * NullPointerException naming the first absent id. The returned binding holds these references so
 * callers do not search again.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class LayoutLiveSettingPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionClose;

  @NonNull
  public final RecyclerView recyclerLiveSetting;

  /**
   * Only bind calls this, after both children have been found non-null.
   */
  private LayoutLiveSettingPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionClose, @NonNull RecyclerView recyclerLiveSetting) {
    this.rootView = rootView;
    this.actionClose = actionClose;
    this.recyclerLiveSetting = recyclerLiveSetting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveSettingPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveSettingPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but leaves attaching to the addView below, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_live_setting_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveSettingPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both ids are missing, action_close is reported because it is checked first.
      id = R.id.action_close;
      ImageView actionClose = rootView.findViewById(id);
      if (actionClose == null) {
        break missingId;
      }

      id = R.id.recycler_live_setting;
      RecyclerView recyclerLiveSetting = rootView.findViewById(id);
      if (recyclerLiveSetting == null) {
        break missingId;
      }

      // The cast comes after the lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only once both children exist.
      return new LayoutLiveSettingPopupBinding((RelativeLayout) rootView, actionClose,
          recyclerLiveSetting);
    }
    // Reached only by a break, with id still naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
