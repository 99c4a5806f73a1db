/*
 * Binds the family-creation layout: a create action text, a background image and a description
 * text under a RelativeLayout root. inflate produces the tree and hands its root to bind, which
 * checks the children by id before invoking the private constructor. The rlFamilyEmpty field is
 * the root itself, so it and getRoot refer to one object.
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

public final class LayoutFamilyCreateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionCreateFamily;

  @NonNull
  public final ImageView ivCreateFamilyBg;

  /**
   * Identical to rootView; bind assigns it by casting the root, not by a lookup.
   */
  @NonNull
  public final RelativeLayout rlFamilyEmpty;

  @NonNull
  public final TextView tvFamilyCreateDes;

  private LayoutFamilyCreateBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actionCreateFamily, @NonNull ImageView ivCreateFamilyBg,
      @NonNull RelativeLayout rlFamilyEmpty, @NonNull TextView tvFamilyCreateDes) {
    this.rootView = rootView;
    this.actionCreateFamily = actionCreateFamily;
    this.ivCreateFamilyBg = ivCreateFamilyBg;
    this.rlFamilyEmpty = rlFamilyEmpty;
    this.tvFamilyCreateDes = tvFamilyCreateDes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFamilyCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFamilyCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_family_create, parent, false);
    // Runs after inflating with false, so bind still receives the layout root rather than the
    // parent; a null parent here throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFamilyCreateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.action_create_family;
      TextView actionCreateFamily = rootView.findViewById(id);
      if (actionCreateFamily == null) {
        break missingId;
      }

      id = R.id.iv_create_family_bg;
      ImageView ivCreateFamilyBg = rootView.findViewById(id);
      if (ivCreateFamilyBg == null) {
        break missingId;
      }

      // Cast from the root instead of searched, so this step cannot break out, and id stays at
      // iv_create_family_bg until the next assignment.
      RelativeLayout rlFamilyEmpty = (RelativeLayout) rootView;

      id = R.id.tv_family_create_des;
      TextView tvFamilyCreateDes = rootView.findViewById(id);
      if (tvFamilyCreateDes == null) {
        break missingId;
      }

      return new LayoutFamilyCreateBinding((RelativeLayout) rootView, actionCreateFamily,
          ivCreateFamilyBg, rlFamilyEmpty, tvFamilyCreateDes);
    }
    // Names the first missing id among action_create_family, iv_create_family_bg and
    // tv_family_create_des, checked in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
