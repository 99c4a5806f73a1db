/*
 * Binds the empty-backpack layout: a buy action text, an empty-state image and a message text, all
 * found inside a LinearLayout root. inflate creates the tree from the layout resource and defers
 * to bind, the one place the private constructor is called. Because bind rejects any absent child
 * before construction, every public field of a returned binding refers to a real view.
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

public final class LayoutEmptyBackpackGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionBuyEmpty;

  @NonNull
  public final ImageView ivBackpackEmpty;

  @NonNull
  public final TextView tvBackpackEmpty;

  private LayoutEmptyBackpackGiftBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionBuyEmpty, @NonNull ImageView ivBackpackEmpty,
      @NonNull TextView tvBackpackEmpty) {
    this.rootView = rootView;
    this.actionBuyEmpty = actionBuyEmpty;
    this.ivBackpackEmpty = ivBackpackEmpty;
    this.tvBackpackEmpty = tvBackpackEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyBackpackGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyBackpackGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_empty_backpack_gift, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflating means bind receives the layout root, not the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyBackpackGiftBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.action_buy_empty;
      TextView actionBuyEmpty = rootView.findViewById(id);
      if (actionBuyEmpty == null) {
        break missingId;
      }

      id = R.id.iv_backpack_empty;
      ImageView ivBackpackEmpty = rootView.findViewById(id);
      if (ivBackpackEmpty == null) {
        break missingId;
      }

      id = R.id.tv_backpack_empty;
      TextView tvBackpackEmpty = rootView.findViewById(id);
      if (tvBackpackEmpty == null) {
        break missingId;
      }

      return new LayoutEmptyBackpackGiftBinding((LinearLayout) rootView, actionBuyEmpty,
          ivBackpackEmpty, tvBackpackEmpty);
    }
    // id still holds the lookup that failed. For example, if action_buy_empty is absent, the
    // message names it, because the block is left before the later ids are assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
