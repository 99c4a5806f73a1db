/*
 * Gives typed access to the views of the fragment_voice_chat_room_contribution_list layout: rank,
 * avatar, name and contribution value text, plus a list. Callers use inflate, which inflates the
 * layout and delegates to bind, or call bind on an existing root. bind checks all five children in
 * field order and builds the binding only when none is missing. The final fields then give direct,
 * non-null access to those views.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;

public final class FragmentVoiceChatRoomContributionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain TextView, so any formatting of the contribution number is left to the caller.
   */
  @NonNull
  public final TextView contributionValue;

  /**
   * 名字
   */
  @NonNull
  public final TextView name;

  /**
   * 名次
   */
  @NonNull
  public final TextView order;

  /**
   * RecyclerView for the list rows; this binding sets no adapter or layout manager, so the caller
   * must set both before rows appear.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ShapeableImageView userAvatarView;

  private FragmentVoiceChatRoomContributionListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contributionValue, @NonNull TextView name, @NonNull TextView order,
      @NonNull RecyclerView rvList, @NonNull ShapeableImageView userAvatarView) {
    this.rootView = rootView;
    this.contributionValue = contributionValue;
    this.name = name;
    this.order = order;
    this.rvList = rvList;
    this.userAvatarView = userAvatarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceChatRoomContributionListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceChatRoomContributionListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout-param generation only; attaching is done by hand below when
    // attachToParent is true, and only a non-null parent is valid then.
    View root = inflater.inflate(R.layout.fragment_voice_chat_room_contribution_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceChatRoomContributionListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The checks run in order: contribution_value, name, order, rv_list, user_avatar_view. id
    // tracks the current one, so a break reports the first of these that is absent.
    missingId: {
      id = R.id.contribution_value;
      TextView contributionValue = rootView.findViewById(id);
      if (contributionValue == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.order;
      TextView order = rootView.findViewById(id);
      if (order == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.user_avatar_view;
      // Must be a ShapeableImageView in the layout; a plain ImageView with this ID would fail the
      // implicit cast in this assignment.
      ShapeableImageView userAvatarView = rootView.findViewById(id);
      if (userAvatarView == null) {
        break missingId;
      }

      // All five views were found. The root must be a LinearLayout for this cast to succeed.
      return new FragmentVoiceChatRoomContributionListBinding((LinearLayout) rootView,
          contributionValue, name, order, rvList, userAvatarView);
    }
    // The numeric ID left in id is converted to its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
