/*
 * Binds the friends layout, whose root is a LinearLayoutCompat, to its MagicIndicator and
 * ViewPager. inflate creates the tree and calls bind. bind looks up the indicator first and then
 * the pager, and throws with the name of the first id it cannot find. A returned instance holds
 * both views, never null.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenlavia.moyan.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityChatFriendsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MagicIndicator friendsMagicIndicator;

  @NonNull
  public final ViewPager friendsViewPager;

  /**
   * Only bind calls this, after both views have been found.
   */
  private ActivityChatFriendsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MagicIndicator friendsMagicIndicator, @NonNull ViewPager friendsViewPager) {
    this.rootView = rootView;
    this.friendsMagicIndicator = friendsMagicIndicator;
    this.friendsViewPager = friendsViewPager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; attaching is left to addView and requires
    // that parent to be non-null.
    View root = inflater.inflate(R.layout.activity_chat_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatFriendsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // If the indicator is absent, the pager is never searched and id keeps
    // R.id.friends_magic_indicator for the message.
    missingId: {
      id = R.id.friends_magic_indicator;
      MagicIndicator friendsMagicIndicator = rootView.findViewById(id);
      if (friendsMagicIndicator == null) {
        break missingId;
      }

      id = R.id.friends_view_pager;
      ViewPager friendsViewPager = rootView.findViewById(id);
      if (friendsViewPager == null) {
        break missingId;
      }

      // The root cast to LinearLayoutCompat happens only after both lookups pass; another root
      // type throws ClassCastException here.
      return new ActivityChatFriendsBinding((LinearLayoutCompat) rootView, friendsMagicIndicator,
          friendsViewPager);
    }
    // getResourceName yields the package:type/entry name of the failing id, so the exception text
    // names friends_magic_indicator or friends_view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
