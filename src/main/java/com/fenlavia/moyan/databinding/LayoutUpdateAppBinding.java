/*
 * Gives typed access to the five text views of the app-update layout, whose root is a
 * LinearLayout. Callers get an instance either from inflate, which inflates the layout and then
 * delegates to bind, or from bind on an existing view. bind resolves the text views one by one and
 * aborts with a NullPointerException naming the first ID it cannot find. A constructed binding
 * therefore never holds a null field.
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

public final class LayoutUpdateAppBinding implements ViewBinding {
  /**
   * The LinearLayout returned by getRoot; unlike the text views it has no public field of its own.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvUpdateClose;

  @NonNull
  public final TextView tvUpdateDes;

  @NonNull
  public final TextView tvUpdateNow;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final TextView tvUpdateVersion;

  private LayoutUpdateAppBinding(@NonNull LinearLayout rootView, @NonNull TextView tvUpdateClose,
      @NonNull TextView tvUpdateDes, @NonNull TextView tvUpdateNow,
      @NonNull TextView tvUpdateTime, @NonNull TextView tvUpdateVersion) {
    this.rootView = rootView;
    this.tvUpdateClose = tvUpdateClose;
    this.tvUpdateDes = tvUpdateDes;
    this.tvUpdateNow = tvUpdateNow;
    this.tvUpdateTime = tvUpdateTime;
    this.tvUpdateVersion = tvUpdateVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent; the returned root stays detached, and its layout parameters are
    // left to whoever adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_update_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpdateAppBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, on failure, it identifies the view that was not found.
    int id;
    missingId: {
      id = R.id.tv_update_close;
      TextView tvUpdateClose = rootView.findViewById(id);
      if (tvUpdateClose == null) {
        break missingId;
      }

      id = R.id.tv_update_des;
      TextView tvUpdateDes = rootView.findViewById(id);
      if (tvUpdateDes == null) {
        break missingId;
      }

      id = R.id.tv_update_now;
      TextView tvUpdateNow = rootView.findViewById(id);
      if (tvUpdateNow == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = rootView.findViewById(id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = R.id.tv_update_version;
      TextView tvUpdateVersion = rootView.findViewById(id);
      if (tvUpdateVersion == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast requires the layout's root to be a
      // LinearLayout.
      return new LayoutUpdateAppBinding((LinearLayout) rootView, tvUpdateClose, tvUpdateDes,
          tvUpdateNow, tvUpdateTime, tvUpdateVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
