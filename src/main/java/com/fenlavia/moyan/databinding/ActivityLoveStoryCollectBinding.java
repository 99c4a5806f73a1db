/*
 * Binds the two image views and the title bar of the activity_love_story_collect layout to typed
 * fields under a RelativeLayout root. Each inflate overload creates the layout and defers to bind.
 * bind finds the three ids in order and throws on the first one that is absent, naming it in the
 * message.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;
import com.fenlavia.moyan.widget.TitleBarLayout;

public final class ActivityLoveStoryCollectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionLoveStoryCollect;

  @NonNull
  public final ImageView ivLoveStoryCollectThumb;

  @NonNull
  public final TitleBarLayout titleBarLoveCollect;

  private ActivityLoveStoryCollectBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionLoveStoryCollect, @NonNull ImageView ivLoveStoryCollectThumb,
      @NonNull TitleBarLayout titleBarLoveCollect) {
    this.rootView = rootView;
    this.actionLoveStoryCollect = actionLoveStoryCollect;
    this.ivLoveStoryCollectThumb = ivLoveStoryCollectThumb;
    this.titleBarLoveCollect = titleBarLoveCollect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoveStoryCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoveStoryCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, even when attachToParent is true, so that inflate returns the
    // layout root; the addView below attaches it, and it throws if parent is null.
    View root = inflater.inflate(R.layout.activity_love_story_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoveStoryCollectBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Breaking out of this labelled block is the only way to reach the throw; when all lookups
    // succeed, the binding is returned from inside it.
    missingId: {
      id = R.id.action_love_story_collect;
      ImageView actionLoveStoryCollect = (ImageView) rootView.findViewById(id);
      if (actionLoveStoryCollect == null) {
        break missingId;
      }

      id = R.id.iv_love_story_collect_thumb;
      ImageView ivLoveStoryCollectThumb = (ImageView) rootView.findViewById(id);
      if (ivLoveStoryCollectThumb == null) {
        break missingId;
      }

      id = R.id.title_bar_love_collect;
      TitleBarLayout titleBarLoveCollect = (TitleBarLayout) rootView.findViewById(id);
      if (titleBarLoveCollect == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind received a root that is not a
      // RelativeLayout.
      return new ActivityLoveStoryCollectBinding((RelativeLayout) rootView, actionLoveStoryCollect,
          ivLoveStoryCollectThumb, titleBarLoveCollect);
    }
    // id is the last one tried. For example, it is R.id.title_bar_love_collect when only the title
    // bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
