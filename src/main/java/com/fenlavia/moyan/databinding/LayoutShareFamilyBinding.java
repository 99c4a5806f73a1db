/*
 * Gives typed access to the views of the layout_share_family layout: a close icon, a friends list,
 * a more-friends label and four share labels. Callers get an instance from one of the two inflate
 * methods, both of which end in bind, or call bind on a root view that is already inflated. bind
 * looks up seven child views by ID and builds the holder only when all of them are found. If any
 * one is absent, bind throws an exception that names the first missing ID.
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

public final class LayoutShareFamilyBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to LinearLayout, so a root of any
   * other type fails there with a ClassCastException.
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
   * The constructor is private, so the only way to get an instance is through bind, after every
   * lookup has returned a non-null view.
   */
  private LayoutShareFamilyBinding(@NonNull LinearLayout rootView,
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
  public static LayoutShareFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and does not attach, so the root's own layout_* attributes are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent set to false and adds the root by hand afterwards. The
    // parent is still passed so the root gets layout parameters suited to it. When attachToParent
    // is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.layout_share_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareFamilyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding exactly the ID
    // that was not found. The lookups run in field order and stop at the first miss.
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

      // Reached only after all seven lookups succeeded.
      return new LayoutShareFamilyBinding((LinearLayout) rootView, actionCloseShare,
          actionMoreFriends, actionShareFavorite, actionShareQq, actionShareQqzone,
          actionShareWechat, recyclerShareFriends);
    }
    // Turns the failing ID into its full resource name. For example, a missing action_share_qq
    // gives a message ending in a name of the form package:id/action_share_qq.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
