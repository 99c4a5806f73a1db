/*
 * Holds typed references to the views of the item_new_chat_accost layout: a LinearLayout root and
 * two text views. inflate builds the tree and passes its root to bind. bind finds both children by
 * id and throws, naming the first id it cannot find.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class ItemNewChatAccostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatTimeTv;

  @NonNull
  public final TextView tvAccostLikeTitle;

  /**
   * Private; bind supplies both text views only after each lookup returned non-null.
   */
  private ItemNewChatAccostBinding(@NonNull LinearLayout rootView, @NonNull TextView chatTimeTv,
      @NonNull TextView tvAccostLikeTitle) {
    this.rootView = rootView;
    this.chatTimeTv = chatTimeTv;
    this.tvAccostLikeTitle = tvAccostLikeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewChatAccostBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root whose XML layout params are not resolved, since no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewChatAccostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives this layout's root. Attaching, if asked, happens
    // separately below.
    View root = inflater.inflate(R.layout.item_new_chat_accost, parent, false);
    // attachToParent true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewChatAccostBinding bind(@NonNull View rootView) {
    // The first required view that is missing leaves the block and is reported below.
    int id;
    missingId: {
      // chat_time_tv is checked first. If both views are missing, only chat_time_tv appears in the
      // message.
      id = R.id.chat_time_tv;
      TextView chatTimeTv = rootView.findViewById(id);
      if (chatTimeTv == null) {
        break missingId;
      }

      id = R.id.tv_accost_like_title;
      TextView tvAccostLikeTitle = rootView.findViewById(id);
      if (tvAccostLikeTitle == null) {
        break missingId;
      }

      // The root cast happens after both lookups, so a non-LinearLayout root fails here with
      // ClassCastException.
      return new ItemNewChatAccostBinding((LinearLayout) rootView, chatTimeTv, tvAccostLikeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
