/*
 * Wraps the inflated layout_live_follow view tree and gives typed, non-null references to its
 * follow action text, avatar image and user-name text. A caller either uses one of the two inflate
 * methods, both of which end in bind, or calls bind on a tree that is already inflated. bind looks
 * up each child by id once, so later access is a plain field read with no further search. A tree
 * that lacks any of the three ids fails at bind time rather than on first use.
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

public final class LayoutLiveFollowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionFollowUser;

  @NonNull
  public final ShapeableImageView civUserAvatar;

  @NonNull
  public final TextView tvFollowUserName;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private LayoutLiveFollowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actionFollowUser, @NonNull ShapeableImageView civUserAvatar,
      @NonNull TextView tvFollowUserName) {
    this.rootView = rootView;
    this.actionFollowUser = actionFollowUser;
    this.civUserAvatar = civUserAvatar;
    this.tvFollowUserName = tvFollowUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false keeps it from
    // attaching; the addView below attaches instead, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_live_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveFollowBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.action_follow_user;
      TextView actionFollowUser = rootView.findViewById(id);
      if (actionFollowUser == null) {
        break missingId;
      }

      id = R.id.civ_user_avatar;
      ShapeableImageView civUserAvatar = rootView.findViewById(id);
      if (civUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_follow_user_name;
      TextView tvFollowUserName = rootView.findViewById(id);
      if (tvFollowUserName == null) {
        break missingId;
      }

      return new LayoutLiveFollowBinding((RelativeLayout) rootView, actionFollowUser, civUserAvatar,
          tvFollowUserName);
    }
    // Reached only through a break; getResourceName turns the failing id into a name of the form
    // package:id/entry, so a missing avatar gives a message ending in id/civ_user_avatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
