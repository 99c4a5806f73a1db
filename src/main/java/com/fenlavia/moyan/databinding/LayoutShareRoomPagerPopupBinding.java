/*
 * Holds the MagicIndicator and ViewPager of the layout_share_room_pager_popup layout as typed
 * fields. Both inflate methods inflate the layout and call bind, which finds each view by ID. bind
 * throws, naming the ID, if either view is absent.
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

public final class LayoutShareRoomPagerPopupBinding implements ViewBinding {
  /**
   * The view passed to bind is cast to LinearLayout, so the layout's root must be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator shareIndicator;

  @NonNull
  public final ViewPager shareViewpager;

  private LayoutShareRoomPagerPopupBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator shareIndicator, @NonNull ViewPager shareViewpager) {
    this.rootView = rootView;
    this.shareIndicator = shareIndicator;
    this.shareViewpager = shareViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareRoomPagerPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareRoomPagerPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. The root is added to parent only when attachToParent is true,
    // and that needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_share_room_pager_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareRoomPagerPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break carries the ID of the view that is missing. The
    // indicator is looked up before the pager.
    missingId: {
      id = R.id.share_indicator;
      MagicIndicator shareIndicator = rootView.findViewById(id);
      if (shareIndicator == null) {
        break missingId;
      }

      id = R.id.share_viewpager;
      ViewPager shareViewpager = rootView.findViewById(id);
      if (shareViewpager == null) {
        break missingId;
      }

      // Only reached after both lookups succeeded.
      return new LayoutShareRoomPagerPopupBinding((LinearLayout) rootView, shareIndicator,
          shareViewpager);
    }
    // For example, a missing share_indicator yields a message ending in a name of the form
    // package:id/share_indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
