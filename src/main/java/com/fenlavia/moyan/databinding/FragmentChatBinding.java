/*
 * Holds typed references to the views of the chat fragment layout so callers avoid repeated
 * lookups. Either inflate overload inflates R.layout.fragment_chat and hands the root to bind.
 * bind looks up each of the seventeen child views by ID and passes them, with the root cast to
 * LinearLayout, to the private constructor. A binding is produced only when every lookup succeeds;
 * the first missing ID aborts with a NullPointerException naming that resource. All fields are
 * final, so a binding stays tied to the one view tree it was built from.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;
import com.fenlavia.moyan.widget.TitleBarLayout;

public final class FragmentChatBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; callers attach or return this view, not the
   * children below it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionAudioMatch;

  @NonNull
  public final LinearLayout actionFamilyLobby;

  @NonNull
  public final LinearLayout actionSingleSquare;

  @NonNull
  public final LinearLayout actionVideoMatch;

  @NonNull
  public final ShapeableImageView civAudioMatch;

  @NonNull
  public final ShapeableImageView civFamilyLobby;

  @NonNull
  public final ShapeableImageView civSingleSquare;

  @NonNull
  public final ShapeableImageView civVideoMatch;

  @NonNull
  public final LinearLayoutCompat llMessageHeader;

  @NonNull
  public final RecyclerView recyclerChatConversation;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshMessage;

  @NonNull
  public final TitleBarLayout titleBarChat;

  @NonNull
  public final TextView tvMineFollower;

  @NonNull
  public final TextView tvMineFriends;

  @NonNull
  public final TextView tvMineInterest;

  @NonNull
  public final TextView tvNewMessage;

  @NonNull
  public final TextView tvOpenNotice;

  /**
   * Private so that instances come only from bind, after every view has been found; the
   * constructor only stores the references and checks nothing itself.
   */
  private FragmentChatBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionAudioMatch, @NonNull LinearLayout actionFamilyLobby,
      @NonNull LinearLayout actionSingleSquare, @NonNull LinearLayout actionVideoMatch,
      @NonNull ShapeableImageView civAudioMatch, @NonNull ShapeableImageView civFamilyLobby,
      @NonNull ShapeableImageView civSingleSquare, @NonNull ShapeableImageView civVideoMatch,
      @NonNull LinearLayoutCompat llMessageHeader,
      @NonNull RecyclerView recyclerChatConversation,
      @NonNull SwipeRefreshLayout swipeRefreshMessage, @NonNull TitleBarLayout titleBarChat,
      @NonNull TextView tvMineFollower, @NonNull TextView tvMineFriends,
      @NonNull TextView tvMineInterest, @NonNull TextView tvNewMessage,
      @NonNull TextView tvOpenNotice) {
    this.rootView = rootView;
    this.actionAudioMatch = actionAudioMatch;
    this.actionFamilyLobby = actionFamilyLobby;
    this.actionSingleSquare = actionSingleSquare;
    this.actionVideoMatch = actionVideoMatch;
    this.civAudioMatch = civAudioMatch;
    this.civFamilyLobby = civFamilyLobby;
    this.civSingleSquare = civSingleSquare;
    this.civVideoMatch = civVideoMatch;
    this.llMessageHeader = llMessageHeader;
    this.recyclerChatConversation = recyclerChatConversation;
    this.swipeRefreshMessage = swipeRefreshMessage;
    this.titleBarChat = titleBarChat;
    this.tvMineFollower = tvMineFollower;
    this.tvMineFriends = tvMineFriends;
    this.tvMineInterest = tvMineInterest;
    this.tvNewMessage = tvNewMessage;
    this.tvOpenNotice = tvOpenNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container; callers
   * must add getRoot() to a hierarchy themselves.
   */
  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the call returns the inflated root rather than the
    // parent, while a non-null parent still supplies layout parameters; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown after the root
    // has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // id always holds the ID of the most recent lookup, so after a break it names the view that
    // was not found.
    int id;
    // Each lookup breaks out of this labeled block on null, and only reaching the end of the block
    // returns a binding. Lookups run in a fixed order, so with several views missing the error
    // reports the first in this order, e.g. action_audio_match before tv_open_notice.
    missingId: {
      id = R.id.action_audio_match;
      LinearLayout actionAudioMatch = rootView.findViewById(id);
      if (actionAudioMatch == null) {
        break missingId;
      }

      id = R.id.action_family_lobby;
      LinearLayout actionFamilyLobby = rootView.findViewById(id);
      if (actionFamilyLobby == null) {
        break missingId;
      }

      id = R.id.action_single_square;
      LinearLayout actionSingleSquare = rootView.findViewById(id);
      if (actionSingleSquare == null) {
        break missingId;
      }

      id = R.id.action_video_match;
      LinearLayout actionVideoMatch = rootView.findViewById(id);
      if (actionVideoMatch == null) {
        break missingId;
      }

      id = R.id.civ_audio_match;
      ShapeableImageView civAudioMatch = rootView.findViewById(id);
      if (civAudioMatch == null) {
        break missingId;
      }

      id = R.id.civ_family_lobby;
      ShapeableImageView civFamilyLobby = rootView.findViewById(id);
      if (civFamilyLobby == null) {
        break missingId;
      }

      id = R.id.civ_single_square;
      ShapeableImageView civSingleSquare = rootView.findViewById(id);
      if (civSingleSquare == null) {
        break missingId;
      }

      id = R.id.civ_video_match;
      ShapeableImageView civVideoMatch = rootView.findViewById(id);
      if (civVideoMatch == null) {
        break missingId;
      }

      id = R.id.ll_message_header;
      LinearLayoutCompat llMessageHeader = rootView.findViewById(id);
      if (llMessageHeader == null) {
        break missingId;
      }

      id = R.id.recycler_chat_conversation;
      RecyclerView recyclerChatConversation = rootView.findViewById(id);
      if (recyclerChatConversation == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_message;
      SwipeRefreshLayout swipeRefreshMessage = rootView.findViewById(id);
      if (swipeRefreshMessage == null) {
        break missingId;
      }

      id = R.id.title_bar_chat;
      TitleBarLayout titleBarChat = rootView.findViewById(id);
      if (titleBarChat == null) {
        break missingId;
      }

      id = R.id.tv_mine_follower;
      TextView tvMineFollower = rootView.findViewById(id);
      if (tvMineFollower == null) {
        break missingId;
      }

      id = R.id.tv_mine_friends;
      TextView tvMineFriends = rootView.findViewById(id);
      if (tvMineFriends == null) {
        break missingId;
      }

      id = R.id.tv_mine_interest;
      TextView tvMineInterest = rootView.findViewById(id);
      if (tvMineInterest == null) {
        break missingId;
      }

      id = R.id.tv_new_message;
      TextView tvNewMessage = rootView.findViewById(id);
      if (tvNewMessage == null) {
        break missingId;
      }

      id = R.id.tv_open_notice;
      TextView tvOpenNotice = rootView.findViewById(id);
      if (tvOpenNotice == null) {
        break missingId;
      }

      // The root cast assumes the layout's top-level element is a LinearLayout; any other root
      // type raises ClassCastException here instead of the missing-view error.
      return new FragmentChatBinding((LinearLayout) rootView, actionAudioMatch, actionFamilyLobby,
          actionSingleSquare, actionVideoMatch, civAudioMatch, civFamilyLobby, civSingleSquare,
          civVideoMatch, llMessageHeader, recyclerChatConversation, swipeRefreshMessage,
          titleBarChat, tvMineFollower, tvMineFriends, tvMineInterest, tvNewMessage, tvOpenNotice);
    }
    // Reached only via break; getResourceName turns the int ID into its package:type/name form for
    // the message, e.g. one ending in id/tv_new_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
