/*
 * Holds typed references to the views of the fragment_dynamic layout so callers reach them without
 * repeated lookups. Either inflate overload builds the layout and hands its root to bind. bind
 * finds each of the eleven child views by ID in a fixed order and passes them, with the root, to
 * the private constructor. A binding therefore exists only when every view was found; the first ID
 * that fails stops the lookups and is named in the thrown exception.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenlavia.moyan.R;
import com.fenlavia.moyan.widget.FloatButtonView;
import com.fenlavia.moyan.widget.recyclerview.AutoPollRecyclerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Every field is final and set once by the private constructor, which only bind calls.
 */
public final class FragmentDynamicBinding implements ViewBinding {

  /**
   * The inflated layout root; bind casts it to RelativeLayout, so a root of another type fails
   * there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public view field here, this holds a non-null findViewById result, because bind
   * throws before construction if any lookup returns null.
   */
  @NonNull
  public final FloatButtonView actionFloatView;

  @NonNull
  public final RelativeLayout actionGotoLoveStory;

  @NonNull
  public final ImageView actionLoveStoryPublish;

  @NonNull
  public final ConstraintLayout clLoveStoryBannerContainer;

  @NonNull
  public final MagicIndicator dynamicMagicIndicator;

  @NonNull
  public final ViewPager dynamicViewPager;

  @NonNull
  public final FrameLayout flDynamicTitle;

  @NonNull
  public final ImageView ivDynamic;

  @NonNull
  public final RelativeLayout rlDynamicMessage;

  @NonNull
  public final AutoPollRecyclerView rvLoveStory;

  @NonNull
  public final TextView tvDynamicPoint;

  /**
   * Private so that bind is the only caller, which ensures none of the arguments is null.
   */
  private FragmentDynamicBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatButtonView actionFloatView, @NonNull RelativeLayout actionGotoLoveStory,
      @NonNull ImageView actionLoveStoryPublish,
      @NonNull ConstraintLayout clLoveStoryBannerContainer,
      @NonNull MagicIndicator dynamicMagicIndicator, @NonNull ViewPager dynamicViewPager,
      @NonNull FrameLayout flDynamicTitle, @NonNull ImageView ivDynamic,
      @NonNull RelativeLayout rlDynamicMessage, @NonNull AutoPollRecyclerView rvLoveStory,
      @NonNull TextView tvDynamicPoint) {
    this.rootView = rootView;
    this.actionFloatView = actionFloatView;
    this.actionGotoLoveStory = actionGotoLoveStory;
    this.actionLoveStoryPublish = actionLoveStoryPublish;
    this.clLoveStoryBannerContainer = clLoveStoryBannerContainer;
    this.dynamicMagicIndicator = dynamicMagicIndicator;
    this.dynamicViewPager = dynamicViewPager;
    this.flDynamicTitle = flDynamicTitle;
    this.ivDynamic = ivDynamic;
    this.rlDynamicMessage = rlDynamicMessage;
    this.rvLoveStory = rvLoveStory;
    this.tvDynamicPoint = tvDynamicPoint;
  }

  /**
   * Returns the root that bind received, narrowed to RelativeLayout, and the same object on every
   * call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no parent to build layout params from and the root's
   * layout_ attributes go unused.
   */
  @NonNull
  public static FragmentDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always passed as false, and the root is added to the parent here only when
   * attachToParent is true. In that case parent must be non-null, since addView is called on it. A
   * non-null parent still supplies layout params even when the root is not attached.
   */
  @NonNull
  public static FragmentDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path, and id always
    // holds the last ID tried. Example: if action_float_view and action_goto_love_story are found
    // but action_love_story_publish is not, the break leaves id at R.id.action_love_story_publish
    // and no later lookup runs.
    missingId: {
      id = R.id.action_float_view;
      FloatButtonView actionFloatView = rootView.findViewById(id);
      if (actionFloatView == null) {
        break missingId;
      }

      id = R.id.action_goto_love_story;
      RelativeLayout actionGotoLoveStory = rootView.findViewById(id);
      if (actionGotoLoveStory == null) {
        break missingId;
      }

      id = R.id.action_love_story_publish;
      ImageView actionLoveStoryPublish = rootView.findViewById(id);
      if (actionLoveStoryPublish == null) {
        break missingId;
      }

      id = R.id.cl_love_story_banner_container;
      ConstraintLayout clLoveStoryBannerContainer = rootView.findViewById(id);
      if (clLoveStoryBannerContainer == null) {
        break missingId;
      }

      id = R.id.dynamic_magic_indicator;
      MagicIndicator dynamicMagicIndicator = rootView.findViewById(id);
      if (dynamicMagicIndicator == null) {
        break missingId;
      }

      id = R.id.dynamic_view_pager;
      ViewPager dynamicViewPager = rootView.findViewById(id);
      if (dynamicViewPager == null) {
        break missingId;
      }

      id = R.id.fl_dynamic_title;
      FrameLayout flDynamicTitle = rootView.findViewById(id);
      if (flDynamicTitle == null) {
        break missingId;
      }

      id = R.id.iv_dynamic;
      ImageView ivDynamic = rootView.findViewById(id);
      if (ivDynamic == null) {
        break missingId;
      }

      id = R.id.rl_dynamic_message;
      RelativeLayout rlDynamicMessage = rootView.findViewById(id);
      if (rlDynamicMessage == null) {
        break missingId;
      }

      id = R.id.rv_love_story;
      AutoPollRecyclerView rvLoveStory = rootView.findViewById(id);
      if (rvLoveStory == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_point;
      TextView tvDynamicPoint = rootView.findViewById(id);
      if (tvDynamicPoint == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded.
      return new FragmentDynamicBinding((RelativeLayout) rootView, actionFloatView,
          actionGotoLoveStory, actionLoveStoryPublish, clLoveStoryBannerContainer,
          dynamicMagicIndicator, dynamicViewPager, flDynamicTitle, ivDynamic, rlDynamicMessage,
          rvLoveStory, tvDynamicPoint);
    }
    // getResourceName turns the numeric ID into its full resource name for the message; the
    // failure surfaces as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
