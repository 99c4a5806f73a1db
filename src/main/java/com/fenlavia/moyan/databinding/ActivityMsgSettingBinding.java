/*
 * Gives typed access to two RelativeLayout rows and two SwitchMaterial toggles in
 * R.layout.activity_msg_setting. Both inflate overloads lead into bind, which resolves four ids in
 * a set order: rl_notify_detail, rl_open_notify, switch_notify_detail, switch_open_notify. The
 * holder is built only when all four are found, so its fields are never null. The first absent id
 * stops the search and is reported in the thrown exception.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.fenlavia.moyan.R;

public final class ActivityMsgSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlNotifyDetail;

  @NonNull
  public final RelativeLayout rlOpenNotify;

  @NonNull
  public final SwitchMaterial switchNotifyDetail;

  @NonNull
  public final SwitchMaterial switchOpenNotify;

  /**
   * Private; bind is its only caller and passes views it has already checked.
   */
  private ActivityMsgSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlNotifyDetail, @NonNull RelativeLayout rlOpenNotify,
      @NonNull SwitchMaterial switchNotifyDetail, @NonNull SwitchMaterial switchOpenNotify) {
    this.rootView = rootView;
    this.rlNotifyDetail = rlNotifyDetail;
    this.rlOpenNotify = rlOpenNotify;
    this.switchNotifyDetail = switchNotifyDetail;
    this.switchOpenNotify = switchOpenNotify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false even when attaching is wanted. This makes the addView
    // below the single attach point, and bind always receives the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_msg_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgSettingBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.rl_notify_detail;
      RelativeLayout rlNotifyDetail = rootView.findViewById(id);
      if (rlNotifyDetail == null) {
        break missingId;
      }

      id = R.id.rl_open_notify;
      RelativeLayout rlOpenNotify = rootView.findViewById(id);
      if (rlOpenNotify == null) {
        break missingId;
      }

      id = R.id.switch_notify_detail;
      SwitchMaterial switchNotifyDetail = rootView.findViewById(id);
      if (switchNotifyDetail == null) {
        break missingId;
      }

      id = R.id.switch_open_notify;
      SwitchMaterial switchOpenNotify = rootView.findViewById(id);
      if (switchOpenNotify == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of any other type fails here with
      // ClassCastException.
      return new ActivityMsgSettingBinding((LinearLayout) rootView, rlNotifyDetail, rlOpenNotify,
          switchNotifyDetail, switchOpenNotify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
