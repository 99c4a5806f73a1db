/*
 * Binds the item_face_tab layout, whose RelativeLayout root holds a single image view found by ID.
 * inflate funnels into bind, which either returns both references or throws, naming the missing
 * ID.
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

import com.fenlavia.moyan.R;

public final class ItemFaceTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFaceTab;

  @NonNull
  public final RelativeLayout rlFaceContainer;

  private ItemFaceTabBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivFaceTab,
      @NonNull RelativeLayout rlFaceContainer) {
    this.rootView = rootView;
    this.ivFaceTab = ivFaceTab;
    this.rlFaceContainer = rlFaceContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaceTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaceTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams from
    // parent. Attaching happens only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_face_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaceTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_face_tab;
      ImageView ivFaceTab = rootView.findViewById(id);
      if (ivFaceTab == null) {
        break missingId;
      }

      // No lookup is needed because the container is the root itself. rlFaceContainer and
      // getRoot() therefore return the same object, and it can never be missing.
      RelativeLayout rlFaceContainer = (RelativeLayout) rootView;

      return new ItemFaceTabBinding((RelativeLayout) rootView, ivFaceTab, rlFaceContainer);
    }
    // Reached only when iv_face_tab is absent, since that is the one ID that can break out of the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
