/*
 * Gives the red packet sending popup direct references to its twelve child views under a
 * LinearLayout root: a close icon, a charge link, a send button, three EditText inputs and six
 * text labels. The inflate methods read layout_family_recruitment_red_packet_popup and hand the
 * root to bind. bind finds each id in turn and either returns a complete instance or throws naming
 * the first id it could not find.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class LayoutFamilyRecruitmentRedPacketPopupBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to LinearLayout, so any other root type fails
   * with ClassCastException once the lookups pass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionClose;

  @NonNull
  public final TextView actionGotoCharge;

  /**
   * AppCompatButton, so the lookup in bind casts to it, and a plain view with this id would throw
   * ClassCastException.
   */
  @NonNull
  public final AppCompatButton actionSendRedPacket;

  /**
   * The three EditText fields are required lookups like the rest. This class reads and validates
   * none of their text.
   */
  @NonNull
  public final EditText edRedPacketAmount;

  @NonNull
  public final EditText edRedPacketGreeting;

  @NonNull
  public final EditText edRedPacketNum;

  @NonNull
  public final TextView tvC1;

  @NonNull
  public final TextView tvC2;

  @NonNull
  public final TextView tvFamilyName;

  @NonNull
  public final TextView tvRedPacketTitle;

  @NonNull
  public final TextView tvRedPacketTotalAmount;

  @NonNull
  public final TextView tvUserBalance;

  /**
   * Private, reached only from bind after each of the twelve views was checked for null.
   */
  private LayoutFamilyRecruitmentRedPacketPopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionClose, @NonNull TextView actionGotoCharge,
      @NonNull AppCompatButton actionSendRedPacket, @NonNull EditText edRedPacketAmount,
      @NonNull EditText edRedPacketGreeting, @NonNull EditText edRedPacketNum, @NonNull TextView tvC1,
      @NonNull TextView tvC2, @NonNull TextView tvFamilyName, @NonNull TextView tvRedPacketTitle,
      @NonNull TextView tvRedPacketTotalAmount, @NonNull TextView tvUserBalance) {
    this.rootView = rootView;
    this.actionClose = actionClose;
    this.actionGotoCharge = actionGotoCharge;
    this.actionSendRedPacket = actionSendRedPacket;
    this.edRedPacketAmount = edRedPacketAmount;
    this.edRedPacketGreeting = edRedPacketGreeting;
    this.edRedPacketNum = edRedPacketNum;
    this.tvC1 = tvC1;
    this.tvC2 = tvC2;
    this.tvFamilyName = tvFamilyName;
    this.tvRedPacketTitle = tvRedPacketTitle;
    this.tvRedPacketTotalAmount = tvRedPacketTotalAmount;
    this.tvUserBalance = tvUserBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFamilyRecruitmentRedPacketPopupBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller decides later where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFamilyRecruitmentRedPacketPopupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, and the root is added by addView just below.
    // With attachToParent true a null parent throws there.
    View root = inflater.inflate(R.layout.layout_family_recruitment_red_packet_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFamilyRecruitmentRedPacketPopupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups follow field order and stop at the first null. If tv_c2 is missing, id holds
    // R.id.tv_c2 at the break, and the five ids after it are not searched.
    missingId: {
      id = R.id.action_close;
      ImageView actionClose = rootView.findViewById(id);
      if (actionClose == null) {
        break missingId;
      }

      id = R.id.action_goto_charge;
      TextView actionGotoCharge = rootView.findViewById(id);
      if (actionGotoCharge == null) {
        break missingId;
      }

      id = R.id.action_send_red_packet;
      AppCompatButton actionSendRedPacket = rootView.findViewById(id);
      if (actionSendRedPacket == null) {
        break missingId;
      }

      id = R.id.ed_red_packet_amount;
      EditText edRedPacketAmount = rootView.findViewById(id);
      if (edRedPacketAmount == null) {
        break missingId;
      }

      id = R.id.ed_red_packet_greeting;
      EditText edRedPacketGreeting = rootView.findViewById(id);
      if (edRedPacketGreeting == null) {
        break missingId;
      }

      id = R.id.ed_red_packet_num;
      EditText edRedPacketNum = rootView.findViewById(id);
      if (edRedPacketNum == null) {
        break missingId;
      }

      id = R.id.tv_c1;
      TextView tvC1 = rootView.findViewById(id);
      if (tvC1 == null) {
        break missingId;
      }

      id = R.id.tv_c2;
      TextView tvC2 = rootView.findViewById(id);
      if (tvC2 == null) {
        break missingId;
      }

      id = R.id.tv_family_name;
      TextView tvFamilyName = rootView.findViewById(id);
      if (tvFamilyName == null) {
        break missingId;
      }

      id = R.id.tv_red_packet_title;
      TextView tvRedPacketTitle = rootView.findViewById(id);
      if (tvRedPacketTitle == null) {
        break missingId;
      }

      id = R.id.tv_red_packet_total_amount;
      TextView tvRedPacketTotalAmount = rootView.findViewById(id);
      if (tvRedPacketTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_user_balance;
      TextView tvUserBalance = rootView.findViewById(id);
      if (tvUserBalance == null) {
        break missingId;
      }

      // Only reached with every lookup non-null.
      return new LayoutFamilyRecruitmentRedPacketPopupBinding((LinearLayout) rootView, actionClose,
          actionGotoCharge, actionSendRedPacket, edRedPacketAmount, edRedPacketGreeting,
          edRedPacketNum, tvC1, tvC2, tvFamilyName, tvRedPacketTitle, tvRedPacketTotalAmount,
          tvUserBalance);
    }
    // Converts the stored id to its full resource name so the message points at the exact missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
