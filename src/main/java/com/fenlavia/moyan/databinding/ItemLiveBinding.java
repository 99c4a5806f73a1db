/*
 * Wraps the item_live layout, a FrameLayout root holding one FrameLayout child with id
 * fl_owner_container. inflate builds the views and passes the root to bind. bind finds that child
 * and fails with a NullPointerException naming fl_owner_container when it is absent, so a returned
 * binding never holds null.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class ItemLiveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flOwnerContainer;

  private ItemLiveBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flOwnerContainer) {
    this.rootView = rootView;
    this.flOwnerContainer = flOwnerContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout root; when attachToParent is true the
    // next step adds it by hand, and parent must not be null.
    View root = inflater.inflate(R.layout.item_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_owner_container;
      FrameLayout flOwnerContainer = rootView.findViewById(id);
      if (flOwnerContainer == null) {
        break missingId;
      }

      return new ItemLiveBinding((FrameLayout) rootView, flOwnerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
