/*
 * Gives typed, non-null access to the views of the complaint form layout, whose root is a
 * LinearLayout. It covers a text input, a submit button, a reason RadioGroup with four separately
 * bound radio buttons, a list and one included sub-layout exposed as a nested binding. inflate
 * builds the tree and passes its root to bind, which finds each view by id and hands them to the
 * private constructor. Any missing id makes bind throw rather than return.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.fenlavia.moyan.R;

public final class ActivityComplaintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton actionCommitComplain;

  @NonNull
  public final EditText edComplaintContent;

  /**
   * A nested binding for the included sub-layout; its views are reached through this object.
   */
  @NonNull
  public final ItemFeedbackBinding includeFeedbackComplain;

  @NonNull
  public final MaterialRadioButton rbReasonFirst;

  @NonNull
  public final MaterialRadioButton rbReasonFourth;

  @NonNull
  public final MaterialRadioButton rbReasonSecond;

  @NonNull
  public final MaterialRadioButton rbReasonThird;

  @NonNull
  public final RecyclerView recyclerComplaint;

  @NonNull
  public final RadioGroup rgComplaintReason;

  @NonNull
  public final TextView tvComplaintPhotoNum;

  @NonNull
  public final TextView tvInputNum;

  /**
   * Private, so instances come only from bind after every view has been found and null-checked.
   */
  private ActivityComplaintBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton actionCommitComplain, @NonNull EditText edComplaintContent,
      @NonNull ItemFeedbackBinding includeFeedbackComplain,
      @NonNull MaterialRadioButton rbReasonFirst, @NonNull MaterialRadioButton rbReasonFourth,
      @NonNull MaterialRadioButton rbReasonSecond, @NonNull MaterialRadioButton rbReasonThird,
      @NonNull RecyclerView recyclerComplaint, @NonNull RadioGroup rgComplaintReason,
      @NonNull TextView tvComplaintPhotoNum, @NonNull TextView tvInputNum) {
    this.rootView = rootView;
    this.actionCommitComplain = actionCommitComplain;
    this.edComplaintContent = edComplaintContent;
    this.includeFeedbackComplain = includeFeedbackComplain;
    this.rbReasonFirst = rbReasonFirst;
    this.rbReasonFourth = rbReasonFourth;
    this.rbReasonSecond = rbReasonSecond;
    this.rbReasonThird = rbReasonThird;
    this.recyclerComplaint = recyclerComplaint;
    this.rgComplaintReason = rgComplaintReason;
    this.tvComplaintPhotoNum = tvComplaintPhotoNum;
    this.tvInputNum = tvInputNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params; attaching is done by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplaintBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // A null lookup breaks out of this block with id naming the failed view; a full pass returns
    // from inside it, so the lines after the block run only on failure.
    missingId: {
      // Lookups go in alphabetical id order, not numeric: rb_reason_fourth is checked before
      // rb_reason_second and rb_reason_third, so with fourth and second both missing, fourth is
      // reported.
      id = R.id.action_commit_complain;
      AppCompatButton actionCommitComplain = rootView.findViewById(id);
      if (actionCommitComplain == null) {
        break missingId;
      }

      id = R.id.ed_complaint_content;
      EditText edComplaintContent = rootView.findViewById(id);
      if (edComplaintContent == null) {
        break missingId;
      }

      id = R.id.include_feedback_complain;
      // Only the include's root view is looked up here; the views inside it are resolved by
      // ItemFeedbackBinding.bind on the next line.
      View includeFeedbackComplain = rootView.findViewById(id);
      if (includeFeedbackComplain == null) {
        break missingId;
      }
      ItemFeedbackBinding binding_includeFeedbackComplain = ItemFeedbackBinding.bind(includeFeedbackComplain);

      id = R.id.rb_reason_first;
      MaterialRadioButton rbReasonFirst = rootView.findViewById(id);
      if (rbReasonFirst == null) {
        break missingId;
      }

      id = R.id.rb_reason_fourth;
      MaterialRadioButton rbReasonFourth = rootView.findViewById(id);
      if (rbReasonFourth == null) {
        break missingId;
      }

      id = R.id.rb_reason_second;
      MaterialRadioButton rbReasonSecond = rootView.findViewById(id);
      if (rbReasonSecond == null) {
        break missingId;
      }

      id = R.id.rb_reason_third;
      MaterialRadioButton rbReasonThird = rootView.findViewById(id);
      if (rbReasonThird == null) {
        break missingId;
      }

      id = R.id.recycler_complaint;
      RecyclerView recyclerComplaint = rootView.findViewById(id);
      if (recyclerComplaint == null) {
        break missingId;
      }

      id = R.id.rg_complaint_reason;
      RadioGroup rgComplaintReason = rootView.findViewById(id);
      if (rgComplaintReason == null) {
        break missingId;
      }

      id = R.id.tv_complaint_photo_num;
      TextView tvComplaintPhotoNum = rootView.findViewById(id);
      if (tvComplaintPhotoNum == null) {
        break missingId;
      }

      id = R.id.tv_input_num;
      TextView tvInputNum = rootView.findViewById(id);
      if (tvInputNum == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a LinearLayout; any other type throws
      // ClassCastException after all lookups have passed.
      return new ActivityComplaintBinding((LinearLayout) rootView, actionCommitComplain,
          edComplaintContent, binding_includeFeedbackComplain, rbReasonFirst, rbReasonFourth,
          rbReasonSecond, rbReasonThird, recyclerComplaint, rgComplaintReason, tvComplaintPhotoNum,
          tvInputNum);
    }
    // Converts the failing id to its package:type/entry resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
