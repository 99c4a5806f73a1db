/*
 * Binds fragment_live_apply_list, a LinearLayout holding a MagicIndicator and a ViewPager found by
 * id. inflate creates the tree and bind looks up both children, returning a binding only when
 * neither is missing. The two views are exposed as separate fields alongside the root.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenlavia.moyan.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentLiveApplyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator connectMagicIndicator;

  @NonNull
  public final ViewPager connectViewPager;

  private FragmentLiveApplyListBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator connectMagicIndicator, @NonNull ViewPager connectViewPager) {
    this.rootView = rootView;
    this.connectMagicIndicator = connectMagicIndicator;
    this.connectViewPager = connectViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveApplyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveApplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the LinearLayout root; a true attachToParent then adds
    // it by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_live_apply_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveApplyListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If the indicator is missing, the break happens before the pager is checked, so only the
    // indicator's id is reported even when both are absent.
    missingId: {
      id = R.id.connect_magic_indicator;
      MagicIndicator connectMagicIndicator = rootView.findViewById(id);
      if (connectMagicIndicator == null) {
        break missingId;
      }

      id = R.id.connect_view_pager;
      ViewPager connectViewPager = rootView.findViewById(id);
      if (connectViewPager == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentLiveApplyListBinding((LinearLayout) rootView, connectMagicIndicator,
          connectViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
