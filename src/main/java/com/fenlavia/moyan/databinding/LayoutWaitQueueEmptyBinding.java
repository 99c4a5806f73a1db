/*
 * Wraps R.layout.layout_wait_queue_empty, which exposes no child views, so the binding holds only
 * its LinearLayout root. inflate builds the tree, optionally attaches it to a parent, and hands it
 * to bind. bind checks the view for null and casts it.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class LayoutWaitQueueEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutWaitQueueEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWaitQueueEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWaitQueueEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is added to explicitly below so the returned
    // binding is the same in both cases.
    View root = inflater.inflate(R.layout.layout_wait_queue_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWaitQueueEmptyBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not block a null argument at run time, so bind fails fast and
    // uses the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no children to look up, the only requirement is that the root is a LinearLayout; any
    // other type throws ClassCastException.
    return new LayoutWaitQueueEmptyBinding((LinearLayout) rootView);
  }
}
