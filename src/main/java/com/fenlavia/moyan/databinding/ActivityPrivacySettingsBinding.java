/*
 * Binds the privacy settings screen, a LinearLayout root with a single RecyclerView reached
 * through the public field. inflate builds the view tree from the layout resource and passes its
 * root to bind. bind finds the RecyclerView by id and throws NullPointerException with the
 * resource name if it is absent.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class ActivityPrivacySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerPrivacySettings;

  private ActivityPrivacySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerPrivacySettings) {
    this.rootView = rootView;
    this.recyclerPrivacySettings = recyclerPrivacySettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root matching layout params while
    // leaving the choice to attachToParent. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_privacy_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacySettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.recycler_privacy_settings;
      RecyclerView recyclerPrivacySettings = rootView.findViewById(id);
      if (recyclerPrivacySettings == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException even though the
      // lookup succeeded.
      return new ActivityPrivacySettingsBinding((LinearLayout) rootView, recyclerPrivacySettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
