/*
 * Holds typed references to the five views of the activity_location_map layout: a text field, an
 * image, a list and two texts. The inflate methods create the tree and forward its root to bind.
 * bind looks up each id in turn, throws a NullPointerException naming the first one missing, and
 * needs a LinearLayout root for its cast.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class ActivityLocationMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edSearchLocation;

  @NonNull
  public final ImageView ivLocationBack;

  @NonNull
  public final RecyclerView recyclerLocation;

  @NonNull
  public final TextView tvLocationComplete;

  @NonNull
  public final TextView tvLocationTitle;

  /**
   * Private, so instances exist only after bind has found all five views.
   */
  private ActivityLocationMapBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edSearchLocation, @NonNull ImageView ivLocationBack,
      @NonNull RecyclerView recyclerLocation, @NonNull TextView tvLocationComplete,
      @NonNull TextView tvLocationTitle) {
    this.rootView = rootView;
    this.edSearchLocation = edSearchLocation;
    this.ivLocationBack = ivLocationBack;
    this.recyclerLocation = recyclerLocation;
    this.tvLocationComplete = tvLocationComplete;
    this.tvLocationTitle = tvLocationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout parameters are applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below rather than by the inflater, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_location_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationMapBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ed_search_location;
      EditText edSearchLocation = rootView.findViewById(id);
      if (edSearchLocation == null) {
        break missingId;
      }

      id = R.id.iv_location_back;
      ImageView ivLocationBack = rootView.findViewById(id);
      if (ivLocationBack == null) {
        break missingId;
      }

      id = R.id.recycler_location;
      RecyclerView recyclerLocation = rootView.findViewById(id);
      if (recyclerLocation == null) {
        break missingId;
      }

      id = R.id.tv_location_complete;
      TextView tvLocationComplete = rootView.findViewById(id);
      if (tvLocationComplete == null) {
        break missingId;
      }

      id = R.id.tv_location_title;
      TextView tvLocationTitle = rootView.findViewById(id);
      if (tvLocationTitle == null) {
        break missingId;
      }

      // A root element other than LinearLayout throws ClassCastException here, after every lookup
      // has passed.
      return new ActivityLocationMapBinding((LinearLayout) rootView, edSearchLocation,
          ivLocationBack, recyclerLocation, tvLocationComplete, tvLocationTitle);
    }
    // If, say, only tv_location_title is absent, id holds that id and the message ends with its
    // package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
