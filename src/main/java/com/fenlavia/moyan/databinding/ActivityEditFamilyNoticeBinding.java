/*
 * Binds one inflated layout to typed references: a LinearLayout root holding an AppCompatButton,
 * an EditText and a TextView, each found by id. An instance comes either from inflate, which
 * builds the view tree and hands it to bind, or from bind on a tree the caller already has. bind
 * is the only caller of the private constructor and checks each view first, so no field of a
 * returned binding is null.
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
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

@SuppressWarnings({"rawtypes", "CanBeFinal"})
public final class ActivityEditFamilyNoticeBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton actionSubmitNotice;

  @NonNull
  public final EditText edNotice;

  @NonNull
  public final TextView tvInputNum;

  private ActivityEditFamilyNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton actionSubmitNotice, @NonNull EditText edNotice,
      @NonNull TextView tvInputNum) {
    this.rootView = rootView;
    this.actionSubmitNotice = actionSubmitNotice;
    this.edNotice = edNotice;
    this.tvInputNum = tvInputNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditFamilyNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no layout params from a parent and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditFamilyNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is left to the addView below, which needs
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_family_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditFamilyNoticeBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.action_submit_notice;
      AppCompatButton actionSubmitNotice = rootView.findViewById(id);
      if (actionSubmitNotice == null) {
        break missingId;
      }

      id = R.id.ed_notice;
      EditText edNotice = rootView.findViewById(id);
      if (edNotice == null) {
        break missingId;
      }

      id = R.id.tv_input_num;
      TextView tvInputNum = rootView.findViewById(id);
      if (tvInputNum == null) {
        break missingId;
      }

      // The root is cast without a check, so bind must be given this layout's LinearLayout root.
      return new ActivityEditFamilyNoticeBinding((LinearLayout) rootView, actionSubmitNotice,
          edNotice, tvInputNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
