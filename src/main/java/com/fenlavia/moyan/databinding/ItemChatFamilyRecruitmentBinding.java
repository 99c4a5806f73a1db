/*
 * Binds a family-recruitment chat item whose LinearLayout root holds two TextViews, one for
 * sending recruitment info and one for sending a red packet. inflate hands the inflated root to
 * bind, which resolves both by id and throws for the first one missing.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class ItemChatFamilyRecruitmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the id action_send_Recruitment_Info, whose mixed case must match the layout
   * exactly.
   */
  @NonNull
  public final TextView actionSendRecruitmentInfo;

  @NonNull
  public final TextView actionSendRedPacket;

  private ItemChatFamilyRecruitmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionSendRecruitmentInfo, @NonNull TextView actionSendRedPacket) {
    this.rootView = rootView;
    this.actionSendRecruitmentInfo = actionSendRecruitmentInfo;
    this.actionSendRedPacket = actionSendRedPacket;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatFamilyRecruitmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatFamilyRecruitmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the item root; with attachToParent true the
    // caller must supply a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_family_recruitment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatFamilyRecruitmentBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // Checked first, so if both TextViews are absent the message names this id.
      id = R.id.action_send_Recruitment_Info;
      TextView actionSendRecruitmentInfo = rootView.findViewById(id);
      if (actionSendRecruitmentInfo == null) {
        break missingId;
      }

      id = R.id.action_send_red_packet;
      TextView actionSendRedPacket = rootView.findViewById(id);
      if (actionSendRedPacket == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ItemChatFamilyRecruitmentBinding((LinearLayout) rootView,
          actionSendRecruitmentInfo, actionSendRedPacket);
    }
    // The message gives the resource name of the first missing action, e.g.
    // "com.fenlavia.moyan:id/action_send_red_packet".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
