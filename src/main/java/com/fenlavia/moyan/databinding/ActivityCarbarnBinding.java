/*
 * Binds the activity_carbarn layout: a RecyclerView, a SmartRefreshLayout and a TitleBarLayout
 * under a LinearLayout root. inflate builds the layout and passes its root to bind. bind finds
 * each child by ID and builds the holder only if all three are present; otherwise it throws
 * NullPointerException naming the first missing one. getRoot gives the view to install and the
 * fields give its children.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenlavia.moyan.R;
import com.fenlavia.moyan.widget.TitleBarLayout;

public final class ActivityCarbarnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerCarBarn;

  @NonNull
  public final SmartRefreshLayout refreshCarbarn;

  @NonNull
  public final TitleBarLayout titleBarCarBarn;

  private ActivityCarbarnBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerCarBarn, @NonNull SmartRefreshLayout refreshCarbarn,
      @NonNull TitleBarLayout titleBarCarBarn) {
    this.rootView = rootView;
    this.recyclerCarBarn = recyclerCarBarn;
    this.refreshCarbarn = refreshCarbarn;
    this.titleBarCarBarn = titleBarCarBarn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarbarnBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarbarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached only through addView. This needs a non-null
    // parent when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_carbarn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarbarnBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The order is recycler_car_barn, then refresh_carbarn, then title_bar_car_barn. With only
    // title_bar_car_barn absent, the first two lookups succeed and the message names
    // title_bar_car_barn.
    missingId: {
      id = R.id.recycler_car_barn;
      RecyclerView recyclerCarBarn = rootView.findViewById(id);
      if (recyclerCarBarn == null) {
        break missingId;
      }

      id = R.id.refresh_carbarn;
      SmartRefreshLayout refreshCarbarn = rootView.findViewById(id);
      if (refreshCarbarn == null) {
        break missingId;
      }

      id = R.id.title_bar_car_barn;
      TitleBarLayout titleBarCarBarn = rootView.findViewById(id);
      if (titleBarCarBarn == null) {
        break missingId;
      }

      // Reached only when all three views were found. A root that is not a LinearLayout throws
      // ClassCastException.
      return new ActivityCarbarnBinding((LinearLayout) rootView, recyclerCarBarn, refreshCarbarn,
          titleBarCarBarn);
    }
    // Runs only after a break, with id set to the lookup that returned null. That id is expanded
    // to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
