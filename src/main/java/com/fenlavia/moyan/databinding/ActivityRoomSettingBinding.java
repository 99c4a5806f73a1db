/*
 * Gives typed access to the room settings screen: three text entries and a switch under a
 * LinearLayout root. inflate builds R.layout.activity_room_setting and hands the root to bind.
 * bind checks the four IDs in order. It either returns a binding holding all four views or throws
 * an exception naming the first one that is absent.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class ActivityRoomSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionRoomBlackList;

  @NonNull
  public final TextView actionRoomManager;

  @NonNull
  public final TextView actionRoomUpdate;

  @NonNull
  public final SwitchCompat switchCarbarnEnter;

  private ActivityRoomSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionRoomBlackList, @NonNull TextView actionRoomManager,
      @NonNull TextView actionRoomUpdate, @NonNull SwitchCompat switchCarbarnEnter) {
    this.rootView = rootView;
    this.actionRoomBlackList = actionRoomBlackList;
    this.actionRoomManager = actionRoomManager;
    this.actionRoomUpdate = actionRoomUpdate;
    this.switchCarbarnEnter = switchCarbarnEnter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call. The flag below decides whether addView runs, and a true
    // flag with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_room_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomSettingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named.
    int id;
    // Breaking out skips the return, so control reaches the throw only with id set to the view
    // that was not found.
    missingId: {
      id = R.id.action_room_black_list;
      TextView actionRoomBlackList = rootView.findViewById(id);
      if (actionRoomBlackList == null) {
        break missingId;
      }

      id = R.id.action_room_manager;
      TextView actionRoomManager = rootView.findViewById(id);
      if (actionRoomManager == null) {
        break missingId;
      }

      id = R.id.action_room_update;
      TextView actionRoomUpdate = rootView.findViewById(id);
      if (actionRoomUpdate == null) {
        break missingId;
      }

      id = R.id.switch_carbarn_enter;
      // A view found under this ID must be a SwitchCompat or a subclass, or the assignment throws
      // a ClassCastException.
      SwitchCompat switchCarbarnEnter = rootView.findViewById(id);
      if (switchCarbarnEnter == null) {
        break missingId;
      }

      // All four views are non-null here. The root cast assumes the layout's top element is a
      // LinearLayout.
      return new ActivityRoomSettingBinding((LinearLayout) rootView, actionRoomBlackList,
          actionRoomManager, actionRoomUpdate, switchCarbarnEnter);
    }
    // The resource name goes into the exception message. If the switch is the absent view, the
    // name is package:id/switch_carbarn_enter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
