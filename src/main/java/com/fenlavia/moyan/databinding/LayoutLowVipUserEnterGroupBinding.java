/*
 * Binds layout_low_vip_user_enter_group, a LinearLayout holding an ImageView ivVipLevelIcon and a
 * TextView tvUserName. inflate builds the tree and delegates to bind, which resolves the icon
 * first and the name second. The binding is returned only when both resolve; otherwise a
 * NullPointerException names the first missing ID.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

@SuppressWarnings("unused")
public final class LayoutLowVipUserEnterGroupBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Both view fields are final and non-null once construction succeeds, since the private
   * constructor is reached only after every lookup has passed.
   */
  @NonNull
  public final ImageView ivVipLevelIcon;

  @NonNull
  public final TextView tvUserName;

  private LayoutLowVipUserEnterGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivVipLevelIcon, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivVipLevelIcon = ivVipLevelIcon;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLowVipUserEnterGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLowVipUserEnterGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens separately below, so bind
    // always receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.layout_low_vip_user_enter_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLowVipUserEnterGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_vip_level_icon;
      ImageView ivVipLevelIcon = rootView.findViewById(id);
      if (ivVipLevelIcon == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root cast comes last. findViewById works on any View, so the lookups above can succeed
      // even if the root then fails this cast.
      return new LayoutLowVipUserEnterGroupBinding((LinearLayout) rootView, ivVipLevelIcon,
          tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
