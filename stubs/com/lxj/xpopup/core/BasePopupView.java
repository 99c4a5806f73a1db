// Stand-in for XPopup (com.lxj.xpopup), not served on Maven Central (JitPack only): popups shown as views on the activity window, or in their own window over its dialogs.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.FrameLayout;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.util.KeyboardUtils;

/**
 * Covers the activity's decor view while shown, or a window of its own over a dialog of the activity; the content
 * inflated from getImplLayoutId sits in a box placed by getContentLayoutParams. Taps outside the box and Back
 * dismiss it as PopupInfo says.
 */
public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    protected View popupImplView;
    private final FrameLayout box;
    private boolean created;
    private Dialog window;

    public BasePopupView(Context context) {
        super(context);
        box = new FrameLayout(context) {
            @Override
            protected void onMeasure(int w, int h) {
                super.onMeasure(limit(w, getMaxWidth()), limit(h, getMaxHeight()));
            }
        };
    }

    private static int limit(int spec, int max) {
        return max > 0 && (MeasureSpec.getMode(spec) == MeasureSpec.UNSPECIFIED || MeasureSpec.getSize(spec) > max)
                ? MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST) : spec;
    }

    protected int getImplLayoutId() { return 0; }

    protected int getMaxWidth() { return 0; }

    protected int getMaxHeight() { return 0; }

    protected LayoutParams getContentLayoutParams() { return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT); }

    protected void onCreate() {}

    protected void beforeShow() {}

    protected void onShow() {}

    protected void doAfterShow() {
        onShow();
        if (callback() != null) callback().onShow(this);
    }

    protected void onDismiss() {}

    public void onDestroy() {}

    public boolean isShow() { return getParent() != null; }

    public boolean isDismiss() { return getParent() == null; }

    public BasePopupView show() {
        Context c = getContext();
        while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        if (isShow() || !(c instanceof Activity)) return this;
        if (popupInfo == null) popupInfo = new PopupInfo();
        ViewGroup parent = (ViewGroup) ((Activity) c).getWindow().getDecorView();
        if (dialogShown((Activity) c)) {
            window = new Dialog(c, android.R.style.Theme_Translucent_NoTitleBar);
            window.setCancelable(false);
            window.show();
            parent = (ViewGroup) window.getWindow().getDecorView();
        }
        parent.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (!created) {
            created = true;
            addView(box, getContentLayoutParams());
            popupImplView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), box, false);
            box.addView(popupImplView);
            onCreate();
            if (callback() != null) callback().onCreated(this);
        }
        beforeShow();
        if (callback() != null) callback().beforeShow(this);
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : 0);
        // Every animation other than NoAnimation becomes the same 200 ms fade of the box in this
        // stub, unlike XPopup, where each PopupAnimation plays its own motion;
        // ScrollAlphaFromBottom, for example, scrolls the content in from below while it fades in.
        if (popupInfo.popupAnimation != PopupAnimation.NoAnimation) {
            box.setAlpha(0f);
            box.animate().alpha(1f).setDuration(200).start();
        }
        setFocusableInTouchMode(true);
        requestFocus();
        EditText et = firstEditText(box);
        if (et != null && popupInfo.autoFocusEditText) et.requestFocus();
        if (et != null && popupInfo.autoOpenSoftInput) KeyboardUtils.showSoftInput(et);
        post(() -> { if (isShow()) doAfterShow(); });
        return this;
    }

    /** Whether the activity shows a dialog: XPopup's own window lies over it. */
    private static boolean dialogShown(Activity activity) {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            Context c = root == null ? null : root.getContext();
            while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
            if (c == activity && root != activity.getWindow().getDecorView() && root.isShown()) return true;
        }
        return false;
    }

    private void detach() {
        ((ViewGroup) getParent()).removeView(this);
        if (window != null) window.dismiss();
        window = null;
    }

    public void dismiss() {
        if (!isShow()) return;
        if (callback() != null) callback().beforeDismiss(this);
        KeyboardUtils.hideSoftInput(this);
        // The popup is detached at once, with no closing animation, unlike XPopup, which plays its
        // dismiss animation first and only then runs onDismiss and the callback.
        detach();
        onDismiss();
        if (callback() != null) callback().onDismiss(this);
        if (popupInfo.isDestroyOnDismiss) destroy();
    }

    public void toggle() {
        if (isShow()) dismiss(); else show();
    }

    /** Releases the popup; a later show() builds its content again. */
    public void destroy() {
        if (isShow()) detach();
        onDestroy();
        box.removeAllViews();
        removeAllViews();
        popupImplView = null;
        created = false;
    }

    private XPopupCallback callback() { return popupInfo == null ? null : popupInfo.xPopupCallback; }

    private static EditText firstEditText(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = firstEditText(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) return super.dispatchKeyEvent(event);
        if (event.getAction() == KeyEvent.ACTION_UP && !(callback() != null && callback().onBackPressed(this))
                && popupInfo.dismissOnBackPressed) dismiss();
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        Rect r = new Rect();
        box.getHitRect(r);
        if (e.getAction() == MotionEvent.ACTION_UP && popupInfo.dismissOnTouchOutside && !r.contains((int) e.getX(), (int) e.getY())) dismiss();
        return true;
    }
}
