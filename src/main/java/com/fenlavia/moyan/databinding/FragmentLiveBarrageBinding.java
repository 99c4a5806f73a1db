/*
 * Binds the views of the fragment_live_barrage layout to typed, public final fields so callers can
 * reach them without their own lookups. A caller gets an instance from inflate, which builds the
 * view tree from R.layout.fragment_live_barrage, or from bind, which takes a tree that already
 * exists. bind looks up every required id under the root, and stops at the first one that is
 * missing by throwing a NullPointerException that names that id. Only bind calls the private
 * constructor, so each instance has every field set to a non-null view from one tree, and getRoot
 * hands back that tree's RelativeLayout root.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.fenlavia.moyan.R;
import com.fenlavia.moyan.widget.CircleProgress;
import com.fenlavia.moyan.widget.CustomImageView;
import com.fenlavia.moyan.widget.MarqueTextView;
import com.fenlavia.moyan.widget.PeriscopeLayout;
import com.fenlavia.moyan.widget.pk.PkRankAvatarView;
import com.fenlavia.moyan.widget.pk.PkScoreLayout;
import com.fenlavia.moyan.widget.recyclerview.CustomRecyclerView;
import com.fenlavia.moyan.widget.rewardlayout.RewardLayout;

/**
 * Holds one reference per required view in the layout plus the root, all final, so an instance
 * points at the same views for its whole life. It keeps those views reachable for as long as the
 * instance itself is kept.
 */
public final class FragmentLiveBarrageBinding implements ViewBinding {
  /**
   * The top-level view of the layout, returned by getRoot; bind casts the passed view to
   * RelativeLayout to fill it, so a root of any other class fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under the root by R.id.action_beauty_setting; like every other field except
   * llLiveMaskContainer, it is the first match that findViewById returns for its id.
   */
  @NonNull
  public final ImageView actionBeautySetting;

  /**
   * Declared as android.widget.Space, so callers get only plain View behaviour from it, with no
   * text or image methods.
   */
  @NonNull
  public final Space actionClose;

  @NonNull
  public final TextView actionFollow;

  @NonNull
  public final ImageView actionLiveAuthority;

  @NonNull
  public final ImageView actionLiveGift;

  @NonNull
  public final ImageView actionLiveRecommend;

  @NonNull
  public final ImageView actionLiveSetting;

  @NonNull
  public final ImageView actionLiveShare;

  /**
   * Taken from R.id.action_live_user_number and typed as TextView, so callers can set text on it
   * directly.
   */
  @NonNull
  public final TextView actionLiveUserNumber;

  @NonNull
  public final TextView actionSendBarrage;

  @NonNull
  public final TextView actionTalkEdit;

  @NonNull
  public final ShapeableImageView civAnchorAvatar;

  @NonNull
  public final ConstraintLayout clDoubleHit;

  @NonNull
  public final ConstraintLayout clLiveBarrageContainer;

  @NonNull
  public final ConstraintLayout clUserContainer;

  /**
   * The EditText bound from R.id.ed_input_barrage; it is the only editable text field this class
   * exposes.
   */
  @NonNull
  public final EditText edInputBarrage;

  @NonNull
  public final FrameLayout flUserContainer;

  @NonNull
  public final ImageView ivCharmLevel;

  @NonNull
  public final ImageView ivDoubleHitFont;

  @NonNull
  public final ImageView ivDoubleHitGift;

  @NonNull
  public final ImageView ivPkCountDown;

  @NonNull
  public final ImageView ivPkVsRank;

  @NonNull
  public final PeriscopeLayout livePeriscope;

  @NonNull
  public final LinearLayout llAnchor;

  @NonNull
  public final LinearLayout llAudience;

  @NonNull
  public final LinearLayout llBluePopularContainer;

  /**
   * Not looked up by id: bind assigns the root view itself here. It is the same object as rootView
   * and the value getRoot returns, so changes to one show on the other.
   */
  @NonNull
  public final RelativeLayout llLiveMaskContainer;

