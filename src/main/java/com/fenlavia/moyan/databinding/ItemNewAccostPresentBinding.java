/*
 * Holds typed references to the views of the item_new_accost_present layout. These are a
 * LinearLayout root, two FrameLayout containers, three images, a LinearLayout and a RelativeLayout
 * container, and three text views. inflate builds the tree from the layout and hands the root to
 * bind. bind looks up all ten children by id in a fixed order and only then casts the root and
 * builds the object. When a child is absent, the exception names the first missing id in that
 * order.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class ItemNewAccostPresentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Paired with flRightAccostContainer; both are resolved by id and neither is the root.
   */
  @NonNull
  public final FrameLayout flLeftAccostContainer;

  @NonNull
  public final FrameLayout flRightAccostContainer;

  @NonNull
  public final ImageView ivLeftAccostGift;

  @NonNull
  public final ImageView ivMessageStatus;

  @NonNull
  public final ImageView ivRightAccostGift;

  /**
   * A LinearLayout child distinct from rootView, even though both share a type.
   */
  @NonNull
  public final LinearLayout llReceiveContainer;

  @NonNull
  public final RelativeLayout rlAccostContainer;

  @NonNull
  public final TextView tvGiftNameNum;

  @NonNull
  public final TextView tvReceiveGiftTitle;

  @NonNull
  public final TextView tvTipContent;

  /**
   * Private; the ten view arguments reach it only after bind has confirmed each one is non-null.
   */
  private ItemNewAccostPresentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flLeftAccostContainer, @NonNull FrameLayout flRightAccostContainer,
      @NonNull ImageView ivLeftAccostGift, @NonNull ImageView ivMessageStatus,
      @NonNull ImageView ivRightAccostGift, @NonNull LinearLayout llReceiveContainer,
      @NonNull RelativeLayout rlAccostContainer, @NonNull TextView tvGiftNameNum,
      @NonNull TextView tvReceiveGiftTitle, @NonNull TextView tvTipContent) {
    this.rootView = rootView;
    this.flLeftAccostContainer = flLeftAccostContainer;
    this.flRightAccostContainer = flRightAccostContainer;
    this.ivLeftAccostGift = ivLeftAccostGift;
    this.ivMessageStatus = ivMessageStatus;
    this.ivRightAccostGift = ivRightAccostGift;
    this.llReceiveContainer = llReceiveContainer;
    this.rlAccostContainer = rlAccostContainer;
    this.tvGiftNameNum = tvGiftNameNum;
    this.tvReceiveGiftTitle = tvReceiveGiftTitle;
    this.tvTipContent = tvTipContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewAccostPresentBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and false, so the root is returned detached
    // and its XML layout params go unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewAccostPresentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is this layout's root rather than the parent.
    // Passing parent still lets the root's layout params be built for that container type.
    View root = inflater.inflate(R.layout.item_new_accost_present, parent, false);
    // Requires a non-null parent whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewAccostPresentBinding bind(@NonNull View rootView) {
    // The first required view that is missing leaves the block and is reported below.
    int id;
    missingId: {
      // The lookups follow a fixed order, and id always holds the id of the step in progress.
      // Example: the two FrameLayouts and iv_left_accost_gift are found but iv_message_status is
      // not, so the break leaves id equal to R.id.iv_message_status and that name is reported.
      id = R.id.fl_left_accost_container;
      FrameLayout flLeftAccostContainer = rootView.findViewById(id);
      if (flLeftAccostContainer == null) {
        break missingId;
      }

      id = R.id.fl_right_accost_container;
      FrameLayout flRightAccostContainer = rootView.findViewById(id);
      if (flRightAccostContainer == null) {
        break missingId;
      }

      id = R.id.iv_left_accost_gift;
      ImageView ivLeftAccostGift = rootView.findViewById(id);
      if (ivLeftAccostGift == null) {
        break missingId;
      }

      id = R.id.iv_message_status;
      ImageView ivMessageStatus = rootView.findViewById(id);
      if (ivMessageStatus == null) {
        break missingId;
      }

      id = R.id.iv_right_accost_gift;
      ImageView ivRightAccostGift = rootView.findViewById(id);
      if (ivRightAccostGift == null) {
        break missingId;
      }

      id = R.id.ll_receive_container;
      // The declared type is applied at assignment, so a view under this id that is not a
      // LinearLayout throws ClassCastException instead of reaching the missing-id report.
      LinearLayout llReceiveContainer = rootView.findViewById(id);
      if (llReceiveContainer == null) {
        break missingId;
      }

      id = R.id.rl_accost_container;
      RelativeLayout rlAccostContainer = rootView.findViewById(id);
      if (rlAccostContainer == null) {
        break missingId;
      }

      id = R.id.tv_gift_name_num;
      TextView tvGiftNameNum = rootView.findViewById(id);
      if (tvGiftNameNum == null) {
        break missingId;
      }

      id = R.id.tv_receive_gift_title;
      TextView tvReceiveGiftTitle = rootView.findViewById(id);
      if (tvReceiveGiftTitle == null) {
        break missingId;
      }

      id = R.id.tv_tip_content;
      TextView tvTipContent = rootView.findViewById(id);
      if (tvTipContent == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed. A non-LinearLayout root with every
      // child present therefore fails with ClassCastException at this point.
      return new ItemNewAccostPresentBinding((LinearLayout) rootView, flLeftAccostContainer,
          flRightAccostContainer, ivLeftAccostGift, ivMessageStatus, ivRightAccostGift,
          llReceiveContainer, rlAccostContainer, tvGiftNameNum, tvReceiveGiftTitle, tvTipContent);
    }
    // Only reached through a break, so id is always one of the ten ids above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
