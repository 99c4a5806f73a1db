/*
 * Binds the layout_set_name_popup layout: a RelativeLayout root with a close icon, a confirm
 * button, a text input and two text views. inflate creates the tree and passes its root to bind.
 * bind finds the five views in a fixed order and either builds the object or throws for the first
 * missing ID. Reacting to input and filling in the texts is left to the caller.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class LayoutSetNamePopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionClose;

  /**
   * Typed AppCompatButton rather than TextView, so the view with this ID must be that class or a
   * subclass.
   */
  @NonNull
  public final AppCompatButton actionConfirm;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvWordNumber;

  private LayoutSetNamePopupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionClose, @NonNull AppCompatButton actionConfirm,
      @NonNull EditText etInput, @NonNull TextView tvTips, @NonNull TextView tvWordNumber) {
    this.rootView = rootView;
    this.actionClose = actionClose;
    this.actionConfirm = actionConfirm;
    this.etInput = etInput;
    this.tvTips = tvTips;
    this.tvWordNumber = tvWordNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSetNamePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSetNamePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the result is the layout's root, not the parent. Attaching happens
    // manually afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_set_name_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSetNamePopupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and a miss breaks here so that the throw names the ID
    // stored in id.
    missingId: {
      id = R.id.action_close;
      ImageView actionClose = rootView.findViewById(id);
      if (actionClose == null) {
        break missingId;
      }

      id = R.id.action_confirm;
      // A view with this ID that is not an AppCompatButton fails with ClassCastException, not with
      // the missing-view message.
      AppCompatButton actionConfirm = rootView.findViewById(id);
      if (actionConfirm == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_word_number;
      TextView tvWordNumber = rootView.findViewById(id);
      if (tvWordNumber == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws after all five lookups have already
      // succeeded.
      return new LayoutSetNamePopupBinding((RelativeLayout) rootView, actionClose, actionConfirm,
          etInput, tvTips, tvWordNumber);
    }
    // If both et_input and tv_tips were absent, et_input is looked up first and is the one
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
