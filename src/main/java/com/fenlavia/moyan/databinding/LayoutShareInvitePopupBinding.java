/*
 * Binds the views of the layout_share_invite_popup layout: a copy-or-save button, four share
 * labels, and a MagicIndicator paired with a ViewPager. Instances come only from bind, which the
 * two inflate methods call after inflating. bind resolves all seven views by ID in turn. It either
 * returns a fully populated holder or throws with the resource name of the first view it could not
 * find.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenlavia.moyan.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class LayoutShareInvitePopupBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, and bind enforces this with a cast on the view it receives.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton actionShareCopyOrSave;

  @NonNull
  public final TextView actionShareFavorite;

  @NonNull
  public final TextView actionShareQq;

  @NonNull
  public final TextView actionShareQqzone;

  @NonNull
  public final TextView actionShareWechat;

  /**
   * The indicator and the ViewPager are separate views here; nothing in this class connects them
   * to each other.
   */
  @NonNull
  public final MagicIndicator shareIndicator;

  @NonNull
  public final ViewPager shareViewpager;

  /**
   * Private, so every field is set once, from lookups that bind has already checked for null.
   */
  private LayoutShareInvitePopupBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton actionShareCopyOrSave, @NonNull TextView actionShareFavorite,
      @NonNull TextView actionShareQq, @NonNull TextView actionShareQqzone,
      @NonNull TextView actionShareWechat, @NonNull MagicIndicator shareIndicator,
      @NonNull ViewPager shareViewpager) {
    this.rootView = rootView;
    this.actionShareCopyOrSave = actionShareCopyOrSave;
    this.actionShareFavorite = actionShareFavorite;
    this.actionShareQq = actionShareQq;
    this.actionShareQqzone = actionShareQqzone;
    this.actionShareWechat = actionShareWechat;
    this.shareIndicator = shareIndicator;
    this.shareViewpager = shareViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareInvitePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are ignored and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareInvitePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for it. Attaching
    // happens afterwards through addView, and only when requested, in which case parent must not
    // be null.
    View root = inflater.inflate(R.layout.layout_share_invite_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareInvitePopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID to id first, so a break leaves id on the ID that failed. Later
    // views are not searched once one is missing.
    missingId: {
      id = R.id.action_share_copy_or_save;
      AppCompatButton actionShareCopyOrSave = rootView.findViewById(id);
      if (actionShareCopyOrSave == null) {
        break missingId;
      }

      id = R.id.action_share_favorite;
      TextView actionShareFavorite = rootView.findViewById(id);
      if (actionShareFavorite == null) {
        break missingId;
      }

      id = R.id.action_share_qq;
      TextView actionShareQq = rootView.findViewById(id);
      if (actionShareQq == null) {
        break missingId;
      }

      id = R.id.action_share_qqzone;
      TextView actionShareQqzone = rootView.findViewById(id);
      if (actionShareQqzone == null) {
        break missingId;
      }

      id = R.id.action_share_wechat;
      TextView actionShareWechat = rootView.findViewById(id);
      if (actionShareWechat == null) {
        break missingId;
      }

      id = R.id.share_indicator;
      MagicIndicator shareIndicator = rootView.findViewById(id);
      if (shareIndicator == null) {
        break missingId;
      }

      id = R.id.share_viewpager;
      ViewPager shareViewpager = rootView.findViewById(id);
      if (shareViewpager == null) {
        break missingId;
      }

      // Only reached after all seven lookups returned non-null.
      return new LayoutShareInvitePopupBinding((LinearLayout) rootView, actionShareCopyOrSave,
          actionShareFavorite, actionShareQq, actionShareQqzone, actionShareWechat, shareIndicator,
          shareViewpager);
    }
    // Converts the failing ID to its resource name. For example, a missing share_viewpager yields
    // a message ending in a name of the form package:id/share_viewpager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
