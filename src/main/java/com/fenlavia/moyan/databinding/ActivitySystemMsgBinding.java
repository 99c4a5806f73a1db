/*
 * Binds the activity_system_msg layout, a LinearLayout holding a RecyclerView, a
 * SwipeRefreshLayout and a TitleBarLayout, to typed fields. inflate creates the tree and passes
 * its root to bind. bind looks up the three ids in turn and throws for the first one that is
 * missing.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;
import com.fenlavia.moyan.widget.TitleBarLayout;

public final class ActivitySystemMsgBinding implements ViewBinding {
  /**
   * Returned by getRoot. Because bind casts the root to LinearLayout, this field and the layout's
   * root element must stay the same type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerSystem;

  @NonNull
  public final SwipeRefreshLayout refreshMessage;

  @NonNull
  public final TitleBarLayout titleBarSystemMsg;

  private ActivitySystemMsgBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerSystem, @NonNull SwipeRefreshLayout refreshMessage,
      @NonNull TitleBarLayout titleBarSystemMsg) {
    this.rootView = rootView;
    this.recyclerSystem = recyclerSystem;
    this.refreshMessage = refreshMessage;
    this.titleBarSystemMsg = titleBarSystemMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree. The caller must attach getRoot itself, for example through
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation, so the returned view is always the layout root,
    // even when a parent is supplied.
    View root = inflater.inflate(R.layout.activity_system_msg, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemMsgBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recycler_system;
      RecyclerView recyclerSystem = rootView.findViewById(id);
      if (recyclerSystem == null) {
        break missingId;
      }

      // Each view is searched from the root, so it does not matter whether recycler_system sits
      // inside refresh_message.
      id = R.id.refresh_message;
      SwipeRefreshLayout refreshMessage = rootView.findViewById(id);
      if (refreshMessage == null) {
        break missingId;
      }

      id = R.id.title_bar_system_msg;
      TitleBarLayout titleBarSystemMsg = rootView.findViewById(id);
      if (titleBarSystemMsg == null) {
        break missingId;
      }

      // Each argument has been checked for null above, so this is the only way out of the block
      // that yields a binding.
      return new ActivitySystemMsgBinding((LinearLayout) rootView, recyclerSystem, refreshMessage,
          titleBarSystemMsg);
    }
    // Uses the id left by the failed step. For example, a missing title_bar_system_msg produces a
    // message naming that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
