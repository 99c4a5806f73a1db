/*
 * Binds the activity_family_invitation_search layout to its search field, search button, result
 * RecyclerView and title bar. inflate creates the view tree from the layout resource and then
 * delegates to bind. bind resolves the four children by id in a fixed order and only then calls
 * the private constructor, so every field of a returned binding is non-null. A missing child ends
 * bind with a NullPointerException carrying that child's resource name.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;
import com.fenlavia.moyan.widget.SearchEditTextView;
import com.fenlavia.moyan.widget.TitleBarLayout;

public final class ActivityFamilyInvitationSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SearchEditTextView actionEdSearchUser;

  @NonNull
  public final AppCompatButton actionSearchUser;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TitleBarLayout titleBarFamilyDetail;

  /**
   * Only bind calls this, once all four children have been found.
   */
  private ActivityFamilyInvitationSearchBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SearchEditTextView actionEdSearchUser, @NonNull AppCompatButton actionSearchUser,
      @NonNull RecyclerView recyclerList, @NonNull TitleBarLayout titleBarFamilyDetail) {
    this.rootView = rootView;
    this.actionEdSearchUser = actionEdSearchUser;
    this.actionSearchUser = actionSearchUser;
    this.recyclerList = recyclerList;
    this.titleBarFamilyDetail = titleBarFamilyDetail;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyInvitationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyInvitationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params at this step; addView below attaches the
    // root, and only when asked to.
    View root = inflater.inflate(R.layout.activity_family_invitation_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyInvitationSearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its id.
    int id;
    // Views are found in the same order as the fields. If recycler_list is missing, the search
    // field and button have already been found, and id is left at recycler_list when the break
    // runs.
    missingId: {
      id = R.id.action_ed_search_user;
      SearchEditTextView actionEdSearchUser = rootView.findViewById(id);
      if (actionEdSearchUser == null) {
        break missingId;
      }

      id = R.id.action_search_user;
      AppCompatButton actionSearchUser = rootView.findViewById(id);
      if (actionSearchUser == null) {
        break missingId;
      }

      id = R.id.recycler_list;
      RecyclerView recyclerList = rootView.findViewById(id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.title_bar_family_detail;
      TitleBarLayout titleBarFamilyDetail = rootView.findViewById(id);
      if (titleBarFamilyDetail == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat and throws ClassCastException if it is any other
      // type.
      return new ActivityFamilyInvitationSearchBinding((LinearLayoutCompat) rootView,
          actionEdSearchUser, actionSearchUser, recyclerList, titleBarFamilyDetail);
    }
    // Only reached through a break, so id names a child that findViewById could not find under
    // rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
