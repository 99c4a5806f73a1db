/*
 * Holds typed references to the item_group_promote layout: a ConstraintLayout root, a LinearLayout
 * container and two text views for the publish and envelope actions. Both inflate overloads route
 * through bind. bind checks the three children in order and either constructs the binding or
 * throws naming the first absent id.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class ItemGroupPromoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by its own id under the root, unlike getRoot, which returns the inflated root directly.
   */
  @NonNull
  public final LinearLayout llFamilyPromoteContainer;

  @NonNull
  public final TextView tvPromoteOnekeyPublish;

  @NonNull
  public final TextView tvPromoteSendEnvelope;

  private ItemGroupPromoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llFamilyPromoteContainer,
      @NonNull TextView tvPromoteOnekeyPublish,
      @NonNull TextView tvPromoteSendEnvelope) {
    this.rootView = rootView;
    this.llFamilyPromoteContainer = llFamilyPromoteContainer;
    this.tvPromoteOnekeyPublish = tvPromoteOnekeyPublish;
    this.tvPromoteSendEnvelope = tvPromoteSendEnvelope;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupPromoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupPromoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group_promote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupPromoteBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup breaks out with id still set to that lookup's id. The code
    // after this block therefore runs only for a missing view.
    missingId: {
      id = R.id.ll_family_promote_container;
      LinearLayout llFamilyPromoteContainer = rootView.findViewById(id);
      if (llFamilyPromoteContainer == null) {
        break missingId;
      }

      id = R.id.tv_promote_onekey_publish;
      TextView tvPromoteOnekeyPublish = rootView.findViewById(id);
      if (tvPromoteOnekeyPublish == null) {
        break missingId;
      }

      id = R.id.tv_promote_send_envelope;
      TextView tvPromoteSendEnvelope = rootView.findViewById(id);
      if (tvPromoteSendEnvelope == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a ConstraintLayout.
      return new ItemGroupPromoteBinding((ConstraintLayout) rootView, llFamilyPromoteContainer,
          tvPromoteOnekeyPublish, tvPromoteSendEnvelope);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
