/*
 * Wraps the fragment_love_story_step_one layout: a ConstraintLayout root holding a button, a
 * background image and two text views. Both inflate methods build the tree and hand its root to
 * bind. bind looks up the four children by id in a fixed order. If all are present, bind builds
 * the binding through the private constructor. Otherwise it throws a NullPointerException naming
 * the first id not found.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class FragmentLoveStoryStepOneBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; this is the view to hand to a fragment or add to a container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton actionLoveStoryNext;

  @NonNull
  public final ImageView ivLoveStoryBg;

  @NonNull
  public final TextView tvLoveStoryContent;

  @NonNull
  public final TextView tvLoveStoryTitle;

  private FragmentLoveStoryStepOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton actionLoveStoryNext, @NonNull ImageView ivLoveStoryBg,
      @NonNull TextView tvLoveStoryContent, @NonNull TextView tvLoveStoryTitle) {
    this.rootView = rootView;
    this.actionLoveStoryNext = actionLoveStoryNext;
    this.ivLoveStoryBg = ivLoveStoryBg;
    this.tvLoveStoryContent = tvLoveStoryContent;
    this.tvLoveStoryTitle = tvLoveStoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoveStoryStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoveStoryStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflate, so the returned view is always the layout's own
    // root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_love_story_step_one, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoveStoryStepOneBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // The lookup order sets which id is reported: button, background, content, then title.
      id = R.id.action_love_story_next;
      AppCompatButton actionLoveStoryNext = rootView.findViewById(id);
      if (actionLoveStoryNext == null) {
        break missingId;
      }

      id = R.id.iv_love_story_bg;
      ImageView ivLoveStoryBg = rootView.findViewById(id);
      if (ivLoveStoryBg == null) {
        break missingId;
      }

      id = R.id.tv_love_story_content;
      TextView tvLoveStoryContent = rootView.findViewById(id);
      if (tvLoveStoryContent == null) {
        break missingId;
      }

      id = R.id.tv_love_story_title;
      TextView tvLoveStoryTitle = rootView.findViewById(id);
      if (tvLoveStoryTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind is called on a view other than this
      // layout's ConstraintLayout root.
      return new FragmentLoveStoryStepOneBinding((ConstraintLayout) rootView, actionLoveStoryNext,
          ivLoveStoryBg, tvLoveStoryContent, tvLoveStoryTitle);
    }
    // Example: if only tv_love_story_title is missing, the three earlier lookups succeed and id is
    // left as R.id.tv_love_story_title, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
