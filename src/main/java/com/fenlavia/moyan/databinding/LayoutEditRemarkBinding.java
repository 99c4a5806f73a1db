/*
 * Gives typed access to the remark-editing layout: an edit field, a close image and a save text
 * view under a LinearLayout root. Both inflate overloads build the view tree and hand its root to
 * bind. bind can also take a root that was inflated elsewhere. bind checks each child by id in a
 * fixed order, so an instance exists only when all three are found.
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
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class LayoutEditRemarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edRemarkName;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final TextView tvSaveUpdate;

  private LayoutEditRemarkBinding(@NonNull LinearLayout rootView, @NonNull EditText edRemarkName,
      @NonNull ImageView ivCloseDialog, @NonNull TextView tvSaveUpdate) {
    this.rootView = rootView;
    this.edRemarkName = edRemarkName;
    this.ivCloseDialog = ivCloseDialog;
    this.tvSaveUpdate = tvSaveUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than the parent, while a
    // non-null parent still supplies layout params. If attachToParent is true and parent is null,
    // the addView call below throws.
    View root = inflater.inflate(R.layout.layout_edit_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditRemarkBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ed_remark_name;
      EditText edRemarkName = rootView.findViewById(id);
      if (edRemarkName == null) {
        break missingId;
      }

      id = R.id.iv_close_dialog;
      ImageView ivCloseDialog = rootView.findViewById(id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.tv_save_update;
      TextView tvSaveUpdate = rootView.findViewById(id);
      if (tvSaveUpdate == null) {
        break missingId;
      }

      // The cast expects the layout's top element to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new LayoutEditRemarkBinding((LinearLayout) rootView, edRemarkName, ivCloseDialog,
          tvSaveUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
