/*
 * Binds fragment_input_phone_number. inflate turns the layout into a LinearLayoutCompat tree, and
 * bind finds the included verification block and the title text by id, wrapping the include in its
 * own LayoutGetVerificationBinding. The include is looked up before the title, and whichever is
 * missing first is reported by resource name in a NullPointerException.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class FragmentInputPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Nested binding for the included layout; its children are reached through it, not through this
   * root.
   */
  @NonNull
  public final LayoutGetVerificationBinding includeGetVerification;

  @NonNull
  public final TextView tvVerificationCodeTitle;

  private FragmentInputPhoneNumberBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LayoutGetVerificationBinding includeGetVerification,
      @NonNull TextView tvVerificationCodeTitle) {
    this.rootView = rootView;
    this.includeGetVerification = includeGetVerification;
    this.tvVerificationCodeTitle = tvVerificationCodeTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInputPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInputPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_input_phone_number, parent, false);
    // Requesting attachment with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInputPhoneNumberBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.include_get_verification;
      // Fetched as a plain View since its concrete type belongs to the included layout; only its
      // presence is checked before it is handed to the nested bind.
      View includeGetVerification = rootView.findViewById(id);
      if (includeGetVerification == null) {
        break missingId;
      }
      LayoutGetVerificationBinding binding_includeGetVerification = LayoutGetVerificationBinding.bind(includeGetVerification);

      id = R.id.tv_verification_code_title;
      TextView tvVerificationCodeTitle = rootView.findViewById(id);
      if (tvVerificationCodeTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayoutCompat.
      return new FragmentInputPhoneNumberBinding((LinearLayoutCompat) rootView,
          binding_includeGetVerification, tvVerificationCodeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
