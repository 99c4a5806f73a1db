/*
 * Wraps the item_personal_dynamic layout, a RelativeLayout root with two image children, in an
 * object with typed fields. inflate creates the view tree without attaching it and hands it to
 * bind. bind resolves ivVideoType first, then rivDynamicThumb, and either returns the filled
 * binding or throws for the first id it could not find.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;

public final class ItemPersonalDynamicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivVideoType;

  @NonNull
  public final ShapeableImageView rivDynamicThumb;

  private ItemPersonalDynamicBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivVideoType, @NonNull ShapeableImageView rivDynamicThumb) {
    this.rootView = rootView;
    this.ivVideoType = ivVideoType;
    this.rivDynamicThumb = rivDynamicThumb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true the view is added
    // afterwards, so parent cannot be null in that case.
    View root = inflater.inflate(R.layout.item_personal_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalDynamicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_video_type;
      ImageView ivVideoType = rootView.findViewById(id);
      if (ivVideoType == null) {
        break missingId;
      }

      id = R.id.riv_dynamic_thumb;
      ShapeableImageView rivDynamicThumb = rootView.findViewById(id);
      if (rivDynamicThumb == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups succeed. A root of another type therefore
      // surfaces as ClassCastException only when both children exist.
      return new ItemPersonalDynamicBinding((RelativeLayout) rootView, ivVideoType, rivDynamicThumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
