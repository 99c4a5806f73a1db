/*
 * Binds the item_party_sender layout: a ShapeableImageView avatar, a RelativeLayout container and
 * a name text view under a ConstraintLayout root. The inflate overloads produce the tree and hand
 * it to bind, which resolves the three children by id in declaration order. The instance holds
 * final references to that one tree and exposes the root through getRoot.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;

public final class ItemPartySenderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView civSenderAvatar;

  @NonNull
  public final RelativeLayout rlSenderContainer;

  @NonNull
  public final TextView tvSenderName;

  private ItemPartySenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView civSenderAvatar, @NonNull RelativeLayout rlSenderContainer,
      @NonNull TextView tvSenderName) {
    this.rootView = rootView;
    this.civSenderAvatar = civSenderAvatar;
    this.rlSenderContainer = rlSenderContainer;
    this.tvSenderName = tvSenderName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartySenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes are not applied. The caller must supply
    // layout params when adding the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartySenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_party_sender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartySenderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Because id is assigned just before each lookup, the break leaves the failed id in place. A
    // tree lacking rl_sender_container reports that id and never searches for tv_sender_name.
    missingId: {
      id = R.id.civ_sender_avatar;
      ShapeableImageView civSenderAvatar = rootView.findViewById(id);
      if (civSenderAvatar == null) {
        break missingId;
      }

      id = R.id.rl_sender_container;
      RelativeLayout rlSenderContainer = rootView.findViewById(id);
      if (rlSenderContainer == null) {
        break missingId;
      }

      id = R.id.tv_sender_name;
      TextView tvSenderName = rootView.findViewById(id);
      if (tvSenderName == null) {
        break missingId;
      }

      // The root cast happens only after every child was found. A missing child is therefore
      // reported before a wrong root type would be.
      return new ItemPartySenderBinding((ConstraintLayout) rootView, civSenderAvatar,
          rlSenderContainer, tvSenderName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
