/*
 * Wraps the fragment_live_audience_list layout in typed references to six child views under a
 * RelativeLayout root. Both inflate methods build the view tree and hand its root to bind, which
 * looks up each child by id in a fixed order. Instances come only from bind, since the constructor
 * is private, so every field holds a view that bind has already found. At the first id with no
 * view, bind stops and throws a NullPointerException that gives the resource name of that id.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenlavia.moyan.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentLiveAudienceListBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns this same view, not a child.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton actionGotoVip;

  @NonNull
  public final LinearLayout llLiveVip;

  @NonNull
  public final MagicIndicator miLive;

  @NonNull
  public final TextView tvTotalAudience;

  @NonNull
  public final TextView tvTotalVip;

  @NonNull
  public final ViewPager vpLive;

  private FragmentLiveAudienceListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton actionGotoVip, @NonNull LinearLayout llLiveVip,
      @NonNull MagicIndicator miLive, @NonNull TextView tvTotalAudience,
      @NonNull TextView tvTotalVip, @NonNull ViewPager vpLive) {
    this.rootView = rootView;
    this.actionGotoVip = actionGotoVip;
    this.llLiveVip = llLiveVip;
    this.miLive = miLive;
    this.tvTotalAudience = tvTotalAudience;
    this.tvTotalVip = tvTotalVip;
    this.vpLive = vpLive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveAudienceListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from, and
    // the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveAudienceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root's layout params for
    // that parent and still return the root itself. Attaching inside inflate would return parent
    // instead, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_live_audience_list, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveAudienceListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.action_goto_vip;
      // findViewById checks rootView itself and then its descendants, so a child at any depth
      // matches.
      AppCompatButton actionGotoVip = rootView.findViewById(id);
      if (actionGotoVip == null) {
        break missingId;
      }

      id = R.id.ll_live_vip;
      LinearLayout llLiveVip = rootView.findViewById(id);
      if (llLiveVip == null) {
        break missingId;
      }

      id = R.id.mi_live;
      MagicIndicator miLive = rootView.findViewById(id);
      if (miLive == null) {
        break missingId;
      }

      id = R.id.tv_total_audience;
      TextView tvTotalAudience = rootView.findViewById(id);
      if (tvTotalAudience == null) {
        break missingId;
      }

      id = R.id.tv_total_vip;
      TextView tvTotalVip = rootView.findViewById(id);
      if (tvTotalVip == null) {
        break missingId;
      }

      id = R.id.vp_live;
      ViewPager vpLive = rootView.findViewById(id);
      if (vpLive == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind gets a root that is not a RelativeLayout,
      // even if all six ids were found.
      return new FragmentLiveAudienceListBinding((RelativeLayout) rootView, actionGotoVip, llLiveVip,
          miLive, tvTotalAudience, tvTotalVip, vpLive);
    }
    // Example: if action_goto_vip and ll_live_vip exist but mi_live does not, id still holds
    // R.id.mi_live here. The message then ends with that id's resource name in package:id/mi_live
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
