/*
 * Binds the three required children of the pk score bar layout (a PkProgressBar and two TextViews)
 * to typed final fields. Both inflate methods build the view tree and pass it to bind, which looks
 * up each child by ID and either returns a binding or throws.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;
import com.fenlavia.moyan.widget.pk.PkProgressBar;

public final class LayoutPkScoreBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PkProgressBar pkProgressBar;

  @NonNull
  public final TextView tvPkOtherValue;

  @NonNull
  public final TextView tvPkSelfValue;

  private LayoutPkScoreBarBinding(@NonNull RelativeLayout rootView,
      @NonNull PkProgressBar pkProgressBar, @NonNull TextView tvPkOtherValue,
      @NonNull TextView tvPkSelfValue) {
    this.rootView = rootView;
    this.pkProgressBar = pkProgressBar;
    this.tvPkOtherValue = tvPkOtherValue;
    this.tvPkSelfValue = tvPkSelfValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPkScoreBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPkScoreBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching; addView below does the
    // attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_pk_score_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPkScoreBarBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view's ID, so
    // the error names the first absent view in lookup order.
    missingId: {
      id = R.id.pk_progress_bar;
      PkProgressBar pkProgressBar = (PkProgressBar) rootView.findViewById(id);
      if (pkProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_pk_other_value;
      TextView tvPkOtherValue = (TextView) rootView.findViewById(id);
      if (tvPkOtherValue == null) {
        break missingId;
      }

      id = R.id.tv_pk_self_value;
      TextView tvPkSelfValue = (TextView) rootView.findViewById(id);
      if (tvPkSelfValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new LayoutPkScoreBarBinding((RelativeLayout) rootView, pkProgressBar, tvPkOtherValue,
          tvPkSelfValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