  @NonNull
  public final LinearLayout llNameLevelContainer;

  @NonNull
  public final LinearLayout llPkAnchorNameFollow;

  @NonNull
  public final LinearLayout llPkDetailContainer;

  @NonNull
  public final LinearLayout llRedPopularContainer;

  /**
   * The six rank-avatar fields are declared and looked up in the order One, Three, Two for each
   * side. If several are missing, bind reports the first one in that order.
   */
  @NonNull
  public final PkRankAvatarView pkBlueRankAvatarOne;

  @NonNull
  public final PkRankAvatarView pkBlueRankAvatarThree;

  @NonNull
  public final PkRankAvatarView pkBlueRankAvatarTwo;

  @NonNull
  public final PkRankAvatarView pkRedRankAvatarOne;

  @NonNull
  public final PkRankAvatarView pkRedRankAvatarThree;

  @NonNull
  public final PkRankAvatarView pkRedRankAvatarTwo;

  /**
   * Typed as PkScoreLayout, found under R.id.pk_score_progress_bar, a widget class from the app's
   * pk package.
   */
  @NonNull
  public final PkScoreLayout pkScoreProgressBar;

  @NonNull
  public final CircleProgress progressDoubleHit;

  /**
   * recyclerLiveBarrage and rvLiveUser share the type CustomRecyclerView but come from two
   * separate ids, R.id.recycler_live_barrage and R.id.rv_live_user.
   */
  @NonNull
  public final CustomRecyclerView recyclerLiveBarrage;

  @NonNull
  public final RewardLayout rewardLiveLayout;

  @NonNull
  public final RelativeLayout rlBarrageContainer;

  @NonNull
  public final RelativeLayout rlBottomContainer;

  /**
   * Declared as FrameLayout even though its name starts with rl; bind looks up
   * R.id.rl_connect_manager as a FrameLayout.
   */
  @NonNull
  public final FrameLayout rlConnectManager;

  @NonNull
  public final RelativeLayout rlInputBarrageContainer;

  @NonNull
  public final RelativeLayout rlInputContainer;

  @NonNull
  public final RelativeLayout rlPkThemeContainer;

  @NonNull
  public final CustomRecyclerView rvLiveUser;

  /**
   * An SVGAImageView from the svgaplayer library, found under R.id.svg_start_pk.
   */
  @NonNull
  public final SVGAImageView svgStartPk;

  @NonNull
  public final TextView tvAtMessageContainer;

  @NonNull
  public final TextView tvBluePopularValue;

  /**
   * Declared as CustomImageView even though its name starts with tv; bind looks up
   * R.id.tv_double_hit_num as that type.
   */
  @NonNull
  public final CustomImageView tvDoubleHitNum;

  /**
   * A MarqueTextView from the app's widget package, found under R.id.tv_live_name.
   */
  @NonNull
  public final MarqueTextView tvLiveName;

  @NonNull
  public final TextView tvMikeManager;

  @NonNull
  public final TextView tvNewMessageContainer;

  @NonNull
  public final TextView tvOpenTime;

  @NonNull
  public final TextView tvPkAnchorName;

  @NonNull
  public final TextView tvPkCountDown;

  @NonNull
  public final TextView tvPkThemeContent;

  @NonNull
  public final TextView tvRedPopularValue;

  @NonNull
  public final TextView tvStarLight;

  /**
   * The last field both in declaration order and in bind's lookup order, so a missing
   * R.id.tv_user_join_leave_status is reported only when every earlier id was found.
   */
  @NonNull
  public final TextView tvUserJoinLeaveStatus;

