/*
 * Holds typed references to the views of the activity_family_detail layout, so callers reach them
 * as fields instead of repeating ID lookups. A caller either calls one of the two inflate methods,
 * which build a new view tree and hand it to bind, or calls bind directly on a tree that was
 * inflated elsewhere. bind looks up each required ID in a fixed order and stops at the first view
 * that is absent, throwing an exception that names that ID. Only when every lookup succeeds does
 * it build the binding through the private constructor. Every field is final and set once, so a
 * binding stays tied to the one view tree it was made from.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.google.android.material.imageview.ShapeableImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.fenlavia.moyan.R;
import com.fenlavia.moyan.widget.TitleBarLayout;

/**
 * Implementing ViewBinding lets generic code get the root through getRoot without knowing this
 * class. Each public field mirrors one layout ID converted to camel case, for example
 * tv_total_rank_vale becomes tvTotalRankVale. Renaming or removing an ID in the layout therefore
 * changes this class and every caller that uses the field.
 */
public final class ActivityFamilyDetailBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot. It is typed LinearLayoutCompat
   * because bind casts the root to that class, so the layout's top element must be a
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton actionApplyJoin;

  @NonNull
  public final AppCompatButton actionEnterChat;

  @NonNull
  public final AppCompatButton actionEnterChatVisitor;

  @NonNull
  public final TextView actionFamilySign;

  @NonNull
  public final TextView actionInviteJoin;

  @NonNull
  public final TextView actionViewAllAnchor;

  @NonNull
  public final TextView actionViewAllMember;

  @NonNull
  public final ShapeableImageView civFamilyAvatar;

  @NonNull
  public final LinearLayout createVoiceRoom;

  @NonNull
  public final TextView currentOnlineUserCount;

  @NonNull
  public final FrameLayout flFamilyDetailBottom;

  @NonNull
  public final ImageView ivFamilyBg;

  @NonNull
  public final ImageView ivFamilyGoodNumber;

  @NonNull
  public final ImageView ivFamilyLevel;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final LinearLayout llApplyJoin;

  @NonNull
  public final ConstraintLayout llMineFamilyBottom;

  @NonNull
  public final LinearLayoutCompat llPrestigeValue;

  @NonNull
  public final LinearLayoutCompat llValue;

  @NonNull
  public final ProgressBar progressFamilyLevel;

  @NonNull
  public final RecyclerView recyclerFamilyAnchor;

  @NonNull
  public final RecyclerView recyclerFamilyList;

  @NonNull
  public final ShapeableImageView rivUserAvatar;

  @NonNull
  public final ShapeableImageView roomAvatar;

  @NonNull
  public final TextView roomName;

  @NonNull
  public final TextView roomStatus;

  /**
   * The type comes from the SVGA player library, so animation playback is controlled through that
   * library's API on this view.
   */
  @NonNull
  public final SVGAImageView svgFamilyFrame;

  /**
   * The type is the app's own TitleBarLayout widget. bind fails with ClassCastException if the
   * view holding this ID has a different class.
   */
  @NonNull
  public final TitleBarLayout titleBarFamilyDetail;

  @NonNull
  public final TextView tvFamilyAnchor;

  @NonNull
  public final TextView tvFamilyId;

  @NonNull
  public final TextView tvFamilyIdTips;

  @NonNull
  public final TextView tvFamilyLevel;

  @NonNull
  public final TextView tvFamilyMember;

  @NonNull
  public final TextView tvFamilyName;

  /**
   * The type comes from the expandable text view library rather than being a plain TextView, so
   * text is set through that library's methods where it differs.
   */
  @NonNull
  public final ExpandableTextView tvFamilyNoticeContent;

  @NonNull
  public final TextView tvFamilyNoticeTitle;

  @NonNull
  public final TextView tvFamilyPatriarch;

  @NonNull
  public final TextView tvLevelValue;

  @NonNull
  public final TextView tvPrestigeValue;

  /**
   * The "Vale" spelling follows the ID tv_total_rank_vale as written; the same holds for
   * tvWeekRankVale. Changing the spelling here alone breaks nothing in bind, but changing it in
   * the layout breaks this class.
   */
  @NonNull
  public final TextView tvTotalRankVale;

  @NonNull
  public final TextView tvUpdateLevelValue;

  @NonNull
  public final TextView tvUserGenderAge;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVoiceRoom;

  @NonNull
  public final TextView tvWeekRankVale;

  /**
   * Typed as plain View, so bind accepts any view class under v_apply_join. Callers need a cast to
   * use anything beyond View methods.
   */
  @NonNull
  public final View vApplyJoin;

  @NonNull
  public final FrameLayout voiceRoomContainer;

  @NonNull
  public final ConstraintLayout voiceRoomEntrance;

  private ActivityFamilyDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton actionApplyJoin, @NonNull AppCompatButton actionEnterChat,
      @NonNull AppCompatButton actionEnterChatVisitor, @NonNull TextView actionFamilySign,
      @NonNull TextView actionInviteJoin, @NonNull TextView actionViewAllAnchor,
      @NonNull TextView actionViewAllMember, @NonNull ShapeableImageView civFamilyAvatar,
      @NonNull LinearLayout createVoiceRoom, @NonNull TextView currentOnlineUserCount,
      @NonNull FrameLayout flFamilyDetailBottom, @NonNull ImageView ivFamilyBg,
      @NonNull ImageView ivFamilyGoodNumber, @NonNull ImageView ivFamilyLevel,
      @NonNull ImageView ivVipIcon, @NonNull LinearLayout llApplyJoin,
      @NonNull ConstraintLayout llMineFamilyBottom, @NonNull LinearLayoutCompat llPrestigeValue,
      @NonNull LinearLayoutCompat llValue, @NonNull ProgressBar progressFamilyLevel,
      @NonNull RecyclerView recyclerFamilyAnchor, @NonNull RecyclerView recyclerFamilyList,
      @NonNull ShapeableImageView rivUserAvatar, @NonNull ShapeableImageView roomAvatar,
      @NonNull TextView roomName, @NonNull TextView roomStatus,
      @NonNull SVGAImageView svgFamilyFrame, @NonNull TitleBarLayout titleBarFamilyDetail,
      @NonNull TextView tvFamilyAnchor, @NonNull TextView tvFamilyId,
      @NonNull TextView tvFamilyIdTips, @NonNull TextView tvFamilyLevel,
      @NonNull TextView tvFamilyMember, @NonNull TextView tvFamilyName,
      @NonNull ExpandableTextView tvFamilyNoticeContent, @NonNull TextView tvFamilyNoticeTitle,
      @NonNull TextView tvFamilyPatriarch, @NonNull TextView tvLevelValue,
      @NonNull TextView tvPrestigeValue, @NonNull TextView tvTotalRankVale,
      @NonNull TextView tvUpdateLevelValue, @NonNull TextView tvUserGenderAge,
      @NonNull TextView tvUserName, @NonNull TextView tvVoiceRoom,
      @NonNull TextView tvWeekRankVale, @NonNull View vApplyJoin,
      @NonNull FrameLayout voiceRoomContainer, @NonNull ConstraintLayout voiceRoomEntrance) {
    // References are stored as given, so the fields point at the live views in the tree; changes
    // made through them show on screen.
    this.rootView = rootView;
    this.actionApplyJoin = actionApplyJoin;
    this.actionEnterChat = actionEnterChat;
    this.actionEnterChatVisitor = actionEnterChatVisitor;
    this.actionFamilySign = actionFamilySign;
    this.actionInviteJoin = actionInviteJoin;
    this.actionViewAllAnchor = actionViewAllAnchor;
    this.actionViewAllMember = actionViewAllMember;
    this.civFamilyAvatar = civFamilyAvatar;
    this.createVoiceRoom = createVoiceRoom;
    this.currentOnlineUserCount = currentOnlineUserCount;
    this.flFamilyDetailBottom = flFamilyDetailBottom;
    this.ivFamilyBg = ivFamilyBg;
    this.ivFamilyGoodNumber = ivFamilyGoodNumber;
    this.ivFamilyLevel = ivFamilyLevel;
    this.ivVipIcon = ivVipIcon;
    this.llApplyJoin = llApplyJoin;
    this.llMineFamilyBottom = llMineFamilyBottom;
    this.llPrestigeValue = llPrestigeValue;
    this.llValue = llValue;
    this.progressFamilyLevel = progressFamilyLevel;
    this.recyclerFamilyAnchor = recyclerFamilyAnchor;
    this.recyclerFamilyList = recyclerFamilyList;
    this.rivUserAvatar = rivUserAvatar;
    this.roomAvatar = roomAvatar;
    this.roomName = roomName;
    this.roomStatus = roomStatus;
    this.svgFamilyFrame = svgFamilyFrame;
    this.titleBarFamilyDetail = titleBarFamilyDetail;
    this.tvFamilyAnchor = tvFamilyAnchor;
    this.tvFamilyId = tvFamilyId;
    this.tvFamilyIdTips = tvFamilyIdTips;
    this.tvFamilyLevel = tvFamilyLevel;
    this.tvFamilyMember = tvFamilyMember;
    this.tvFamilyName = tvFamilyName;
    this.tvFamilyNoticeContent = tvFamilyNoticeContent;
    this.tvFamilyNoticeTitle = tvFamilyNoticeTitle;
    this.tvFamilyPatriarch = tvFamilyPatriarch;
    this.tvLevelValue = tvLevelValue;
    this.tvPrestigeValue = tvPrestigeValue;
    this.tvTotalRankVale = tvTotalRankVale;
    this.tvUpdateLevelValue = tvUpdateLevelValue;
    this.tvUserGenderAge = tvUserGenderAge;
    this.tvUserName = tvUserName;
    this.tvVoiceRoom = tvVoiceRoom;
    this.tvWeekRankVale = tvWeekRankVale;
    this.vApplyJoin = vApplyJoin;
    this.voiceRoomContainer = voiceRoomContainer;
    this.voiceRoomEntrance = voiceRoomEntrance;
  }

  /**
   * Narrows the return type from View to LinearLayoutCompat, so callers get LinearLayoutCompat
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is returned detached and the caller must add it to
   * a window or container itself. With no parent, the root's layout_ attributes are not turned
   * into layout parameters by the inflater.
   */
  @NonNull
  public static ActivityFamilyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. LayoutInflater
    // returns the parent when it attaches, so this keeps root as the layout's own top view.
    // Passing parent still lets layout parameters be built for that parent's type.
    View root = inflater.inflate(R.layout.activity_family_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException despite the @Nullable annotation. The root is added after inflation,
      // so it becomes the parent's last child.
      parent.addView(root);
    }
    // Inflation alone does not check the IDs. bind performs the lookups, so a layout missing a
    // required view fails here rather than later in the caller.
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for every required ID and fails on the first one
   * missing. It can be called on a tree that some other code inflated, as long as that tree holds
   * all the IDs and has a LinearLayoutCompat root.
   */
  @NonNull
  public static ActivityFamilyDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the last ID tried after a break. The
    // error path below uses it to name the view that was not found.
    int id;
    // Each failed lookup breaks out of this block to the error path, and the only normal exit is
    // the return at its end. The label shares its name with the String local declared after the
    // block; Java keeps labels and variables in separate namespaces, so the two do not clash.
    missingId: {
      // Lookups run in the alphabetical order of the field names. If several views are missing,
      // only the first in this order is reported; for example, with both room_name and
      // tv_user_name absent, the message names room_name.
      id = R.id.action_apply_join;
      // Assigning findViewById's result to a typed variable casts it. A view that exists under
      // this ID but has an incompatible class throws ClassCastException here instead of the
      // missing-view exception.
      AppCompatButton actionApplyJoin = rootView.findViewById(id);
      if (actionApplyJoin == null) {
        break missingId;
      }

      id = R.id.action_enter_chat;
      AppCompatButton actionEnterChat = rootView.findViewById(id);
      if (actionEnterChat == null) {
        break missingId;
      }

      id = R.id.action_enter_chat_visitor;
      AppCompatButton actionEnterChatVisitor = rootView.findViewById(id);
      if (actionEnterChatVisitor == null) {
        break missingId;
      }

      id = R.id.action_family_sign;
      TextView actionFamilySign = rootView.findViewById(id);
      if (actionFamilySign == null) {
        break missingId;
      }

      id = R.id.action_invite_join;
      TextView actionInviteJoin = rootView.findViewById(id);
      if (actionInviteJoin == null) {
        break missingId;
      }

      id = R.id.action_view_all_anchor;
      TextView actionViewAllAnchor = rootView.findViewById(id);
      if (actionViewAllAnchor == null) {
        break missingId;
      }

      id = R.id.action_view_all_member;
      TextView actionViewAllMember = rootView.findViewById(id);
      if (actionViewAllMember == null) {
        break missingId;
      }

      id = R.id.civ_family_avatar;
      ShapeableImageView civFamilyAvatar = rootView.findViewById(id);
      if (civFamilyAvatar == null) {
        break missingId;
      }

      id = R.id.create_voice_room;
      LinearLayout createVoiceRoom = rootView.findViewById(id);
      if (createVoiceRoom == null) {
        break missingId;
      }

      id = R.id.current_online_user_count;
      TextView currentOnlineUserCount = rootView.findViewById(id);
      if (currentOnlineUserCount == null) {
        break missingId;
      }

      id = R.id.fl_family_detail_bottom;
      FrameLayout flFamilyDetailBottom = rootView.findViewById(id);
      if (flFamilyDetailBottom == null) {
        break missingId;
      }

      id = R.id.iv_family_bg;
      ImageView ivFamilyBg = rootView.findViewById(id);
      if (ivFamilyBg == null) {
        break missingId;
      }

      id = R.id.iv_family_good_number;
      ImageView ivFamilyGoodNumber = rootView.findViewById(id);
      if (ivFamilyGoodNumber == null) {
        break missingId;
      }

      id = R.id.iv_family_level;
      ImageView ivFamilyLevel = rootView.findViewById(id);
      if (ivFamilyLevel == null) {
        break missingId;
      }

      id = R.id.iv_vip_icon;
      ImageView ivVipIcon = rootView.findViewById(id);
      if (ivVipIcon == null) {
        break missingId;
      }

      id = R.id.ll_apply_join;
      LinearLayout llApplyJoin = rootView.findViewById(id);
      if (llApplyJoin == null) {
        break missingId;
      }

      id = R.id.ll_mine_family_bottom;
      ConstraintLayout llMineFamilyBottom = rootView.findViewById(id);
      if (llMineFamilyBottom == null) {
        break missingId;
      }

      id = R.id.ll_prestige_value;
      LinearLayoutCompat llPrestigeValue = rootView.findViewById(id);
      if (llPrestigeValue == null) {
        break missingId;
      }

      id = R.id.ll_value;
      LinearLayoutCompat llValue = rootView.findViewById(id);
      if (llValue == null) {
        break missingId;
      }

      id = R.id.progress_family_level;
      ProgressBar progressFamilyLevel = rootView.findViewById(id);
      if (progressFamilyLevel == null) {
        break missingId;
      }

      id = R.id.recycler_family_anchor;
      RecyclerView recyclerFamilyAnchor = rootView.findViewById(id);
      if (recyclerFamilyAnchor == null) {
        break missingId;
      }

      id = R.id.recycler_family_list;
      RecyclerView recyclerFamilyList = rootView.findViewById(id);
      if (recyclerFamilyList == null) {
        break missingId;
      }

      id = R.id.riv_user_avatar;
      ShapeableImageView rivUserAvatar = rootView.findViewById(id);
      if (rivUserAvatar == null) {
        break missingId;
      }

      id = R.id.room_avatar;
      ShapeableImageView roomAvatar = rootView.findViewById(id);
      if (roomAvatar == null) {
        break missingId;
      }

      id = R.id.room_name;
      TextView roomName = rootView.findViewById(id);
      if (roomName == null) {
        break missingId;
      }

      id = R.id.room_status;
      TextView roomStatus = rootView.findViewById(id);
      if (roomStatus == null) {
        break missingId;
      }

      id = R.id.svg_family_frame;
      SVGAImageView svgFamilyFrame = rootView.findViewById(id);
      if (svgFamilyFrame == null) {
        break missingId;
      }

      // The app's custom title bar is located like any other view, so it too must sit inside
      // rootView's tree under this exact ID.
      id = R.id.title_bar_family_detail;
      TitleBarLayout titleBarFamilyDetail = rootView.findViewById(id);
      if (titleBarFamilyDetail == null) {
        break missingId;
      }

      id = R.id.tv_family_anchor;
      TextView tvFamilyAnchor = rootView.findViewById(id);
      if (tvFamilyAnchor == null) {
        break missingId;
      }

      id = R.id.tv_family_id;
      TextView tvFamilyId = rootView.findViewById(id);
      if (tvFamilyId == null) {
        break missingId;
      }

      id = R.id.tv_family_id_tips;
      TextView tvFamilyIdTips = rootView.findViewById(id);
      if (tvFamilyIdTips == null) {
        break missingId;
      }

      id = R.id.tv_family_level;
      TextView tvFamilyLevel = rootView.findViewById(id);
      if (tvFamilyLevel == null) {
        break missingId;
      }

      id = R.id.tv_family_member;
      TextView tvFamilyMember = rootView.findViewById(id);
      if (tvFamilyMember == null) {
        break missingId;
      }

      id = R.id.tv_family_name;
      TextView tvFamilyName = rootView.findViewById(id);
      if (tvFamilyName == null) {
        break missingId;
      }

      // A view present under this ID but created as a plain TextView fails the cast to
      // ExpandableTextView rather than counting as missing.
      id = R.id.tv_family_notice_content;
      ExpandableTextView tvFamilyNoticeContent = rootView.findViewById(id);
      if (tvFamilyNoticeContent == null) {
        break missingId;
      }

      id = R.id.tv_family_notice_title;
      TextView tvFamilyNoticeTitle = rootView.findViewById(id);
      if (tvFamilyNoticeTitle == null) {
        break missingId;
      }

      id = R.id.tv_family_patriarch;
      TextView tvFamilyPatriarch = rootView.findViewById(id);
      if (tvFamilyPatriarch == null) {
        break missingId;
      }

      id = R.id.tv_level_value;
      TextView tvLevelValue = rootView.findViewById(id);
      if (tvLevelValue == null) {
        break missingId;
      }

      id = R.id.tv_prestige_value;
      TextView tvPrestigeValue = rootView.findViewById(id);
      if (tvPrestigeValue == null) {
        break missingId;
      }

      id = R.id.tv_total_rank_vale;
      TextView tvTotalRankVale = rootView.findViewById(id);
      if (tvTotalRankVale == null) {
        break missingId;
      }

      id = R.id.tv_update_level_value;
      TextView tvUpdateLevelValue = rootView.findViewById(id);
      if (tvUpdateLevelValue == null) {
        break missingId;
      }

      id = R.id.tv_user_gender_age;
      TextView tvUserGenderAge = rootView.findViewById(id);
      if (tvUserGenderAge == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_voice_room;
      TextView tvVoiceRoom = rootView.findViewById(id);
      if (tvVoiceRoom == null) {
        break missingId;
      }

      id = R.id.tv_week_rank_vale;
      TextView tvWeekRankVale = rootView.findViewById(id);
      if (tvWeekRankVale == null) {
        break missingId;
      }

      // Because the target type is View, this check can only fail when the ID is absent, never
      // through a wrong class.
      id = R.id.v_apply_join;
      View vApplyJoin = rootView.findViewById(id);
      if (vApplyJoin == null) {
        break missingId;
      }

      id = R.id.voice_room_container;
      FrameLayout voiceRoomContainer = rootView.findViewById(id);
      if (voiceRoomContainer == null) {
        break missingId;
      }

      // Last of the required lookups; reaching the return below means every one of them found a
      // view.
      id = R.id.voice_room_entrance;
      ConstraintLayout voiceRoomEntrance = rootView.findViewById(id);
      if (voiceRoomEntrance == null) {
        break missingId;
      }

      // The root cast happens only after all lookups pass. A tree whose top view is not a
      // LinearLayoutCompat therefore fails with ClassCastException even when every ID is present.
      return new ActivityFamilyDetailBinding((LinearLayoutCompat) rootView, actionApplyJoin,
          actionEnterChat, actionEnterChatVisitor, actionFamilySign, actionInviteJoin,
          actionViewAllAnchor, actionViewAllMember, civFamilyAvatar, createVoiceRoom,
          currentOnlineUserCount, flFamilyDetailBottom, ivFamilyBg, ivFamilyGoodNumber,
          ivFamilyLevel, ivVipIcon, llApplyJoin, llMineFamilyBottom, llPrestigeValue, llValue,
          progressFamilyLevel, recyclerFamilyAnchor, recyclerFamilyList, rivUserAvatar, roomAvatar,
          roomName, roomStatus, svgFamilyFrame, titleBarFamilyDetail, tvFamilyAnchor, tvFamilyId,
          tvFamilyIdTips, tvFamilyLevel, tvFamilyMember, tvFamilyName, tvFamilyNoticeContent,
          tvFamilyNoticeTitle, tvFamilyPatriarch, tvLevelValue, tvPrestigeValue, tvTotalRankVale,
          tvUpdateLevelValue, tvUserGenderAge, tvUserName, tvVoiceRoom, tvWeekRankVale, vApplyJoin,
          voiceRoomContainer, voiceRoomEntrance);
    }
    // getResourceName gives the full package:type/entry form, for example
    // com.fenlavia.moyan:id/room_name when room_name was the first missing view. Only IDs from R
    // reach this point, so they name resources that exist in the app.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException whose message ends with that resource name. The message
    // makes clear which view is required but absent from the inflated layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
