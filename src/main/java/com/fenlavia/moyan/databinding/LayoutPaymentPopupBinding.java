/*
 * Gives typed, non-null access to the views of the layout_payment_popup layout, a LinearLayout
 * root with seven required children. Both inflate overloads hand the fresh tree to bind, which
 * finds every child by id and constructs the binding only when none is missing, so the public
 * fields are never null once a caller holds an instance.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;

public final class LayoutPaymentPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionCloseRecharge;

  @NonNull
  public final AppCompatButton actionPaymentNow;

  @NonNull
  public final TextView actionSelectFriends;

  /**
   * If the view under civ_user_avatar is not a ShapeableImageView, the generic findViewById result
   * fails with ClassCastException in bind rather than producing the missing-view error.
   */
  @NonNull
  public final ShapeableImageView civUserAvatar;

  @NonNull
  public final LinearLayout llFriendContainer;

  @NonNull
  public final RecyclerView recyclerPaymentWay;

  @NonNull
  public final TextView tvPaymentId;

  /**
   * Only bind calls this, once every lookup has returned a view.
   */
  private LayoutPaymentPopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionCloseRecharge, @NonNull AppCompatButton actionPaymentNow,
      @NonNull TextView actionSelectFriends, @NonNull ShapeableImageView civUserAvatar,
      @NonNull LinearLayout llFriendContainer, @NonNull RecyclerView recyclerPaymentWay,
      @NonNull TextView tvPaymentId) {
    this.rootView = rootView;
    this.actionCloseRecharge = actionCloseRecharge;
    this.actionPaymentNow = actionPaymentNow;
    this.actionSelectFriends = actionSelectFriends;
    this.civUserAvatar = civUserAvatar;
    this.llFriendContainer = llFriendContainer;
    this.recyclerPaymentWay = recyclerPaymentWay;
    this.tvPaymentId = tvPaymentId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaymentPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent-derived LayoutParams; the caller adds it to a
    // window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaymentPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout root, which bind needs;
    // the parent argument still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.layout_payment_popup, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids are checked one at a time in the order declared; a tree missing tv_payment_id but
   * holding the six earlier views runs all six lookups before failing on the seventh.
   */
  @NonNull
  public static LayoutPaymentPopupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.action_close_recharge;
      ImageView actionCloseRecharge = rootView.findViewById(id);
      if (actionCloseRecharge == null) {
        break missingId;
      }

      id = R.id.action_payment_now;
      AppCompatButton actionPaymentNow = rootView.findViewById(id);
      if (actionPaymentNow == null) {
        break missingId;
      }

      id = R.id.action_select_friends;
      TextView actionSelectFriends = rootView.findViewById(id);
      if (actionSelectFriends == null) {
        break missingId;
      }

      id = R.id.civ_user_avatar;
      ShapeableImageView civUserAvatar = rootView.findViewById(id);
      if (civUserAvatar == null) {
        break missingId;
      }

      id = R.id.ll_friend_container;
      LinearLayout llFriendContainer = rootView.findViewById(id);
      if (llFriendContainer == null) {
        break missingId;
      }

      id = R.id.recycler_payment_way;
      RecyclerView recyclerPaymentWay = rootView.findViewById(id);
      if (recyclerPaymentWay == null) {
        break missingId;
      }

      id = R.id.tv_payment_id;
      TextView tvPaymentId = rootView.findViewById(id);
      if (tvPaymentId == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for a view of any other type,
      // even when all seven children were found.
      return new LayoutPaymentPopupBinding((LinearLayout) rootView, actionCloseRecharge,
          actionPaymentNow, actionSelectFriends, civUserAvatar, llFriendContainer,
          recyclerPaymentWay, tvPaymentId);
    }
    // Runs only on the failure path, converting the last id tried into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
