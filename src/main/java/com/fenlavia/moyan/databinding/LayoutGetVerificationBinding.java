/*
 * Gives typed access to the two views of the layout_get_verification layout, a button and a text
 * input, under a LinearLayoutCompat root. Instances come from inflate, which inflates the layout
 * and calls bind, or from bind on an existing tree. bind throws rather than returning a binding
 * with a view missing.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class LayoutGetVerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnGetVerificationCode;

  @NonNull
  public final EditText edPhoneNumber;

  private LayoutGetVerificationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnGetVerificationCode, @NonNull EditText edPhoneNumber) {
    this.rootView = rootView;
    this.btnGetVerificationCode = btnGetVerificationCode;
    this.edPhoneNumber = edPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * The root is inflated with no parent, so it lacks container layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static LayoutGetVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGetVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; attaching happens through addView, so this
    // call returns the layout's own root.
    View root = inflater.inflate(R.layout.layout_get_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGetVerificationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    // The button is checked first, so if both views are absent the exception names
    // btn_get_verification_code.
    missingId: {
      id = R.id.btn_get_verification_code;
      AppCompatButton btnGetVerificationCode = rootView.findViewById(id);
      if (btnGetVerificationCode == null) {
        break missingId;
      }

      id = R.id.ed_phone_number;
      EditText edPhoneNumber = rootView.findViewById(id);
      if (edPhoneNumber == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new LayoutGetVerificationBinding((LinearLayoutCompat) rootView,
          btnGetVerificationCode, edPhoneNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
