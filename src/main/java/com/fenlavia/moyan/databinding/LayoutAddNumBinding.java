/*
 * Binds the layout_add_num layout, a LinearLayout holding two TextViews and an EditText, to an
 * immutable holder. inflate builds the tree and calls bind, which finds the three children by id
 * in order and either returns the holder or throws naming the first absent id.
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
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class LayoutAddNumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionAddNum;

  @NonNull
  public final TextView actionSubNum;

  /**
   * The field is declared as EditText, so bind's assignment casts the found view and throws
   * ClassCastException if the layout uses a plain TextView for this id.
   */
  @NonNull
  public final EditText edPrankNum;

  private LayoutAddNumBinding(@NonNull LinearLayout rootView, @NonNull TextView actionAddNum,
      @NonNull TextView actionSubNum, @NonNull EditText edPrankNum) {
    this.rootView = rootView;
    this.actionAddNum = actionAddNum;
    this.actionSubNum = actionSubNum;
    this.edPrankNum = edPrankNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only supplies layout params. Attaching is left to addView so that bind
    // always receives the inflated root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_add_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddNumBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.action_add_num;
      TextView actionAddNum = rootView.findViewById(id);
      if (actionAddNum == null) {
        break missingId;
      }

      id = R.id.action_sub_num;
      TextView actionSubNum = rootView.findViewById(id);
      if (actionSubNum == null) {
        break missingId;
      }

      // This view is checked last: with action_sub_num and ed_prank_num both missing, id stops at
      // R.id.action_sub_num and the message names only that one.
      id = R.id.ed_prank_num;
      EditText edPrankNum = rootView.findViewById(id);
      if (edPrankNum == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the view passed in is a LinearLayout.
      return new LayoutAddNumBinding((LinearLayout) rootView, actionAddNum, actionSubNum,
          edPrankNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
