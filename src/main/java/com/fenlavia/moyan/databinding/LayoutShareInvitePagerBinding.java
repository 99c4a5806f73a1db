/*
 * Holds the two child views of the layout_share_invite_pager layout, a selection image and a
 * RecyclerView, as typed final fields. Both inflate methods lead into bind, which looks up each
 * view by ID and throws, naming the ID, if either one is absent.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class LayoutShareInvitePagerBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout's top element must be a RelativeLayout or
   * the cast fails.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivShareInviteSelect;

  @NonNull
  public final RecyclerView rvShareInvite;

  private LayoutShareInvitePagerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivShareInviteSelect, @NonNull RecyclerView rvShareInvite) {
    this.rootView = rootView;
    this.ivShareInviteSelect = ivShareInviteSelect;
    this.rvShareInvite = rvShareInvite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareInvitePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareInvitePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true, the root is added
    // to parent afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_share_invite_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareInvitePagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so a break exits with id naming the view that was not
    // found. The image is checked before the RecyclerView.
    missingId: {
      id = R.id.iv_share_invite_select;
      ImageView ivShareInviteSelect = rootView.findViewById(id);
      if (ivShareInviteSelect == null) {
        break missingId;
      }

      id = R.id.rv_share_invite;
      RecyclerView rvShareInvite = rootView.findViewById(id);
      if (rvShareInvite == null) {
        break missingId;
      }

      // Reached only when both views were found.
      return new LayoutShareInvitePagerBinding((RelativeLayout) rootView, ivShareInviteSelect,
          rvShareInvite);
    }
    // For example, if rv_share_invite is absent, the message ends in a name of the form
    // package:id/rv_share_invite.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
