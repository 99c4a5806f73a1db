/*
 * Binds the activity_feedback layout to its submit button, input field, photo RecyclerView, title
 * bar and two counter TextViews, plus a nested ItemFeedbackBinding for an included layout. inflate
 * builds the view tree and always passes it to bind. bind checks each child by id in field order,
 * wraps the included view in its own binding, and only then calls the private constructor. A
 * missing child ends bind with a NullPointerException that names its id.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;
import com.fenlavia.moyan.widget.TitleBarLayout;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton actionSubmitFeedback;

  @NonNull
  public final EditText edFeedback;

  /**
   * Holds a nested binding for the included layout rather than a bare View, so that layout's
   * children are reached through this field.
   */
  @NonNull
  public final ItemFeedbackBinding includeFeedback;

  @NonNull
  public final RecyclerView recyclerFeedback;

  @NonNull
  public final TitleBarLayout titleBarFeedback;

  @NonNull
  public final TextView tvFeedbackPhotoNum;

  @NonNull
  public final TextView tvInputNum;

  /**
   * Only bind reaches this, with every view already found and the include already wrapped.
   */
  private ActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton actionSubmitFeedback, @NonNull EditText edFeedback,
      @NonNull ItemFeedbackBinding includeFeedback, @NonNull RecyclerView recyclerFeedback,
      @NonNull TitleBarLayout titleBarFeedback, @NonNull TextView tvFeedbackPhotoNum,
      @NonNull TextView tvInputNum) {
    this.rootView = rootView;
    this.actionSubmitFeedback = actionSubmitFeedback;
    this.edFeedback = edFeedback;
    this.includeFeedback = includeFeedback;
    this.recyclerFeedback = recyclerFeedback;
    this.titleBarFeedback = titleBarFeedback;
    this.tvFeedbackPhotoNum = tvFeedbackPhotoNum;
    this.tvInputNum = tvInputNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns this layout's root; attachToParent set to true then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its id.
    int id;
    // A break leaves id at the failing lookup, and order decides which id is reported: with both
    // ed_feedback and tv_input_num absent, ed_feedback is named.
    missingId: {
      id = R.id.action_submit_feedback;
      AppCompatButton actionSubmitFeedback = rootView.findViewById(id);
      if (actionSubmitFeedback == null) {
        break missingId;
      }

      id = R.id.ed_feedback;
      EditText edFeedback = rootView.findViewById(id);
      if (edFeedback == null) {
        break missingId;
      }

      id = R.id.include_feedback;
      // The include is first found as a plain View by its include id and then checked for null
      // like any other child.
      View includeFeedback = rootView.findViewById(id);
      if (includeFeedback == null) {
        break missingId;
      }
      // The include is wrapped before the later lookups run, so the nested bind happens even if a
      // later child such as recycler_feedback turns out to be missing.
      ItemFeedbackBinding binding_includeFeedback = ItemFeedbackBinding.bind(includeFeedback);

      id = R.id.recycler_feedback;
      RecyclerView recyclerFeedback = rootView.findViewById(id);
      if (recyclerFeedback == null) {
        break missingId;
      }

      id = R.id.title_bar_feedback;
      TitleBarLayout titleBarFeedback = rootView.findViewById(id);
      if (titleBarFeedback == null) {
        break missingId;
      }

      id = R.id.tv_feedback_photo_num;
      TextView tvFeedbackPhotoNum = rootView.findViewById(id);
      if (tvFeedbackPhotoNum == null) {
        break missingId;
      }

      id = R.id.tv_input_num;
      TextView tvInputNum = rootView.findViewById(id);
      if (tvInputNum == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root is cast to LinearLayout, which
      // throws ClassCastException for any other root type.
      return new ActivityFeedbackBinding((LinearLayout) rootView, actionSubmitFeedback, edFeedback,
          binding_includeFeedback, recyclerFeedback, titleBarFeedback, tvFeedbackPhotoNum,
          tvInputNum);
    }
    // The failing id's full resource name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
