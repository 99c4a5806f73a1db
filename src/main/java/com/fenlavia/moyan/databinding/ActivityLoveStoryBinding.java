/*
 * Maps the activity_love_story layout to typed fields for its publish button, app bar, background
 * image, list, title bar, toolbar and text label. Both inflate overloads lead into bind, which
 * looks up seven ids in order. On the first absent id it throws an exception naming that id rather
 * than returning a partly filled binding. The root must be a RelativeLayout, because bind casts it
 * to one.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.fenlavia.moyan.R;
import com.fenlavia.moyan.widget.TitleBarLayout;

public final class ActivityLoveStoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton actionPublishStory;

  @NonNull
  public final AppBarLayout appbarLoveStory;

  @NonNull
  public final ImageView ivLoveStoryBg;

  /**
   * The RecyclerView is only found here; no adapter or layout manager is set on it in this class.
   */
  @NonNull
  public final RecyclerView rvLoveStory;

  @NonNull
  public final TitleBarLayout titleBarLoveStory;

  @NonNull
  public final Toolbar toolbarLoveStory;

  @NonNull
  public final TextView tvMoyanLoveStory;

  private ActivityLoveStoryBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton actionPublishStory, @NonNull AppBarLayout appbarLoveStory,
      @NonNull ImageView ivLoveStoryBg, @NonNull RecyclerView rvLoveStory,
      @NonNull TitleBarLayout titleBarLoveStory, @NonNull Toolbar toolbarLoveStory,
      @NonNull TextView tvMoyanLoveStory) {
    this.rootView = rootView;
    this.actionPublishStory = actionPublishStory;
    this.appbarLoveStory = appbarLoveStory;
    this.ivLoveStoryBg = ivLoveStoryBg;
    this.rvLoveStory = rvLoveStory;
    this.titleBarLoveStory = titleBarLoveStory;
    this.toolbarLoveStory = toolbarLoveStory;
    this.tvMoyanLoveStory = tvMoyanLoveStory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent, so the returned root is not attached to anything.
   */
  @NonNull
  public static ActivityLoveStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoveStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root itself; when attaching is
    // requested, the addView below does it instead.
    View root = inflater.inflate(R.layout.activity_love_story, parent, false);
    // A null parent combined with attachToParent set to true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoveStoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block to the throw below, and success returns from
    // inside it.
    missingId: {
      id = R.id.action_publish_story;
      AppCompatButton actionPublishStory = (AppCompatButton) rootView.findViewById(id);
      if (actionPublishStory == null) {
        break missingId;
      }

      id = R.id.appbar_love_story;
      AppBarLayout appbarLoveStory = (AppBarLayout) rootView.findViewById(id);
      if (appbarLoveStory == null) {
        break missingId;
      }

      id = R.id.iv_love_story_bg;
      ImageView ivLoveStoryBg = (ImageView) rootView.findViewById(id);
      if (ivLoveStoryBg == null) {
        break missingId;
      }

      id = R.id.rv_love_story;
      RecyclerView rvLoveStory = (RecyclerView) rootView.findViewById(id);
      if (rvLoveStory == null) {
        break missingId;
      }

      id = R.id.title_bar_love_story;
      TitleBarLayout titleBarLoveStory = (TitleBarLayout) rootView.findViewById(id);
      if (titleBarLoveStory == null) {
        break missingId;
      }

      id = R.id.toolbar_love_story;
      Toolbar toolbarLoveStory = (Toolbar) rootView.findViewById(id);
      if (toolbarLoveStory == null) {
        break missingId;
      }

      id = R.id.tv_moyan_love_story;
      TextView tvMoyanLoveStory = (TextView) rootView.findViewById(id);
      if (tvMoyanLoveStory == null) {
        break missingId;
      }

      // Runs only after all seven views were found; a root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new ActivityLoveStoryBinding((RelativeLayout) rootView, actionPublishStory,
          appbarLoveStory, ivLoveStoryBg, rvLoveStory, titleBarLoveStory, toolbarLoveStory,
          tvMoyanLoveStory);
    }
    // id holds the id whose lookup just failed. For example, if the fourth lookup returned null,
    // id is R.id.rv_love_story and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
