/*
 * Binds the item_car_barn layout to its three named children: one ImageView and two TextViews. The
 * root is typed as ShadowLayout. Both inflate overloads produce the view tree and then call bind.
 * bind either returns a binding with every field set or throws, naming the first ID it could not
 * find.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.fenlavia.moyan.R;

public final class ItemCarBarnBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ImageView ivCarThumb;

  @NonNull
  public final TextView tvCarContent;

  @NonNull
  public final TextView tvCarName;

  /**
   * Private, so every instance comes from bind with references that bind has already checked.
   */
  private ItemCarBarnBinding(@NonNull ShadowLayout rootView, @NonNull ImageView ivCarThumb,
      @NonNull TextView tvCarContent, @NonNull TextView tvCarName) {
    this.rootView = rootView;
    this.ivCarThumb = ivCarThumb;
    this.tvCarContent = tvCarContent;
    this.tvCarName = tvCarName;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarBarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarBarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. The addView call below does the
    // attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_car_barn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarBarnBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block early skips the return and falls through to the exception. At
    // that point id still holds the ID whose lookup came back null.
    missingId: {
      id = R.id.iv_car_thumb;
      ImageView ivCarThumb = rootView.findViewById(id);
      if (ivCarThumb == null) {
        break missingId;
      }

      id = R.id.tv_car_content;
      TextView tvCarContent = rootView.findViewById(id);
      if (tvCarContent == null) {
        break missingId;
      }

      id = R.id.tv_car_name;
      TextView tvCarName = rootView.findViewById(id);
      if (tvCarName == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ShadowLayout. Any other root type fails
      // with ClassCastException even though all three children were found.
      return new ItemCarBarnBinding((ShadowLayout) rootView, ivCarThumb, tvCarContent, tvCarName);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
