/*
 * Binds the chat room index layout, whose root is itself a SmartRefreshLayout around a
 * RecyclerView. inflate loads R.layout.fragment_chat_room_index and calls bind. bind finds
 * recycler_list and exposes the root twice: through getRoot and as the refreshLayout field.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenlavia.moyan.R;

public final class FragmentChatRoomIndexBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerList;

  /**
   * Refers to the same object as rootView, since bind takes the refresh layout from the root
   * itself.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentChatRoomIndexBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recyclerList, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerList = recyclerList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatRoomIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatRoomIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chat_room_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatRoomIndexBinding bind(@NonNull View rootView) {
    // With only one child to look up, the missing-ID check is written inline instead of with a
    // labeled block.
    RecyclerView recyclerList = rootView.findViewById(R.id.recycler_list);
    if (recyclerList == null) {
      String missingId = rootView.getResources().getResourceName(R.id.recycler_list);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // No lookup is needed; the cast throws ClassCastException if the root is another type.
    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

    return new FragmentChatRoomIndexBinding((SmartRefreshLayout) rootView, recyclerList,
        refreshLayout);
  }
}
