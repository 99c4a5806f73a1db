/*
 * Gives typed access to the views of the fragment_voice_chat_room_audience layout, with a
 * RelativeLayout as its root. Both inflate overloads end in bind, which resolves the six required
 * children in declaration order. bind builds the binding only if every lookup succeeds, so callers
 * can use each public field without a null check. The fields are final and stay fixed for the life
 * of the instance.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenlavia.moyan.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentVoiceChatRoomAudienceBinding implements ViewBinding {
  /**
   * Holds the root passed to bind; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton actionGotoVip;

  @NonNull
  public final LinearLayout llNobleTip;

  /**
   * MagicIndicator and the ViewPager below are separate fields; this class does not link them to
   * each other, so any link is up to the caller.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvTotalAudience;

  @NonNull
  public final TextView tvTotalVip;

  @NonNull
  public final ViewPager viewPager;

  private FragmentVoiceChatRoomAudienceBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton actionGotoVip, @NonNull LinearLayout llNobleTip,
      @NonNull MagicIndicator magicIndicator, @NonNull TextView tvTotalAudience,
      @NonNull TextView tvTotalVip, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.actionGotoVip = actionGotoVip;
    this.llNobleTip = llNobleTip;
    this.magicIndicator = magicIndicator;
    this.tvTotalAudience = tvTotalAudience;
    this.tvTotalVip = tvTotalVip;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceChatRoomAudienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceChatRoomAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; the view is attached afterwards,
    // and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_voice_chat_room_audience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceChatRoomAudienceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before every lookup, so when a check breaks out of the block the error path
    // reports exactly the view that failed, such as tv_total_vip if that one is missing.
    missingId: {
      id = R.id.action_goto_vip;
      AppCompatButton actionGotoVip = rootView.findViewById(id);
      if (actionGotoVip == null) {
        break missingId;
      }

      id = R.id.ll_noble_tip;
      LinearLayout llNobleTip = rootView.findViewById(id);
      if (llNobleTip == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tv_total_audience;
      TextView tvTotalAudience = rootView.findViewById(id);
      if (tvTotalAudience == null) {
        break missingId;
      }

      id = R.id.tv_total_vip;
      TextView tvTotalVip = rootView.findViewById(id);
      if (tvTotalVip == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // This point is reached only after all six lookups returned non-null views. The root must be
      // a RelativeLayout, or the cast throws.
      return new FragmentVoiceChatRoomAudienceBinding((RelativeLayout) rootView, actionGotoVip,
          llNobleTip, magicIndicator, tvTotalAudience, tvTotalVip, viewPager);
    }
    // getResourceName turns the failed integer ID back into its readable name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
