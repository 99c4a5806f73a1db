/*
 * Binds the activity_beauty_setting layout: a FaceUnityView, a FrameLayout title container and a
 * TextureView, all under a RelativeLayout root. inflate creates the layout and hands its root to
 * bind. bind finds the three views by ID in that order and wraps them with the root. If any is
 * missing, bind throws NullPointerException naming the first absent ID, and no holder is made.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.faceunity.nama.ui.FaceUnityView;
import com.fenlavia.moyan.R;

public final class ActivityBeautySettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FaceUnityView faceUiView;

  @NonNull
  public final FrameLayout flTitleContainer;

  /**
   * findViewById casts to the declared type, so a view with ID local_video_view that is not a
   * TextureView throws ClassCastException in bind.
   */
  @NonNull
  public final TextureView localVideoView;

  private ActivityBeautySettingBinding(@NonNull RelativeLayout rootView,
      @NonNull FaceUnityView faceUiView, @NonNull FrameLayout flTitleContainer,
      @NonNull TextureView localVideoView) {
    this.rootView = rootView;
    this.faceUiView = faceUiView;
    this.flTitleContainer = flTitleContainer;
    this.localVideoView = localVideoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBeautySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeautySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with LayoutParams from parent if one is given. attachToParent
    // true then adds it, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_beauty_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeautySettingBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // If fl_title_container is missing, the face_ui_view lookup has already succeeded, so the
    // message names fl_title_container whether or not local_video_view exists.
    missingId: {
      id = R.id.face_ui_view;
      FaceUnityView faceUiView = rootView.findViewById(id);
      if (faceUiView == null) {
        break missingId;
      }

      id = R.id.fl_title_container;
      FrameLayout flTitleContainer = rootView.findViewById(id);
      if (flTitleContainer == null) {
        break missingId;
      }

      id = R.id.local_video_view;
      TextureView localVideoView = rootView.findViewById(id);
      if (localVideoView == null) {
        break missingId;
      }

      // Reached only when all three lookups return non-null. The cast requires the layout's root
      // to be a RelativeLayout.
      return new ActivityBeautySettingBinding((RelativeLayout) rootView, faceUiView,
          flTitleContainer, localVideoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
