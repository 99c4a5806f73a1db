/*
 * Binds item_family_condition, a LinearLayout row with a status image and a content text view.
 * Both inflate overloads inflate without attaching, optionally add the root to parent, and call
 * bind. bind resolves the two children by ID and throws on the first one absent rather than
 * returning a partial object.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class ItemFamilyConditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivConditionStatus;

  @NonNull
  public final TextView tvConditionContent;

  /**
   * Only bind calls this, after both lookups succeed, so neither field is ever null.
   */
  private ItemFamilyConditionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivConditionStatus, @NonNull TextView tvConditionContent) {
    this.rootView = rootView;
    this.ivConditionStatus = ivConditionStatus;
    this.tvConditionContent = tvConditionContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes produce no LayoutParams until the view is
   * added to some container.
   */
  @NonNull
  public static ItemFamilyConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_family_condition, parent, false);
    // addView is called on parent directly, so passing attachToParent as true with a null parent
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyConditionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each lookup so the code after the block knows which view was missing.
      // If both views are absent, iv_condition_status is the one reported.
      id = R.id.iv_condition_status;
      ImageView ivConditionStatus = rootView.findViewById(id);
      if (ivConditionStatus == null) {
        break missingId;
      }

      id = R.id.tv_condition_content;
      TextView tvConditionContent = rootView.findViewById(id);
      if (tvConditionContent == null) {
        break missingId;
      }

      return new ItemFamilyConditionBinding((LinearLayout) rootView, ivConditionStatus,
          tvConditionContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
