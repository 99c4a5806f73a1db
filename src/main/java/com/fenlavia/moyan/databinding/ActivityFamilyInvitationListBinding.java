/*
 * Binds the activity_family_invitation_list layout, whose root is a LinearLayoutCompat, to four
 * typed children: a search row, its text, a MagicIndicator and a ViewPager. inflate builds the
 * view tree and always passes it to bind. bind checks each child by id before the private
 * constructor stores them, so a returned binding never holds a null field.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenlavia.moyan.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityFamilyInvitationListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout actionSearch;

  @NonNull
  public final MagicIndicator familyMagicIndicator;

  @NonNull
  public final ViewPager familyViewPager;

  @NonNull
  public final TextView tvSearch;

  /**
   * Reached only from bind, after every argument has passed its null check.
   */
  private ActivityFamilyInvitationListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout actionSearch, @NonNull MagicIndicator familyMagicIndicator,
      @NonNull ViewPager familyViewPager, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.actionSearch = actionSearch;
    this.familyMagicIndicator = familyMagicIndicator;
    this.familyViewPager = familyViewPager;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyInvitationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and gets no layout params derived from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyInvitationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the returned view is this layout's root. Attaching, when
    // requested, is done separately and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_family_invitation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyInvitationListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its id.
    int id;
    // A failed lookup breaks out of this block with id left at the failing id. action_search is
    // checked first, so if both it and tv_search are absent, only action_search is reported.
    missingId: {
      id = R.id.action_search;
      LinearLayout actionSearch = rootView.findViewById(id);
      if (actionSearch == null) {
        break missingId;
      }

      id = R.id.family_magic_indicator;
      MagicIndicator familyMagicIndicator = rootView.findViewById(id);
      if (familyMagicIndicator == null) {
        break missingId;
      }

      id = R.id.family_view_pager;
      ViewPager familyViewPager = rootView.findViewById(id);
      if (familyViewPager == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a view that is not a
      // LinearLayoutCompat.
      return new ActivityFamilyInvitationListBinding((LinearLayoutCompat) rootView, actionSearch,
          familyMagicIndicator, familyViewPager, tvSearch);
    }
    // The failing id is turned into its resource name, which becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
