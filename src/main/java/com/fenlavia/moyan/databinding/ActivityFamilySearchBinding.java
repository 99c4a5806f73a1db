/*
 * Binds the activity_family_search layout to its search field, search button and title bar, with a
 * LinearLayoutCompat as root. inflate inflates the layout and always delegates to bind. bind
 * resolves the three children by id before calling the private constructor, so a binding is only
 * returned when none of them is null.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;
import com.fenlavia.moyan.widget.SearchEditTextView;
import com.fenlavia.moyan.widget.TitleBarLayout;

public final class ActivityFamilySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SearchEditTextView actionEdSearchFamily;

  @NonNull
  public final AppCompatButton actionSearchFamily;

  @NonNull
  public final TitleBarLayout titleBarFamilyDetail;

  /**
   * Reachable only through bind, which supplies already-checked views.
   */
  private ActivityFamilySearchBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SearchEditTextView actionEdSearchFamily, @NonNull AppCompatButton actionSearchFamily,
      @NonNull TitleBarLayout titleBarFamilyDetail) {
    this.rootView = rootView;
    this.actionEdSearchFamily = actionEdSearchFamily;
    this.actionSearchFamily = actionSearchFamily;
    this.titleBarFamilyDetail = titleBarFamilyDetail;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root; attaching is done by addView
    // only when attachToParent is true, with a non-null parent.
    View root = inflater.inflate(R.layout.activity_family_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilySearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its id.
    int id;
    // Breaking out skips the return and keeps id at the lookup that failed. If
    // action_search_family and title_bar_family_detail are both absent, the reported id is
    // action_search_family.
    missingId: {
      id = R.id.action_ed_search_family;
      SearchEditTextView actionEdSearchFamily = rootView.findViewById(id);
      if (actionEdSearchFamily == null) {
        break missingId;
      }

      id = R.id.action_search_family;
      AppCompatButton actionSearchFamily = rootView.findViewById(id);
      if (actionSearchFamily == null) {
        break missingId;
      }

      id = R.id.title_bar_family_detail;
      TitleBarLayout titleBarFamilyDetail = rootView.findViewById(id);
      if (titleBarFamilyDetail == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat and throws ClassCastException
      // otherwise.
      return new ActivityFamilySearchBinding((LinearLayoutCompat) rootView, actionEdSearchFamily,
          actionSearchFamily, titleBarFamilyDetail);
    }
    // Converts the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
