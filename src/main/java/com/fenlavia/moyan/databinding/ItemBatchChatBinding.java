/*
 * Binds one item_batch_chat row, a ConstraintLayout with a selection check icon, an avatar and a
 * name text, to public fields. Callers either inflate the layout, optionally adding it to a
 * parent, or bind an existing view. Both paths end in bind, which resolves the three children by
 * id in a fixed order and builds the instance only when all three exist. Otherwise bind throws a
 * NullPointerException naming the id it could not find.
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

public final class ItemBatchChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheckBatch;

  @NonNull
  public final ShapeableImageView rivBatchAvatar;

  @NonNull
  public final TextView tvBatchName;

  private ItemBatchChatBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCheckBatch,
      @NonNull ShapeableImageView rivBatchAvatar, @NonNull TextView tvBatchName) {
    this.rootView = rootView;
    this.ivCheckBatch = ivCheckBatch;
    this.rivBatchAvatar = rivBatchAvatar;
    this.tvBatchName = tvBatchName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBatchChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBatchChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the call returns the row, which bind needs as its root;
    // parent is used only for layout params unless attachToParent adds the row.
    View root = inflater.inflate(R.layout.item_batch_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBatchChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookup order is check icon, avatar, then name, and the first null ends the search, so
      // a layout missing riv_batch_avatar reports that id even if tv_batch_name is also absent.
      id = R.id.iv_check_batch;
      ImageView ivCheckBatch = rootView.findViewById(id);
      if (ivCheckBatch == null) {
        break missingId;
      }

      id = R.id.riv_batch_avatar;
      ShapeableImageView rivBatchAvatar = rootView.findViewById(id);
      if (rivBatchAvatar == null) {
        break missingId;
      }

      id = R.id.tv_batch_name;
      TextView tvBatchName = rootView.findViewById(id);
      if (tvBatchName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found, so a wrong root type
      // shows up as a ClassCastException here rather than as a missing-view error.
      return new ItemBatchChatBinding((ConstraintLayout) rootView, ivCheckBatch, rivBatchAvatar,
          tvBatchName);
    }
    // id names the lookup that failed, so the message carries that view's resource name, such as
    // package:id/iv_check_batch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
