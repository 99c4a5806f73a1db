/*
 * Binds the love-story detail screen's layout to typed view references. inflate builds the view
 * tree from R.layout.activity_love_story_detail and hands its root to bind, which looks up twenty
 * required views by ID and passes them, with the root, to a private constructor. The constructor
 * runs only after every lookup succeeds, so a binding object either holds all twenty views or is
 * never created. A missing ID instead ends in a NullPointerException naming that ID. The object
 * keeps no other state, and all its fields are final.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.rd.PageIndicatorView;
import com.fenlavia.moyan.R;
import com.fenlavia.moyan.widget.FixDragLayout;

/**
 * 情侣恋爱故事详情
 */
public final class ActivityLoveStoryDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, cast to RelativeLayout in bind; it is private and exposed only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and set once by the constructor from a lookup in bind, so none
   * of them is null on a built binding.
   */
  @NonNull
  public final ImageView actionBackLoveStory;

  @NonNull
  public final TextView actionPublish;

  @NonNull
  public final TextView actionShareLoveStory;

  @NonNull
  public final LinearLayout actionUserCenter;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final FixDragLayout fdlGalleryContainer;

  /**
   * Declared as plain View, so bind accepts any view class under R.id.line1 without a narrower
   * type check.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayoutCompat llBottomOperation;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final ShapeableImageView rivUserAvatar;

  @NonNull
  public final RecyclerView rvCommentList;

  @NonNull
  public final NestedScrollView scrollViewCenter;

  @NonNull
  public final RelativeLayout titleBarLoveStory;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserTitleName;

  @NonNull
  public final ViewPager2 vp2LoveGallery;

  /**
   * Private, so bind is the only way to build an instance; the parameters after rootView follow
   * the alphabetical order of the field names.
   */
  private ActivityLoveStoryDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionBackLoveStory, @NonNull TextView actionPublish,
      @NonNull TextView actionShareLoveStory, @NonNull LinearLayout actionUserCenter,
      @NonNull EditText etComment, @NonNull FixDragLayout fdlGalleryContainer,
      @NonNull View line1, @NonNull LinearLayoutCompat llBottomOperation,
      @NonNull PageIndicatorView pageIndicatorView, @NonNull ShapeableImageView rivUserAvatar,
      @NonNull RecyclerView rvCommentList, @NonNull NestedScrollView scrollViewCenter,
      @NonNull RelativeLayout titleBarLoveStory, @NonNull TextView tvComment,
      @NonNull TextView tvContent, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvUserName, @NonNull TextView tvUserTitleName,
      @NonNull ViewPager2 vp2LoveGallery) {
    this.rootView = rootView;
    this.actionBackLoveStory = actionBackLoveStory;
    this.actionPublish = actionPublish;
    this.actionShareLoveStory = actionShareLoveStory;
    this.actionUserCenter = actionUserCenter;
    this.etComment = etComment;
    this.fdlGalleryContainer = fdlGalleryContainer;
    this.line1 = line1;
    this.llBottomOperation = llBottomOperation;
    this.pageIndicatorView = pageIndicatorView;
    this.rivUserAvatar = rivUserAvatar;
    this.rvCommentList = rvCommentList;
    this.scrollViewCenter = scrollViewCenter;
    this.titleBarLoveStory = titleBarLoveStory;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.tvUserTitleName = tvUserTitleName;
    this.vp2LoveGallery = vp2LoveGallery;
  }

  /**
   * Returns the same root view that bind received, typed as RelativeLayout rather than View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityLoveStoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoveStoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params for root from it, but always with
    // attach set to false. Attaching, if asked for, is done by hand just below, so bind still
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_love_story_detail, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent, addView is called
    // on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view throws even though root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLoveStoryDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    // Labeled block: each failed lookup breaks out of it to the error path below, and only
    // finishing every lookup reaches the return inside it.
    missingId: {
      // Lookups run in the alphabetical order of the field names. When several views are missing,
      // the error names the first one, for example action_back_love_story before tv_title.
      id = R.id.action_back_love_story;
      // findViewById searches rootView and its descendants. The assignment casts the result, so a
      // view with this ID but another class throws ClassCastException rather than breaking out.
      ImageView actionBackLoveStory = rootView.findViewById(id);
      if (actionBackLoveStory == null) {
        break missingId;
      }

      id = R.id.action_publish;
      TextView actionPublish = rootView.findViewById(id);
      if (actionPublish == null) {
        break missingId;
      }

      id = R.id.action_share_love_story;
      TextView actionShareLoveStory = rootView.findViewById(id);
      if (actionShareLoveStory == null) {
        break missingId;
      }

      id = R.id.action_user_center;
      LinearLayout actionUserCenter = rootView.findViewById(id);
      if (actionUserCenter == null) {
        break missingId;
      }

      id = R.id.et_comment;
      EditText etComment = rootView.findViewById(id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.fdl_gallery_container;
      FixDragLayout fdlGalleryContainer = rootView.findViewById(id);
      if (fdlGalleryContainer == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ll_bottom_operation;
      LinearLayoutCompat llBottomOperation = rootView.findViewById(id);
      if (llBottomOperation == null) {
        break missingId;
      }

      id = R.id.page_indicator_view;
      PageIndicatorView pageIndicatorView = rootView.findViewById(id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = R.id.riv_user_avatar;
      ShapeableImageView rivUserAvatar = rootView.findViewById(id);
      if (rivUserAvatar == null) {
        break missingId;
      }

      id = R.id.rv_comment_list;
      RecyclerView rvCommentList = rootView.findViewById(id);
      if (rvCommentList == null) {
        break missingId;
      }

      id = R.id.scroll_view_center;
      NestedScrollView scrollViewCenter = rootView.findViewById(id);
      if (scrollViewCenter == null) {
        break missingId;
      }

      id = R.id.title_bar_love_story;
      RelativeLayout titleBarLoveStory = rootView.findViewById(id);
      if (titleBarLoveStory == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_title_name;
      TextView tvUserTitleName = rootView.findViewById(id);
      if (tvUserTitleName == null) {
        break missingId;
      }

      id = R.id.vp2_love_gallery;
      ViewPager2 vp2LoveGallery = rootView.findViewById(id);
      if (vp2LoveGallery == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only here, after all lookups; a root of another class
      // throws ClassCastException.
      return new ActivityLoveStoryDetailBinding((RelativeLayout) rootView, actionBackLoveStory,
          actionPublish, actionShareLoveStory, actionUserCenter, etComment, fdlGalleryContainer,
          line1, llBottomOperation, pageIndicatorView, rivUserAvatar, rvCommentList,
          scrollViewCenter, titleBarLoveStory, tvComment, tvContent, tvTime, tvTitle, tvUserName,
          tvUserTitleName, vp2LoveGallery);
    }
    // Turns the failing ID into its full resource name in the form package:type/entry, so a
    // missing tv_title is reported with id/tv_title as its tail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
