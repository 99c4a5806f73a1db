/*
 * Wraps the view tree of layout_message_header, a LinearLayout root holding two ConstraintLayout
 * containers, two avatar images and four text views, and exposes each as a typed public field. The
 * inflate overloads build the tree and hand its root to bind. bind looks every child up by id in a
 * fixed order and either builds the binding or throws, naming the first id it could not find.
 * Callers reach the children through the fields and the tree itself through getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;

public final class LayoutMessageHeaderBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, which returns it as a LinearLayout
   * instead of the plain View of the ViewBinding interface.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clFamilyContainer;

  @NonNull
  public final ConstraintLayout clInterestContainer;

  @NonNull
  public final ShapeableImageView ivFamilyAvatar;

  @NonNull
  public final ImageView ivInterestAvatar;

  @NonNull
  public final TextView tvFamilyContent;

  @NonNull
  public final TextView tvFamilyTitle;

  @NonNull
  public final TextView tvInterestContent;

  @NonNull
  public final TextView tvInterestTitle;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no argument can be
   * null here.
   */
  private LayoutMessageHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clFamilyContainer, @NonNull ConstraintLayout clInterestContainer,
      @NonNull ShapeableImageView ivFamilyAvatar, @NonNull ImageView ivInterestAvatar,
      @NonNull TextView tvFamilyContent, @NonNull TextView tvFamilyTitle,
      @NonNull TextView tvInterestContent, @NonNull TextView tvInterestTitle) {
    this.rootView = rootView;
    this.clFamilyContainer = clFamilyContainer;
    this.clInterestContainer = clInterestContainer;
    this.ivFamilyAvatar = ivFamilyAvatar;
    this.ivInterestAvatar = ivInterestAvatar;
    this.tvFamilyContent = tvFamilyContent;
    this.tvFamilyTitle = tvFamilyTitle;
    this.tvInterestContent = tvInterestContent;
    this.tvInterestTitle = tvInterestTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the next step because inflating with attach set to true would return the parent, and
    // bind needs the layout's own root.
    View root = inflater.inflate(R.layout.layout_message_header, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageHeaderBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so the error can name the missing view.
    int id;
    // Each failed lookup breaks out of this block with id still set to the id that failed. The
    // code after the block then reports the first missing view in lookup order, for example
    // cl_interest_container when only that one is absent.
    missingId: {
      id = R.id.cl_family_container;
      ConstraintLayout clFamilyContainer = rootView.findViewById(id);
      if (clFamilyContainer == null) {
        break missingId;
      }

      id = R.id.cl_interest_container;
      ConstraintLayout clInterestContainer = rootView.findViewById(id);
      if (clInterestContainer == null) {
        break missingId;
      }

      id = R.id.iv_family_avatar;
      ShapeableImageView ivFamilyAvatar = rootView.findViewById(id);
      if (ivFamilyAvatar == null) {
        break missingId;
      }

      id = R.id.iv_interest_avatar;
      ImageView ivInterestAvatar = rootView.findViewById(id);
      if (ivInterestAvatar == null) {
        break missingId;
      }

      id = R.id.tv_family_content;
      TextView tvFamilyContent = rootView.findViewById(id);
      if (tvFamilyContent == null) {
        break missingId;
      }

      id = R.id.tv_family_title;
      TextView tvFamilyTitle = rootView.findViewById(id);
      if (tvFamilyTitle == null) {
        break missingId;
      }

      id = R.id.tv_interest_content;
      TextView tvInterestContent = rootView.findViewById(id);
      if (tvInterestContent == null) {
        break missingId;
      }

      id = R.id.tv_interest_title;
      TextView tvInterestTitle = rootView.findViewById(id);
      if (tvInterestTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayoutMessageHeaderBinding((LinearLayout) rootView, clFamilyContainer,
          clInterestContainer, ivFamilyAvatar, ivInterestAvatar, tvFamilyContent, tvFamilyTitle,
          tvInterestContent, tvInterestTitle);
    }
    // Turns the numeric id into its full resource name, in the form package:id/name, so the
    // message is readable rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
