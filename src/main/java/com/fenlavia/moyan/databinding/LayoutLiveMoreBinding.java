/*
 * Binds layout_live_more, whose LinearLayout root holds a close image, a RecyclerView list and a
 * text view. Both inflate methods end in bind, which resolves the three children by id in order
 * and throws NullPointerException naming the first id it cannot find. llLiveMore is the root view
 * itself, not a separate child, so it and getRoot() are one object.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class LayoutLiveMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionCloseMore;

  @NonNull
  public final LinearLayout llLiveMore;

  @NonNull
  public final RecyclerView rvLiveMoreList;

  @NonNull
  public final TextView tvMoreLiveContainer;

  /**
   * Called only from bind, with rootView and llLiveMore being the same view.
   */
  private LayoutLiveMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionCloseMore,
      @NonNull LinearLayout llLiveMore, @NonNull RecyclerView rvLiveMoreList,
      @NonNull TextView tvMoreLiveContainer) {
    this.rootView = rootView;
    this.actionCloseMore = actionCloseMore;
    this.llLiveMore = llLiveMore;
    this.rvLiveMoreList = rvLiveMoreList;
    this.tvMoreLiveContainer = tvMoreLiveContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching; the addView below attaches, and
    // it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_live_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveMoreBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a break leaves the failing id behind for the error message.
    int id;
    missingId: {
      id = R.id.action_close_more;
      ImageView actionCloseMore = rootView.findViewById(id);
      if (actionCloseMore == null) {
        break missingId;
      }

      // Reuses the root rather than searching for it, so no id is set or checked here; a
      // non-LinearLayout root throws ClassCastException.
      LinearLayout llLiveMore = (LinearLayout) rootView;

      id = R.id.rv_live_more_list;
      RecyclerView rvLiveMoreList = rootView.findViewById(id);
      if (rvLiveMoreList == null) {
        break missingId;
      }

      id = R.id.tv_more_live_container;
      TextView tvMoreLiveContainer = rootView.findViewById(id);
      if (tvMoreLiveContainer == null) {
        break missingId;
      }

      return new LayoutLiveMoreBinding((LinearLayout) rootView, actionCloseMore, llLiveMore,
          rvLiveMoreList, tvMoreLiveContainer);
    }
    // Runs only after a break; for example, if rv_live_more_list is absent, id still holds that
    // id, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
