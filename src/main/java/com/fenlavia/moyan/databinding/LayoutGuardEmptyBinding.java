/*
 * Binds layout_guard_empty, a FrameLayout root with one required text view, and gives callers that
 * view as a non-null field. inflate builds the tree and hands it to bind, which throws a
 * NullPointerException naming tv_empty_guard_des if the root lacks it.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class LayoutGuardEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvEmptyGuardDes;

  private LayoutGuardEmptyBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvEmptyGuardDes) {
    this.rootView = rootView;
    this.tvEmptyGuardDes = tvEmptyGuardDes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuardEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuardEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is not attached during inflation, so the layout root itself is returned; addView then
    // attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_guard_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuardEmptyBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the first view ID that was not found.
    int id;
    missingId: {
      id = R.id.tv_empty_guard_des;
      TextView tvEmptyGuardDes = (TextView) rootView.findViewById(id);
      if (tvEmptyGuardDes == null) {
        break missingId;
      }

      return new LayoutGuardEmptyBinding((FrameLayout) rootView, tvEmptyGuardDes);
    }
    // With only one lookup, the only ID this line can report is tv_empty_guard_des.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
