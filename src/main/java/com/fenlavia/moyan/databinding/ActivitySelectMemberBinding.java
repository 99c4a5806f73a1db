/*
 * Gives typed access to the member selection screen. Under a LinearLayout root it holds a search
 * field, a selection-count text, a MagicIndicator, a title bar and a ViewPager. inflate builds
 * R.layout.activity_select_member and hands the root to bind. bind looks up the five IDs in order
 * and constructs the binding only when none is null. Otherwise it throws an exception naming the
 * first missing ID.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenlavia.moyan.R;
import com.fenlavia.moyan.widget.SearchEditTextView;
import com.fenlavia.moyan.widget.TitleBarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivitySelectMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchEditTextView actionMemberEdSearch;

  @NonNull
  public final TextView actionSelectNum;

  /**
   * The indicator and the pager are only found here. Nothing in this class links one to the other
   * or gives the pager an adapter.
   */
  @NonNull
  public final MagicIndicator magicIndicatorMember;

  @NonNull
  public final TitleBarLayout titleBarBase;

  @NonNull
  public final ViewPager viewPagerMember;

  private ActivitySelectMemberBinding(@NonNull LinearLayout rootView,
      @NonNull SearchEditTextView actionMemberEdSearch, @NonNull TextView actionSelectNum,
      @NonNull MagicIndicator magicIndicatorMember, @NonNull TitleBarLayout titleBarBase,
      @NonNull ViewPager viewPagerMember) {
    this.rootView = rootView;
    this.actionMemberEdSearch = actionMemberEdSearch;
    this.actionSelectNum = actionSelectNum;
    this.magicIndicatorMember = magicIndicatorMember;
    this.titleBarBase = titleBarBase;
    this.viewPagerMember = viewPagerMember;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching waits for the flag check below. A true flag
    // with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_select_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectMemberBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named.
    int id;
    // Each null result breaks out with id still naming the view just sought, so the throw below
    // can report it.
    missingId: {
      id = R.id.action_member_ed_search;
      SearchEditTextView actionMemberEdSearch = rootView.findViewById(id);
      if (actionMemberEdSearch == null) {
        break missingId;
      }

      id = R.id.action_select_num;
      TextView actionSelectNum = rootView.findViewById(id);
      if (actionSelectNum == null) {
        break missingId;
      }

      id = R.id.magic_indicator_member;
      MagicIndicator magicIndicatorMember = rootView.findViewById(id);
      if (magicIndicatorMember == null) {
        break missingId;
      }

      id = R.id.title_bar_base;
      TitleBarLayout titleBarBase = rootView.findViewById(id);
      if (titleBarBase == null) {
        break missingId;
      }

      id = R.id.view_pager_member;
      // A view with this ID that is not a ViewPager fails the assignment with a ClassCastException
      // rather than breaking out.
      ViewPager viewPagerMember = rootView.findViewById(id);
      if (viewPagerMember == null) {
        break missingId;
      }

      // All five views are non-null at this point. The root must be a LinearLayout for the cast to
      // succeed.
      return new ActivitySelectMemberBinding((LinearLayout) rootView, actionMemberEdSearch,
          actionSelectNum, magicIndicatorMember, titleBarBase, viewPagerMember);
    }
    // For example, if only view_pager_member is absent, the first four lookups succeed and the
    // message ends with id/view_pager_member.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
