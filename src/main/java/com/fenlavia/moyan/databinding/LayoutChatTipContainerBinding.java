/*
 * Inflates the chat tip layout straight into a required parent and binds that parent as the root,
 * exposing the single LinearLayout found by ID beneath it.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class LayoutChatTipContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout msgTipList;

  private LayoutChatTipContainerBinding(@NonNull View rootView,
      @NonNull LinearLayout msgTipList) {
    this.rootView = rootView;
    this.msgTipList = msgTipList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatTipContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent cannot be null, because the layout's views are added into it and it then becomes
    // the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the new views to parent at once, so bind searches parent
    // itself rather than a detached view.
    inflater.inflate(R.layout.layout_chat_tip_container, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutChatTipContainerBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.msg_tip_list;
      LinearLayout msgTipList = rootView.findViewById(id);
      if (msgTipList == null) {
        break missingId;
      }

      return new LayoutChatTipContainerBinding(rootView, msgTipList);
    }
    // Reached only through the break, with id still holding the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
