/*
 * Gives typed, non-null access to the six child views of the activity_photo_certificate layout,
 * whose root must be a RelativeLayout. The inflate overloads inflate that layout and end in bind;
 * bind looks up each id in order and either builds the object or throws a NullPointerException
 * naming the first id not found.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class ActivityPhotoCertificateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionBackCamera;

  @NonNull
  public final ImageView actionCapture;

  @NonNull
  public final ImageView actionRestartPhoto;

  @NonNull
  public final ImageView ivCertificateGuide;

  @NonNull
  public final ImageView ivPreviewPhoto;

  /**
   * A CameraX PreviewView, kept with the same non-null guarantee as the image views.
   */
  @NonNull
  public final PreviewView viewFinder;

  /**
   * Stores its arguments unchecked; bind is what ensures none of them is null.
   */
  private ActivityPhotoCertificateBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionBackCamera, @NonNull ImageView actionCapture,
      @NonNull ImageView actionRestartPhoto, @NonNull ImageView ivCertificateGuide,
      @NonNull ImageView ivPreviewPhoto, @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.actionBackCamera = actionBackCamera;
    this.actionCapture = actionCapture;
    this.actionRestartPhoto = actionRestartPhoto;
    this.ivCertificateGuide = ivCertificateGuide;
    this.ivPreviewPhoto = ivPreviewPhoto;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below so that inflate returns this
    // layout's root rather than the parent.
    View root = inflater.inflate(R.layout.activity_photo_certificate, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoCertificateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    missingId: {
      id = R.id.action_back_camera;
      ImageView actionBackCamera = rootView.findViewById(id);
      if (actionBackCamera == null) {
        break missingId;
      }

      id = R.id.action_capture;
      ImageView actionCapture = rootView.findViewById(id);
      if (actionCapture == null) {
        break missingId;
      }

      id = R.id.action_restart_photo;
      ImageView actionRestartPhoto = rootView.findViewById(id);
      if (actionRestartPhoto == null) {
        break missingId;
      }

      id = R.id.iv_certificate_guide;
      ImageView ivCertificateGuide = rootView.findViewById(id);
      if (ivCertificateGuide == null) {
        break missingId;
      }

      id = R.id.iv_preview_photo;
      ImageView ivPreviewPhoto = rootView.findViewById(id);
      if (ivPreviewPhoto == null) {
        break missingId;
      }

      // The id is spelled viewFinder in camelCase, unlike the other ids, and must match the layout
      // exactly or this lookup returns null.
      id = R.id.viewFinder;
      PreviewView viewFinder = rootView.findViewById(id);
      if (viewFinder == null) {
        break missingId;
      }

      // Reached only when all six lookups found their views.
      return new ActivityPhotoCertificateBinding((RelativeLayout) rootView, actionBackCamera,
          actionCapture, actionRestartPhoto, ivCertificateGuide, ivPreviewPhoto, viewFinder);
    }
    // The labeled block is left by a break, so id is the one that failed; getResourceName turns it
    // into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
