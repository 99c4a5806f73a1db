/*
 * Binds the item_dynamic_add layout, a ConstraintLayout root with one required ImageView child.
 * The root doubles as clAddContainer, so getRoot() and clAddContainer return the same instance.
 * The inflate overloads funnel into bind, which finds the image by id and throws with its resource
 * name if it is missing.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class ItemDynamicAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAddContainer;

  @NonNull
  public final ImageView ivAddPhoto;

  private ItemDynamicAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAddContainer, @NonNull ImageView ivAddPhoto) {
    this.rootView = rootView;
    this.clAddContainer = clAddContainer;
    this.ivAddPhoto = ivAddPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent only supplies layout params. The view is added
    // afterwards only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dynamic_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicAddBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // No lookup is needed for the container, since it is the root itself. It is cast here and
      // cast again in the constructor call.
      ConstraintLayout clAddContainer = (ConstraintLayout) rootView;

      id = R.id.iv_add_photo;
      ImageView ivAddPhoto = (ImageView) rootView.findViewById(id);
      if (ivAddPhoto == null) {
        break missingId;
      }

      return new ItemDynamicAddBinding((ConstraintLayout) rootView, clAddContainer, ivAddPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
