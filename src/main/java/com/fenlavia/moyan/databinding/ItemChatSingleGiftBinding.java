/*
 * Binds the item_chat_single_gift layout: left and right accost FrameLayouts with their gift
 * ImageViews, a message status ImageView, a receive LinearLayout, a presenter RelativeLayout, and
 * two TextViews for the gift name and number and the receive title. inflate creates the tree and
 * passes its root to bind. bind resolves every id in the order below and throws on the first
 * missing one, so each of the nine fields of a returned binding is set. The fields are public but
 * final, so callers can read them but never re-point them.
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

public final class ItemChatSingleGiftBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, which returns it typed as
   * LinearLayout, matching the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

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

  @NonNull
  public final LinearLayout llReceiveContainer;

  @NonNull
  public final RelativeLayout rlPresenterContainer;

  @NonNull
  public final TextView tvGiftNameNum;

  @NonNull
  public final TextView tvReceiveGiftTitle;

  /**
   * The constructor is private, so a binding exists only after bind has found every view.
   */
  private ItemChatSingleGiftBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flLeftAccostContainer, @NonNull FrameLayout flRightAccostContainer,
      @NonNull ImageView ivLeftAccostGift, @NonNull ImageView ivMessageStatus,
      @NonNull ImageView ivRightAccostGift, @NonNull LinearLayout llReceiveContainer,
      @NonNull RelativeLayout rlPresenterContainer, @NonNull TextView tvGiftNameNum,
      @NonNull TextView tvReceiveGiftTitle) {
    this.rootView = rootView;
    this.flLeftAccostContainer = flLeftAccostContainer;
    this.flRightAccostContainer = flRightAccostContainer;
    this.ivLeftAccostGift = ivLeftAccostGift;
    this.ivMessageStatus = ivMessageStatus;
    this.ivRightAccostGift = ivRightAccostGift;
    this.llReceiveContainer = llReceiveContainer;
    this.rlPresenterContainer = rlPresenterContainer;
    this.tvGiftNameNum = tvGiftNameNum;
    this.tvReceiveGiftTitle = tvReceiveGiftTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatSingleGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatSingleGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false returns the layout's own root, which bind
    // needs, while still giving it parent's layout params. The manual addView then attaches it, so
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_single_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatSingleGiftBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing one can be named in the exception.
    int id;
    // Each break exits with id holding the failed lookup, and the code after the block converts it
    // into a named NullPointerException. Only a run in which all nine lookups succeed reaches the
    // return.
    missingId: {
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

      // The ids are checked in alphabetical order, which places the status image between the left
      // and right gift images. A layout missing both iv_message_status and iv_right_accost_gift
      // reports iv_message_status.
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
      LinearLayout llReceiveContainer = rootView.findViewById(id);
      if (llReceiveContainer == null) {
        break missingId;
      }

      id = R.id.rl_presenter_container;
      RelativeLayout rlPresenterContainer = rootView.findViewById(id);
      if (rlPresenterContainer == null) {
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

      // The root is cast only after every lookup passes, so a non-LinearLayout root throws
      // ClassCastException here.
      return new ItemChatSingleGiftBinding((LinearLayout) rootView, flLeftAccostContainer,
          flRightAccostContainer, ivLeftAccostGift, ivMessageStatus, ivRightAccostGift,
          llReceiveContainer, rlPresenterContainer, tvGiftNameNum, tvReceiveGiftTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
