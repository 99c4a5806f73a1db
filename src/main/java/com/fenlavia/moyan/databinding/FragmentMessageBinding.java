/*
 * Wraps the fragment_message layout under a LinearLayout root. It exposes four looked-up views, an
 * included banner wrapped in its own ItemMessageBannerBinding, and the root itself again as
 * llMessageContainer. Both inflate methods inflate detached and pass the root to bind. bind
 * resolves ids in order, builds the nested banner binding in place, and throws a
 * NullPointerException naming the first id with no view.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenlavia.moyan.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionMsgRank;

  @NonNull
  public final TextView actionReadAllMsg;

  @NonNull
  public final ItemMessageBannerBinding includeMessageBanner;

  /**
   * The same object as getRoot(), since bind takes it from the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout llMessageContainer;

  @NonNull
  public final MagicIndicator messageMagicIndicator;

  @NonNull
  public final ViewPager viewPagerMsg;

  private FragmentMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionMsgRank, @NonNull TextView actionReadAllMsg,
      @NonNull ItemMessageBannerBinding includeMessageBanner,
      @NonNull LinearLayout llMessageContainer, @NonNull MagicIndicator messageMagicIndicator,
      @NonNull ViewPager viewPagerMsg) {
    this.rootView = rootView;
    this.actionMsgRank = actionMsgRank;
    this.actionReadAllMsg = actionReadAllMsg;
    this.includeMessageBanner = includeMessageBanner;
    this.llMessageContainer = llMessageContainer;
    this.messageMagicIndicator = messageMagicIndicator;
    this.viewPagerMsg = viewPagerMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so inflate returns the layout root that bind expects; parent
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    // A null parent with attachToParent true fails here, because addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.action_msg_rank;
      TextView actionMsgRank = rootView.findViewById(id);
      if (actionMsgRank == null) {
        break missingId;
      }

      id = R.id.action_read_all_msg;
      TextView actionReadAllMsg = rootView.findViewById(id);
      if (actionReadAllMsg == null) {
        break missingId;
      }

      id = R.id.include_message_banner;
      // Only presence is checked as a plain View; ItemMessageBannerBinding.bind handles the
      // banner's contents.
      View includeMessageBanner = rootView.findViewById(id);
      if (includeMessageBanner == null) {
        break missingId;
      }
      // Runs before the indicator and pager lookups, so anything this call throws surfaces before
      // those ids are checked.
      ItemMessageBannerBinding binding_includeMessageBanner = ItemMessageBannerBinding.bind(includeMessageBanner);

      // No lookup and no missing-id check is made for this view. A root that is not a LinearLayout
      // throws ClassCastException here, before message_magic_indicator and view_pager_msg are
      // looked up.
      LinearLayout llMessageContainer = (LinearLayout) rootView;

      id = R.id.message_magic_indicator;
      MagicIndicator messageMagicIndicator = rootView.findViewById(id);
      if (messageMagicIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager_msg;
      ViewPager viewPagerMsg = rootView.findViewById(id);
      if (viewPagerMsg == null) {
        break missingId;
      }

      return new FragmentMessageBinding((LinearLayout) rootView, actionMsgRank, actionReadAllMsg,
          binding_includeMessageBanner, llMessageContainer, messageMagicIndicator, viewPagerMsg);
    }
    // Example: if only view_pager_msg is missing, id ends as R.id.view_pager_msg and the message
    // names it, after the banner binding has already been built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
