/*
 * Wraps the fragment_home layout in a typed holder. The inflate methods turn
 * R.layout.fragment_home into a view tree and hand its root to bind, which looks up each required
 * child by id and passes them to the private constructor. Every field is final and set once, so a
 * binding always reflects the tree it was bound to, and a new tree needs a new call to bind. The
 * included banner is exposed as its own LayoutMainBannerBinding rather than a bare View. The root
 * RelativeLayout is exposed twice, through getRoot() and as rlHomeContainer.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.opensource.svgaplayer.SVGAImageView;
import com.fenlavia.moyan.R;
import com.fenlavia.moyan.widget.IndexTvWallView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reachable only through getRoot(); both bind paths
   * cast it to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionGroupSquare;

  @NonNull
  public final RelativeLayout actionHappyParty;

  @NonNull
  public final FrameLayout actionIndexSearch;

  @NonNull
  public final RelativeLayout actionVideoDating;

  @NonNull
  public final RelativeLayout actionVideoMatch;

  @NonNull
  public final MagicIndicator homeMagicIndicator;

  @NonNull
  public final ViewPager homeViewPager;

  /**
   * Nested binding for the included banner layout, built by passing the include's view to
   * LayoutMainBannerBinding.bind, so the banner's children are reached through this object rather
   * than by id on the root.
   */
  @NonNull
  public final LayoutMainBannerBinding includeMainBanner;

  @NonNull
  public final IndexTvWallView indexTvWall;

  @NonNull
  public final ImageView ivVideoMatch;

  @NonNull
  public final ImageView ivVoiceMatch;

  @NonNull
  public final LinearLayout llIndexTopContainer;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final RelativeLayout rlHomeContainer;

  @NonNull
  public final RelativeLayout rlIndicatorContainer;

  @NonNull
  public final SVGAImageView svgWelfareTask;

  @NonNull
  public final TextView tvEnjoySquare;

  @NonNull
  public final TextView tvEnjoyTalk;

  @NonNull
  public final TextView tvEnjoyVideo;

  @NonNull
  public final TextView tvEnjoyVoice;

  @NonNull
  public final TextView tvVideoDatingTitle;

  @NonNull
  public final TextView tvVideoMatchTitle;

  @NonNull
  public final SVGAImageView videoDate;

  /**
   * Private, so the only way in is bind, which passes each looked-up argument only after its
   * lookup returned non-null.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionGroupSquare, @NonNull RelativeLayout actionHappyParty,
      @NonNull FrameLayout actionIndexSearch, @NonNull RelativeLayout actionVideoDating,
      @NonNull RelativeLayout actionVideoMatch, @NonNull MagicIndicator homeMagicIndicator,
      @NonNull ViewPager homeViewPager, @NonNull LayoutMainBannerBinding includeMainBanner,
      @NonNull IndexTvWallView indexTvWall, @NonNull ImageView ivVideoMatch,
      @NonNull ImageView ivVoiceMatch, @NonNull LinearLayout llIndexTopContainer,
      @NonNull RelativeLayout rlHomeContainer, @NonNull RelativeLayout rlIndicatorContainer,
      @NonNull SVGAImageView svgWelfareTask, @NonNull TextView tvEnjoySquare,
      @NonNull TextView tvEnjoyTalk, @NonNull TextView tvEnjoyVideo, @NonNull TextView tvEnjoyVoice,
      @NonNull TextView tvVideoDatingTitle, @NonNull TextView tvVideoMatchTitle,
      @NonNull SVGAImageView videoDate) {
    this.rootView = rootView;
    this.actionGroupSquare = actionGroupSquare;
    this.actionHappyParty = actionHappyParty;
    this.actionIndexSearch = actionIndexSearch;
    this.actionVideoDating = actionVideoDating;
    this.actionVideoMatch = actionVideoMatch;
    this.homeMagicIndicator = homeMagicIndicator;
    this.homeViewPager = homeViewPager;
    this.includeMainBanner = includeMainBanner;
    this.indexTvWall = indexTvWall;
    this.ivVideoMatch = ivVideoMatch;
    this.ivVoiceMatch = ivVoiceMatch;
    this.llIndexTopContainer = llIndexTopContainer;
    this.rlHomeContainer = rlHomeContainer;
    this.rlIndicatorContainer = rlIndicatorContainer;
    this.svgWelfareTask = svgWelfareTask;
    this.tvEnjoySquare = tvEnjoySquare;
    this.tvEnjoyTalk = tvEnjoyTalk;
    this.tvEnjoyVideo = tvEnjoyVideo;
    this.tvEnjoyVoice = tvEnjoyVoice;
    this.tvVideoDatingTitle = tvVideoDatingTitle;
    this.tvVideoMatchTitle = tvVideoMatchTitle;
    this.videoDate = videoDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object as rlHomeContainer, typed as RelativeLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the root gets no layout
    // params from a parent and the caller adds it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the layout's own root comes back rather than the
    // parent; the parent, when given, only supplies layout params. Attachment is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Asking for attachment with a null parent throws NullPointerException at addView, so callers
    // must pass a parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is the single place that checks the tree, so both inflate overloads and direct bind
    // callers get the same missing-view behaviour.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Labelled block: each step stores the id before its lookup, so when a lookup returns null the
    // break leaves id holding exactly that resource for the code after the block. Lookups run in
    // this fixed sequence, so with two views missing only the earlier one is named.
    missingId: {
      id = R.id.action_group_square;
      RelativeLayout actionGroupSquare = rootView.findViewById(id);
      if (actionGroupSquare == null) {
        break missingId;
      }

      id = R.id.action_happy_party;
      RelativeLayout actionHappyParty = rootView.findViewById(id);
      if (actionHappyParty == null) {
        break missingId;
      }

      id = R.id.action_index_search;
      FrameLayout actionIndexSearch = rootView.findViewById(id);
      if (actionIndexSearch == null) {
        break missingId;
      }

      id = R.id.action_video_dating;
      RelativeLayout actionVideoDating = rootView.findViewById(id);
      if (actionVideoDating == null) {
        break missingId;
      }

      id = R.id.action_video_match;
      RelativeLayout actionVideoMatch = rootView.findViewById(id);
      if (actionVideoMatch == null) {
        break missingId;
      }

      id = R.id.home_magic_indicator;
      MagicIndicator homeMagicIndicator = rootView.findViewById(id);
      if (homeMagicIndicator == null) {
        break missingId;
      }

      id = R.id.home_view_pager;
      ViewPager homeViewPager = rootView.findViewById(id);
      if (homeViewPager == null) {
        break missingId;
      }

      id = R.id.include_main_banner;
      // Looked up as a plain View because the include's root type belongs to the nested layout;
      // only its presence is checked here.
      View includeMainBanner = rootView.findViewById(id);
      if (includeMainBanner == null) {
        break missingId;
      }
      // Converts the included view into its own binding; the outer binding stores this object, not
      // the raw view.
      LayoutMainBannerBinding binding_includeMainBanner = LayoutMainBannerBinding.bind(includeMainBanner);

      id = R.id.index_tv_wall;
      IndexTvWallView indexTvWall = rootView.findViewById(id);
      if (indexTvWall == null) {
        break missingId;
      }

      id = R.id.iv_video_match;
      ImageView ivVideoMatch = rootView.findViewById(id);
      if (ivVideoMatch == null) {
        break missingId;
      }

      id = R.id.iv_voice_match;
      ImageView ivVoiceMatch = rootView.findViewById(id);
      if (ivVoiceMatch == null) {
        break missingId;
      }

      id = R.id.ll_index_top_container;
      LinearLayout llIndexTopContainer = rootView.findViewById(id);
      if (llIndexTopContainer == null) {
        break missingId;
      }

      // No lookup: the root itself is the container. This cast and the one at construction both
      // throw ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout rlHomeContainer = (RelativeLayout) rootView;

      id = R.id.rl_indicator_container;
      RelativeLayout rlIndicatorContainer = rootView.findViewById(id);
      if (rlIndicatorContainer == null) {
        break missingId;
      }

      id = R.id.svg_welfare_task;
      SVGAImageView svgWelfareTask = rootView.findViewById(id);
      if (svgWelfareTask == null) {
        break missingId;
      }

      id = R.id.tv_enjoy_square;
      TextView tvEnjoySquare = rootView.findViewById(id);
      if (tvEnjoySquare == null) {
        break missingId;
      }

      id = R.id.tv_enjoy_talk;
      TextView tvEnjoyTalk = rootView.findViewById(id);
      if (tvEnjoyTalk == null) {
        break missingId;
      }

      id = R.id.tv_enjoy_video;
      TextView tvEnjoyVideo = rootView.findViewById(id);
      if (tvEnjoyVideo == null) {
        break missingId;
      }

      id = R.id.tv_enjoy_voice;
      TextView tvEnjoyVoice = rootView.findViewById(id);
      if (tvEnjoyVoice == null) {
        break missingId;
      }

      id = R.id.tv_video_dating_title;
      TextView tvVideoDatingTitle = rootView.findViewById(id);
      if (tvVideoDatingTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_match_title;
      TextView tvVideoMatchTitle = rootView.findViewById(id);
      if (tvVideoMatchTitle == null) {
        break missingId;
      }

      id = R.id.video_date;
      SVGAImageView videoDate = rootView.findViewById(id);
      if (videoDate == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the private rootView
      // field.
      return new FragmentHomeBinding((RelativeLayout) rootView, actionGroupSquare, actionHappyParty,
          actionIndexSearch, actionVideoDating, actionVideoMatch, homeMagicIndicator,
          homeViewPager, binding_includeMainBanner, indexTvWall, ivVideoMatch, ivVoiceMatch,
          llIndexTopContainer, rlHomeContainer, rlIndicatorContainer, svgWelfareTask, tvEnjoySquare,
          tvEnjoyTalk, tvEnjoyVideo, tvEnjoyVoice, tvVideoDatingTitle, tvVideoMatchTitle,
          videoDate);
    }
    // getResourceName turns the saved int id into its package:type/name string, e.g.
    // com.fenlavia.moyan:id/video_date when only the last lookup failed, so the message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning a partly filled binding, so
    // no field of a constructed binding is null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
