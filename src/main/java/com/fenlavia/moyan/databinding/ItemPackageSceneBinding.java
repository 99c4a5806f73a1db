/*
 * Binds the item_package_scene layout, exposing an action label, an SVGAImageView preview, a
 * ShapeableImageView head image and two text views under a ConstraintLayout root. Callers either
 * inflate, which creates the tree and binds it at once, or bind an existing tree themselves. In
 * both cases every child must be present or no binding is returned.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.fenlavia.moyan.R;

public final class ItemPackageSceneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionUseScene;

  @NonNull
  public final SVGAImageView ivSceneThumb;

  @NonNull
  public final ShapeableImageView rivUserHead;

  @NonNull
  public final TextView tvScenePeriod;

  @NonNull
  public final TextView tvSceneTitle;

  /**
   * Private, so instances come only from bind, which has already proved every argument non-null.
   */
  private ItemPackageSceneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionUseScene, @NonNull SVGAImageView ivSceneThumb,
      @NonNull ShapeableImageView rivUserHead, @NonNull TextView tvScenePeriod,
      @NonNull TextView tvSceneTitle) {
    this.rootView = rootView;
    this.actionUseScene = actionUseScene;
    this.ivSceneThumb = ivSceneThumb;
    this.rivUserHead = rivUserHead;
    this.tvScenePeriod = tvScenePeriod;
    this.tvSceneTitle = tvSceneTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPackageSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPackageSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_package_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPackageSceneBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is set before each of the five lookups. If riv_user_head alone is missing, the break
    // leaves id at riv_user_head, and tv_scene_period and tv_scene_title are never searched.
    missingId: {
      id = R.id.action_use_scene;
      TextView actionUseScene = rootView.findViewById(id);
      if (actionUseScene == null) {
        break missingId;
      }

      id = R.id.iv_scene_thumb;
      SVGAImageView ivSceneThumb = rootView.findViewById(id);
      if (ivSceneThumb == null) {
        break missingId;
      }

      id = R.id.riv_user_head;
      ShapeableImageView rivUserHead = rootView.findViewById(id);
      if (rivUserHead == null) {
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

      return new ItemPackageSceneBinding((ConstraintLayout) rootView, actionUseScene, ivSceneThumb,
          rivUserHead, tvScenePeriod, tvSceneTitle);
    }
    // Reached only through a break. The exception carries the resource name of the failed id, not
    // the int, so the message reads as the layout's id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
