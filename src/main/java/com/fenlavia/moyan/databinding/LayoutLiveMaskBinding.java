/*
 * Binds the layout_live_mask tree, whose ConstraintLayout root holds two images and a status text.
 * Both inflate methods feed bind, which finds each required child by id in a fixed order and
 * throws on the first one missing. llAnchorLeave is not looked up: it is the root itself, so it
 * and getRoot() are the same object, and a change made through one, such as visibility, shows
 * through the other.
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

public final class LayoutLiveMaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAnchorAvatarThumb;

  @NonNull
  public final ImageView ivLeaveThumb;

  @NonNull
  public final ConstraintLayout llAnchorLeave;

  @NonNull
  public final TextView tvLiveStatusContent;

  /**
   * When built by bind, this receives the same root twice, once as rootView and once as
   * llAnchorLeave.
   */
  private LayoutLiveMaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAnchorAvatarThumb, @NonNull ImageView ivLeaveThumb,
      @NonNull ConstraintLayout llAnchorLeave, @NonNull TextView tvLiveStatusContent) {
    this.rootView = rootView;
    this.ivAnchorAvatarThumb = ivAnchorAvatarThumb;
    this.ivLeaveThumb = ivLeaveThumb;
    this.llAnchorLeave = llAnchorLeave;
    this.tvLiveStatusContent = tvLiveStatusContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveMaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachment is left to the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_live_mask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveMaskBinding bind(@NonNull View rootView) {
    // Set before each lookup so the throw after the block can report which id failed.
    int id;
    missingId: {
      id = R.id.iv_anchor_avatar_thumb;
      ImageView ivAnchorAvatarThumb = rootView.findViewById(id);
      if (ivAnchorAvatarThumb == null) {
        break missingId;
      }

      id = R.id.iv_leave_thumb;
      ImageView ivLeaveThumb = rootView.findViewById(id);
      if (ivLeaveThumb == null) {
        break missingId;
      }

      // No lookup here; the root is cast directly, so a root that is not a ConstraintLayout fails
      // with ClassCastException instead of the missing-view message.
      ConstraintLayout llAnchorLeave = (ConstraintLayout) rootView;

      id = R.id.tv_live_status_content;
      TextView tvLiveStatusContent = rootView.findViewById(id);
      if (tvLiveStatusContent == null) {
        break missingId;
      }

      return new LayoutLiveMaskBinding((ConstraintLayout) rootView, ivAnchorAvatarThumb,
          ivLeaveThumb, llAnchorLeave, tvLiveStatusContent);
    }
    // Only reached by a break; if tv_live_status_content alone is absent, id still holds that id
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
