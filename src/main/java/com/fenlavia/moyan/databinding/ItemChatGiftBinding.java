/*
 * Binds a chat gift item built on a ConstraintLayout root, exposing the gift thumbnail, an inner
 * ConstraintLayout container, and amount and name texts. inflate passes the inflated root to bind,
 * which resolves four required children in a fixed order and either returns a binding or throws
 * for the first one missing.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class ItemChatGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGiftThumb;

  /**
   * Typed as a ConstraintLayout, a nested one distinct from the root; the view under
   * ll_gift_container must be a ConstraintLayout for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout llGiftContainer;

  @NonNull
  public final TextView tvGiftAmount;

  @NonNull
  public final TextView tvGiftName;

  private ItemChatGiftBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGiftThumb,
      @NonNull ConstraintLayout llGiftContainer, @NonNull TextView tvGiftAmount,
      @NonNull TextView tvGiftName) {
    this.rootView = rootView;
    this.ivGiftThumb = ivGiftThumb;
    this.llGiftContainer = llGiftContainer;
    this.tvGiftAmount = tvGiftAmount;
    this.tvGiftName = tvGiftName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root, which bind needs; adding it to
    // the parent afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatGiftBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_gift_thumb;
      // The order of these four lookups decides which id the exception reports when several are
      // missing.
      ImageView ivGiftThumb = rootView.findViewById(id);
      if (ivGiftThumb == null) {
        break missingId;
      }

      id = R.id.ll_gift_container;
      ConstraintLayout llGiftContainer = rootView.findViewById(id);
      if (llGiftContainer == null) {
        break missingId;
      }

      id = R.id.tv_gift_amount;
      TextView tvGiftAmount = rootView.findViewById(id);
      if (tvGiftAmount == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = rootView.findViewById(id);
      if (tvGiftName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new ItemChatGiftBinding((ConstraintLayout) rootView, ivGiftThumb, llGiftContainer,
          tvGiftAmount, tvGiftName);
    }
    // The message names the first absent child in lookup order, e.g.
    // "com.fenlavia.moyan:id/tv_gift_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
