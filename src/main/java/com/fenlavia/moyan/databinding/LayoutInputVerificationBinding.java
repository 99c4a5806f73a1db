/*
 * Wraps the layout_input_verification layout: a ConstraintLayout root holding a VerifyEditText
 * code entry view and two text views. inflate builds the tree and passes the root to bind. bind
 * looks up the three children in order and returns a holder with final fields, or throws naming
 * the first missing id. Callers use the public fields directly and add getRoot() to their screen.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.cirno_poi.verifyedittextlibrary.VerifyEditText;
import com.fenlavia.moyan.R;

public final class LayoutInputVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VerifyEditText inputVerificationCodeView;

  @NonNull
  public final TextView tvSendPhoneNum;

  @NonNull
  public final TextView tvUpdatePhoneNumber;

  private LayoutInputVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull VerifyEditText inputVerificationCodeView, @NonNull TextView tvSendPhoneNum,
      @NonNull TextView tvUpdatePhoneNumber) {
    this.rootView = rootView;
    this.inputVerificationCodeView = inputVerificationCodeView;
    this.tvSendPhoneNum = tvSendPhoneNum;
    this.tvUpdatePhoneNumber = tvUpdatePhoneNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's own layout params from the parent are not applied
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInputVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater and done by addView below. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_input_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInputVerificationBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one falls through to the error with its id.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing; the code entry
      // view is checked first.
      id = R.id.input_verification_code_view;
      VerifyEditText inputVerificationCodeView = rootView.findViewById(id);
      if (inputVerificationCodeView == null) {
        break missingId;
      }

      id = R.id.tv_send_phone_num;
      TextView tvSendPhoneNum = rootView.findViewById(id);
      if (tvSendPhoneNum == null) {
        break missingId;
      }

      id = R.id.tv_update_phone_number;
      TextView tvUpdatePhoneNumber = rootView.findViewById(id);
      if (tvUpdatePhoneNumber == null) {
        break missingId;
      }

      // The root cast must match the layout's top element, or a ClassCastException is thrown in
      // place of the missing-view error.
      return new LayoutInputVerificationBinding((ConstraintLayout) rootView,
          inputVerificationCodeView, tvSendPhoneNum, tvUpdatePhoneNumber);
    }
    // getResourceName yields package:type/name, e.g. "com.fenlavia.moyan:id/tv_send_phone_num".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
