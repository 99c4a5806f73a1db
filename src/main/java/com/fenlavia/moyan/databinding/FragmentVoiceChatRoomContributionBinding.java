/*
 * Gives typed access to the three child views of the fragment_voice_chat_room_contribution layout,
 * whose root is a LinearLayout. The inflate overloads inflate the layout and pass the root to
 * bind. bind finds close, magicIndicator and viewPager in that order and fails fast at the first
 * one that is missing. The resulting instance holds final references that callers can use without
 * null checks.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenlavia.moyan.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentVoiceChatRoomContributionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The close control is a FrameLayout in this layout, so the view with R.id.close must be a
   * FrameLayout here even where another layout uses the same ID for a different type.
   */
  @NonNull
  public final FrameLayout close;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  private FragmentVoiceChatRoomContributionBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout close, @NonNull MagicIndicator magicIndicator,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.close = close;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceChatRoomContributionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceChatRoomContributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment turned off so that parent only supplies layout params; a true
    // attachToParent then adds the root itself and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_voice_chat_room_contribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceChatRoomContributionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out of this block skips the constructor and drops into the error path, with id
    // still holding the ID of the view that was not found.
    missingId: {
      id = R.id.close;
      FrameLayout close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind must be given a LinearLayout root.
      return new FragmentVoiceChatRoomContributionBinding((LinearLayout) rootView, close,
          magicIndicator, viewPager);
    }
    // Example: with view_pager missing, the first two lookups pass, id is R.id.view_pager, and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
