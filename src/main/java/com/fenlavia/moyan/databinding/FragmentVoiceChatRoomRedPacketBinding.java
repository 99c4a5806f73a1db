/*
 * Gives typed access to the views of the fragment_voice_chat_room_red_packet layout: a coin list,
 * close and send controls, a balance label and a charge amount container. inflate creates the
 * layout and forwards the root to bind. bind validates five required children in field order and
 * builds the binding only when all are present. Callers then read the final fields directly, with
 * no further lookups or null checks.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.fenlavia.moyan.R;

public final class FragmentVoiceChatRoomRedPacketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView coinList;

  @NonNull
  public final ImageView ivClose;

  /**
   * A nested LinearLayout rather than a single view, so callers reach its children through it;
   * this binding exposes no separate fields for them.
   */
  @NonNull
  public final LinearLayout llChargeAmount;

  /**
   * MaterialButton from the Material Components library; the layout must declare this exact type
   * or a subclass at send_red_packet.
   */
  @NonNull
  public final MaterialButton sendRedPacket;

  @NonNull
  public final TextView tvAccountBalance;

  private FragmentVoiceChatRoomRedPacketBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView coinList, @NonNull ImageView ivClose,
      @NonNull LinearLayout llChargeAmount, @NonNull MaterialButton sendRedPacket,
      @NonNull TextView tvAccountBalance) {
    this.rootView = rootView;
    this.coinList = coinList;
    this.ivClose = ivClose;
    this.llChargeAmount = llChargeAmount;
    this.sendRedPacket = sendRedPacket;
    this.tvAccountBalance = tvAccountBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceChatRoomRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceChatRoomRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the layout params only; if attachToParent is true the root is then added to
    // parent, which must not be null.
    View root = inflater.inflate(R.layout.fragment_voice_chat_room_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceChatRoomRedPacketBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block acts as a single exit for all five checks: the first null breaks out with
    // id naming that view, and later lookups are skipped.
    missingId: {
      id = R.id.coin_list;
      RecyclerView coinList = rootView.findViewById(id);
      if (coinList == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_charge_amount;
      LinearLayout llChargeAmount = rootView.findViewById(id);
      if (llChargeAmount == null) {
        break missingId;
      }

      id = R.id.send_red_packet;
      MaterialButton sendRedPacket = rootView.findViewById(id);
      if (sendRedPacket == null) {
        break missingId;
      }

      id = R.id.tv_account_balance;
      TextView tvAccountBalance = rootView.findViewById(id);
      if (tvAccountBalance == null) {
        break missingId;
      }

      // Every lookup succeeded. The root must be a LinearLayout, or the cast throws.
      return new FragmentVoiceChatRoomRedPacketBinding((LinearLayout) rootView, coinList, ivClose,
          llChargeAmount, sendRedPacket, tvAccountBalance);
    }
    // Example: if tv_account_balance is the only missing view, the four earlier lookups pass, id
    // is R.id.tv_account_balance, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
