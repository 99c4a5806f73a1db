/*
 * Gives typed access to six views in R.layout.activity_my_dynamic, including the project's
 * FloatButtonView and TitleBarLayout widgets, under a LinearLayoutCompat root. inflate creates the
 * tree and calls bind. bind checks six ids in a fixed order and either returns a holder with all
 * six set or throws, naming the first id it could not find. A caller that holds a tree inflated
 * elsewhere can call bind on it directly.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;
import com.fenlavia.moyan.widget.FloatButtonView;
import com.fenlavia.moyan.widget.TitleBarLayout;

public final class ActivityMyDynamicBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FloatButtonView actionPublishDynamic;

  @NonNull
  public final FrameLayout flMineDynamicContainer;

  @NonNull
  public final ImageView ivMyDynamic;

  @NonNull
  public final RelativeLayout rlMyDynamicMessage;

  @NonNull
  public final TitleBarLayout titleBarDynamic;

  @NonNull
  public final TextView tvMyDynamicPoint;

  private ActivityMyDynamicBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FloatButtonView actionPublishDynamic, @NonNull FrameLayout flMineDynamicContainer,
      @NonNull ImageView ivMyDynamic, @NonNull RelativeLayout rlMyDynamicMessage,
      @NonNull TitleBarLayout titleBarDynamic, @NonNull TextView tvMyDynamicPoint) {
    this.rootView = rootView;
    this.actionPublishDynamic = actionPublishDynamic;
    this.flMineDynamicContainer = flMineDynamicContainer;
    this.ivMyDynamic = ivMyDynamic;
    this.rlMyDynamicMessage = rlMyDynamicMessage;
    this.titleBarDynamic = titleBarDynamic;
    this.tvMyDynamicPoint = tvMyDynamicPoint;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach. The root's layout_ attributes then have no parent to
    // build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here and handled below, so the inflater returns the
    // layout's own root, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_my_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyDynamicBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    // Ids are checked in declaration order. For example, if action_publish_dynamic and
    // tv_my_dynamic_point are both absent, the error names action_publish_dynamic.
    missingId: {
      id = R.id.action_publish_dynamic;
      FloatButtonView actionPublishDynamic = rootView.findViewById(id);
      if (actionPublishDynamic == null) {
        break missingId;
      }

      id = R.id.fl_mine_dynamic_container;
      FrameLayout flMineDynamicContainer = rootView.findViewById(id);
      if (flMineDynamicContainer == null) {
        break missingId;
      }

      id = R.id.iv_my_dynamic;
      ImageView ivMyDynamic = rootView.findViewById(id);
      if (ivMyDynamic == null) {
        break missingId;
      }

      id = R.id.rl_my_dynamic_message;
      RelativeLayout rlMyDynamicMessage = rootView.findViewById(id);
      if (rlMyDynamicMessage == null) {
        break missingId;
      }

      id = R.id.title_bar_dynamic;
      TitleBarLayout titleBarDynamic = rootView.findViewById(id);
      if (titleBarDynamic == null) {
        break missingId;
      }

      id = R.id.tv_my_dynamic_point;
      TextView tvMyDynamicPoint = rootView.findViewById(id);
      if (tvMyDynamicPoint == null) {
        break missingId;
      }

      // The bound view must be a LinearLayoutCompat; any other root type throws ClassCastException
      // at this cast.
      return new ActivityMyDynamicBinding((LinearLayoutCompat) rootView, actionPublishDynamic,
          flMineDynamicContainer, ivMyDynamic, rlMyDynamicMessage, titleBarDynamic,
          tvMyDynamicPoint);
    }
    // id still holds the value set just before the failed lookup. getResourceName maps it to a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
