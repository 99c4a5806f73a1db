/*
 * Gives typed, non-null access to the views of the single-chat screen layout, whose root is a
 * FrameLayout. Besides plain views it holds two nested bindings, one per included sub-layout,
 * built from the views found at the include ids. inflate creates the tree and passes its root to
 * bind, which finds every view by id beneath it and then calls the private constructor. If any
 * expected id is absent, bind throws and no binding object is returned.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.youth.banner.Banner;
import com.fenlavia.moyan.R;
import com.fenlavia.moyan.widget.ChatNoticeLayout;
import com.fenlavia.moyan.widget.TitleBarLayout;

public final class ActivityChatSingleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView actionCloseBanner;

  @NonNull
  public final TextView actionGuardTa;

  @NonNull
  public final Banner bannerChat;

  @NonNull
  public final ChatNoticeLayout chatSingleNotice;

  @NonNull
  public final FrameLayout flChatBannerContainer;

  @NonNull
  public final FrameLayout flChatContainer;

  /**
   * A nested binding rather than a view: the included layout's own views are reached through this
   * object, not through fields here.
   */
  @NonNull
  public final LayoutRecordingAudioBinding includeChatSingleAudio;

  /**
   * Also a nested binding; its root is the view found at include_chat_single_input.
   */
  @NonNull
  public final LayoutChatSingleInputBinding includeChatSingleInput;

  @NonNull
  public final SVGAImageView ivChatBg;

  @NonNull
  public final LinearLayout llIntimacyContainer;

  @NonNull
  public final ProgressBar progressIntimacy;

  @NonNull
  public final RecyclerView recyclerChatSingle;

  @NonNull
  public final SVGAImageView svgaIntimacy;

  @NonNull
  public final TitleBarLayout titleBarSingleChat;

  @NonNull
  public final TextView tvIntimacy;

  /**
   * Private, so only bind creates instances, after it has null-checked each view and built both
   * nested bindings.
   */
  private ActivityChatSingleBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView actionCloseBanner, @NonNull TextView actionGuardTa,
      @NonNull Banner bannerChat, @NonNull ChatNoticeLayout chatSingleNotice,
      @NonNull FrameLayout flChatBannerContainer, @NonNull FrameLayout flChatContainer,
      @NonNull LayoutRecordingAudioBinding includeChatSingleAudio,
      @NonNull LayoutChatSingleInputBinding includeChatSingleInput, @NonNull SVGAImageView ivChatBg,
      @NonNull LinearLayout llIntimacyContainer, @NonNull ProgressBar progressIntimacy,
      @NonNull RecyclerView recyclerChatSingle, @NonNull SVGAImageView svgaIntimacy,
      @NonNull TitleBarLayout titleBarSingleChat, @NonNull TextView tvIntimacy) {
    this.rootView = rootView;
    this.actionCloseBanner = actionCloseBanner;
    this.actionGuardTa = actionGuardTa;
    this.bannerChat = bannerChat;
    this.chatSingleNotice = chatSingleNotice;
    this.flChatBannerContainer = flChatBannerContainer;
    this.flChatContainer = flChatContainer;
    this.includeChatSingleAudio = includeChatSingleAudio;
    this.includeChatSingleInput = includeChatSingleInput;
    this.ivChatBg = ivChatBg;
    this.llIntimacyContainer = llIntimacyContainer;
    this.progressIntimacy = progressIntimacy;
    this.recyclerChatSingle = recyclerChatSingle;
    this.svgaIntimacy = svgaIntimacy;
    this.titleBarSingleChat = titleBarSingleChat;
    this.tvIntimacy = tvIntimacy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by the explicit addView
    // below. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_chat_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing-view error leaves the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityChatSingleBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // break exits this block with id set to the lookup that returned null; success returns from
    // inside the block, so the lines after it handle only the failure case.
    missingId: {
      // Checks run in field order, alphabetical by id name, so when several views are missing the
      // first by name is reported: with both banner_chat and tv_intimacy absent, the message names
      // banner_chat.
      id = R.id.action_close_banner;
      ImageView actionCloseBanner = rootView.findViewById(id);
      if (actionCloseBanner == null) {
        break missingId;
      }

      id = R.id.action_guard_ta;
      TextView actionGuardTa = rootView.findViewById(id);
      if (actionGuardTa == null) {
        break missingId;
      }

      id = R.id.banner_chat;
      Banner bannerChat = rootView.findViewById(id);
      if (bannerChat == null) {
        break missingId;
      }

      id = R.id.chat_single_notice;
      ChatNoticeLayout chatSingleNotice = rootView.findViewById(id);
      if (chatSingleNotice == null) {
        break missingId;
      }

      id = R.id.fl_chat_banner_container;
      FrameLayout flChatBannerContainer = rootView.findViewById(id);
      if (flChatBannerContainer == null) {
        break missingId;
      }

      id = R.id.fl_chat_container;
      FrameLayout flChatContainer = rootView.findViewById(id);
      if (flChatContainer == null) {
        break missingId;
      }

      id = R.id.include_chat_single_audio;
      // The include's root is fetched as a plain View because only its id is needed here; its
      // inner views are resolved by the nested binding's bind.
      View includeChatSingleAudio = rootView.findViewById(id);
      if (includeChatSingleAudio == null) {
        break missingId;
      }
      // The nested binding is created at once, before the remaining lookups, so it is simply
      // dropped if a later view turns out to be missing.
      LayoutRecordingAudioBinding binding_includeChatSingleAudio = LayoutRecordingAudioBinding.bind(includeChatSingleAudio);

      id = R.id.include_chat_single_input;
      View includeChatSingleInput = rootView.findViewById(id);
      if (includeChatSingleInput == null) {
        break missingId;
      }
      // Built the same way from the view at include_chat_single_input; the two nested bindings are
      // independent of each other.
      LayoutChatSingleInputBinding binding_includeChatSingleInput = LayoutChatSingleInputBinding.bind(includeChatSingleInput);

      id = R.id.iv_chat_bg;
      SVGAImageView ivChatBg = rootView.findViewById(id);
      if (ivChatBg == null) {
        break missingId;
      }

      id = R.id.ll_intimacy_container;
      LinearLayout llIntimacyContainer = rootView.findViewById(id);
      if (llIntimacyContainer == null) {
        break missingId;
      }

      id = R.id.progress_intimacy;
      ProgressBar progressIntimacy = rootView.findViewById(id);
      if (progressIntimacy == null) {
        break missingId;
      }

      id = R.id.recycler_chat_single;
      RecyclerView recyclerChatSingle = rootView.findViewById(id);
      if (recyclerChatSingle == null) {
        break missingId;
      }

      id = R.id.svga_intimacy;
      SVGAImageView svgaIntimacy = rootView.findViewById(id);
      if (svgaIntimacy == null) {
        break missingId;
      }

      id = R.id.title_bar_single_chat;
      TitleBarLayout titleBarSingleChat = rootView.findViewById(id);
      if (titleBarSingleChat == null) {
        break missingId;
      }

      id = R.id.tv_intimacy;
      TextView tvIntimacy = rootView.findViewById(id);
      if (tvIntimacy == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a FrameLayout, otherwise ClassCastException is
      // thrown even though every lookup succeeded.
      return new ActivityChatSingleBinding((FrameLayout) rootView, actionCloseBanner, actionGuardTa,
          bannerChat, chatSingleNotice, flChatBannerContainer, flChatContainer,
          binding_includeChatSingleAudio, binding_includeChatSingleInput, ivChatBg,
          llIntimacyContainer, progressIntimacy, recyclerChatSingle, svgaIntimacy,
          titleBarSingleChat, tvIntimacy);
    }
    // Turns the failing numeric id into its package:type/entry resource name so the message shows
    // a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull return promise; callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
