/*
 * Gives typed access to the publish screen's views: a title bar, an EditText for the post content,
 * a RecyclerView, and a location row made of a RelativeLayout, an icon, a text and a
 * SwitchMaterial. inflate inflates the layout and calls bind. bind checks seven ids in a fixed
 * order and stops at the first one not found, throwing NullPointerException with its resource
 * name. A holder is returned only when all seven views exist, so no public field is null. The root
 * must be a LinearLayoutCompat.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.fenlavia.moyan.R;
import com.fenlavia.moyan.widget.TitleBarLayout;

public final class ActivityPublishDynamicBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RelativeLayout actionSelectLocation;

  @NonNull
  public final EditText edPublishContent;

  @NonNull
  public final ImageView ivLocationIcon;

  @NonNull
  public final RecyclerView recyclerPublishDynamic;

  @NonNull
  public final SwitchMaterial switchLocation;

  @NonNull
  public final TitleBarLayout titleBarPublish;

  @NonNull
  public final TextView tvLocation;

  private ActivityPublishDynamicBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RelativeLayout actionSelectLocation, @NonNull EditText edPublishContent,
      @NonNull ImageView ivLocationIcon, @NonNull RecyclerView recyclerPublishDynamic,
      @NonNull SwitchMaterial switchLocation, @NonNull TitleBarLayout titleBarPublish,
      @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.actionSelectLocation = actionSelectLocation;
    this.edPublishContent = edPublishContent;
    this.ivLocationIcon = ivLocationIcon;
    this.recyclerPublishDynamic = recyclerPublishDynamic;
    this.switchLocation = switchLocation;
    this.titleBarPublish = titleBarPublish;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here. addView below attaches the root and
    // needs that parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_publish_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishDynamicBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    // The order of the checks decides the reported id. If switch_location and tv_location are both
    // absent, the message names switch_location, since it is checked fifth and tv_location
    // seventh.
    missingId: {
      id = R.id.action_select_location;
      // findViewById is generic, so if the view with this id is not a RelativeLayout, the
      // assignment throws ClassCastException instead of reaching the null check. The same holds
      // for every typed lookup below.
      RelativeLayout actionSelectLocation = rootView.findViewById(id);
      if (actionSelectLocation == null) {
        break missingId;
      }

      id = R.id.ed_publish_content;
      EditText edPublishContent = rootView.findViewById(id);
      if (edPublishContent == null) {
        break missingId;
      }

      id = R.id.iv_location_icon;
      ImageView ivLocationIcon = rootView.findViewById(id);
      if (ivLocationIcon == null) {
        break missingId;
      }

      id = R.id.recycler_publish_dynamic;
      RecyclerView recyclerPublishDynamic = rootView.findViewById(id);
      if (recyclerPublishDynamic == null) {
        break missingId;
      }

      id = R.id.switch_location;
      SwitchMaterial switchLocation = rootView.findViewById(id);
      if (switchLocation == null) {
        break missingId;
      }

      id = R.id.title_bar_publish;
      TitleBarLayout titleBarPublish = rootView.findViewById(id);
      if (titleBarPublish == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      // The cast comes only after all lookups succeed, so a missing view is reported before a
      // wrong root type would be.
      return new ActivityPublishDynamicBinding((LinearLayoutCompat) rootView, actionSelectLocation,
          edPublishContent, ivLocationIcon, recyclerPublishDynamic, switchLocation, titleBarPublish,
          tvLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
