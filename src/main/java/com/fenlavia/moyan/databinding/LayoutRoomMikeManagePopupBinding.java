/*
 * Gives typed access to the single RecyclerView in the layout_room_mike_manage_popup layout, whose
 * root is a LinearLayout. inflate creates the view tree and passes its root to bind, which looks
 * up the RecyclerView by id and throws with the id's resource name if it is absent.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class LayoutRoomMikeManagePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMikeList;

  private LayoutRoomMikeManagePopupBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMikeList) {
    this.rootView = rootView;
    this.rvMikeList = rvMikeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomMikeManagePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomMikeManagePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_room_mike_manage_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast below throws ClassCastException.
   */
  @NonNull
  public static LayoutRoomMikeManagePopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_mike_list;
      RecyclerView rvMikeList = (RecyclerView) rootView.findViewById(id);
      if (rvMikeList == null) {
        break missingId;
      }

      // Reached only when the RecyclerView lookup succeeded.
      return new LayoutRoomMikeManagePopupBinding((LinearLayout) rootView, rvMikeList);
    }
    // Runs only after the break; the id always names rv_mike_list here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
