/*
 * Binds the love-story publish screen's layout. inflate builds
 * R.layout.activity_love_story_publish and passes the root to bind, which requires six views by ID
 * before calling the private constructor with them and the LinearLayout root. A missing view stops
 * binding with a NullPointerException that names its resource, and no partial binding is returned.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;
import com.fenlavia.moyan.widget.TitleBarLayout;

/**
 * 情侣见证
 */
public final class ActivityLoveStoryPublishBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts it to LinearLayout, so a root of another class throws
   * ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  //提交发布
  @NonNull
  public final AppCompatButton actionCommit;

  @NonNull
  public final EditText etLoveStory;

  @NonNull
  public final RecyclerView rvPhotos;

  /**
   * bind asks for R.id.title_bar_love_story as a TitleBarLayout, while the detail screen uses the
   * same ID name for a RelativeLayout. This works because each binding searches only its own tree.
   */
  @NonNull
  public final TitleBarLayout titleBarLoveStory;

  @NonNull
  public final TextView tvPhotoNumber;

  @NonNull
  public final TextView tvWordNumber;

  private ActivityLoveStoryPublishBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton actionCommit, @NonNull EditText etLoveStory,
      @NonNull RecyclerView rvPhotos, @NonNull TitleBarLayout titleBarLoveStory,
      @NonNull TextView tvPhotoNumber, @NonNull TextView tvWordNumber) {
    this.rootView = rootView;
    this.actionCommit = actionCommit;
    this.etLoveStory = etLoveStory;
    this.rvPhotos = rvPhotos;
    this.titleBarLoveStory = titleBarLoveStory;
    this.tvPhotoNumber = tvPhotoNumber;
    this.tvWordNumber = tvWordNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoveStoryPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoveStoryPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false; attaching to parent, which must then be non-null,
    // is done separately so that bind gets the layout root.
    View root = inflater.inflate(R.layout.activity_love_story_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoveStoryPublishBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block with id set to the failed lookup leads to the exception below.
    // Lookups follow field-name order, with action_commit first and tv_word_number last.
    missingId: {
      id = R.id.action_commit;
      AppCompatButton actionCommit = rootView.findViewById(id);
      if (actionCommit == null) {
        break missingId;
      }

      id = R.id.et_love_story;
      EditText etLoveStory = rootView.findViewById(id);
      if (etLoveStory == null) {
        break missingId;
      }

      id = R.id.rv_photos;
      RecyclerView rvPhotos = rootView.findViewById(id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.title_bar_love_story;
      TitleBarLayout titleBarLoveStory = rootView.findViewById(id);
      if (titleBarLoveStory == null) {
        break missingId;
      }

      id = R.id.tv_photo_number;
      TextView tvPhotoNumber = rootView.findViewById(id);
      if (tvPhotoNumber == null) {
        break missingId;
      }

      id = R.id.tv_word_number;
      TextView tvWordNumber = rootView.findViewById(id);
      if (tvWordNumber == null) {
        break missingId;
      }

      // Reached only when all six lookups have found their views.
      return new ActivityLoveStoryPublishBinding((LinearLayout) rootView, actionCommit, etLoveStory,
          rvPhotos, titleBarLoveStory, tvPhotoNumber, tvWordNumber);
    }
    // The resource name of the first missing ID becomes the tail of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
