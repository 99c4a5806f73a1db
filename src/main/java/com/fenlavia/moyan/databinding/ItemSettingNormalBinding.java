/*
 * Gives typed access to the four child views of the item_setting_normal layout: a RelativeLayout
 * row holding two images and two text views. inflate creates the row, and bind resolves each child
 * by id in declaration order before building the holder. A missing child stops the process with an
 * exception that names its id. getRoot returns the row itself.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class ItemSettingNormalBinding implements ViewBinding {
  /**
   * Only bind sets this, by casting the view it was given once all four children have been found.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivSettingIcon;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvSettingTitle;

  /**
   * Private, so bind is the only way to get an instance, and every field arrives already checked
   * for null.
   */
  private ItemSettingNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivArrowRight, @NonNull ImageView ivSettingIcon,
      @NonNull TextView tvCacheSize, @NonNull TextView tvSettingTitle) {
    this.rootView = rootView;
    this.ivArrowRight = ivArrowRight;
    this.ivSettingIcon = ivSettingIcon;
    this.tvCacheSize = tvCacheSize;
    this.tvSettingTitle = tvSettingTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, which leaves adding the row and giving it layout
    // params to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_setting_normal, parent, false);
    // Attachment happens here rather than inside the inflater, so the row itself, not the parent,
    // reaches bind. parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingNormalBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // For example, a layout lacking tv_cache_size passes the first two lookups, breaks with id set
    // to R.id.tv_cache_size, and never checks tv_setting_title.
    missingId: {
      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = rootView.findViewById(id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_setting_icon;
      ImageView ivSettingIcon = rootView.findViewById(id);
      if (ivSettingIcon == null) {
        break missingId;
      }

      id = R.id.tv_cache_size;
      TextView tvCacheSize = rootView.findViewById(id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_setting_title;
      TextView tvSettingTitle = rootView.findViewById(id);
      if (tvSettingTitle == null) {
        break missingId;
      }

      return new ItemSettingNormalBinding((RelativeLayout) rootView, ivArrowRight, ivSettingIcon,
          tvCacheSize, tvSettingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
