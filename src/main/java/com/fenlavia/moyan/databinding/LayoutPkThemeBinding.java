/*
 * Binds the five required views of the pk theme layout, among them a WheelView and two dialog
 * action views, to typed final fields on a LinearLayout root. Either inflate method inflates the
 * layout and defers to bind, so a tree created elsewhere can be wrapped with bind alone. Any
 * missing child makes bind throw instead of returning a partial binding.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.fenlavia.moyan.R;

public final class LayoutPkThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionCancelDialog;

  @NonNull
  public final TextView actionConfirmDialog;

  @NonNull
  public final RelativeLayout rlOptionBack;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final WheelView wheelView;

  private LayoutPkThemeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionCancelDialog, @NonNull TextView actionConfirmDialog,
      @NonNull RelativeLayout rlOptionBack, @NonNull TextView tvDialogTitle,
      @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.actionCancelDialog = actionCancelDialog;
    this.actionConfirmDialog = actionConfirmDialog;
    this.rlOptionBack = rlOptionBack;
    this.tvDialogTitle = tvDialogTitle;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPkThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root receives no parent layout params, and the caller attaches
    // getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPkThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach here, so it returns the layout root itself rather than
    // the parent, and that root is what bind expects; attaching is left to addView.
    View root = inflater.inflate(R.layout.layout_pk_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPkThemeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below, and a null result breaks to the throw with id holding that
    // view's ID. For example, if only wheel_view is absent, the first four lookups succeed and the
    // message names the wheel_view resource.
    missingId: {
      id = R.id.action_cancel_dialog;
      ImageView actionCancelDialog = (ImageView) rootView.findViewById(id);
      if (actionCancelDialog == null) {
        break missingId;
      }

      id = R.id.action_confirm_dialog;
      TextView actionConfirmDialog = (TextView) rootView.findViewById(id);
      if (actionConfirmDialog == null) {
        break missingId;
      }

      id = R.id.rl_option_back;
      RelativeLayout rlOptionBack = (RelativeLayout) rootView.findViewById(id);
      if (rlOptionBack == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = (TextView) rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.wheel_view;
      WheelView wheelView = (WheelView) rootView.findViewById(id);
      if (wheelView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the bound view is not a LinearLayout.
      return new LayoutPkThemeBinding((LinearLayout) rootView, actionCancelDialog,
          actionConfirmDialog, rlOptionBack, tvDialogTitle, wheelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
