/*
 * Binds the item_prank_setting layout, whose root is a ShadowLayout from the com.lihang library.
 * Besides three action texts, an image and a title, the layout includes a second layout whose
 * views are wrapped in a nested LayoutAddNumBinding. inflate builds the tree and passes it to
 * bind. bind resolves each id in order and delegates the included container to
 * LayoutAddNumBinding.bind. It throws naming the first id it cannot find in this layout.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.lihang.ShadowLayout;
import com.fenlavia.moyan.R;

public final class ItemPrankSettingBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final TextView actionDeletePrank;

  @NonNull
  public final TextView actionPrankContent;

  @NonNull
  public final TextView actionSavePrank;

  /**
   * This holds a nested binding object rather than a View. Its views come from the subtree found
   * under include_add_container.
   */
  @NonNull
  public final LayoutAddNumBinding includeAddContainer;

  @NonNull
  public final ShapeableImageView rivPrankGift;

  @NonNull
  public final TextView tvPrankTitle;

  private ItemPrankSettingBinding(@NonNull ShadowLayout rootView,
      @NonNull TextView actionDeletePrank, @NonNull TextView actionPrankContent,
      @NonNull TextView actionSavePrank, @NonNull LayoutAddNumBinding includeAddContainer,
      @NonNull ShapeableImageView rivPrankGift, @NonNull TextView tvPrankTitle) {
    this.rootView = rootView;
    this.actionDeletePrank = actionDeletePrank;
    this.actionPrankContent = actionPrankContent;
    this.actionSavePrank = actionSavePrank;
    this.includeAddContainer = includeAddContainer;
    this.rivPrankGift = rivPrankGift;
    this.tvPrankTitle = tvPrankTitle;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrankSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrankSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. When attachToParent is true, the addView call below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_prank_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrankSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_delete_prank;
      TextView actionDeletePrank = rootView.findViewById(id);
      if (actionDeletePrank == null) {
        break missingId;
      }

      id = R.id.action_prank_content;
      TextView actionPrankContent = rootView.findViewById(id);
      if (actionPrankContent == null) {
        break missingId;
      }

      id = R.id.action_save_prank;
      TextView actionSavePrank = rootView.findViewById(id);
      if (actionSavePrank == null) {
        break missingId;
      }

      id = R.id.include_add_container;
      // The include is first found as a plain View so its presence can be checked here. Its own
      // children are then resolved by LayoutAddNumBinding.bind, and whatever that call does when
      // they are missing is separate from this class's missingId path.
      View includeAddContainer = rootView.findViewById(id);
      if (includeAddContainer == null) {
        break missingId;
      }
      LayoutAddNumBinding binding_includeAddContainer = LayoutAddNumBinding.bind(includeAddContainer);

      id = R.id.riv_prank_gift;
      ShapeableImageView rivPrankGift = rootView.findViewById(id);
      if (rivPrankGift == null) {
        break missingId;
      }

      id = R.id.tv_prank_title;
      TextView tvPrankTitle = rootView.findViewById(id);
      if (tvPrankTitle == null) {
        break missingId;
      }

      // The root is cast to ShadowLayout only after every lookup has passed. A root of another
      // type fails here with ClassCastException.
      return new ItemPrankSettingBinding((ShadowLayout) rootView, actionDeletePrank,
          actionPrankContent, actionSavePrank, binding_includeAddContainer, rivPrankGift,
          tvPrankTitle);
    }
    // Reports the last id assigned before the break, which is the first view this method could not
    // find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
