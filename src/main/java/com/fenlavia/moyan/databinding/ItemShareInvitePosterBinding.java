/*
 * Binds the item_share_invite_poster layout, a CardView holding a background image and a QR code
 * image. inflate creates the card and passes it to bind. bind finds both images by id, reports the
 * first one absent, and otherwise builds the holder with the card as its root.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class ItemShareInvitePosterBinding implements ViewBinding {
  /**
   * Cast from the bound view after both images are found. A non-CardView root fails with
   * ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivPosterBg;

  @NonNull
  public final ImageView ivQrCode;

  private ItemShareInvitePosterBinding(@NonNull CardView rootView, @NonNull ImageView ivPosterBg,
      @NonNull ImageView ivQrCode) {
    this.rootView = rootView;
    this.ivPosterBg = ivPosterBg;
    this.ivQrCode = ivQrCode;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareInvitePosterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card is returned unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareInvitePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the card itself. Attachment is done by hand so bind still gets
    // the card; parent must be non-null when it is requested.
    View root = inflater.inflate(R.layout.item_share_invite_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareInvitePosterBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // If iv_poster_bg is found but iv_qr_code is not, id holds R.id.iv_qr_code when the block is
    // left, and that name goes into the message.
    missingId: {
      id = R.id.iv_poster_bg;
      ImageView ivPosterBg = rootView.findViewById(id);
      if (ivPosterBg == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      return new ItemShareInvitePosterBinding((CardView) rootView, ivPosterBg, ivQrCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
