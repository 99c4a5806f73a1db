/*
 * Binds the layout_at_message layout, a RelativeLayout with one TextView child, to an immutable
 * holder. inflate builds the tree and hands the root to bind, which finds the TextView by id and
 * throws naming it if it is absent.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class LayoutAtMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as the root: bind fills it by cast, so it adds no separate view.
   */
  @NonNull
  public final RelativeLayout rlAtMessageContainer;

  @NonNull
  public final TextView tvAtMsgCount;

  private LayoutAtMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlAtMessageContainer, @NonNull TextView tvAtMsgCount) {
    this.rootView = rootView;
    this.rlAtMessageContainer = rlAtMessageContainer;
    this.tvAtMsgCount = tvAtMsgCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAtMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAtMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_at_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAtMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported.
    int id;
    missingId: {
      // The container comes from casting the root, so tv_at_msg_count is the only id that can be
      // reported. A root that is not a RelativeLayout throws ClassCastException here instead.
      RelativeLayout rlAtMessageContainer = (RelativeLayout) rootView;

      id = R.id.tv_at_msg_count;
      TextView tvAtMsgCount = rootView.findViewById(id);
      if (tvAtMsgCount == null) {
        break missingId;
      }

      return new LayoutAtMessageBinding((RelativeLayout) rootView, rlAtMessageContainer,
          tvAtMsgCount);
    }
    // getResourceName yields the package:type/entry form of the id, so the message is the fixed
    // prefix followed by the full name for tv_at_msg_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
