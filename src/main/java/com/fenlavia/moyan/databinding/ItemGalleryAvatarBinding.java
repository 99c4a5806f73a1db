/*
 * Holds typed references to the views of the item_gallery_avatar layout, which has a
 * RelativeLayout root and one ShapeableImageView. Both inflate overloads inflate the layout and
 * pass the root to bind. bind finds the child by id and either returns a binding or throws naming
 * the missing id.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;

public final class ItemGalleryAvatarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView civGalleryAvatar;

  private ItemGalleryAvatarBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView civGalleryAvatar) {
    this.rootView = rootView;
    this.civGalleryAvatar = civGalleryAvatar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens in the check below, so the parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_gallery_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryAvatarBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to the shared error path with id still set to
    // the view that was not found.
    missingId: {
      id = R.id.civ_gallery_avatar;
      ShapeableImageView civGalleryAvatar = rootView.findViewById(id);
      if (civGalleryAvatar == null) {
        break missingId;
      }

      return new ItemGalleryAvatarBinding((RelativeLayout) rootView, civGalleryAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
