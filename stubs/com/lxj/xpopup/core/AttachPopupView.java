// Stand-in for XPopup (com.lxj.xpopup), not served on Maven Central (JitPack only): popups shown as views on the activity window.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import com.lxj.xpopup.enums.PopupPosition;

/** Placed under popupInfo.atView, or above it when there is no room below and no position is forced. */
public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) { super(context); }

    @Override
    protected LayoutParams getContentLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        View at = popupInfo == null ? null : popupInfo.atView;
        if (at == null || getChildCount() == 0) return;
        View box = getChildAt(0);
        int[] a = new int[2], me = new int[2];
        at.getLocationOnScreen(a);
        getLocationOnScreen(me);
        int top = a[1] - me[1], below = top + at.getHeight();
        boolean up = popupInfo.popupPosition != PopupPosition.Bottom && below + box.getHeight() > getHeight();
        box.setTranslationX(Math.max(0, Math.min(a[0] - me[0], getWidth() - box.getWidth())));
        box.setTranslationY(up ? top - box.getHeight() : below);
    }
}
