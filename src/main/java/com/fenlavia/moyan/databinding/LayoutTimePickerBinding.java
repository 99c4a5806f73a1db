/*
 * Binds the layout_time_picker layout: a LinearLayout root with cancel and confirm text views and
 * a platform TimePicker. Each inflate overload inflates the layout and finishes in bind, which
 * finds the three views in order. bind returns a complete binding, or throws on the first view it
 * cannot find.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class LayoutTimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionCancelPicker;

  @NonNull
  public final TextView actionConfirmPicker;

  /**
   * android.widget.TimePicker. Reading or setting the chosen time is left to whoever holds this
   * binding.
   */
  @NonNull
  public final TimePicker timePicker;

  private LayoutTimePickerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionCancelPicker, @NonNull TextView actionConfirmPicker,
      @NonNull TimePicker timePicker) {
    this.rootView = rootView;
    this.actionCancelPicker = actionCancelPicker;
    this.actionConfirmPicker = actionConfirmPicker;
    this.timePicker = timePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which suits callers that place the root into a dialog or sheet
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams here; the view is never attached inside inflate.
    View root = inflater.inflate(R.layout.layout_time_picker, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimePickerBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.action_cancel_picker;
      TextView actionCancelPicker = rootView.findViewById(id);
      if (actionCancelPicker == null) {
        break missingId;
      }

      id = R.id.action_confirm_picker;
      TextView actionConfirmPicker = rootView.findViewById(id);
      if (actionConfirmPicker == null) {
        break missingId;
      }

      id = R.id.time_picker;
      TimePicker timePicker = rootView.findViewById(id);
      if (timePicker == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout, even though all three
      // lookups have succeeded.
      return new LayoutTimePickerBinding((LinearLayout) rootView, actionCancelPicker,
          actionConfirmPicker, timePicker);
    }
    // Example: if time_picker is absent after both text views are found, the message ends with a
    // name of the form package:id/time_picker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
