/*
 * Binds the create-family tips layout, rooted in a LinearLayout, to four child views found by ID,
 * one of which is a RecyclerView for the listed conditions. inflate creates the tree, optionally
 * adds it to parent, and passes it to bind. bind checks each child in turn and throws on the first
 * one missing.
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

import com.fenlavia.moyan.R;

public final class LayoutCreateFamilyTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionLeft;

  @NonNull
  public final ImageView ivCloseTip;

  /**
   * The RecyclerView is exposed exactly as found; nothing here sets an adapter or layout manager
   * on it.
   */
  @NonNull
  public final RecyclerView recyclerCreateCondition;

  @NonNull
  public final TextView tvConditionTitle;

  private LayoutCreateFamilyTipsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionLeft, @NonNull ImageView ivCloseTip,
      @NonNull RecyclerView recyclerCreateCondition, @NonNull TextView tvConditionTitle) {
    this.rootView = rootView;
    this.actionLeft = actionLeft;
    this.ivCloseTip = ivCloseTip;
    this.recyclerCreateCondition = recyclerCreateCondition;
    this.tvConditionTitle = tvConditionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreateFamilyTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreateFamilyTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, using parent only for its layout params; attaching is done by
    // the addView call below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_create_family_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreateFamilyTipsBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its ID for the error message.
    int id;
    missingId: {
      // action_left and iv_close_tip are also looked up by the room tips binding, but each binding
      // searches only its own root, so the shared IDs do not clash.
      id = R.id.action_left;
      TextView actionLeft = rootView.findViewById(id);
      if (actionLeft == null) {
        break missingId;
      }

      id = R.id.iv_close_tip;
      ImageView ivCloseTip = rootView.findViewById(id);
      if (ivCloseTip == null) {
        break missingId;
      }

      id = R.id.recycler_create_condition;
      RecyclerView recyclerCreateCondition = rootView.findViewById(id);
      if (recyclerCreateCondition == null) {
        break missingId;
      }

      id = R.id.tv_condition_title;
      TextView tvConditionTitle = rootView.findViewById(id);
      if (tvConditionTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four children are found, so a root of
      // another type fails with ClassCastException.
      return new LayoutCreateFamilyTipsBinding((LinearLayout) rootView, actionLeft, ivCloseTip,
          recyclerCreateCondition, tvConditionTitle);
    }
    // Reached only through a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
