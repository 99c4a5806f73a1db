/*
 * Turns the item_present_barrage layout, whose root is a FrameLayout, into one object holding
 * typed references to its eight child views: avatar, background container and image, present
 * thumbnail, name and number row, present name, present number and user name. Both inflate
 * overloads end in bind, and a caller can also hand bind a root it inflated itself. bind looks up
 * every child by id and builds the holder only when all eight are found. Otherwise it throws, so a
 * constructed holder never has a null field.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;
import com.fenlavia.moyan.widget.CustomImageView;

public final class ItemPresentBarrageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView civUserAvatar;

  @NonNull
  public final ConstraintLayout clBarrageBg;

  @NonNull
  public final ImageView ivBarrageBg;

  @NonNull
  public final ImageView ivPresentThumb;

  @NonNull
  public final LinearLayout llPresentNameNum;

  @NonNull
  public final TextView tvPresentName;

  @NonNull
  public final CustomImageView tvPresentNum;

  @NonNull
  public final TextView tvUserName;

  private ItemPresentBarrageBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView civUserAvatar, @NonNull ConstraintLayout clBarrageBg,
      @NonNull ImageView ivBarrageBg, @NonNull ImageView ivPresentThumb,
      @NonNull LinearLayout llPresentNameNum, @NonNull TextView tvPresentName,
      @NonNull CustomImageView tvPresentNum, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.civUserAvatar = civUserAvatar;
    this.clBarrageBg = clBarrageBg;
    this.ivBarrageBg = ivBarrageBg;
    this.ivPresentThumb = ivPresentThumb;
    this.llPresentNameNum = llPresentNameNum;
    this.tvPresentName = tvPresentName;
    this.tvPresentNum = tvPresentNum;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPresentBarrageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere; the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPresentBarrageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching happens only through the explicit
    // addView below. When parent is non-null it is still used to build layout params for the root.
    View root = inflater.inflate(R.layout.item_present_barrage, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPresentBarrageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order from civ_user_avatar to tv_user_name, and findViewById searches
    // rootView and all its descendants. If two children are both absent, only the first one in
    // this order is reported.
    missingId: {
      id = R.id.civ_user_avatar;
      ShapeableImageView civUserAvatar = rootView.findViewById(id);
      if (civUserAvatar == null) {
        break missingId;
      }

      id = R.id.cl_barrage_bg;
      ConstraintLayout clBarrageBg = rootView.findViewById(id);
      if (clBarrageBg == null) {
        break missingId;
      }

      id = R.id.iv_barrage_bg;
      ImageView ivBarrageBg = rootView.findViewById(id);
      if (ivBarrageBg == null) {
        break missingId;
      }

      id = R.id.iv_present_thumb;
      ImageView ivPresentThumb = rootView.findViewById(id);
      if (ivPresentThumb == null) {
        break missingId;
      }

      id = R.id.ll_present_name_num;
      LinearLayout llPresentNameNum = rootView.findViewById(id);
      if (llPresentNameNum == null) {
        break missingId;
      }

      id = R.id.tv_present_name;
      TextView tvPresentName = rootView.findViewById(id);
      if (tvPresentName == null) {
        break missingId;
      }

      id = R.id.tv_present_num;
      CustomImageView tvPresentNum = rootView.findViewById(id);
      if (tvPresentNum == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; a root view of any other type fails
      // here with a ClassCastException rather than the missing-view error below.
      return new ItemPresentBarrageBinding((FrameLayout) rootView, civUserAvatar, clBarrageBg,
          ivBarrageBg, ivPresentThumb, llPresentNameNum, tvPresentName, tvPresentNum, tvUserName);
    }
    // getResourceName turns the numeric id back into its full resource name. For example, a layout
    // without the avatar is reported by the name of civ_user_avatar instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
