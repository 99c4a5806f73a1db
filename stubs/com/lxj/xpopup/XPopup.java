// Stand-in for XPopup (com.lxj.xpopup), not served on Maven Central (JitPack only): popups shown as views on the activity window.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class XPopup {
    public static class Builder {
        private final PopupInfo info = new PopupInfo();

        /**
         * The context is not kept in this stub, unlike the library's Builder, which stores it.
         */
        public Builder(Context context) {}

        public Builder atView(View v) { info.atView = v; return this; }
        public Builder popupPosition(PopupPosition p) { info.popupPosition = p; return this; }
        public Builder popupAnimation(PopupAnimation a) { info.popupAnimation = a; return this; }
        public Builder dismissOnBackPressed(Boolean b) { info.dismissOnBackPressed = b; return this; }
        public Builder dismissOnTouchOutside(Boolean b) { info.dismissOnTouchOutside = b; return this; }
        public Builder hasShadowBg(Boolean b) { info.hasShadowBg = b; return this; }
        public Builder isDestroyOnDismiss(boolean b) { info.isDestroyOnDismiss = b; return this; }
        public Builder autoFocusEditText(boolean b) { info.autoFocusEditText = b; return this; }
        public Builder autoOpenSoftInput(Boolean b) { info.autoOpenSoftInput = b; return this; }
        public Builder setPopupCallback(XPopupCallback c) { info.xPopupCallback = c; return this; }
        // Built-in list/confirm popups, bar colours, dragging and keyboard shifting are not used here: accepted, no effect.
        public Builder autoDismiss(Boolean b) { return this; }
        public Builder borderRadius(float r) { return this; }
        public Builder enableDrag(boolean b) { return this; }
        public Builder hasStatusBarShadow(boolean b) { return this; }
        public Builder isLightNavigationBar(boolean b) { return this; }
        public Builder moveUpToKeyboard(Boolean b) { return this; }

        public BasePopupView asCustom(BasePopupView popup) { popup.popupInfo = info; return popup; }
    }
}
