/*
 * Wraps the activity_square_member layout so callers reach its views through typed final fields
 * instead of looking each one up. Both inflate methods build the view tree and pass its root to
 * bind. bind finds each required view by id, turns the container_presenter view into a nested
 * LayoutRecyclerViewBinding, and builds the object only when every lookup succeeds. All references
 * are fixed at construction, so one instance stays tied to one inflated tree.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenlavia.moyan.R;
import com.fenlavia.moyan.widget.SearchEditTextView;
import com.fenlavia.moyan.widget.TitleBarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivitySquareMemberBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to LinearLayout
   * so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchEditTextView actionMemberEdSearch;

  /**
   * Holds a binding rather than a view: its root is whatever view bind found under
   * container_presenter, and its own fields reach the views of that included layout.
   */
  @NonNull
  public final LayoutRecyclerViewBinding containerPresenter;

  @NonNull
  public final MagicIndicator magicIndicatorMember;

  @NonNull
  public final RelativeLayout rlMemberContainer;

  @NonNull
  public final TitleBarLayout titleBarBase;

  @NonNull
  public final ViewPager viewPagerMember;

  private ActivitySquareMemberBinding(@NonNull LinearLayout rootView,
      @NonNull SearchEditTextView actionMemberEdSearch,
      @NonNull LayoutRecyclerViewBinding containerPresenter,
      @NonNull MagicIndicator magicIndicatorMember, @NonNull RelativeLayout rlMemberContainer,
      @NonNull TitleBarLayout titleBarBase, @NonNull ViewPager viewPagerMember) {
    this.rootView = rootView;
    this.actionMemberEdSearch = actionMemberEdSearch;
    this.containerPresenter = containerPresenter;
    this.magicIndicatorMember = magicIndicatorMember;
    this.rlMemberContainer = rlMemberContainer;
    this.titleBarBase = titleBarBase;
    this.viewPagerMember = viewPagerMember;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySquareMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout_ attributes have no parent to build layout params
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySquareMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, because LayoutInflater returns the
    // parent when asked to attach. A non-null parent still supplies layout params, and the root is
    // attached by hand just below.
    View root = inflater.inflate(R.layout.activity_square_member, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySquareMemberBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.action_member_ed_search;
      SearchEditTextView actionMemberEdSearch = rootView.findViewById(id);
      if (actionMemberEdSearch == null) {
        break missingId;
      }

      id = R.id.container_presenter;
      View containerPresenter = rootView.findViewById(id);
      if (containerPresenter == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so any failure inside
      // LayoutRecyclerViewBinding.bind surfaces before magic_indicator_member and the later ids
      // are checked.
      LayoutRecyclerViewBinding binding_containerPresenter = LayoutRecyclerViewBinding.bind(containerPresenter);

      id = R.id.magic_indicator_member;
      MagicIndicator magicIndicatorMember = rootView.findViewById(id);
      if (magicIndicatorMember == null) {
        break missingId;
      }

      id = R.id.rl_member_container;
      RelativeLayout rlMemberContainer = rootView.findViewById(id);
      if (rlMemberContainer == null) {
        break missingId;
      }

      id = R.id.title_bar_base;
      TitleBarLayout titleBarBase = rootView.findViewById(id);
      if (titleBarBase == null) {
        break missingId;
      }

      id = R.id.view_pager_member;
      ViewPager viewPagerMember = rootView.findViewById(id);
      if (viewPagerMember == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException, but only after every lookup has succeeded.
      return new ActivitySquareMemberBinding((LinearLayout) rootView, actionMemberEdSearch,
          binding_containerPresenter, magicIndicatorMember, rlMemberContainer, titleBarBase,
          viewPagerMember);
    }
    // Reached only through a break. For example, if view_pager_member is absent, id still holds
    // R.id.view_pager_member, and the message ends with id/view_pager_member in the
    // package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
