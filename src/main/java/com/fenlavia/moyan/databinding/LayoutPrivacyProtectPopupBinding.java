/*
 * Binds the privacy protect popup layout, an AppCompatButton and two TextViews under a
 * LinearLayoutCompat root, to typed final fields. Both inflate overloads end in bind, which
 * resolves each child by ID and throws if any is absent.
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

public final class LayoutPrivacyProtectPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton actionAgreePrivacy;

  @NonNull
  public final TextView actionUnagreePrivacy;

  @NonNull
  public final TextView tvPrivacyPolicyContent;

  private LayoutPrivacyProtectPopupBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton actionAgreePrivacy, @NonNull TextView actionUnagreePrivacy,
      @NonNull TextView tvPrivacyPolicyContent) {
    this.rootView = rootView;
    this.actionAgreePrivacy = actionAgreePrivacy;
    this.actionUnagreePrivacy = actionUnagreePrivacy;
    this.tvPrivacyPolicyContent = tvPrivacyPolicyContent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrivacyProtectPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout attributes from XML are not applied until the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrivacyProtectPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only shapes layout params; the explicit addView below attaches the root,
    // and the view returned here stays suitable for bind.
    View root = inflater.inflate(R.layout.layout_privacy_protect_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrivacyProtectPopupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order agree, unagree, content. The first null leaves the block with id
    // naming that view, so later children are not searched.
    missingId: {
      id = R.id.action_agree_privacy;
      AppCompatButton actionAgreePrivacy = (AppCompatButton) rootView.findViewById(id);
      if (actionAgreePrivacy == null) {
        break missingId;
      }

      id = R.id.action_unagree_privacy;
      TextView actionUnagreePrivacy = (TextView) rootView.findViewById(id);
      if (actionUnagreePrivacy == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy_content;
      TextView tvPrivacyPolicyContent = (TextView) rootView.findViewById(id);
      if (tvPrivacyPolicyContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayoutCompat.
      return new LayoutPrivacyProtectPopupBinding((LinearLayoutCompat) rootView, actionAgreePrivacy,
          actionUnagreePrivacy, tvPrivacyPolicyContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
