/*
 * Binds the activity_soliloquy layout, a LinearLayout root whose button, EditText and TextView are
 * exposed as fields. inflate creates the view tree and passes it to bind, which checks the three
 * ids in order and throws a NullPointerException naming the first absent one. Only a complete set
 * reaches the private constructor, so no field of a returned binding is null.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class ActivitySoliloquyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton actionConfirmSoliloquy;

  @NonNull
  public final EditText edSoliloquyContent;

  @NonNull
  public final TextView tvInputNum;

  private ActivitySoliloquyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton actionConfirmSoliloquy, @NonNull EditText edSoliloquyContent,
      @NonNull TextView tvInputNum) {
    this.rootView = rootView;
    this.actionConfirmSoliloquy = actionConfirmSoliloquy;
    this.edSoliloquyContent = edSoliloquyContent;
    this.tvInputNum = tvInputNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySoliloquyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent; the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySoliloquyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so bind gets the LinearLayout itself; attaching happens
    // afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_soliloquy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySoliloquyBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.action_confirm_soliloquy;
      AppCompatButton actionConfirmSoliloquy = rootView.findViewById(id);
      if (actionConfirmSoliloquy == null) {
        break missingId;
      }

      id = R.id.ed_soliloquy_content;
      EditText edSoliloquyContent = rootView.findViewById(id);
      if (edSoliloquyContent == null) {
        break missingId;
      }

      // tv_input_num is the last id checked, so it is named in the error only when the button and
      // the EditText were both found.
      id = R.id.tv_input_num;
      TextView tvInputNum = rootView.findViewById(id);
      if (tvInputNum == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the view passed to bind is not a LinearLayout.
      return new ActivitySoliloquyBinding((LinearLayout) rootView, actionConfirmSoliloquy,
          edSoliloquyContent, tvInputNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
