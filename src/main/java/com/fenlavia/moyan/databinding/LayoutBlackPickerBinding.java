/*
 * Binds the layout_black_picker layout: a LinearLayout root with a cancel ImageView, confirm and
 * title TextViews, three WheelView fields options1 to options3, and an inner LinearLayout named
 * optionspicker. The inflate overloads create the tree and hand it to bind. bind resolves all
 * seven children in field order and either returns a holder with every field set or throws naming
 * the first missing ID. The holder keeps direct references, so later code reads the wheels and
 * buttons without searching the tree again.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.fenlavia.moyan.R;

public final class LayoutBlackPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionCancelDialog;

  @NonNull
  public final TextView actionConfirmDialog;

  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final WheelView options3;

  @NonNull
  public final LinearLayout optionspicker;

  @NonNull
  public final TextView tvDialogTitle;

  private LayoutBlackPickerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionCancelDialog, @NonNull TextView actionConfirmDialog,
      @NonNull WheelView options1, @NonNull WheelView options2, @NonNull WheelView options3,
      @NonNull LinearLayout optionspicker, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.actionCancelDialog = actionCancelDialog;
    this.actionConfirmDialog = actionConfirmDialog;
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
    this.optionspicker = optionspicker;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBlackPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBlackPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to build layout params, because attach is forced to false.
    // Attachment happens through the explicit addView, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_black_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBlackPickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first gap. For example, if options2 and
    // tv_dialog_title are both absent, the break happens at options2 and the exception names
    // options2; tv_dialog_title is never searched.
    missingId: {
      id = R.id.action_cancel_dialog;
      ImageView actionCancelDialog = rootView.findViewById(id);
      if (actionCancelDialog == null) {
        break missingId;
      }

      id = R.id.action_confirm_dialog;
      TextView actionConfirmDialog = rootView.findViewById(id);
      if (actionConfirmDialog == null) {
        break missingId;
      }

      id = R.id.options1;
      WheelView options1 = rootView.findViewById(id);
      if (options1 == null) {
        break missingId;
      }

      id = R.id.options2;
      WheelView options2 = rootView.findViewById(id);
      if (options2 == null) {
        break missingId;
      }

      id = R.id.options3;
      WheelView options3 = rootView.findViewById(id);
      if (options3 == null) {
        break missingId;
      }

      id = R.id.optionspicker;
      LinearLayout optionspicker = rootView.findViewById(id);
      if (optionspicker == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup succeeds. A layout whose root is
      // another type therefore fails here with ClassCastException, not with the missing-ID
      // message.
      return new LayoutBlackPickerBinding((LinearLayout) rootView, actionCancelDialog,
          actionConfirmDialog, options1, options2, options3, optionspicker, tvDialogTitle);
    }
    // getResourceName turns the numeric ID into its full resource name, ending in an entry such as
    // id/options3, so the message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
