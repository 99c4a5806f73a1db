/*
 * Binds the certificate layout, whose root must be a LinearLayoutCompat, to its go-certificate
 * button and description text. inflate builds the tree and passes it to bind. bind checks both ids
 * in order and throws if either is missing, so a returned instance always holds two non-null
 * views.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class ActivityCertificateBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton actionGoCertificate;

  @NonNull
  public final TextView tvCertificateDes;

  /**
   * Only bind calls this, after both lookups have returned non-null views.
   */
  private ActivityCertificateBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton actionGoCertificate, @NonNull TextView tvCertificateDes) {
    this.rootView = rootView;
    this.actionGoCertificate = actionGoCertificate;
    this.tvCertificateDes = tvCertificateDes;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, when requested, is done by addView
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertificateBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.action_go_certificate;
      AppCompatButton actionGoCertificate = rootView.findViewById(id);
      if (actionGoCertificate == null) {
        break missingId;
      }

      id = R.id.tv_certificate_des;
      TextView tvCertificateDes = rootView.findViewById(id);
      if (tvCertificateDes == null) {
        break missingId;
      }

      return new ActivityCertificateBinding((LinearLayoutCompat) rootView, actionGoCertificate,
          tvCertificateDes);
    }
    // If actionGoCertificate is absent, tvCertificateDes is never searched and the message names
    // action_go_certificate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
