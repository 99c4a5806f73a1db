/*
 * Inflates the join-condition layout and keeps final references to its title bar, two level
 * inputs, their male and female containers, the radio group with its two options, and the
 * container for custom conditions. Both inflate overloads end in bind, which resolves the nine
 * views by ID in field order and throws naming the first absent one, so a returned binding holds
 * no null view. The fields are public and final, so callers read the views directly but cannot
 * replace them.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;
import com.fenlavia.moyan.widget.TitleBarLayout;

public final class ActivityJoinConditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edFemaleCharmLevel;

  @NonNull
  public final EditText edMaleRichLevel;

  @NonNull
  public final LinearLayout llFemaleContainer;

  @NonNull
  public final LinearLayout llMaleContainer;

  @NonNull
  public final RadioButton rbAllowDefineJoin;

  @NonNull
  public final RadioButton rbAllowEveryoneJoin;

  @NonNull
  public final RadioGroup rgJoinCondition;

  @NonNull
  public final RelativeLayout rlDefineJoinContainer;

  @NonNull
  public final TitleBarLayout titleBarJoinCondition;

  /**
   * Called only from bind, once all nine lookups have succeeded.
   */
  private ActivityJoinConditionBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edFemaleCharmLevel, @NonNull EditText edMaleRichLevel,
      @NonNull LinearLayout llFemaleContainer, @NonNull LinearLayout llMaleContainer,
      @NonNull RadioButton rbAllowDefineJoin, @NonNull RadioButton rbAllowEveryoneJoin,
      @NonNull RadioGroup rgJoinCondition, @NonNull RelativeLayout rlDefineJoinContainer,
      @NonNull TitleBarLayout titleBarJoinCondition) {
    this.rootView = rootView;
    this.edFemaleCharmLevel = edFemaleCharmLevel;
    this.edMaleRichLevel = edMaleRichLevel;
    this.llFemaleContainer = llFemaleContainer;
    this.llMaleContainer = llMaleContainer;
    this.rbAllowDefineJoin = rbAllowDefineJoin;
    this.rbAllowEveryoneJoin = rbAllowEveryoneJoin;
    this.rgJoinCondition = rgJoinCondition;
    this.rlDefineJoinContainer = rlDefineJoinContainer;
    this.titleBarJoinCondition = titleBarJoinCondition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinConditionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater: the parent only shapes layout params, and
    // addView attaches afterwards, which fails if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.activity_join_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinConditionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // A break from any check leaves id set to the failed lookup and falls through to the throw.
    // For example, with only the radio group missing, the first six lookups pass and the message
    // names rg_join_condition.
    missingId: {
      id = R.id.ed_female_charm_level;
      EditText edFemaleCharmLevel = rootView.findViewById(id);
      if (edFemaleCharmLevel == null) {
        break missingId;
      }

      id = R.id.ed_male_rich_level;
      EditText edMaleRichLevel = rootView.findViewById(id);
      if (edMaleRichLevel == null) {
        break missingId;
      }

      id = R.id.ll_female_container;
      LinearLayout llFemaleContainer = rootView.findViewById(id);
      if (llFemaleContainer == null) {
        break missingId;
      }

      id = R.id.ll_male_container;
      LinearLayout llMaleContainer = rootView.findViewById(id);
      if (llMaleContainer == null) {
        break missingId;
      }

      // The radio buttons and their group are looked up separately; bind does not check that the
      // buttons sit inside the group.
      id = R.id.rb_allow_define_join;
      RadioButton rbAllowDefineJoin = rootView.findViewById(id);
      if (rbAllowDefineJoin == null) {
        break missingId;
      }

      id = R.id.rb_allow_everyone_join;
      RadioButton rbAllowEveryoneJoin = rootView.findViewById(id);
      if (rbAllowEveryoneJoin == null) {
        break missingId;
      }

      id = R.id.rg_join_condition;
      RadioGroup rgJoinCondition = rootView.findViewById(id);
      if (rgJoinCondition == null) {
        break missingId;
      }

      id = R.id.rl_define_join_container;
      RelativeLayout rlDefineJoinContainer = rootView.findViewById(id);
      if (rlDefineJoinContainer == null) {
        break missingId;
      }

      id = R.id.title_bar_join_condition;
      TitleBarLayout titleBarJoinCondition = rootView.findViewById(id);
      if (titleBarJoinCondition == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a different root type gives a ClassCastException
      // rather than the missing-view error.
      return new ActivityJoinConditionBinding((LinearLayout) rootView, edFemaleCharmLevel,
          edMaleRichLevel, llFemaleContainer, llMaleContainer, rbAllowDefineJoin,
          rbAllowEveryoneJoin, rgJoinCondition, rlDefineJoinContainer, titleBarJoinCondition);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
