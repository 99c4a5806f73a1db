/*
 * Holds typed references to the close icon, send button and number field of the
 * layout_input_gift_num layout, whose root is a LinearLayout. Both inflate overloads end in bind.
 * bind finds the three children by id in a fixed order and either builds the holder or throws,
 * naming the first id it could not find.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class LayoutInputGiftNumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionCloseGiftNum;

  @NonNull
  public final AppCompatButton actionSendGiftNum;

  @NonNull
  public final EditText edInputGiftNum;

  private LayoutInputGiftNumBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionCloseGiftNum, @NonNull AppCompatButton actionSendGiftNum,
      @NonNull EditText edInputGiftNum) {
    this.rootView = rootView;
    this.actionCloseGiftNum = actionCloseGiftNum;
    this.actionSendGiftNum = actionSendGiftNum;
    this.edInputGiftNum = edInputGiftNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputGiftNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInputGiftNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout params and the view is not added.
    // Adding happens below only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_input_gift_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInputGiftNumBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one falls through to the error with its id.
    int id;
    missingId: {
      id = R.id.action_close_gift_num;
      ImageView actionCloseGiftNum = rootView.findViewById(id);
      if (actionCloseGiftNum == null) {
        break missingId;
      }

      id = R.id.action_send_gift_num;
      AppCompatButton actionSendGiftNum = rootView.findViewById(id);
      if (actionSendGiftNum == null) {
        break missingId;
      }

      id = R.id.ed_input_gift_num;
      EditText edInputGiftNum = rootView.findViewById(id);
      if (edInputGiftNum == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root cast throws ClassCastException if
      // the layout's top element is not a LinearLayout.
      return new LayoutInputGiftNumBinding((LinearLayout) rootView, actionCloseGiftNum,
          actionSendGiftNum, edInputGiftNum);
    }
    // id still holds the last id tried, which is the one that failed. For example, if the send
    // button is absent, the message ends in id/action_send_gift_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
