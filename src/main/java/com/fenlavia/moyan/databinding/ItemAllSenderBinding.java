/*
 * Binds the item_all_sender layout, whose ConstraintLayout root doubles as actionSelectAllSender
 * and holds one text view. inflate creates the layout and passes the root to bind. bind casts the
 * root, looks up tv_all_sender and throws if it is absent.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class ItemAllSenderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionSelectAllSender;

  @NonNull
  public final TextView tvAllSender;

  private ItemAllSenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionSelectAllSender, @NonNull TextView tvAllSender) {
    this.rootView = rootView;
    this.actionSelectAllSender = actionSelectAllSender;
    this.tvAllSender = tvAllSender;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllSenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_all_sender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllSenderBinding bind(@NonNull View rootView) {
    // actionSelectAllSender is the root itself rather than a child, so it is the same object
    // getRoot() returns. A root that is not a ConstraintLayout fails here before the lookup.
    ConstraintLayout actionSelectAllSender = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_all_sender;
      TextView tvAllSender = rootView.findViewById(id);
      if (tvAllSender == null) {
        break missingId;
      }

      return new ItemAllSenderBinding((ConstraintLayout) rootView, actionSelectAllSender,
          tvAllSender);
    }
    // Only tv_all_sender is looked up, so this path always reports that one ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
