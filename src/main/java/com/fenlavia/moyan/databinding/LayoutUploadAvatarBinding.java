/*
 * Binds the upload-avatar layout, whose root is a ShadowLayout holding one ShapeableImageView.
 * bind finds the image by ID and reuses the root itself as slSelectAvatar, so only one lookup can
 * fail. LayoutUploadFamilyAvatarBinding also binds this layout as a nested part, by passing its
 * container view to bind.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.lihang.ShadowLayout;
import com.fenlavia.moyan.R;

public final class LayoutUploadAvatarBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ShapeableImageView civUserAvatar;

  /**
   * Same object as the root; it is never found by ID.
   */
  @NonNull
  public final ShadowLayout slSelectAvatar;

  private LayoutUploadAvatarBinding(@NonNull ShadowLayout rootView,
      @NonNull ShapeableImageView civUserAvatar, @NonNull ShadowLayout slSelectAvatar) {
    this.rootView = rootView;
    this.civUserAvatar = civUserAvatar;
    this.slSelectAvatar = slSelectAvatar;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUploadAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUploadAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout parameters here; the root is attached afterward when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_upload_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUploadAvatarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.civ_user_avatar;
      ShapeableImageView civUserAvatar = rootView.findViewById(id);
      if (civUserAvatar == null) {
        break missingId;
      }

      // The root doubles as this field, so the cast throws ClassCastException for a root of any
      // other type.
      ShadowLayout slSelectAvatar = (ShadowLayout) rootView;

      return new LayoutUploadAvatarBinding((ShadowLayout) rootView, civUserAvatar, slSelectAvatar);
    }
    // The civ_user_avatar lookup is the only break, so id always holds that ID here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
