/*
 * Wraps the view tree of the activity_personal_center layout in one object whose final fields give
 * typed, non-null access to each listed child view, so callers need no repeated lookups or casts.
 * A caller either inflates the layout through one of the inflate overloads, which both end in
 * bind, or hands an already built tree straight to bind. bind looks up every id in a fixed order,
 * casts the root to RelativeLayout and passes all results to the private constructor. The first
 * lookup that returns null aborts the whole bind with a NullPointerException naming that id. The
 * include_person_info child is not kept as a raw view but wrapped in its own
 * LayoutPersonalDynamicTagBinding.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.lihang.ShadowLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.fenlavia.moyan.R;
import com.fenlavia.moyan.widget.FixDragLayout;
import com.fenlavia.moyan.widget.TitleBarLayout;

/**
 * Instances come only from bind, because the constructor is private; once built, each field keeps
 * pointing at the same view for the life of the object and none can be reassigned.
 */
public final class ActivityPersonalCenterBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionAccost;

  @NonNull
  public final LinearLayoutCompat actionCallTalk;

  @NonNull
  public final FrameLayout actionCenterCarbarn;

  @NonNull
  public final LinearLayoutCompat actionChat;

  @NonNull
  public final SVGAImageView actionFlGuard;

  @NonNull
  public final LinearLayoutCompat actionFollow;

  @NonNull
  public final LinearLayout actionGotoEditInfo;

  @NonNull
  public final LinearLayoutCompat actionSendGift;

  @NonNull
  public final LinearLayout actionVoiceLike;

  @NonNull
  public final LinearLayoutCompat actionVoiceRecording;

  @NonNull
  public final AppBarLayout appbarLayoutHomePage;

  /**
   * A nested binding rather than a view: the included layout's own children are reached through
   * this object's fields, and its root view through its getRoot.
   */
  @NonNull
  public final LayoutPersonalDynamicTagBinding includePersonInfo;

  @NonNull
  public final ImageView ivAccostState;

  @NonNull
  public final ImageView ivNameCertification;

  @NonNull
  public final ImageView ivRealCertification;

  @NonNull
  public final ImageView ivVoiceLikeState;

  @NonNull
  public final LinearLayout llUserTagContainer;

  @NonNull
  public final RecyclerView recyclerStarView;

  @NonNull
  public final RelativeLayout rlTitleContainer;

  @NonNull
  public final RelativeLayout rlUserNameTagContainer;

  @NonNull
  public final ShadowLayout slBottomContainer;

  @NonNull
  public final SVGAImageView svgCenterCarBarn;

  @NonNull
  public final SVGAImageView svgVoiceLoading;

  @NonNull
  public final TitleBarLayout titleBarCenter;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvGalleryNum;

  @NonNull
  public final TextView tvHomePageUserAge;

  @NonNull
  public final TextView tvHomePageUserName;

  @NonNull
  public final TextView tvVoiceLike;

  @NonNull
  public final TextView tvVoiceStatus;

  /**
   * Typed as plain View, so only View methods are available here without a cast.
   */
  @NonNull
  public final View vVoiceLike;

  @NonNull
  public final FixDragLayout viewPagerGalleryContainer;

  @NonNull
  public final ViewPager2 viewpagerPersonGallery;

  private ActivityPersonalCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionAccost, @NonNull LinearLayoutCompat actionCallTalk,
      @NonNull FrameLayout actionCenterCarbarn, @NonNull LinearLayoutCompat actionChat,
      @NonNull SVGAImageView actionFlGuard, @NonNull LinearLayoutCompat actionFollow,
      @NonNull LinearLayout actionGotoEditInfo, @NonNull LinearLayoutCompat actionSendGift,
      @NonNull LinearLayout actionVoiceLike,
      @NonNull LinearLayoutCompat actionVoiceRecording, @NonNull AppBarLayout appbarLayoutHomePage,
      @NonNull LayoutPersonalDynamicTagBinding includePersonInfo, @NonNull ImageView ivAccostState,
      @NonNull ImageView ivNameCertification, @NonNull ImageView ivRealCertification,
      @NonNull ImageView ivVoiceLikeState, @NonNull LinearLayout llUserTagContainer,
      @NonNull RecyclerView recyclerStarView, @NonNull RelativeLayout rlTitleContainer,
      @NonNull RelativeLayout rlUserNameTagContainer, @NonNull ShadowLayout slBottomContainer,
      @NonNull SVGAImageView svgCenterCarBarn, @NonNull SVGAImageView svgVoiceLoading,
      @NonNull TitleBarLayout titleBarCenter, @NonNull TextView tvFollow,
      @NonNull TextView tvGalleryNum, @NonNull TextView tvHomePageUserAge,
      @NonNull TextView tvHomePageUserName, @NonNull TextView tvVoiceLike,
      @NonNull TextView tvVoiceStatus, @NonNull View vVoiceLike,
      @NonNull FixDragLayout viewPagerGalleryContainer, @NonNull ViewPager2 viewpagerPersonGallery) {
    this.rootView = rootView;
    this.actionAccost = actionAccost;
    this.actionCallTalk = actionCallTalk;
    this.actionCenterCarbarn = actionCenterCarbarn;
    this.actionChat = actionChat;
    this.actionFlGuard = actionFlGuard;
    this.actionFollow = actionFollow;
    this.actionGotoEditInfo = actionGotoEditInfo;
    this.actionSendGift = actionSendGift;
    this.actionVoiceLike = actionVoiceLike;
    this.actionVoiceRecording = actionVoiceRecording;
    this.appbarLayoutHomePage = appbarLayoutHomePage;
    this.includePersonInfo = includePersonInfo;
    this.ivAccostState = ivAccostState;
    this.ivNameCertification = ivNameCertification;
    this.ivRealCertification = ivRealCertification;
    this.ivVoiceLikeState = ivVoiceLikeState;
    this.llUserTagContainer = llUserTagContainer;
    this.recyclerStarView = recyclerStarView;
    this.rlTitleContainer = rlTitleContainer;
    this.rlUserNameTagContainer = rlUserNameTagContainer;
    this.slBottomContainer = slBottomContainer;
    this.svgCenterCarBarn = svgCenterCarBarn;
    this.svgVoiceLoading = svgVoiceLoading;
    this.titleBarCenter = titleBarCenter;
    this.tvFollow = tvFollow;
    this.tvGalleryNum = tvGalleryNum;
    this.tvHomePageUserAge = tvHomePageUserAge;
    this.tvHomePageUserName = tvHomePageUserName;
    this.tvVoiceLike = tvVoiceLike;
    this.tvVoiceStatus = tvVoiceStatus;
    this.vVoiceLike = vVoiceLike;
    this.viewPagerGalleryContainer = viewPagerGalleryContainer;
    this.viewpagerPersonGallery = viewpagerPersonGallery;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes are not resolved against any container and the
   * tree is attached nowhere; the caller attaches it, for example with setContentView(getRoot()).
   */
  @NonNull
  public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // always left to the next lines; passing attachToParent here would make inflate return the
    // parent instead of the inflated root, and bind would then be handed the wrong view.
    View root = inflater.inflate(R.layout.activity_personal_center, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView, so that
    // combination needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalCenterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    // Each successful lookup falls through to the next; a break skips the return and lands on the
    // throwing code after the block, where id still holds the id of the lookup that failed.
    missingId: {
      id = R.id.action_accost;
      // findViewById searches rootView itself and its descendants; the result is cast to the
      // variable's type on assignment, so a view with this id but another class throws
      // ClassCastException rather than yielding null.
      RelativeLayout actionAccost = rootView.findViewById(id);
      if (actionAccost == null) {
        break missingId;
      }

      id = R.id.action_call_talk;
      LinearLayoutCompat actionCallTalk = rootView.findViewById(id);
      if (actionCallTalk == null) {
        break missingId;
      }

      id = R.id.action_center_carbarn;
      FrameLayout actionCenterCarbarn = rootView.findViewById(id);
      if (actionCenterCarbarn == null) {
        break missingId;
      }

      id = R.id.action_chat;
      LinearLayoutCompat actionChat = rootView.findViewById(id);
      if (actionChat == null) {
        break missingId;
      }

      id = R.id.action_fl_guard;
      SVGAImageView actionFlGuard = rootView.findViewById(id);
      if (actionFlGuard == null) {
        break missingId;
      }

      id = R.id.action_follow;
      LinearLayoutCompat actionFollow = rootView.findViewById(id);
      if (actionFollow == null) {
        break missingId;
      }

      id = R.id.action_goto_edit_info;
      LinearLayout actionGotoEditInfo = rootView.findViewById(id);
      if (actionGotoEditInfo == null) {
        break missingId;
      }

      id = R.id.action_send_gift;
      LinearLayoutCompat actionSendGift = rootView.findViewById(id);
      if (actionSendGift == null) {
        break missingId;
      }

      id = R.id.action_voice_like;
      LinearLayout actionVoiceLike = rootView.findViewById(id);
      if (actionVoiceLike == null) {
        break missingId;
      }

      id = R.id.action_voice_recording;
      LinearLayoutCompat actionVoiceRecording = rootView.findViewById(id);
      if (actionVoiceRecording == null) {
        break missingId;
      }

      id = R.id.appbar_layout_home_page;
      AppBarLayout appbarLayoutHomePage = rootView.findViewById(id);
      if (appbarLayoutHomePage == null) {
        break missingId;
      }

      // Looked up as a plain View because its type is decided by the included layout, not by this
      // class.
      id = R.id.include_person_info;
      View includePersonInfo = rootView.findViewById(id);
      if (includePersonInfo == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates out of this method unchanged, before
      // any later id is checked.
      LayoutPersonalDynamicTagBinding binding_includePersonInfo = LayoutPersonalDynamicTagBinding.bind(includePersonInfo);

      // Order decides what gets reported: if both iv_accost_state and tv_voice_status are absent,
      // the exception names iv_accost_state, since it is checked first and the search stops there.
      id = R.id.iv_accost_state;
      ImageView ivAccostState = rootView.findViewById(id);
      if (ivAccostState == null) {
        break missingId;
      }

      id = R.id.iv_name_certification;
      ImageView ivNameCertification = rootView.findViewById(id);
      if (ivNameCertification == null) {
        break missingId;
      }

      id = R.id.iv_real_certification;
      ImageView ivRealCertification = rootView.findViewById(id);
      if (ivRealCertification == null) {
        break missingId;
      }

      id = R.id.iv_voice_like_state;
      ImageView ivVoiceLikeState = rootView.findViewById(id);
      if (ivVoiceLikeState == null) {
        break missingId;
      }

      id = R.id.ll_user_tag_container;
      LinearLayout llUserTagContainer = rootView.findViewById(id);
      if (llUserTagContainer == null) {
        break missingId;
      }

      id = R.id.recycler_star_view;
      RecyclerView recyclerStarView = rootView.findViewById(id);
      if (recyclerStarView == null) {
        break missingId;
      }

      id = R.id.rl_title_container;
      RelativeLayout rlTitleContainer = rootView.findViewById(id);
      if (rlTitleContainer == null) {
        break missingId;
      }

      id = R.id.rl_user_name_tag_container;
      RelativeLayout rlUserNameTagContainer = rootView.findViewById(id);
      if (rlUserNameTagContainer == null) {
        break missingId;
      }

      id = R.id.sl_bottom_container;
      ShadowLayout slBottomContainer = rootView.findViewById(id);
      if (slBottomContainer == null) {
        break missingId;
      }

      id = R.id.svg_center_car_barn;
      SVGAImageView svgCenterCarBarn = rootView.findViewById(id);
      if (svgCenterCarBarn == null) {
        break missingId;
      }

      id = R.id.svg_voice_loading;
      SVGAImageView svgVoiceLoading = rootView.findViewById(id);
      if (svgVoiceLoading == null) {
        break missingId;
      }

      id = R.id.title_bar_center;
      TitleBarLayout titleBarCenter = rootView.findViewById(id);
      if (titleBarCenter == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_gallery_num;
      TextView tvGalleryNum = rootView.findViewById(id);
      if (tvGalleryNum == null) {
        break missingId;
      }

      id = R.id.tv_home_page_user_age;
      TextView tvHomePageUserAge = rootView.findViewById(id);
      if (tvHomePageUserAge == null) {
        break missingId;
      }

      id = R.id.tv_home_page_user_name;
      TextView tvHomePageUserName = rootView.findViewById(id);
      if (tvHomePageUserName == null) {
        break missingId;
      }

      id = R.id.tv_voice_like;
      TextView tvVoiceLike = rootView.findViewById(id);
      if (tvVoiceLike == null) {
        break missingId;
      }

      id = R.id.tv_voice_status;
      TextView tvVoiceStatus = rootView.findViewById(id);
      if (tvVoiceStatus == null) {
        break missingId;
      }

      id = R.id.v_voice_like;
      View vVoiceLike = rootView.findViewById(id);
      if (vVoiceLike == null) {
        break missingId;
      }

      id = R.id.view_pager_gallery_container;
      FixDragLayout viewPagerGalleryContainer = rootView.findViewById(id);
      if (viewPagerGalleryContainer == null) {
        break missingId;
      }

      id = R.id.viewpager_person_gallery;
      ViewPager2 viewpagerPersonGallery = rootView.findViewById(id);
      if (viewpagerPersonGallery == null) {
        break missingId;
      }

      // At this point every local is non-null; the include is passed as its nested binding, not as
      // the raw view found above.
      return new ActivityPersonalCenterBinding((RelativeLayout) rootView, actionAccost,
          actionCallTalk, actionCenterCarbarn, actionChat, actionFlGuard, actionFollow,
          actionGotoEditInfo, actionSendGift, actionVoiceLike, actionVoiceRecording,
          appbarLayoutHomePage, binding_includePersonInfo, ivAccostState, ivNameCertification,
          ivRealCertification, ivVoiceLikeState, llUserTagContainer, recyclerStarView,
          rlTitleContainer, rlUserNameTagContainer, slBottomContainer, svgCenterCarBarn,
          svgVoiceLoading, titleBarCenter, tvFollow, tvGalleryNum, tvHomePageUserAge,
          tvHomePageUserName, tvVoiceLike, tvVoiceStatus, vVoiceLike, viewPagerGalleryContainer,
          viewpagerPersonGallery);
    }
    // Reached only through a break. getResourceName yields package:type/entry, so the message
    // reads, for example, "Missing required view with ID: com.fenlavia.moyan:id/tv_follow".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
