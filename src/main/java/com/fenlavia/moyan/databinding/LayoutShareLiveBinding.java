/*
 * Gives typed access to the views in the layout_share_live layout: a close icon, a RecyclerView of
 * friends, a more-friends label and four share labels. Both inflate overloads inflate the layout
 * and pass its root to bind. bind can also be called directly on an existing root. It finds the
 * seven children by ID in a fixed order and throws, naming the missing ID, if any of them is
 * absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class LayoutShareLiveBinding implements ViewBinding {
  /**
   * bind casts the root it is given to LinearLayout, so a root of another type fails with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionCloseShare;

  @NonNull
  public final TextView actionMoreFriends;

  @NonNull
  public final TextView actionShareFavorite;

  @NonNull
  public final TextView actionShareQq;

  @NonNull
  public final TextView actionShareQqzone;

  @NonNull
  public final TextView actionShareWechat;

  @NonNull
  public final RecyclerView recyclerShareFriends;

  /**
   * Private, so instances exist only when bind has found every view.
   */
  private LayoutShareLiveBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionCloseShare, @NonNull TextView actionMoreFriends,
      @NonNull TextView actionShareFavorite, @NonNull TextView actionShareQq,
      @NonNull TextView actionShareQqzone, @NonNull TextView actionShareWechat,
      @NonNull RecyclerView recyclerShareFriends) {
    this.rootView = rootView;
    this.actionCloseShare = actionCloseShare;
    this.actionMoreFriends = actionMoreFriends;
    this.actionShareFavorite = actionShareFavorite;
    this.actionShareQq = actionShareQq;
    this.actionShareQqzone = actionShareQqzone;
    this.actionShareWechat = actionShareWechat;
    this.recyclerShareFriends = recyclerShareFriends;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's own layout parameters are not
    // applied against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. The root is added to parent manually below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_share_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareLiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so after a break it holds the one ID that failed. The search
    // stops at the first missing view.
    missingId: {
      id = R.id.action_close_share;
      ImageView actionCloseShare = rootView.findViewById(id);
      if (actionCloseShare == null) {
        break missingId;
      }

      id = R.id.action_more_friends;
      TextView actionMoreFriends = rootView.findViewById(id);
      if (actionMoreFriends == null) {
        break missingId;
      }

      id = R.id.action_share_favorite;
      TextView actionShareFavorite = rootView.findViewById(id);
      if (actionShareFavorite == null) {
        break missingId;
      }

      id = R.id.action_share_qq;
      TextView actionShareQq = rootView.findViewById(id);
      if (actionShareQq == null) {
        break missingId;
      }

      id = R.id.action_share_qqzone;
      TextView actionShareQqzone = rootView.findViewById(id);
      if (actionShareQqzone == null) {
        break missingId;
      }

      id = R.id.action_share_wechat;
      TextView actionShareWechat = rootView.findViewById(id);
      if (actionShareWechat == null) {
        break missingId;
      }

      id = R.id.recycler_share_friends;
      RecyclerView recyclerShareFriends = rootView.findViewById(id);
      if (recyclerShareFriends == null) {
        break missingId;
      }

      // Only reached once all seven lookups have succeeded.
      return new LayoutShareLiveBinding((LinearLayout) rootView, actionCloseShare,
          actionMoreFriends, actionShareFavorite, actionShareQq, actionShareQqzone,
          actionShareWechat, recyclerShareFriends);
    }
    // For example, a missing recycler_share_friends produces a message ending in a name of the
    // form package:id/recycler_share_friends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
