/*
 * Binds the chat face layout, which holds a RecyclerView and a ViewPager under a LinearLayout
 * root. inflate loads R.layout.fragment_chat_face and delegates to bind. bind looks up
 * recycler_face_tab, then view_pager_chat_face, and builds the binding only when both exist;
 * otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenlavia.moyan.R;

public final class FragmentChatFaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerFaceTab;

  @NonNull
  public final ViewPager viewPagerChatFace;

  private FragmentChatFaceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerFaceTab, @NonNull ViewPager viewPagerChatFace) {
    this.rootView = rootView;
    this.recyclerFaceTab = recyclerFaceTab;
    this.viewPagerChatFace = viewPagerChatFace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root itself, so a true attachToParent needs a
   * non-null parent.
   */
  @NonNull
  public static FragmentChatFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chat_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatFaceBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out here with id naming that view; falling through the block returns
    // the binding.
    missingId: {
      id = R.id.recycler_face_tab;
      RecyclerView recyclerFaceTab = rootView.findViewById(id);
      if (recyclerFaceTab == null) {
        break missingId;
      }

      id = R.id.view_pager_chat_face;
      ViewPager viewPagerChatFace = rootView.findViewById(id);
      if (viewPagerChatFace == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentChatFaceBinding((LinearLayout) rootView, recyclerFaceTab,
          viewPagerChatFace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
