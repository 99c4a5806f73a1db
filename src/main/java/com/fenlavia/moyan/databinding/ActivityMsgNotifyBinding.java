/*
 * Gives typed access to the two switches in R.layout.activity_msg_notify. inflate builds the tree
 * and hands it to bind. bind finds switch_accept_msg and then switch_group_top by id, and builds
 * the holder only if both exist. Otherwise it throws, naming the first id it could not find.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class ActivityMsgNotifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat switchAcceptMsg;

  @NonNull
  public final SwitchCompat switchGroupTop;

  private ActivityMsgNotifyBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat switchAcceptMsg, @NonNull SwitchCompat switchGroupTop) {
    this.rootView = rootView;
    this.switchAcceptMsg = switchAcceptMsg;
    this.switchGroupTop = switchGroupTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root gets layout params from its XML. The next step attaches
    // it, and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_msg_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgNotifyBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.switch_accept_msg;
      SwitchCompat switchAcceptMsg = rootView.findViewById(id);
      if (switchAcceptMsg == null) {
        break missingId;
      }

      id = R.id.switch_group_top;
      SwitchCompat switchGroupTop = rootView.findViewById(id);
      if (switchGroupTop == null) {
        break missingId;
      }

      // The bound view itself must be a LinearLayout, or a ClassCastException is thrown after both
      // switches were found.
      return new ActivityMsgNotifyBinding((LinearLayout) rootView, switchAcceptMsg, switchGroupTop);
    }
    // Reached only by a break, with id holding the switch that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
