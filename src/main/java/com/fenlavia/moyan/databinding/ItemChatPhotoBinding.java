/*
 * Holds the check box and the rounded image of the item_chat_photo layout. inflate builds the
 * layout and passes its root to bind. bind checks that both children exist before it constructs
 * the holder, so each public field of a returned binding is non-null.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;

public final class ItemChatPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbSelectPhoto;

  @NonNull
  public final ShapeableImageView rivChatPhoto;

  private ItemChatPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbSelectPhoto, @NonNull ShapeableImageView rivChatPhoto) {
    this.rootView = rootView;
    this.cbSelectPhoto = cbSelectPhoto;
    this.rivChatPhoto = rivChatPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the root have no container to resolve against,
    // and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatPhotoBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing one can be named in the exception.
    int id;
    // Each break leaves this block with id still set to the lookup that failed. For example, if
    // cb_select_photo is found but riv_chat_photo is not, id is R.id.riv_chat_photo and the
    // message names it. Only a full pass reaches the return.
    missingId: {
      id = R.id.cb_select_photo;
      AppCompatCheckBox cbSelectPhoto = rootView.findViewById(id);
      if (cbSelectPhoto == null) {
        break missingId;
      }

      id = R.id.riv_chat_photo;
      ShapeableImageView rivChatPhoto = rootView.findViewById(id);
      if (rivChatPhoto == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, and a root of another type throws
      // ClassCastException here.
      return new ItemChatPhotoBinding((ConstraintLayout) rootView, cbSelectPhoto, rivChatPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
