/*
 * Binds the item_share_invite_link layout, whose ConstraintLayout root is also exposed as
 * actionGotoDetail, together with an avatar image, a tag image and title and description texts.
 * The inflate overloads inflate the layout and pass the root to bind. bind casts the root first,
 * then resolves the four children in order, and either throws with the first missing id or
 * constructs the holder.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class ItemShareInviteLinkBinding implements ViewBinding {
  /**
   * Identical to actionGotoDetail, since bind derives both from the one view it receives.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled by casting the root, not by an id lookup, so it always refers to the whole item view
   * rather than a child.
   */
  @NonNull
  public final ConstraintLayout actionGotoDetail;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * The root is passed in twice, as rootView and as actionGotoDetail, and both fields end up
   * pointing to the same object.
   */
  private ItemShareInviteLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionGotoDetail, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivTag, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.actionGotoDetail = actionGotoDetail;
    this.ivAvatar = ivAvatar;
    this.ivTag = ivTag;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareInviteLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller is responsible for attaching the view and supplying
    // its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareInviteLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the item root. If attachToParent is true,
    // the view is added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_share_invite_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareInviteLinkBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      // Runs before any lookup. A root that is not a ConstraintLayout throws ClassCastException at
      // once, before a missing child could be reported.
      ConstraintLayout actionGotoDetail = (ConstraintLayout) rootView;

      // Lookups run in this order. If both iv_tag and tv_title are missing, only iv_tag is named
      // in the exception.
      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemShareInviteLinkBinding((ConstraintLayout) rootView, actionGotoDetail, ivAvatar,
          ivTag, tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
