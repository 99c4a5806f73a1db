/*
 * Wraps one inflated chat list item layout and holds direct references to thirteen of its views,
 * so callers read fields instead of repeating findViewById. Either inflate overload creates the
 * layout and hands it to bind, or a caller passes an existing root straight to bind. bind looks up
 * every child ID in a fixed order and builds the binding only when all are present; otherwise it
 * throws, naming the first absent ID. All fields are final and are assigned once in the private
 * constructor, which only bind calls.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class ItemChatTalkRecordBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same View that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is filled from a lookup in bind and so is never null once a binding
   * exists; the Left and Right fields come in pairs, each found by its own ID.
   */
  @NonNull
  public final ImageView ivTalkTypeLeft;

  @NonNull
  public final ImageView ivTalkTypeRight;

  @NonNull
  public final LinearLayout llContentLeft;

  @NonNull
  public final LinearLayout llContentRight;

  @NonNull
  public final LinearLayout llTalkRecordLeft;

  @NonNull
  public final LinearLayout llTalkRecordRight;

  @NonNull
  public final RelativeLayout rlChatContentContainer;

  @NonNull
  public final TextView tvCallTalkLeft;

  @NonNull
  public final TextView tvCallTalkRight;

  @NonNull
  public final TextView tvTalkDesLeft;

  @NonNull
  public final TextView tvTalkDesRight;

  @NonNull
  public final TextView tvTalkRecordLeft;

  @NonNull
  public final TextView tvTalkRecordRight;

  /**
   * Stores references only and does no lookups or checks, so bind must have verified every
   * argument first.
   */
  private ItemChatTalkRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTalkTypeLeft, @NonNull ImageView ivTalkTypeRight,
      @NonNull LinearLayout llContentLeft, @NonNull LinearLayout llContentRight,
      @NonNull LinearLayout llTalkRecordLeft, @NonNull LinearLayout llTalkRecordRight,
      @NonNull RelativeLayout rlChatContentContainer, @NonNull TextView tvCallTalkLeft,
      @NonNull TextView tvCallTalkRight, @NonNull TextView tvTalkDesLeft,
      @NonNull TextView tvTalkDesRight, @NonNull TextView tvTalkRecordLeft,
      @NonNull TextView tvTalkRecordRight) {
    this.rootView = rootView;
    this.ivTalkTypeLeft = ivTalkTypeLeft;
    this.ivTalkTypeRight = ivTalkTypeRight;
    this.llContentLeft = llContentLeft;
    this.llContentRight = llContentRight;
    this.llTalkRecordLeft = llTalkRecordLeft;
    this.llTalkRecordRight = llTalkRecordRight;
    this.rlChatContentContainer = rlChatContentContainer;
    this.tvCallTalkLeft = tvCallTalkLeft;
    this.tvCallTalkRight = tvCallTalkRight;
    this.tvTalkDesLeft = tvTalkDesLeft;
    this.tvTalkDesRight = tvTalkDesRight;
    this.tvTalkRecordLeft = tvTalkRecordLeft;
    this.tvTalkRecordRight = tvTalkRecordRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatTalkRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout parameters on the XML root are not resolved against
    // any container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatTalkRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout parameters for
    // the root from parent, and leaves attaching to the next step.
    View root = inflater.inflate(R.layout.item_chat_talk_record, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatTalkRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // IDs are checked in alphabetical order of their names. If both ll_content_left and
    // tv_talk_des_right are absent, only ll_content_left is reported, because the first break ends
    // the search.
    missingId: {
      id = R.id.iv_talk_type_left;
      // findViewById searches rootView and its descendants. If a view with this ID exists but is
      // not an ImageView, the cast throws ClassCastException rather than the missing-view error.
      ImageView ivTalkTypeLeft = (ImageView) rootView.findViewById(id);
      if (ivTalkTypeLeft == null) {
        break missingId;
      }

      id = R.id.iv_talk_type_right;
      ImageView ivTalkTypeRight = (ImageView) rootView.findViewById(id);
      if (ivTalkTypeRight == null) {
        break missingId;
      }

      id = R.id.ll_content_left;
      LinearLayout llContentLeft = (LinearLayout) rootView.findViewById(id);
      if (llContentLeft == null) {
        break missingId;
      }

      id = R.id.ll_content_right;
      LinearLayout llContentRight = (LinearLayout) rootView.findViewById(id);
      if (llContentRight == null) {
        break missingId;
      }

      id = R.id.ll_talk_record_left;
      LinearLayout llTalkRecordLeft = (LinearLayout) rootView.findViewById(id);
      if (llTalkRecordLeft == null) {
        break missingId;
      }

      id = R.id.ll_talk_record_right;
      LinearLayout llTalkRecordRight = (LinearLayout) rootView.findViewById(id);
      if (llTalkRecordRight == null) {
        break missingId;
      }

      id = R.id.rl_chat_content_container;
      RelativeLayout rlChatContentContainer = (RelativeLayout) rootView.findViewById(id);
      if (rlChatContentContainer == null) {
        break missingId;
      }

      id = R.id.tv_call_talk_left;
      TextView tvCallTalkLeft = (TextView) rootView.findViewById(id);
      if (tvCallTalkLeft == null) {
        break missingId;
      }

      id = R.id.tv_call_talk_right;
      TextView tvCallTalkRight = (TextView) rootView.findViewById(id);
      if (tvCallTalkRight == null) {
        break missingId;
      }

      id = R.id.tv_talk_des_left;
      TextView tvTalkDesLeft = (TextView) rootView.findViewById(id);
      if (tvTalkDesLeft == null) {
        break missingId;
      }

      id = R.id.tv_talk_des_right;
      TextView tvTalkDesRight = (TextView) rootView.findViewById(id);
      if (tvTalkDesRight == null) {
        break missingId;
      }

      id = R.id.tv_talk_record_left;
      TextView tvTalkRecordLeft = (TextView) rootView.findViewById(id);
      if (tvTalkRecordLeft == null) {
        break missingId;
      }

      id = R.id.tv_talk_record_right;
      TextView tvTalkRecordRight = (TextView) rootView.findViewById(id);
      if (tvTalkRecordRight == null) {
        break missingId;
      }

      // Reaching this line means all thirteen lookups succeeded; the top-level view of the layout
      // must be a LinearLayout for the root cast.
      return new ItemChatTalkRecordBinding((LinearLayout) rootView, ivTalkTypeLeft, ivTalkTypeRight,
          llContentLeft, llContentRight, llTalkRecordLeft, llTalkRecordRight,
          rlChatContentContainer, tvCallTalkLeft, tvCallTalkRight, tvTalkDesLeft, tvTalkDesRight,
          tvTalkRecordLeft, tvTalkRecordRight);
    }
    // This line is reached only through a break, so id holds the resource ID of the lookup that
    // failed. The label and this String can share the name missingId because Java keeps labels in
    // a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is thrown as an exception rather than returned as null, so callers never
    // receive a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
