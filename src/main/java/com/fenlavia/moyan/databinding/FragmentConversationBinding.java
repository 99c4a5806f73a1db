/*
 * Binds the conversation list layout under a ConstraintLayout root, including a nested binding for
 * an included layout. inflate loads R.layout.fragment_conversation and passes the root to bind.
 * bind looks up six IDs in a fixed order and stops at the first that is missing with a
 * NullPointerException naming it. The include is found as a plain View and then wrapped by
 * LayoutMainBannerBinding.bind, so its children are reached through includeConversationBanner
 * rather than through fields of this class.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenlavia.moyan.R;

public final class FragmentConversationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionCloseNotify;

  /**
   * Holds the nested binding built from the included view rather than the view itself.
   */
  @NonNull
  public final LayoutMainBannerBinding includeConversationBanner;

  @NonNull
  public final RecyclerView recyclerChatConversation;

  @NonNull
  public final LinearLayout rlNoticeContainer;

  /**
   * Typed as SmartRefreshLayout here, unlike the same ID in FragmentChatBinding, which uses a
   * SwipeRefreshLayout.
   */
  @NonNull
  public final SmartRefreshLayout swipeRefreshMessage;

  @NonNull
  public final TextView tvOpenNotice;

  private FragmentConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionCloseNotify,
      @NonNull LayoutMainBannerBinding includeConversationBanner,
      @NonNull RecyclerView recyclerChatConversation, @NonNull LinearLayout rlNoticeContainer,
      @NonNull SmartRefreshLayout swipeRefreshMessage, @NonNull TextView tvOpenNotice) {
    this.rootView = rootView;
    this.actionCloseNotify = actionCloseNotify;
    this.includeConversationBanner = includeConversationBanner;
    this.recyclerChatConversation = recyclerChatConversation;
    this.rlNoticeContainer = rlNoticeContainer;
    this.swipeRefreshMessage = swipeRefreshMessage;
    this.tvOpenNotice = tvOpenNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the new root is returned; a true attachToParent requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.fragment_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_close_notify;
      ImageView actionCloseNotify = rootView.findViewById(id);
      if (actionCloseNotify == null) {
        break missingId;
      }

      id = R.id.include_conversation_banner;
      // Found as a plain View and checked for null before the nested bind receives it, so a
      // missing include is reported here under include_conversation_banner.
      View includeConversationBanner = rootView.findViewById(id);
      if (includeConversationBanner == null) {
        break missingId;
      }
      // Runs only after the include exists and before the remaining lookups; the field stores this
      // nested binding instead of the View.
      LayoutMainBannerBinding binding_includeConversationBanner = LayoutMainBannerBinding.bind(includeConversationBanner);

      id = R.id.recycler_chat_conversation;
      RecyclerView recyclerChatConversation = rootView.findViewById(id);
      if (recyclerChatConversation == null) {
        break missingId;
      }

      id = R.id.rl_notice_container;
      LinearLayout rlNoticeContainer = rootView.findViewById(id);
      if (rlNoticeContainer == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_message;
      SmartRefreshLayout swipeRefreshMessage = rootView.findViewById(id);
      if (swipeRefreshMessage == null) {
        break missingId;
      }

      id = R.id.tv_open_notice;
      TextView tvOpenNotice = rootView.findViewById(id);
      if (tvOpenNotice == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new FragmentConversationBinding((ConstraintLayout) rootView, actionCloseNotify,
          binding_includeConversationBanner, recyclerChatConversation, rlNoticeContainer,
          swipeRefreshMessage, tvOpenNotice);
    }
    // Reached only by break, naming the last ID assigned, which is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
