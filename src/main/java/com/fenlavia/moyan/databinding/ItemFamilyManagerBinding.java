/*
 * Wraps the root LinearLayout of the item_family_manager layout and keeps direct references to its
 * name and role text views and its avatar image view. Both inflate overloads build the view tree
 * and pass it to bind. bind looks up each child by ID once and fails at creation time if any child
 * is absent, so callers never need to call findViewById later.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;

public final class ItemFamilyManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView role;

  @NonNull
  public final ShapeableImageView userAvatar;

  private ItemFamilyManagerBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull TextView role, @NonNull ShapeableImageView userAvatar) {
    this.rootView = rootView;
    this.name = name;
    this.role = role;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere, so the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_family_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyManagerBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.role;
      TextView role = rootView.findViewById(id);
      if (role == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      ShapeableImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemFamilyManagerBinding((LinearLayout) rootView, name, role, userAvatar);
    }
    // This line is reached only through a break, so id still holds the lookup that returned null.
    // Its name, in package:type/entry form, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
