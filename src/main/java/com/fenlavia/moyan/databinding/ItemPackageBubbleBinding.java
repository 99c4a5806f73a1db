/*
 * Gives typed access to the four text views of the item_package_bubble layout, one of them an
 * action label. inflate builds the tree and defers to bind, which resolves the children in a fixed
 * order and casts the root to ConstraintLayout. The resulting instance keeps final references to
 * that one tree.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class ItemPackageBubbleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionUseScene;

  @NonNull
  public final TextView tvPackageBubble;

  @NonNull
  public final TextView tvScenePeriod;

  @NonNull
  public final TextView tvSceneTitle;

  private ItemPackageBubbleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionUseScene, @NonNull TextView tvPackageBubble,
      @NonNull TextView tvScenePeriod, @NonNull TextView tvSceneTitle) {
    this.rootView = rootView;
    this.actionUseScene = actionUseScene;
    this.tvPackageBubble = tvPackageBubble;
    this.tvScenePeriod = tvScenePeriod;
    this.tvSceneTitle = tvSceneTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPackageBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from. The root's layout_
    // attributes in the XML are dropped until something adds it with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPackageBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_package_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPackageBubbleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is overwritten before each findViewById, so the failing id survives the break. Lookup
    // order decides which id is reported when several are absent: with tv_scene_period and
    // tv_scene_title both missing, only tv_scene_period is reported.
    missingId: {
      id = R.id.action_use_scene;
      TextView actionUseScene = rootView.findViewById(id);
      if (actionUseScene == null) {
        break missingId;
      }

      id = R.id.tv_package_bubble;
      TextView tvPackageBubble = rootView.findViewById(id);
      if (tvPackageBubble == null) {
        break missingId;
      }

      id = R.id.tv_scene_period;
      TextView tvScenePeriod = rootView.findViewById(id);
      if (tvScenePeriod == null) {
        break missingId;
      }

      id = R.id.tv_scene_title;
      TextView tvSceneTitle = rootView.findViewById(id);
      if (tvSceneTitle == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed. The cast throws ClassCastException if the root
      // is some other layout type.
      return new ItemPackageBubbleBinding((ConstraintLayout) rootView, actionUseScene,
          tvPackageBubble, tvScenePeriod, tvSceneTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
