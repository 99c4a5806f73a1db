/*
 * Gives typed access to the room search screen. The inflate overloads build
 * R.layout.activity_room_search and pass its root to bind, which finds the search field, the
 * search button and the title bar by ID. The root must be a LinearLayoutCompat. An instance exists
 * only once all three views were found, so its final fields are never null.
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

public final class ActivityRoomSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SearchEditTextView actionEdSearchRoom;

  @NonNull
  public final AppCompatButton actionSearchRoom;

  @NonNull
  public final TitleBarLayout titleBarRoomDetail;

  private ActivityRoomSearchBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SearchEditTextView actionEdSearchRoom, @NonNull AppCompatButton actionSearchRoom,
      @NonNull TitleBarLayout titleBarRoomDetail) {
    this.rootView = rootView;
    this.actionEdSearchRoom = actionEdSearchRoom;
    this.actionSearchRoom = actionSearchRoom;
    this.titleBarRoomDetail = titleBarRoomDetail;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant: the root gets no parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params for the root. Attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_room_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomSearchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named.
    int id;
    // The first null lookup leaves this block with id naming that view. A complete set reaches the
    // return inside the block.
    missingId: {
      id = R.id.action_ed_search_room;
      // A view with this ID that is not a SearchEditTextView fails the assignment with a
      // ClassCastException rather than breaking out.
      SearchEditTextView actionEdSearchRoom = rootView.findViewById(id);
      if (actionEdSearchRoom == null) {
        break missingId;
      }

      id = R.id.action_search_room;
      AppCompatButton actionSearchRoom = rootView.findViewById(id);
      if (actionSearchRoom == null) {
        break missingId;
      }

      id = R.id.title_bar_room_detail;
      TitleBarLayout titleBarRoomDetail = rootView.findViewById(id);
      if (titleBarRoomDetail == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayoutCompat.
      return new ActivityRoomSearchBinding((LinearLayoutCompat) rootView, actionEdSearchRoom,
          actionSearchRoom, titleBarRoomDetail);
    }
    // For example, if only title_bar_room_detail is absent, the first two lookups pass and the
    // message ends with id/title_bar_room_detail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
