/*
 * Binds fragment_input_verification. inflate produces a LinearLayoutCompat tree, and bind collects
 * a FrameLayout container, the included input layout as a LayoutInputVerificationBinding, and two
 * TextViews. Each lookup records its id first, so whichever view is missing first in that order is
 * named in the NullPointerException thrown after the labelled block. A binding is built only when
 * all four were found.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class FragmentInputVerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout flInputVerificateContainer;

  /**
   * Holds the nested binding, so callers reach the include's children through it.
   */
  @NonNull
  public final LayoutInputVerificationBinding includeInputVerification;

  @NonNull
  public final TextView tvCountDownTime;

  @NonNull
  public final TextView tvVerificationCodeTitle;

  private FragmentInputVerificationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout flInputVerificateContainer,
      @NonNull LayoutInputVerificationBinding includeInputVerification,
      @NonNull TextView tvCountDownTime, @NonNull TextView tvVerificationCodeTitle) {
    this.rootView = rootView;
    this.flInputVerificateContainer = flInputVerificateContainer;
    this.includeInputVerification = includeInputVerification;
    this.tvCountDownTime = tvCountDownTime;
    this.tvVerificationCodeTitle = tvVerificationCodeTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInputVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInputVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, which bind needs; the
    // parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_input_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInputVerificationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_input_verificate_container;
      FrameLayout flInputVerificateContainer = rootView.findViewById(id);
      if (flInputVerificateContainer == null) {
        break missingId;
      }

      id = R.id.include_input_verification;
      // Plain View lookup: the include is checked for presence here and typed by the nested bind.
      View includeInputVerification = rootView.findViewById(id);
      if (includeInputVerification == null) {
        break missingId;
      }
      LayoutInputVerificationBinding binding_includeInputVerification = LayoutInputVerificationBinding.bind(includeInputVerification);

      id = R.id.tv_count_down_time;
      TextView tvCountDownTime = rootView.findViewById(id);
      if (tvCountDownTime == null) {
        break missingId;
      }

      id = R.id.tv_verification_code_title;
      TextView tvVerificationCodeTitle = rootView.findViewById(id);
      if (tvVerificationCodeTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayoutCompat.
      return new FragmentInputVerificationBinding((LinearLayoutCompat) rootView,
          flInputVerificateContainer, binding_includeInputVerification, tvCountDownTime,
          tvVerificationCodeTitle);
    }
    // Converts the saved id into a resource name, e.g. ending in id/tv_count_down_time when the
    // third lookup is the first to fail, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
