/*
 * Binds a list item layout with a ConstraintLayout root, three action TextViews, an avatar, two
 * icon ImageViews, a LinearLayout and a name TextView. Callers either inflate the layout or pass
 * an existing root to bind. bind looks up all eight views by ID in alphabetical order of their
 * names and builds the binding only if every one is found. The first missing ID stops the search
 * and is reported in a NullPointerException. Fields are final and are set once by the private
 * constructor.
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

public final class ItemConnectApplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three action fields are typed as TextView, so the layout must declare them as TextView or
   * a subclass; any other type fails the cast in bind.
   */
  @NonNull
  public final TextView actionAgreeApply;

  @NonNull
  public final TextView actionEndConnect;

  @NonNull
  public final TextView actionRefuseApply;

  /**
   * ShapeableImageView from the Material library extends ImageView, so ImageView calls work on it
   * too.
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
  public final TextView tvUserName;

  private ItemConnectApplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionAgreeApply, @NonNull TextView actionEndConnect,
      @NonNull TextView actionRefuseApply, @NonNull ShapeableImageView civUserAvatar,
      @NonNull ImageView ivUserRichIcon, @NonNull ImageView ivUserVipIcon,
      @NonNull LinearLayout llBottomIcon, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.actionAgreeApply = actionAgreeApply;
    this.actionEndConnect = actionEndConnect;
    this.actionRefuseApply = actionRefuseApply;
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
  public static ItemConnectApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConnectApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets the layout parameters come from parent;
    // attachment happens next, and only when it is asked for.
    View root = inflater.inflate(R.layout.item_connect_apply, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConnectApplyBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      // Lookups run from action_agree_apply through tv_user_name. If civ_user_avatar and
      // tv_user_name are both absent, the exception names civ_user_avatar, the earlier one.
      id = R.id.action_agree_apply;
      TextView actionAgreeApply = (TextView) rootView.findViewById(id);
      if (actionAgreeApply == null) {
        break missingId;
      }

      id = R.id.action_end_connect;
      TextView actionEndConnect = (TextView) rootView.findViewById(id);
      if (actionEndConnect == null) {
        break missingId;
      }

      id = R.id.action_refuse_apply;
      TextView actionRefuseApply = (TextView) rootView.findViewById(id);
      if (actionRefuseApply == null) {
        break missingId;
      }

      id = R.id.civ_user_avatar;
      // A view with this ID that is not a ShapeableImageView makes the cast throw
      // ClassCastException, and the missing-view path is never reached.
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

      id = R.id.tv_user_name;
      TextView tvUserName = (TextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // All eight lookups succeeded; the root itself must be a ConstraintLayout for this cast.
      return new ItemConnectApplyBinding((ConstraintLayout) rootView, actionAgreeApply,
          actionEndConnect, actionRefuseApply, civUserAvatar, ivUserRichIcon, ivUserVipIcon,
          llBottomIcon, tvUserName);
    }
    // id holds the ID that broke out of the block. The name takes the form package:type/entry, for
    // example com.fenlavia.moyan:id/tv_user_name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
