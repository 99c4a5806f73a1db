/*
 * Binds the toolbar_title layout: a ConstraintLayout root holding a back image, centre and sub
 * titles, a right edit text, a right icon and a RelativeLayout container. inflate builds the tree
 * and hands it to bind, which looks up all six views by ID in a fixed order. bind returns a
 * binding only when every lookup succeeds. Callers then set text, images or click handling through
 * the public fields.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class ToolbarTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RelativeLayout, so the view with ID fl_group_rank_container must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout flGroupRankContainer;

  @NonNull
  public final TextView toolbarCenterTitle;

  @NonNull
  public final ImageView toolbarLeftBack;

  /**
   * The right edit control is a TextView, while the right icon is an ImageView.
   */
  @NonNull
  public final TextView toolbarRightEdit;

  @NonNull
  public final ImageView toolbarRightIcon;

  /**
   * Sub title text, looked up last in bind.
   */
  @NonNull
  public final TextView toolbarSubTitle;

  private ToolbarTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout flGroupRankContainer, @NonNull TextView toolbarCenterTitle,
      @NonNull ImageView toolbarLeftBack, @NonNull TextView toolbarRightEdit,
      @NonNull ImageView toolbarRightIcon, @NonNull TextView toolbarSubTitle) {
    this.rootView = rootView;
    this.flGroupRankContainer = flGroupRankContainer;
    this.toolbarCenterTitle = toolbarCenterTitle;
    this.toolbarLeftBack = toolbarLeftBack;
    this.toolbarRightEdit = toolbarRightEdit;
    this.toolbarRightIcon = toolbarRightIcon;
    this.toolbarSubTitle = toolbarSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.toolbar_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarTitleBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The lookup order (container, centre title, back, edit, icon, sub title) decides which
    // missing ID is named when several are absent.
    missingId: {
      id = R.id.fl_group_rank_container;
      RelativeLayout flGroupRankContainer = rootView.findViewById(id);
      if (flGroupRankContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_center_title;
      TextView toolbarCenterTitle = rootView.findViewById(id);
      if (toolbarCenterTitle == null) {
        break missingId;
      }

      // The back image is checked third; with the first two present and it absent, the message
      // names toolbar_left_back.
      id = R.id.toolbar_left_back;
      ImageView toolbarLeftBack = rootView.findViewById(id);
      if (toolbarLeftBack == null) {
        break missingId;
      }

      id = R.id.toolbar_right_edit;
      TextView toolbarRightEdit = rootView.findViewById(id);
      if (toolbarRightEdit == null) {
        break missingId;
      }

      id = R.id.toolbar_right_icon;
      ImageView toolbarRightIcon = rootView.findViewById(id);
      if (toolbarRightIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_sub_title;
      TextView toolbarSubTitle = rootView.findViewById(id);
      if (toolbarSubTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another type throws ClassCastException after all six
      // lookups pass.
      return new ToolbarTitleBinding((ConstraintLayout) rootView, flGroupRankContainer,
          toolbarCenterTitle, toolbarLeftBack, toolbarRightEdit, toolbarRightIcon, toolbarSubTitle);
    }
    // Resolves the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
