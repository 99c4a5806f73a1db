/*
 * Holds typed references to the views of the item_new_square layout: a ShadowLayout root, a
 * ShapeableImageView and four text views. inflate builds the tree and hands its root to bind. bind
 * looks up the five children by id, in a fixed order, and only then casts the root and constructs
 * the object. Any absent child stops binding with an exception naming that child's id.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.lihang.ShadowLayout;
import com.fenlavia.moyan.R;

public final class ItemNewSquareBinding implements ViewBinding {
  /**
   * Typed as ShadowLayout, so bind requires the layout root to be that class.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ShapeableImageView rivGroupAvatar;

  @NonNull
  public final TextView tvGroupDes;

  @NonNull
  public final TextView tvGroupEnter;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvGroupOnlineNum;

  /**
   * Private; bind calls it only once all five children are known to be non-null.
   */
  private ItemNewSquareBinding(@NonNull ShadowLayout rootView,
      @NonNull ShapeableImageView rivGroupAvatar, @NonNull TextView tvGroupDes,
      @NonNull TextView tvGroupEnter, @NonNull TextView tvGroupName,
      @NonNull TextView tvGroupOnlineNum) {
    this.rootView = rootView;
    this.rivGroupAvatar = rivGroupAvatar;
    this.tvGroupDes = tvGroupDes;
    this.tvGroupEnter = tvGroupEnter;
    this.tvGroupName = tvGroupName;
    this.tvGroupOnlineNum = tvGroupOnlineNum;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewSquareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the root's XML layout params unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the ShadowLayout root itself. The parent only
    // supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.item_new_square, parent, false);
    // attachToParent true with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewSquareBinding bind(@NonNull View rootView) {
    // The first required view that is missing leaves the block and is reported below.
    int id;
    missingId: {
      // The avatar is checked first. Example: a layout missing both riv_group_avatar and
      // tv_group_name reports only riv_group_avatar, because the break happens at the first
      // failure.
      id = R.id.riv_group_avatar;
      ShapeableImageView rivGroupAvatar = rootView.findViewById(id);
      if (rivGroupAvatar == null) {
        break missingId;
      }

      id = R.id.tv_group_des;
      TextView tvGroupDes = rootView.findViewById(id);
      if (tvGroupDes == null) {
        break missingId;
      }

      id = R.id.tv_group_enter;
      TextView tvGroupEnter = rootView.findViewById(id);
      if (tvGroupEnter == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_group_online_num;
      TextView tvGroupOnlineNum = rootView.findViewById(id);
      if (tvGroupOnlineNum == null) {
        break missingId;
      }

      // A root of any class other than ShadowLayout passes all lookups and then fails here with
      // ClassCastException.
      return new ItemNewSquareBinding((ShadowLayout) rootView, rivGroupAvatar, tvGroupDes,
          tvGroupEnter, tvGroupName, tvGroupOnlineNum);
    }
    // Only reached by a break, so id names one of the five lookups above, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