  /**
   * Private, so instances come only from bind, which passes the constructor non-null views after
   * checking each one. Arguments must keep the same order as the fields, because many neighbouring
   * parameters share a type, and a swap between, say, two TextViews would still compile.
   */
  private FragmentLiveBarrageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionBeautySetting, @NonNull Space actionClose,
      @NonNull TextView actionFollow, @NonNull ImageView actionLiveAuthority,
      @NonNull ImageView actionLiveGift, @NonNull ImageView actionLiveRecommend,
      @NonNull ImageView actionLiveSetting, @NonNull ImageView actionLiveShare,
      @NonNull TextView actionLiveUserNumber, @NonNull TextView actionSendBarrage,
      @NonNull TextView actionTalkEdit, @NonNull ShapeableImageView civAnchorAvatar,
      @NonNull ConstraintLayout clDoubleHit, @NonNull ConstraintLayout clLiveBarrageContainer,
      @NonNull ConstraintLayout clUserContainer, @NonNull EditText edInputBarrage,
      @NonNull FrameLayout flUserContainer, @NonNull ImageView ivCharmLevel,
      @NonNull ImageView ivDoubleHitFont, @NonNull ImageView ivDoubleHitGift,
      @NonNull ImageView ivPkCountDown, @NonNull ImageView ivPkVsRank,
      @NonNull PeriscopeLayout livePeriscope, @NonNull LinearLayout llAnchor,
      @NonNull LinearLayout llAudience, @NonNull LinearLayout llBluePopularContainer,
      @NonNull RelativeLayout llLiveMaskContainer, @NonNull LinearLayout llNameLevelContainer,
      @NonNull LinearLayout llPkAnchorNameFollow, @NonNull LinearLayout llPkDetailContainer,
      @NonNull LinearLayout llRedPopularContainer, @NonNull PkRankAvatarView pkBlueRankAvatarOne,
      @NonNull PkRankAvatarView pkBlueRankAvatarThree, @NonNull PkRankAvatarView pkBlueRankAvatarTwo,
      @NonNull PkRankAvatarView pkRedRankAvatarOne, @NonNull PkRankAvatarView pkRedRankAvatarThree,
      @NonNull PkRankAvatarView pkRedRankAvatarTwo, @NonNull PkScoreLayout pkScoreProgressBar,
      @NonNull CircleProgress progressDoubleHit, @NonNull CustomRecyclerView recyclerLiveBarrage,
      @NonNull RewardLayout rewardLiveLayout, @NonNull RelativeLayout rlBarrageContainer,
      @NonNull RelativeLayout rlBottomContainer, @NonNull FrameLayout rlConnectManager,
      @NonNull RelativeLayout rlInputBarrageContainer, @NonNull RelativeLayout rlInputContainer,
      @NonNull RelativeLayout rlPkThemeContainer, @NonNull CustomRecyclerView rvLiveUser,
      @NonNull SVGAImageView svgStartPk, @NonNull TextView tvAtMessageContainer,
      @NonNull TextView tvBluePopularValue, @NonNull CustomImageView tvDoubleHitNum,
      @NonNull MarqueTextView tvLiveName, @NonNull TextView tvMikeManager,
      @NonNull TextView tvNewMessageContainer, @NonNull TextView tvOpenTime,
      @NonNull TextView tvPkAnchorName, @NonNull TextView tvPkCountDown,
      @NonNull TextView tvPkThemeContent, @NonNull TextView tvRedPopularValue,
      @NonNull TextView tvStarLight, @NonNull TextView tvUserJoinLeaveStatus) {
    // Each assignment copies one parameter into the field of the same name; nothing is validated
    // here, since bind has already checked every view.
    this.rootView = rootView;
    this.actionBeautySetting = actionBeautySetting;
    this.actionClose = actionClose;
    this.actionFollow = actionFollow;
    this.actionLiveAuthority = actionLiveAuthority;
    this.actionLiveGift = actionLiveGift;
    this.actionLiveRecommend = actionLiveRecommend;
    this.actionLiveSetting = actionLiveSetting;
    this.actionLiveShare = actionLiveShare;
    this.actionLiveUserNumber = actionLiveUserNumber;
    this.actionSendBarrage = actionSendBarrage;
    this.actionTalkEdit = actionTalkEdit;
    this.civAnchorAvatar = civAnchorAvatar;
    this.clDoubleHit = clDoubleHit;
    this.clLiveBarrageContainer = clLiveBarrageContainer;
    this.clUserContainer = clUserContainer;
    this.edInputBarrage = edInputBarrage;
    this.flUserContainer = flUserContainer;
    this.ivCharmLevel = ivCharmLevel;
    this.ivDoubleHitFont = ivDoubleHitFont;
    this.ivDoubleHitGift = ivDoubleHitGift;
    this.ivPkCountDown = ivPkCountDown;
    this.ivPkVsRank = ivPkVsRank;
    this.livePeriscope = livePeriscope;
    this.llAnchor = llAnchor;
    this.llAudience = llAudience;
    this.llBluePopularContainer = llBluePopularContainer;
    this.llLiveMaskContainer = llLiveMaskContainer;
    this.llNameLevelContainer = llNameLevelContainer;
    this.llPkAnchorNameFollow = llPkAnchorNameFollow;
    this.llPkDetailContainer = llPkDetailContainer;
    this.llRedPopularContainer = llRedPopularContainer;
    this.pkBlueRankAvatarOne = pkBlueRankAvatarOne;
    this.pkBlueRankAvatarThree = pkBlueRankAvatarThree;
    this.pkBlueRankAvatarTwo = pkBlueRankAvatarTwo;
    this.pkRedRankAvatarOne = pkRedRankAvatarOne;
    this.pkRedRankAvatarThree = pkRedRankAvatarThree;
    this.pkRedRankAvatarTwo = pkRedRankAvatarTwo;
    this.pkScoreProgressBar = pkScoreProgressBar;
    this.progressDoubleHit = progressDoubleHit;
    this.recyclerLiveBarrage = recyclerLiveBarrage;
    this.rewardLiveLayout = rewardLiveLayout;
    this.rlBarrageContainer = rlBarrageContainer;
    this.rlBottomContainer = rlBottomContainer;
    this.rlConnectManager = rlConnectManager;
    this.rlInputBarrageContainer = rlInputBarrageContainer;
    this.rlInputContainer = rlInputContainer;
    this.rlPkThemeContainer = rlPkThemeContainer;
    this.rvLiveUser = rvLiveUser;
    this.svgStartPk = svgStartPk;
    this.tvAtMessageContainer = tvAtMessageContainer;
    this.tvBluePopularValue = tvBluePopularValue;
    this.tvDoubleHitNum = tvDoubleHitNum;
    this.tvLiveName = tvLiveName;
    this.tvMikeManager = tvMikeManager;
    this.tvNewMessageContainer = tvNewMessageContainer;
    this.tvOpenTime = tvOpenTime;
    this.tvPkAnchorName = tvPkAnchorName;
    this.tvPkCountDown = tvPkCountDown;
    this.tvPkThemeContent = tvPkThemeContent;
    this.tvRedPopularValue = tvRedPopularValue;
    this.tvStarLight = tvStarLight;
    this.tvUserJoinLeaveStatus = tvUserJoinLeaveStatus;
  }

  /**
   * Satisfies ViewBinding.getRoot with the narrower RelativeLayout return type. That is allowed
   * because the field always holds that type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object stored in llLiveMaskContainer, because bind fills both from the
    // passed root.
    return rootView;
  }

  /**
   * Inflates the layout with no parent and without attaching it. Layout parameters on the root are
   * therefore not built for any container, and the caller must add getRoot to a parent itself.
   */
  @NonNull
  public static FragmentLiveBarrageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument form with parent null and attachToParent false, which skips
    // the addView branch.
    return inflate(inflater, null, false);
  }

  /**
   * Builds the layout, optionally adds it to parent, and binds the new tree. If attachToParent is
   * true, parent must be non-null, because parent.addView is called on it directly and a null
   * parent throws a NullPointerException there.
   */
  @NonNull
  public static FragmentLiveBarrageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asked to attach. That way the
    // call returns the layout's own root rather than parent, and bind receives the RelativeLayout
    // it expects. A non-null parent is still used to build the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_live_barrage, parent, false);
    // Attaches by hand after inflation, so the returned binding wraps the new root whether or not
    // it was added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so a missing id throws only once root is already a child of
    // parent.
    return bind(root);
  }

  /**
   * Checks the given tree for every required id in a fixed order, then builds the binding from the
   * views it found. rootView must be a RelativeLayout, because it is cast to one both for
   * llLiveMaskContainer and for the constructor's root argument. Because findViewById searches the
   * view and its descendants, each id must appear somewhere in that tree.
   */
  @NonNull
  public static FragmentLiveBarrageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A labelled block lets any failed lookup jump past the return statement with a single break,
    // straight to the code that builds the error message. Reaching the end of the block normally
    // is impossible, because it ends in a return.
    missingId: {
      // The first lookup. If action_beauty_setting is absent, id still holds
      // R.id.action_beauty_setting when the break runs, so the exception names it.
      id = R.id.action_beauty_setting;
      // findViewById returns the first view with this id in a depth-first search. A duplicate id
      // elsewhere in the tree is ignored, and the assignment to ImageView throws a
      // ClassCastException if the view found is of an unrelated class.
      ImageView actionBeautySetting = rootView.findViewById(id);
      if (actionBeautySetting == null) {
        break missingId;
      }

      id = R.id.action_close;
      Space actionClose = rootView.findViewById(id);
      if (actionClose == null) {
        break missingId;
      }

      id = R.id.action_follow;
      TextView actionFollow = rootView.findViewById(id);
      if (actionFollow == null) {
        break missingId;
      }

      id = R.id.action_live_authority;
      ImageView actionLiveAuthority = rootView.findViewById(id);
      if (actionLiveAuthority == null) {
        break missingId;
      }

      id = R.id.action_live_gift;
      ImageView actionLiveGift = rootView.findViewById(id);
      if (actionLiveGift == null) {
        break missingId;
      }

      id = R.id.action_live_recommend;
      ImageView actionLiveRecommend = rootView.findViewById(id);
      if (actionLiveRecommend == null) {
        break missingId;
      }

      id = R.id.action_live_setting;
      ImageView actionLiveSetting = rootView.findViewById(id);
      if (actionLiveSetting == null) {
        break missingId;
      }

      id = R.id.action_live_share;
      ImageView actionLiveShare = rootView.findViewById(id);
      if (actionLiveShare == null) {
        break missingId;
      }

      id = R.id.action_live_user_number;
      TextView actionLiveUserNumber = rootView.findViewById(id);
      if (actionLiveUserNumber == null) {
        break missingId;
      }

      id = R.id.action_send_barrage;
      TextView actionSendBarrage = rootView.findViewById(id);
      if (actionSendBarrage == null) {
        break missingId;
      }

      id = R.id.action_talk_edit;
      TextView actionTalkEdit = rootView.findViewById(id);
      if (actionTalkEdit == null) {
        break missingId;
      }

      id = R.id.civ_anchor_avatar;
      ShapeableImageView civAnchorAvatar = rootView.findViewById(id);
      if (civAnchorAvatar == null) {
        break missingId;
      }

      id = R.id.cl_double_hit;
      ConstraintLayout clDoubleHit = rootView.findViewById(id);
      if (clDoubleHit == null) {
        break missingId;
      }

      id = R.id.cl_live_barrage_container;
      ConstraintLayout clLiveBarrageContainer = rootView.findViewById(id);
      if (clLiveBarrageContainer == null) {
        break missingId;
      }

      id = R.id.cl_user_container;
      ConstraintLayout clUserContainer = rootView.findViewById(id);
      if (clUserContainer == null) {
        break missingId;
      }

      id = R.id.ed_input_barrage;
      EditText edInputBarrage = rootView.findViewById(id);
      if (edInputBarrage == null) {
        break missingId;
      }

      // Like rlConnectManager, this id is expected to be a FrameLayout, so a layout that changes
      // its container class must change this lookup and the field type too.
      id = R.id.fl_user_container;
      FrameLayout flUserContainer = rootView.findViewById(id);
      if (flUserContainer == null) {
        break missingId;
      }

      id = R.id.iv_charm_level;
      ImageView ivCharmLevel = rootView.findViewById(id);
      if (ivCharmLevel == null) {
        break missingId;
      }

      id = R.id.iv_double_hit_font;
      ImageView ivDoubleHitFont = rootView.findViewById(id);
      if (ivDoubleHitFont == null) {
        break missingId;
      }

      id = R.id.iv_double_hit_gift;
      ImageView ivDoubleHitGift = rootView.findViewById(id);
      if (ivDoubleHitGift == null) {
        break missingId;
      }

      id = R.id.iv_pk_count_down;
      ImageView ivPkCountDown = rootView.findViewById(id);
      if (ivPkCountDown == null) {
        break missingId;
      }

      id = R.id.iv_pk_vs_rank;
      ImageView ivPkVsRank = rootView.findViewById(id);
      if (ivPkVsRank == null) {
        break missingId;
      }

      id = R.id.live_periscope;
      PeriscopeLayout livePeriscope = rootView.findViewById(id);
      if (livePeriscope == null) {
        break missingId;
      }

      id = R.id.ll_anchor;
      LinearLayout llAnchor = rootView.findViewById(id);
      if (llAnchor == null) {
        break missingId;
      }

      id = R.id.ll_audience;
      LinearLayout llAudience = rootView.findViewById(id);
      if (llAudience == null) {
        break missingId;
      }

      // For example, with every earlier id present and ll_blue_popular_container absent,
      // findViewById returns null, the break runs with id equal to R.id.ll_blue_popular_container,
      // and the exception names that id.
      id = R.id.ll_blue_popular_container;
      LinearLayout llBluePopularContainer = rootView.findViewById(id);
      if (llBluePopularContainer == null) {
        break missingId;
      }

      // Reuses the root rather than looking up an id, so this step cannot fail with a missing
      // view, and id still holds the previous value. If the root is not a RelativeLayout, the cast
      // throws a ClassCastException instead of the NullPointerException used for missing ids.
      RelativeLayout llLiveMaskContainer = (RelativeLayout) rootView;

      id = R.id.ll_name_level_container;
      LinearLayout llNameLevelContainer = rootView.findViewById(id);
      if (llNameLevelContainer == null) {
        break missingId;
      }

      id = R.id.ll_pk_anchor_name_follow;
      LinearLayout llPkAnchorNameFollow = rootView.findViewById(id);
      if (llPkAnchorNameFollow == null) {
        break missingId;
      }

      id = R.id.ll_pk_detail_container;
      LinearLayout llPkDetailContainer = rootView.findViewById(id);
      if (llPkDetailContainer == null) {
        break missingId;
      }

      id = R.id.ll_red_popular_container;
      LinearLayout llRedPopularContainer = rootView.findViewById(id);
      if (llRedPopularContainer == null) {
        break missingId;
      }

      // Lookups run in the same order as the fields, so when several ids are missing, only the
      // earliest one in this sequence is reported. Later ones are found only after that one is
      // restored.
      id = R.id.pk_blue_rank_avatar_one;
      PkRankAvatarView pkBlueRankAvatarOne = rootView.findViewById(id);
      if (pkBlueRankAvatarOne == null) {
        break missingId;
      }

      id = R.id.pk_blue_rank_avatar_three;
      PkRankAvatarView pkBlueRankAvatarThree = rootView.findViewById(id);
      if (pkBlueRankAvatarThree == null) {
        break missingId;
      }

      id = R.id.pk_blue_rank_avatar_two;
      PkRankAvatarView pkBlueRankAvatarTwo = rootView.findViewById(id);
      if (pkBlueRankAvatarTwo == null) {
        break missingId;
      }

      id = R.id.pk_red_rank_avatar_one;
      PkRankAvatarView pkRedRankAvatarOne = rootView.findViewById(id);
      if (pkRedRankAvatarOne == null) {
        break missingId;
      }

      id = R.id.pk_red_rank_avatar_three;
      PkRankAvatarView pkRedRankAvatarThree = rootView.findViewById(id);
      if (pkRedRankAvatarThree == null) {
        break missingId;
      }

      id = R.id.pk_red_rank_avatar_two;
      PkRankAvatarView pkRedRankAvatarTwo = rootView.findViewById(id);
      if (pkRedRankAvatarTwo == null) {
        break missingId;
      }

      id = R.id.pk_score_progress_bar;
      PkScoreLayout pkScoreProgressBar = rootView.findViewById(id);
      if (pkScoreProgressBar == null) {
        break missingId;
      }

      id = R.id.progress_double_hit;
      CircleProgress progressDoubleHit = rootView.findViewById(id);
      if (progressDoubleHit == null) {
        break missingId;
      }

      id = R.id.recycler_live_barrage;
      CustomRecyclerView recyclerLiveBarrage = rootView.findViewById(id);
      if (recyclerLiveBarrage == null) {
        break missingId;
      }

      id = R.id.reward_live_layout;
      RewardLayout rewardLiveLayout = rootView.findViewById(id);
      if (rewardLiveLayout == null) {
        break missingId;
      }

      id = R.id.rl_barrage_container;
      RelativeLayout rlBarrageContainer = rootView.findViewById(id);
      if (rlBarrageContainer == null) {
        break missingId;
      }

      id = R.id.rl_bottom_container;
      RelativeLayout rlBottomContainer = rootView.findViewById(id);
      if (rlBottomContainer == null) {
        break missingId;
      }

      id = R.id.rl_connect_manager;
      FrameLayout rlConnectManager = rootView.findViewById(id);
      if (rlConnectManager == null) {
        break missingId;
      }

      id = R.id.rl_input_barrage_container;
      RelativeLayout rlInputBarrageContainer = rootView.findViewById(id);
      if (rlInputBarrageContainer == null) {
        break missingId;
      }

      id = R.id.rl_input_container;
      RelativeLayout rlInputContainer = rootView.findViewById(id);
      if (rlInputContainer == null) {
        break missingId;
      }

      id = R.id.rl_pk_theme_container;
      RelativeLayout rlPkThemeContainer = rootView.findViewById(id);
      if (rlPkThemeContainer == null) {
        break missingId;
      }

      id = R.id.rv_live_user;
      CustomRecyclerView rvLiveUser = rootView.findViewById(id);
      if (rvLiveUser == null) {
        break missingId;
      }

      id = R.id.svg_start_pk;
      SVGAImageView svgStartPk = rootView.findViewById(id);
      if (svgStartPk == null) {
        break missingId;
      }

      id = R.id.tv_at_message_container;
      TextView tvAtMessageContainer = rootView.findViewById(id);
      if (tvAtMessageContainer == null) {
        break missingId;
      }

      id = R.id.tv_blue_popular_value;
      TextView tvBluePopularValue = rootView.findViewById(id);
      if (tvBluePopularValue == null) {
        break missingId;
      }

      // The view under R.id.tv_double_hit_num must be a CustomImageView, or one of its subclasses,
      // for the assignment to succeed.
      id = R.id.tv_double_hit_num;
      CustomImageView tvDoubleHitNum = rootView.findViewById(id);
      if (tvDoubleHitNum == null) {
        break missingId;
      }

      id = R.id.tv_live_name;
      MarqueTextView tvLiveName = rootView.findViewById(id);
      if (tvLiveName == null) {
        break missingId;
      }

      id = R.id.tv_mike_manager;
      TextView tvMikeManager = rootView.findViewById(id);
      if (tvMikeManager == null) {
        break missingId;
      }

      id = R.id.tv_new_message_container;
      TextView tvNewMessageContainer = rootView.findViewById(id);
      if (tvNewMessageContainer == null) {
        break missingId;
      }

      id = R.id.tv_open_time;
      TextView tvOpenTime = rootView.findViewById(id);
      if (tvOpenTime == null) {
        break missingId;
      }

      id = R.id.tv_pk_anchor_name;
      TextView tvPkAnchorName = rootView.findViewById(id);
      if (tvPkAnchorName == null) {
        break missingId;
      }

      id = R.id.tv_pk_count_down;
      TextView tvPkCountDown = rootView.findViewById(id);
      if (tvPkCountDown == null) {
        break missingId;
      }

      id = R.id.tv_pk_theme_content;
      TextView tvPkThemeContent = rootView.findViewById(id);
      if (tvPkThemeContent == null) {
        break missingId;
      }

      id = R.id.tv_red_popular_value;
      TextView tvRedPopularValue = rootView.findViewById(id);
      if (tvRedPopularValue == null) {
        break missingId;
      }

      id = R.id.tv_star_light;
      TextView tvStarLight = rootView.findViewById(id);
      if (tvStarLight == null) {
        break missingId;
      }

      // The final check. When it passes, every required view is known to be non-null, which is the
      // only way to reach the constructor.
      id = R.id.tv_user_join_leave_status;
      TextView tvUserJoinLeaveStatus = rootView.findViewById(id);
      if (tvUserJoinLeaveStatus == null) {
        break missingId;
      }

      // The root is cast a second time for the constructor's first argument, so rootView and
      // llLiveMaskContainer end up as the same object. The order of the arguments mirrors the
      // constructor's parameter list.
      return new FragmentLiveBarrageBinding((RelativeLayout) rootView, actionBeautySetting,
          actionClose, actionFollow, actionLiveAuthority, actionLiveGift, actionLiveRecommend,
          actionLiveSetting, actionLiveShare, actionLiveUserNumber, actionSendBarrage, actionTalkEdit,
          civAnchorAvatar, clDoubleHit, clLiveBarrageContainer, clUserContainer, edInputBarrage,
          flUserContainer, ivCharmLevel, ivDoubleHitFont, ivDoubleHitGift, ivPkCountDown, ivPkVsRank,
          livePeriscope, llAnchor, llAudience, llBluePopularContainer, llLiveMaskContainer,
          llNameLevelContainer, llPkAnchorNameFollow, llPkDetailContainer, llRedPopularContainer,
          pkBlueRankAvatarOne, pkBlueRankAvatarThree, pkBlueRankAvatarTwo, pkRedRankAvatarOne,
          pkRedRankAvatarThree, pkRedRankAvatarTwo, pkScoreProgressBar, progressDoubleHit,
          recyclerLiveBarrage, rewardLiveLayout, rlBarrageContainer, rlBottomContainer, rlConnectManager,
          rlInputBarrageContainer, rlInputContainer, rlPkThemeContainer, rvLiveUser, svgStartPk,
          tvAtMessageContainer, tvBluePopularValue, tvDoubleHitNum, tvLiveName, tvMikeManager,
          tvNewMessageContainer, tvOpenTime, tvPkAnchorName, tvPkCountDown, tvPkThemeContent,
          tvRedPopularValue, tvStarLight, tvUserJoinLeaveStatus);
    }
    // Reached only by a break, so id holds the resource id whose lookup returned null.
    // getResourceName turns it into the full resource name, in the form package:type/entry, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException with a descriptive message rather than as a
    // binding with null fields. This keeps the NonNull promise on every public field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
