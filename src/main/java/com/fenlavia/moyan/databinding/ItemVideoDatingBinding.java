/*
 * Holds typed references to the views of one inflated item_video_dating layout whose root is a
 * ConstraintLayout. Callers get it from inflate, which inflates and then hands the result to bind,
 * or they call bind on a view already inflated from that layout. bind looks up the eight children
 * by id in a fixed order and either returns a fully populated binding or throws naming the first
 * missing id. Every view field is final and non-null once construction succeeds.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;

public final class ItemVideoDatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionVideoDatingCall;

  @NonNull
  public final ImageView ivHostRealCertificate;

  @NonNull
  public final ImageView ivVideoDatingBottomMask;

  @NonNull
  public final ImageView ivVideoDatingTopMask;

  @NonNull
  public final ShapeableImageView rivHostThumb;

  @NonNull
  public final TextView tvHostAgeLocation;

  @NonNull
  public final TextView tvHostName;

  @NonNull
  public final TextView tvHostOnlineStatus;

  /**
   * Private, and bind is the only caller; it has already checked every argument for null.
   */
  private ItemVideoDatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionVideoDatingCall, @NonNull ImageView ivHostRealCertificate,
      @NonNull ImageView ivVideoDatingBottomMask, @NonNull ImageView ivVideoDatingTopMask,
      @NonNull ShapeableImageView rivHostThumb, @NonNull TextView tvHostAgeLocation,
      @NonNull TextView tvHostName, @NonNull TextView tvHostOnlineStatus) {
    this.rootView = rootView;
    this.actionVideoDatingCall = actionVideoDatingCall;
    this.ivHostRealCertificate = ivHostRealCertificate;
    this.ivVideoDatingBottomMask = ivVideoDatingBottomMask;
    this.ivVideoDatingTopMask = ivVideoDatingTopMask;
    this.rivHostThumb = rivHostThumb;
    this.tvHostAgeLocation = tvHostAgeLocation;
    this.tvHostName = tvHostName;
    this.tvHostOnlineStatus = tvHostOnlineStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, so no lookup happens here.
    return rootView;
  }

  @NonNull
  public static ItemVideoDatingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root element have no container to
    // resolve against until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoDatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build matching layout params while leaving the
    // add to the next line. That add runs only when attachToParent is true, and it then needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_video_dating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoDatingBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // The root is not one of the looked-up views here. It is cast only when the binding is
      // built, so a root that is not a ConstraintLayout passes every lookup and then fails with
      // ClassCastException.
      id = R.id.action_video_dating_call;
      ImageView actionVideoDatingCall = rootView.findViewById(id);
      if (actionVideoDatingCall == null) {
        break missingId;
      }

      id = R.id.iv_host_real_certificate;
      ImageView ivHostRealCertificate = rootView.findViewById(id);
      if (ivHostRealCertificate == null) {
        break missingId;
      }

      id = R.id.iv_video_dating_bottom_mask;
      ImageView ivVideoDatingBottomMask = rootView.findViewById(id);
      if (ivVideoDatingBottomMask == null) {
        break missingId;
      }

      id = R.id.iv_video_dating_top_mask;
      ImageView ivVideoDatingTopMask = rootView.findViewById(id);
      if (ivVideoDatingTopMask == null) {
        break missingId;
      }

      id = R.id.riv_host_thumb;
      ShapeableImageView rivHostThumb = rootView.findViewById(id);
      if (rivHostThumb == null) {
        break missingId;
      }

      id = R.id.tv_host_age_location;
      TextView tvHostAgeLocation = rootView.findViewById(id);
      if (tvHostAgeLocation == null) {
        break missingId;
      }

      id = R.id.tv_host_name;
      TextView tvHostName = rootView.findViewById(id);
      if (tvHostName == null) {
        break missingId;
      }

      id = R.id.tv_host_online_status;
      TextView tvHostOnlineStatus = rootView.findViewById(id);
      if (tvHostOnlineStatus == null) {
        break missingId;
      }

      return new ItemVideoDatingBinding((ConstraintLayout) rootView, actionVideoDatingCall,
          ivHostRealCertificate, ivVideoDatingBottomMask, ivVideoDatingTopMask, rivHostThumb,
          tvHostAgeLocation, tvHostName, tvHostOnlineStatus);
    }
    // id still holds the value set just before the failing lookup. For example, it is
    // R.id.riv_host_thumb when that view is absent, and getResourceName makes it readable for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
