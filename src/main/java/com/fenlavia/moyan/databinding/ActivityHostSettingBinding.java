/*
 * Wraps the host settings layout, a LinearLayout root whose seven required children are exposed as
 * fields: one RelativeLayout, one LinearLayout, four TextViews and a ShapeableImageView. inflate
 * builds the layout and passes its root to bind, and bind also accepts a root inflated elsewhere.
 * bind checks each child in a fixed order and constructs the object only after all seven are
 * found, so no field of a returned binding is null.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;

public final class ActivityHostSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout actionAcceptVideoTimeSetting;

  @NonNull
  public final TextView actionImageBeautySetting;

  @NonNull
  public final TextView actionImageRechargeSetting;

  @NonNull
  public final LinearLayout actionImageVideoSetting;

  @NonNull
  public final TextView actionPrankSetting;

  @NonNull
  public final ShapeableImageView rivImageVideoThumb;

  @NonNull
  public final TextView tvImageVideoStatus;

  private ActivityHostSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout actionAcceptVideoTimeSetting,
      @NonNull TextView actionImageBeautySetting, @NonNull TextView actionImageRechargeSetting,
      @NonNull LinearLayout actionImageVideoSetting, @NonNull TextView actionPrankSetting,
      @NonNull ShapeableImageView rivImageVideoThumb, @NonNull TextView tvImageVideoStatus) {
    this.rootView = rootView;
    this.actionAcceptVideoTimeSetting = actionAcceptVideoTimeSetting;
    this.actionImageBeautySetting = actionImageBeautySetting;
    this.actionImageRechargeSetting = actionImageRechargeSetting;
    this.actionImageVideoSetting = actionImageVideoSetting;
    this.actionPrankSetting = actionPrankSetting;
    this.rivImageVideoThumb = rivImageVideoThumb;
    this.tvImageVideoStatus = tvImageVideoStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHostSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHostSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root, not the parent, which the
    // LinearLayout cast in bind relies on. When attachToParent is true the root is added here, so
    // a null parent then fails at addView.
    View root = inflater.inflate(R.layout.activity_host_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHostSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // With action_prank_setting absent, the first four lookups succeed, the fifth breaks out with
    // id set to R.id.action_prank_setting, and the last two ids are never searched.
    missingId: {
      id = R.id.action_accept_video_time_setting;
      // findViewById is generic, so assigning its result to a RelativeLayout casts it; if the view
      // with this id has another type, a ClassCastException is thrown here instead of the
      // missing-view error.
      RelativeLayout actionAcceptVideoTimeSetting = rootView.findViewById(id);
      if (actionAcceptVideoTimeSetting == null) {
        break missingId;
      }

      id = R.id.action_image_beauty_setting;
      TextView actionImageBeautySetting = rootView.findViewById(id);
      if (actionImageBeautySetting == null) {
        break missingId;
      }

      id = R.id.action_image_recharge_setting;
      TextView actionImageRechargeSetting = rootView.findViewById(id);
      if (actionImageRechargeSetting == null) {
        break missingId;
      }

      id = R.id.action_image_video_setting;
      LinearLayout actionImageVideoSetting = rootView.findViewById(id);
      if (actionImageVideoSetting == null) {
        break missingId;
      }

      id = R.id.action_prank_setting;
      TextView actionPrankSetting = rootView.findViewById(id);
      if (actionPrankSetting == null) {
        break missingId;
      }

      id = R.id.riv_image_video_thumb;
      ShapeableImageView rivImageVideoThumb = rootView.findViewById(id);
      if (rivImageVideoThumb == null) {
        break missingId;
      }

      id = R.id.tv_image_video_status;
      TextView tvImageVideoStatus = rootView.findViewById(id);
      if (tvImageVideoStatus == null) {
        break missingId;
      }

      // The root must be a LinearLayout, and getRoot later returns this same typed reference
      // without any further check.
      return new ActivityHostSettingBinding((LinearLayout) rootView, actionAcceptVideoTimeSetting,
          actionImageBeautySetting, actionImageRechargeSetting, actionImageVideoSetting,
          actionPrankSetting, rivImageVideoThumb, tvImageVideoStatus);
    }
    // getResourceName turns the failed id into a readable name, so the exception points at one
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
