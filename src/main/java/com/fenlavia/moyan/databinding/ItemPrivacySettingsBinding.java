/*
 * Turns the item_privacy_settings layout, whose root is a RelativeLayout, into a holder for its
 * setting title text and its SwitchMaterial toggle. Both inflate overloads funnel into bind. bind
 * looks up the switch first and then the title, and throws with the name of the first one it
 * cannot find.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.fenlavia.moyan.R;

public final class ItemPrivacySettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwitchMaterial switchHiding;

  @NonNull
  public final TextView tvSettingTitle;

  private ItemPrivacySettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchMaterial switchHiding, @NonNull TextView tvSettingTitle) {
    this.rootView = rootView;
    this.switchHiding = switchHiding;
    this.tvSettingTitle = tvSettingTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent, when given, only supplies layout params
    // here.
    View root = inflater.inflate(R.layout.item_privacy_settings, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivacySettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.switch_hiding;
      SwitchMaterial switchHiding = rootView.findViewById(id);
      if (switchHiding == null) {
        break missingId;
      }

      id = R.id.tv_setting_title;
      TextView tvSettingTitle = rootView.findViewById(id);
      if (tvSettingTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw a ClassCastException once both
      // children have been found.
      return new ItemPrivacySettingsBinding((RelativeLayout) rootView, switchHiding,
          tvSettingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
