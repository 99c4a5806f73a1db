/*
 * Gives typed access to the views of layout_location_picker: a title, cancel and confirm
 * TextViews, a LinearLayout optionspicker, and three WheelView columns, options1 to options3. Both
 * inflate overloads end in bind, which checks the seven children in a fixed order: cancel,
 * confirm, the three wheels, the container, then the title. It throws for the first child that is
 * absent, so a layout missing several views only reports the earliest one in that order. Once
 * built, the binding holds final references and never looks the views up again.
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

import com.contrarywind.view.WheelView;
import com.fenlavia.moyan.R;

@SuppressWarnings("unused")
public final class LayoutLocationPickerBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionCancelDialog;

  @NonNull
  public final TextView actionConfirmDialog;

  /**
   * The three wheels are separate fields bound to options1, options2 and options3. bind requires
   * all three, so a layout that drops a column cannot be bound.
   */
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

  private LayoutLocationPickerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionCancelDialog, @NonNull TextView actionConfirmDialog,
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
  public static LayoutLocationPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLocationPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_location_picker, parent, false);
    // parent is marked Nullable, but when attachToParent is true it must be non-null, because
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLocationPickerBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that its last value survives the break and can be
    // read by the error path.
    int id;
    missingId: {
      id = R.id.action_cancel_dialog;
      TextView actionCancelDialog = rootView.findViewById(id);
      if (actionCancelDialog == null) {
        break missingId;
      }

      id = R.id.action_confirm_dialog;
      TextView actionConfirmDialog = rootView.findViewById(id);
      if (actionConfirmDialog == null) {
        break missingId;
      }

      // Example: if options1 and options2 were both removed from the layout, the block breaks here
      // with id equal to R.id.options1, and the message names options1 only.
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

      return new LayoutLocationPickerBinding((LinearLayout) rootView, actionCancelDialog,
          actionConfirmDialog, options1, options2, options3, optionspicker, tvDialogTitle);
    }
    // Builds a name in the package:type/entry form from the integer ID, so the message shows the
    // XML name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
