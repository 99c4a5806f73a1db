/*
 * Binds the item_pk_apply layout: a ConstraintLayout root holding an avatar, a name, two icon
 * images, a LinearLayout of bottom icons and a TextView used as an action. inflate creates the
 * tree and passes it to bind, which looks up all six children by id in a fixed order. The
 * constructor stores them only after every lookup has succeeded. The first absent id stops binding
 * with an exception.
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

public final class ItemPkApplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionCheckApply;

  @NonNull
  public final ShapeableImageView civUserAvatar;

  @NonNull
  public final ImageView ivUserRichIcon;

  @NonNull
  public final ImageView ivUserVipIcon;

  @NonNull
  public final LinearLayout llBottomIcon;

  @NonNull
  public final TextView tvUserName;

  private ItemPkApplyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionCheckApply,
      @NonNull ShapeableImageView civUserAvatar, @NonNull ImageView ivUserRichIcon,
      @NonNull ImageView ivUserVipIcon, @NonNull LinearLayout llBottomIcon,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.actionCheckApply = actionCheckApply;
    this.civUserAvatar = civUserAvatar;
    this.ivUserRichIcon = ivUserRichIcon;
    this.ivUserVipIcon = ivUserVipIcon;
    this.llBottomIcon = llBottomIcon;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPkApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no container. The root keeps no parent layout params until some caller
    // adds it to a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPkApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the layout is never attached by the inflater. When
    // attachToParent is true, addView attaches it here instead, and that call requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.item_pk_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPkApplyBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, control breaks out of this block with id set to the missing view's
    // id. The code after the block then builds the error from it.
    missingId: {
      id = R.id.action_check_apply;
      TextView actionCheckApply = rootView.findViewById(id);
      if (actionCheckApply == null) {
        break missingId;
      }

      id = R.id.civ_user_avatar;
      ShapeableImageView civUserAvatar = rootView.findViewById(id);
      if (civUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_user_rich_icon;
      ImageView ivUserRichIcon = rootView.findViewById(id);
      if (ivUserRichIcon == null) {
        break missingId;
      }

      id = R.id.iv_user_vip_icon;
      ImageView ivUserVipIcon = rootView.findViewById(id);
      if (ivUserVipIcon == null) {
        break missingId;
      }

      id = R.id.ll_bottom_icon;
      LinearLayout llBottomIcon = rootView.findViewById(id);
      if (llBottomIcon == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six lookups pass. A root of another
      // type raises ClassCastException at this point.
      return new ItemPkApplyBinding((ConstraintLayout) rootView, actionCheckApply, civUserAvatar,
          ivUserRichIcon, ivUserVipIcon, llBottomIcon, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
