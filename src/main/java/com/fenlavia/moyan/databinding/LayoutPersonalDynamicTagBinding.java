/*
 * Binds the views of layout_personal_dynamic_tag to typed final fields so callers can reach each
 * child without their own lookups. inflate builds the view tree from that layout resource,
 * optionally adds it to a parent, and hands the root to bind. bind looks up 36 required children
 * by id in a fixed order. It either builds the binding or throws, naming the first id it could not
 * find. The root must be a LinearLayout because bind casts it, and each instance only holds
 * references into a view tree it does not own.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;

public final class LayoutPersonalDynamicTagBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same view object that was passed to bind,
   * narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once by the constructor, so it keeps pointing at the same
   * child view for the binding's whole life, even if that view is later removed from the tree.
   */
  @NonNull
  public final ImageView actionPersonCarBarnMore;

  /**
   * Typed as TextView, unlike the other action_ fields, which are ImageViews; the declared type
   * must match the tag used in the layout, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final TextView actionUserGuardMore;

  @NonNull
  public final ImageView actionUserLivingMore;

  @NonNull
  public final ImageView actionUserMoreDynamic;

  /**
   * ShapeableImageView comes from the Material Components library and extends ImageView, so this
   * view can still be handled through plain ImageView APIs.
   */
  @NonNull
  public final ShapeableImageView civUserStampAvatar;

  @NonNull
  public final ConstraintLayout clRecentPostContainer;

  @NonNull
  public final ConstraintLayout clUserRelationContainer;

  @NonNull
  public final ImageView ivUserAnchorLevelIcon;

  @NonNull
  public final ImageView ivUserCharmLevelIcon;

  @NonNull
  public final ImageView ivUserRichLevelIcon;

  @NonNull
  public final ImageView ivUserStampIcon;

  @NonNull
  public final ImageView ivUserVipLevelIcon;

  @NonNull
  public final LinearLayout llBuyVipContainer;

  @NonNull
  public final LinearLayout llPersonRichContainer;

  @NonNull
  public final LinearLayout llUserCarBarnContainer;

  @NonNull
  public final LinearLayout llUserFamilyContainer;

  @NonNull
  public final LinearLayout llUserGiftContainer;

  @NonNull
  public final LinearLayout llUserGuardContainer;

  @NonNull
  public final LinearLayout llUserInterestContainer;

  /**
   * Nothing here sets an adapter or layout manager on any RecyclerView field; code that uses the
   * binding has to attach them before items can appear.
   */
  @NonNull
  public final RecyclerView recyclerBasicInfo;

  @NonNull
  public final RecyclerView recyclerUserCarBarn;

  @NonNull
  public final RecyclerView recyclerUserDynamicList;

  @NonNull
  public final RecyclerView recyclerUserFamily;

  @NonNull
  public final RecyclerView recyclerUserGift;

  @NonNull
  public final RecyclerView recyclerUserGuard;

  @NonNull
  public final RecyclerView recyclerUserInterest;

  /**
   * RelativeLayout and ConstraintLayout containers are kept as their concrete types, so layout
   * parameter and constraint APIs can be called without casting.
   */
  @NonNull
  public final RelativeLayout rlUserLivingStatusContainer;

  @NonNull
  public final RelativeLayout rlUserMonologueContainer;

  @NonNull
  public final TextView tvPersonRichContainer;

  @NonNull
  public final TextView tvUserAnchorLevelTitle;

  @NonNull
  public final TextView tvUserBuyVip;

  @NonNull
  public final TextView tvUserLivingStatus;

  @NonNull
  public final TextView tvUserMonologueContent;

  @NonNull
  public final TextView tvUserRecentlyDynamicTitle;

  @NonNull
  public final TextView tvUserRecentlyPostNum;

  @NonNull
  public final TextView tvUserStampDes;

  /**
   * Private, so the only way to get an instance is bind, which has already checked every argument
   * for null. Many parameters share a type, so swapping two ImageViews or TextViews here would
   * still compile while wiring the wrong views.
   */
  private LayoutPersonalDynamicTagBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionPersonCarBarnMore, @NonNull TextView actionUserGuardMore,
      @NonNull ImageView actionUserLivingMore, @NonNull ImageView actionUserMoreDynamic,
      @NonNull ShapeableImageView civUserStampAvatar,
      @NonNull ConstraintLayout clRecentPostContainer,
      @NonNull ConstraintLayout clUserRelationContainer, @NonNull ImageView ivUserAnchorLevelIcon,
      @NonNull ImageView ivUserCharmLevelIcon, @NonNull ImageView ivUserRichLevelIcon,
      @NonNull ImageView ivUserStampIcon, @NonNull ImageView ivUserVipLevelIcon,
      @NonNull LinearLayout llBuyVipContainer, @NonNull LinearLayout llPersonRichContainer,
      @NonNull LinearLayout llUserCarBarnContainer, @NonNull LinearLayout llUserFamilyContainer,
      @NonNull LinearLayout llUserGiftContainer, @NonNull LinearLayout llUserGuardContainer,
      @NonNull LinearLayout llUserInterestContainer, @NonNull RecyclerView recyclerBasicInfo,
      @NonNull RecyclerView recyclerUserCarBarn, @NonNull RecyclerView recyclerUserDynamicList,
      @NonNull RecyclerView recyclerUserFamily, @NonNull RecyclerView recyclerUserGift,
      @NonNull RecyclerView recyclerUserGuard, @NonNull RecyclerView recyclerUserInterest,
      @NonNull RelativeLayout rlUserLivingStatusContainer,
      @NonNull RelativeLayout rlUserMonologueContainer, @NonNull TextView tvPersonRichContainer,
      @NonNull TextView tvUserAnchorLevelTitle, @NonNull TextView tvUserBuyVip,
      @NonNull TextView tvUserLivingStatus, @NonNull TextView tvUserMonologueContent,
      @NonNull TextView tvUserRecentlyDynamicTitle, @NonNull TextView tvUserRecentlyPostNum,
      @NonNull TextView tvUserStampDes) {
    // Plain assignments in field order; no view is read or changed during construction.
    this.rootView = rootView;
    this.actionPersonCarBarnMore = actionPersonCarBarnMore;
    this.actionUserGuardMore = actionUserGuardMore;
    this.actionUserLivingMore = actionUserLivingMore;
    this.actionUserMoreDynamic = actionUserMoreDynamic;
    this.civUserStampAvatar = civUserStampAvatar;
    this.clRecentPostContainer = clRecentPostContainer;
    this.clUserRelationContainer = clUserRelationContainer;
    this.ivUserAnchorLevelIcon = ivUserAnchorLevelIcon;
    this.ivUserCharmLevelIcon = ivUserCharmLevelIcon;
    this.ivUserRichLevelIcon = ivUserRichLevelIcon;
    this.ivUserStampIcon = ivUserStampIcon;
    this.ivUserVipLevelIcon = ivUserVipLevelIcon;
    this.llBuyVipContainer = llBuyVipContainer;
    this.llPersonRichContainer = llPersonRichContainer;
    this.llUserCarBarnContainer = llUserCarBarnContainer;
    this.llUserFamilyContainer = llUserFamilyContainer;
    this.llUserGiftContainer = llUserGiftContainer;
    this.llUserGuardContainer = llUserGuardContainer;
    this.llUserInterestContainer = llUserInterestContainer;
    this.recyclerBasicInfo = recyclerBasicInfo;
    this.recyclerUserCarBarn = recyclerUserCarBarn;
    this.recyclerUserDynamicList = recyclerUserDynamicList;
    this.recyclerUserFamily = recyclerUserFamily;
    this.recyclerUserGift = recyclerUserGift;
    this.recyclerUserGuard = recyclerUserGuard;
    this.recyclerUserInterest = recyclerUserInterest;
    this.rlUserLivingStatusContainer = rlUserLivingStatusContainer;
    this.rlUserMonologueContainer = rlUserMonologueContainer;
    this.tvPersonRichContainer = tvPersonRichContainer;
    this.tvUserAnchorLevelTitle = tvUserAnchorLevelTitle;
    this.tvUserBuyVip = tvUserBuyVip;
    this.tvUserLivingStatus = tvUserLivingStatus;
    this.tvUserMonologueContent = tvUserMonologueContent;
    this.tvUserRecentlyDynamicTitle = tvUserRecentlyDynamicTitle;
    this.tvUserRecentlyPostNum = tvUserRecentlyPostNum;
    this.tvUserStampDes = tvUserStampDes;
  }

  /**
   * Meets the ViewBinding contract, so generic code can add, remove or inspect the layout root
   * without knowing this class.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater has nothing to build layout params from, so the root's own
   * layout_ attributes are dropped and the returned tree is detached; the caller must add it to a
   * container.
   */
  @NonNull
  public static LayoutPersonalDynamicTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPersonalDynamicTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root instead of the
    // parent. The parent, when given, is still used to build matching layout params for that root.
    View root = inflater.inflate(R.layout.layout_personal_dynamic_tag, parent, false);
    // Passing attachToParent as true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookup work is shared with callers that inflate on their own and call bind directly.
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants, so a child with a duplicated id
   * resolves to whichever match the search reaches first. An included or nested layout that reuses
   * one of these ids can shadow the intended view.
   */
  @NonNull
  public static LayoutPersonalDynamicTagBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so the exception can name the missing view.
    int id;
    // The labeled block holds every lookup. Any null result breaks out past the return to the
    // error path below, with id still set to the lookup that failed. For example, if
    // ll_user_gift_container is absent, the 16 lookups before it succeed and id holds
    // R.id.ll_user_gift_container at the break.
    missingId: {
      id = R.id.action_person_car_barn_more;
      // The generic findViewById infers ImageView from the variable type, so a view of another
      // class with this id throws ClassCastException here rather than reaching the null check.
      ImageView actionPersonCarBarnMore = rootView.findViewById(id);
      if (actionPersonCarBarnMore == null) {
        break missingId;
      }

      id = R.id.action_user_guard_more;
      TextView actionUserGuardMore = rootView.findViewById(id);
      if (actionUserGuardMore == null) {
        break missingId;
      }

      id = R.id.action_user_living_more;
      ImageView actionUserLivingMore = rootView.findViewById(id);
      if (actionUserLivingMore == null) {
        break missingId;
      }

      id = R.id.action_user_more_dynamic;
      ImageView actionUserMoreDynamic = rootView.findViewById(id);
      if (actionUserMoreDynamic == null) {
        break missingId;
      }

      id = R.id.civ_user_stamp_avatar;
      // The layout must declare this view as ShapeableImageView or a subclass; a plain ImageView
      // with this id fails the cast here.
      ShapeableImageView civUserStampAvatar = rootView.findViewById(id);
      if (civUserStampAvatar == null) {
        break missingId;
      }

      id = R.id.cl_recent_post_container;
      ConstraintLayout clRecentPostContainer = rootView.findViewById(id);
      if (clRecentPostContainer == null) {
        break missingId;
      }

      id = R.id.cl_user_relation_container;
      ConstraintLayout clUserRelationContainer = rootView.findViewById(id);
      if (clUserRelationContainer == null) {
        break missingId;
      }

      id = R.id.iv_user_anchor_level_icon;
      ImageView ivUserAnchorLevelIcon = rootView.findViewById(id);
      if (ivUserAnchorLevelIcon == null) {
        break missingId;
      }

      id = R.id.iv_user_charm_level_icon;
      ImageView ivUserCharmLevelIcon = rootView.findViewById(id);
      if (ivUserCharmLevelIcon == null) {
        break missingId;
      }

      id = R.id.iv_user_rich_level_icon;
      ImageView ivUserRichLevelIcon = rootView.findViewById(id);
      if (ivUserRichLevelIcon == null) {
        break missingId;
      }

      id = R.id.iv_user_stamp_icon;
      ImageView ivUserStampIcon = rootView.findViewById(id);
      if (ivUserStampIcon == null) {
        break missingId;
      }

      id = R.id.iv_user_vip_level_icon;
      ImageView ivUserVipLevelIcon = rootView.findViewById(id);
      if (ivUserVipLevelIcon == null) {
        break missingId;
      }

      id = R.id.ll_buy_vip_container;
      LinearLayout llBuyVipContainer = rootView.findViewById(id);
      if (llBuyVipContainer == null) {
        break missingId;
      }

      id = R.id.ll_person_rich_container;
      LinearLayout llPersonRichContainer = rootView.findViewById(id);
      if (llPersonRichContainer == null) {
        break missingId;
      }

      id = R.id.ll_user_car_barn_container;
      LinearLayout llUserCarBarnContainer = rootView.findViewById(id);
      if (llUserCarBarnContainer == null) {
        break missingId;
      }

      id = R.id.ll_user_family_container;
      LinearLayout llUserFamilyContainer = rootView.findViewById(id);
      if (llUserFamilyContainer == null) {
        break missingId;
      }

      id = R.id.ll_user_gift_container;
      LinearLayout llUserGiftContainer = rootView.findViewById(id);
      if (llUserGiftContainer == null) {
        break missingId;
      }

      id = R.id.ll_user_guard_container;
      LinearLayout llUserGuardContainer = rootView.findViewById(id);
      if (llUserGuardContainer == null) {
        break missingId;
      }

      id = R.id.ll_user_interest_container;
      LinearLayout llUserInterestContainer = rootView.findViewById(id);
      if (llUserInterestContainer == null) {
        break missingId;
      }

      // Lookup order only decides which missing id is reported first; it follows the field order,
      // not the position of views in the layout.
      id = R.id.recycler_basic_info;
      RecyclerView recyclerBasicInfo = rootView.findViewById(id);
      if (recyclerBasicInfo == null) {
        break missingId;
      }

      id = R.id.recycler_user_car_barn;
      RecyclerView recyclerUserCarBarn = rootView.findViewById(id);
      if (recyclerUserCarBarn == null) {
        break missingId;
      }

      id = R.id.recycler_user_dynamic_list;
      RecyclerView recyclerUserDynamicList = rootView.findViewById(id);
      if (recyclerUserDynamicList == null) {
        break missingId;
      }

      id = R.id.recycler_user_family;
      RecyclerView recyclerUserFamily = rootView.findViewById(id);
      if (recyclerUserFamily == null) {
        break missingId;
      }

      id = R.id.recycler_user_gift;
      RecyclerView recyclerUserGift = rootView.findViewById(id);
      if (recyclerUserGift == null) {
        break missingId;
      }

      id = R.id.recycler_user_guard;
      RecyclerView recyclerUserGuard = rootView.findViewById(id);
      if (recyclerUserGuard == null) {
        break missingId;
      }

      id = R.id.recycler_user_interest;
      RecyclerView recyclerUserInterest = rootView.findViewById(id);
      if (recyclerUserInterest == null) {
        break missingId;
      }

      id = R.id.rl_user_living_status_container;
      RelativeLayout rlUserLivingStatusContainer = rootView.findViewById(id);
      if (rlUserLivingStatusContainer == null) {
        break missingId;
      }

      id = R.id.rl_user_monologue_container;
      RelativeLayout rlUserMonologueContainer = rootView.findViewById(id);
      if (rlUserMonologueContainer == null) {
        break missingId;
      }

      id = R.id.tv_person_rich_container;
      TextView tvPersonRichContainer = rootView.findViewById(id);
      if (tvPersonRichContainer == null) {
        break missingId;
      }

      id = R.id.tv_user_anchor_level_title;
      TextView tvUserAnchorLevelTitle = rootView.findViewById(id);
      if (tvUserAnchorLevelTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_buy_vip;
      TextView tvUserBuyVip = rootView.findViewById(id);
      if (tvUserBuyVip == null) {
        break missingId;
      }

      id = R.id.tv_user_living_status;
      TextView tvUserLivingStatus = rootView.findViewById(id);
      if (tvUserLivingStatus == null) {
        break missingId;
      }

      id = R.id.tv_user_monologue_content;
      TextView tvUserMonologueContent = rootView.findViewById(id);
      if (tvUserMonologueContent == null) {
        break missingId;
      }

      id = R.id.tv_user_recently_dynamic_title;
      TextView tvUserRecentlyDynamicTitle = rootView.findViewById(id);
      if (tvUserRecentlyDynamicTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_recently_post_num;
      TextView tvUserRecentlyPostNum = rootView.findViewById(id);
      if (tvUserRecentlyPostNum == null) {
        break missingId;
      }

      // Last of the 36 lookups; passing its check means every required view was found.
      id = R.id.tv_user_stamp_des;
      TextView tvUserStampDes = rootView.findViewById(id);
      if (tvUserStampDes == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast requires the root itself to be a
      // LinearLayout, so binding a tree with a different root type throws ClassCastException
      // instead of the missing-view error.
      return new LayoutPersonalDynamicTagBinding((LinearLayout) rootView, actionPersonCarBarnMore,
          actionUserGuardMore, actionUserLivingMore, actionUserMoreDynamic, civUserStampAvatar,
          clRecentPostContainer, clUserRelationContainer, ivUserAnchorLevelIcon,
          ivUserCharmLevelIcon, ivUserRichLevelIcon, ivUserStampIcon, ivUserVipLevelIcon,
          llBuyVipContainer, llPersonRichContainer, llUserCarBarnContainer, llUserFamilyContainer,
          llUserGiftContainer, llUserGuardContainer, llUserInterestContainer, recyclerBasicInfo,
          recyclerUserCarBarn, recyclerUserDynamicList, recyclerUserFamily, recyclerUserGift,
          recyclerUserGuard, recyclerUserInterest, rlUserLivingStatusContainer,
          rlUserMonologueContainer, tvPersonRichContainer, tvUserAnchorLevelTitle, tvUserBuyVip,
          tvUserLivingStatus, tvUserMonologueContent, tvUserRecentlyDynamicTitle,
          tvUserRecentlyPostNum, tvUserStampDes);
    }
    // This local shares its name with the block label, which Java allows because labels and
    // variables live in separate namespaces. getResourceName returns the package:type/entry form,
    // so the message names something like package:id/tv_user_stamp_des rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws an unchecked exception at bind time, so a layout that lacks a required view fails
    // right away instead of on the first use of a field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
