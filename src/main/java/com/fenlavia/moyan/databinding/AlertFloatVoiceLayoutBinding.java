/*
 * Wraps the alert_float_voice_layout layout. It inflates the layout, checks that its one required
 * child, the voice float time text view, exists, and holds typed references to the ShadowLayout
 * root and that text view. Callers get an instance from inflate, which builds the view tree and
 * then calls bind, or from bind on a tree they already have.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.fenlavia.moyan.R;

public final class AlertFloatVoiceLayoutBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final TextView tvVoiceFloatTime;

  private AlertFloatVoiceLayoutBinding(@NonNull ShadowLayout rootView,
      @NonNull TextView tvVoiceFloatTime) {
    this.rootView = rootView;
    this.tvVoiceFloatTime = tvVoiceFloatTime;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertFloatVoiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertFloatVoiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the root, but attaching is left to addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.alert_float_voice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertFloatVoiceLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_voice_float_time;
      TextView tvVoiceFloatTime = rootView.findViewById(id);
      if (tvVoiceFloatTime == null) {
        break missingId;
      }

      // The root must be a ShadowLayout, or this cast throws ClassCastException.
      return new AlertFloatVoiceLayoutBinding((ShadowLayout) rootView, tvVoiceFloatTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
