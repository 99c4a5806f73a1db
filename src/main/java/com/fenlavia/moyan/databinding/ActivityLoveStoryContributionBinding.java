/*
 * Binds the activity_love_story_contribution layout, whose RelativeLayout root holds a FrameLayout
 * container and a title bar. inflate builds the layout and passes it to bind. bind requires both
 * ids and throws, naming the first absent one, if either lookup returns null.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;
import com.fenlavia.moyan.widget.TitleBarLayout;

public final class ActivityLoveStoryContributionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This FrameLayout is only found by its id; no content is put into it in this class.
   */
  @NonNull
  public final FrameLayout flLoveStoryContainer;

  @NonNull
  public final TitleBarLayout titleBarLoveStory;

  private ActivityLoveStoryContributionBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flLoveStoryContainer, @NonNull TitleBarLayout titleBarLoveStory) {
    this.rootView = rootView;
    this.flLoveStoryContainer = flLoveStoryContainer;
    this.titleBarLoveStory = titleBarLoveStory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoveStoryContributionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoveStoryContributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root; when attaching is requested,
    // addView does it, and a null parent then throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_love_story_contribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoveStoryContributionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Either failed lookup breaks out to the throw below; when both views are found, the binding
    // is returned from inside the block.
    missingId: {
      id = R.id.fl_love_story_container;
      FrameLayout flLoveStoryContainer = (FrameLayout) rootView.findViewById(id);
      if (flLoveStoryContainer == null) {
        break missingId;
      }

      id = R.id.title_bar_love_story;
      TitleBarLayout titleBarLoveStory = (TitleBarLayout) rootView.findViewById(id);
      if (titleBarLoveStory == null) {
        break missingId;
      }

      return new ActivityLoveStoryContributionBinding((RelativeLayout) rootView,
          flLoveStoryContainer, titleBarLoveStory);
    }
    // If only the title bar is absent, id is still R.id.title_bar_love_story from the second
    // lookup, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
