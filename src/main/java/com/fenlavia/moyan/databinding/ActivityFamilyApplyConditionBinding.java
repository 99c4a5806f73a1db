/*
 * Binds the layout activity_family_apply_condition: two radio buttons, a radio group and a title
 * bar under a LinearLayout root. The inflate overloads create the tree and hand it to bind. bind
 * resolves each view by id and stores it in a final field, so a binding always refers to one fixed
 * set of views. If any view is not found, no binding is created and a NullPointerException names
 * the first absent id.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;
import com.fenlavia.moyan.widget.TitleBarLayout;

public final class ActivityFamilyApplyConditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both buttons are found by searching the whole tree from the root, not from rgJoinCondition, so
   * bind does not check that they sit inside that group.
   */
  @NonNull
  public final RadioButton actionAutoJoin;

  @NonNull
  public final RadioButton actionVerifyJoin;

  @NonNull
  public final RadioGroup rgJoinCondition;

  @NonNull
  public final TitleBarLayout titleBarJoinCondition;

  private ActivityFamilyApplyConditionBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton actionAutoJoin, @NonNull RadioButton actionVerifyJoin,
      @NonNull RadioGroup rgJoinCondition, @NonNull TitleBarLayout titleBarJoinCondition) {
    this.rootView = rootView;
    this.actionAutoJoin = actionAutoJoin;
    this.actionVerifyJoin = actionVerifyJoin;
    this.rgJoinCondition = rgJoinCondition;
    this.titleBarJoinCondition = titleBarJoinCondition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyApplyConditionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyApplyConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself rather than the parent,
    // which is what bind expects; attaching happens afterwards through addView.
    View root = inflater.inflate(R.layout.activity_family_apply_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyApplyConditionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.action_auto_join;
      // A view with this id but a different class fails the implicit cast on assignment with
      // ClassCastException instead of the missing-view error.
      RadioButton actionAutoJoin = rootView.findViewById(id);
      if (actionAutoJoin == null) {
        break missingId;
      }

      id = R.id.action_verify_join;
      RadioButton actionVerifyJoin = rootView.findViewById(id);
      if (actionVerifyJoin == null) {
        break missingId;
      }

      // Checked after both buttons, so if the buttons and the group are all missing, the message
      // names action_auto_join.
      id = R.id.rg_join_condition;
      RadioGroup rgJoinCondition = rootView.findViewById(id);
      if (rgJoinCondition == null) {
        break missingId;
      }

      id = R.id.title_bar_join_condition;
      TitleBarLayout titleBarJoinCondition = rootView.findViewById(id);
      if (titleBarJoinCondition == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException even though
      // every id resolved.
      return new ActivityFamilyApplyConditionBinding((LinearLayout) rootView, actionAutoJoin,
          actionVerifyJoin, rgJoinCondition, titleBarJoinCondition);
    }
    // id holds the value assigned right before the lookup that returned null; getResourceName
    // turns it into a readable package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
