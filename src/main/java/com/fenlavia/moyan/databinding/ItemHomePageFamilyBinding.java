/*
 * Holds the views of the item_home_page_family layout, whose root is a RelativeLayout with two
 * shapeable images and two text views. Callers get an instance from either inflate method, both of
 * which call bind, or call bind on a root they inflated themselves. bind checks the four ids one
 * after another and stops at the first absent one, so the holder is only built with every view
 * present.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;

public final class ItemHomePageFamilyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ivFamilyAvatarBg;

  @NonNull
  public final ShapeableImageView rivFamilyAvatar;

  @NonNull
  public final TextView tvFamilyMemberNum;

  @NonNull
  public final TextView tvFamilyName;

  private ItemHomePageFamilyBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView ivFamilyAvatarBg, @NonNull ShapeableImageView rivFamilyAvatar,
      @NonNull TextView tvFamilyMemberNum, @NonNull TextView tvFamilyName) {
    this.rootView = rootView;
    this.ivFamilyAvatarBg = ivFamilyAvatarBg;
    this.rivFamilyAvatar = rivFamilyAvatar;
    this.tvFamilyMemberNum = tvFamilyMemberNum;
    this.tvFamilyName = tvFamilyName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePageFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePageFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_page_family, parent, false);
    // Attaching happens after inflation so that inflate returns the layout root; a null parent
    // here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePageFamilyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      // The order of lookups decides the reported id: if riv_family_avatar and tv_family_name are
      // both absent, the message names riv_family_avatar.
      ShapeableImageView ivFamilyAvatarBg = (ShapeableImageView) rootView.findViewById(id = R.id.iv_family_avatar_bg);
      if (ivFamilyAvatarBg == null) {
        break missingId;
      }

      ShapeableImageView rivFamilyAvatar = (ShapeableImageView) rootView.findViewById(id = R.id.riv_family_avatar);
      if (rivFamilyAvatar == null) {
        break missingId;
      }

      TextView tvFamilyMemberNum = (TextView) rootView.findViewById(id = R.id.tv_family_member_num);
      if (tvFamilyMemberNum == null) {
        break missingId;
      }

      TextView tvFamilyName = (TextView) rootView.findViewById(id = R.id.tv_family_name);
      if (tvFamilyName == null) {
        break missingId;
      }

      return new ItemHomePageFamilyBinding((RelativeLayout) rootView, ivFamilyAvatarBg,
          rivFamilyAvatar, tvFamilyMemberNum, tvFamilyName);
    }
    // Reached only through a break, with id holding the first absent view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
