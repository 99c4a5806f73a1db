/*
 * Wraps the fragment_live layout under a RelativeLayout root. It holds five child views plus one
 * included banner layout, which is wrapped in its own ItemLiveBannerBinding. Both inflate methods
 * inflate the layout detached and pass the root to bind. bind looks up each id in order and builds
 * the nested binding at its place in that order. The first id with no view ends the lookup with a
 * NullPointerException that gives its resource name. The private constructor means every instance
 * comes through bind.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenlavia.moyan.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentLiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionApplyAnchor;

  @NonNull
  public final ImageView actionGotoLive;

  @NonNull
  public final FrameLayout flLiveTitle;

  /**
   * A nested binding for the included banner layout; its child views are reached through this
   * object's own fields.
   */
  @NonNull
  public final ItemLiveBannerBinding includeLiveBanner;

  /**
   * The field name indicatonLive follows the layout id indicaton_live as written, so renaming
   * either side breaks the lookup in bind.
   */
  @NonNull
  public final MagicIndicator indicatonLive;

  @NonNull
  public final ViewPager vpLive;

  private FragmentLiveBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actionApplyAnchor, @NonNull ImageView actionGotoLive,
      @NonNull FrameLayout flLiveTitle, @NonNull ItemLiveBannerBinding includeLiveBanner,
      @NonNull MagicIndicator indicatonLive, @NonNull ViewPager vpLive) {
    this.rootView = rootView;
    this.actionApplyAnchor = actionApplyAnchor;
    this.actionGotoLive = actionGotoLive;
    this.flLiveTitle = flLiveTitle;
    this.includeLiveBanner = includeLiveBanner;
    this.indicatonLive = indicatonLive;
    this.vpLive = vpLive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching is done below so that inflate
    // returns the layout's root and not the parent.
    View root = inflater.inflate(R.layout.fragment_live, parent, false);
    // A true flag with a null parent fails here, because addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.action_apply_anchor;
      TextView actionApplyAnchor = rootView.findViewById(id);
      if (actionApplyAnchor == null) {
        break missingId;
      }

      id = R.id.action_goto_live;
      ImageView actionGotoLive = rootView.findViewById(id);
      if (actionGotoLive == null) {
        break missingId;
      }

      id = R.id.fl_live_title;
      FrameLayout flLiveTitle = rootView.findViewById(id);
      if (flLiveTitle == null) {
        break missingId;
      }

      id = R.id.include_live_banner;
      // Found as a plain View; only its presence is checked here, and ItemLiveBannerBinding.bind
      // handles its contents.
      View includeLiveBanner = rootView.findViewById(id);
      if (includeLiveBanner == null) {
        break missingId;
      }
      // This call runs before indicaton_live and vp_live are looked up, so anything it throws
      // comes out before a gap later in the list is reported.
      ItemLiveBannerBinding binding_includeLiveBanner = ItemLiveBannerBinding.bind(includeLiveBanner);

      id = R.id.indicaton_live;
      MagicIndicator indicatonLive = rootView.findViewById(id);
      if (indicatonLive == null) {
        break missingId;
      }

      id = R.id.vp_live;
      ViewPager vpLive = rootView.findViewById(id);
      if (vpLive == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentLiveBinding((RelativeLayout) rootView, actionApplyAnchor, actionGotoLive,
          flLiveTitle, binding_includeLiveBanner, indicatonLive, vpLive);
    }
    // Example: if only vp_live is absent, the first four lookups and the banner binding all
    // complete. id ends as R.id.vp_live, and the message names vp_live.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
