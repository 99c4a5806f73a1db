/*
 * Binds a list item layout with a ConstraintLayout root holding an avatar, two icon ImageViews, a
 * LinearLayout and three TextViews. inflate produces the layout and hands it to bind. bind looks
 * up all seven views in alphabetical order of their ID names and constructs the binding only when
 * each one is found. Several IDs match those in ItemConnectApplyBinding, but each bind searches
 * only within the root it is given.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;

public final class ItemConnectWaitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every field here, this is set once in the constructor and is never null, since bind
   * throws before constructing if any lookup fails.
   */
  @NonNull
  public final ShapeableImageView civUserAvatar;

  @NonNull
  public final ImageView ivUserRichIcon;

  @NonNull
  public final ImageView ivUserVipIcon;

  @NonNull
  public final LinearLayout llBottomIcon;

  @NonNull
  public final TextView tvConnectIng;

  @NonNull
  public final TextView tvIsSelf;

  @NonNull
  public final TextView tvUserName;

  private ItemConnectWaitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView civUserAvatar, @NonNull ImageView ivUserRichIcon,
      @NonNull ImageView ivUserVipIcon, @NonNull LinearLayout llBottomIcon,
      @NonNull TextView tvConnectIng, @NonNull TextView tvIsSelf, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.civUserAvatar = civUserAvatar;
    this.ivUserRichIcon = ivUserRichIcon;
    this.ivUserVipIcon = ivUserVipIcon;
    this.llBottomIcon = llBottomIcon;
    this.tvConnectIng = tvConnectIng;
    this.tvIsSelf = tvIsSelf;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConnectWaitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout parameters on the XML root are not applied and the view is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConnectWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_connect_wait, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConnectWaitBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      // This ID is checked first, so a layout missing every view reports civ_user_avatar.
      id = R.id.civ_user_avatar;
      ShapeableImageView civUserAvatar = (ShapeableImageView) rootView.findViewById(id);
      if (civUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_user_rich_icon;
      ImageView ivUserRichIcon = (ImageView) rootView.findViewById(id);
      if (ivUserRichIcon == null) {
        break missingId;
      }

      id = R.id.iv_user_vip_icon;
      ImageView ivUserVipIcon = (ImageView) rootView.findViewById(id);
      if (ivUserVipIcon == null) {
        break missingId;
      }

      id = R.id.ll_bottom_icon;
      LinearLayout llBottomIcon = (LinearLayout) rootView.findViewById(id);
      if (llBottomIcon == null) {
        break missingId;
      }

      // A view with this ID that is not a TextView makes the cast throw ClassCastException.
      id = R.id.tv_connect_ing;
      TextView tvConnectIng = (TextView) rootView.findViewById(id);
      if (tvConnectIng == null) {
        break missingId;
      }

      id = R.id.tv_is_self;
      TextView tvIsSelf = (TextView) rootView.findViewById(id);
      if (tvIsSelf == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = (TextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The seven children were all found above; the root must be a ConstraintLayout for this
      // cast.
      return new ItemConnectWaitBinding((ConstraintLayout) rootView, civUserAvatar, ivUserRichIcon,
          ivUserVipIcon, llBottomIcon, tvConnectIng, tvIsSelf, tvUserName);
    }
    // Reached only by a break, so id is the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
