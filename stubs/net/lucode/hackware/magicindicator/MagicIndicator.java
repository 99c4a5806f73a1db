// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), not served on Maven Central (JitPack only).
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/** Hosts one navigator view and hands it the pager's events. */
public class MagicIndicator extends FrameLayout {
    private IPagerNavigator navigator;

    public MagicIndicator(Context context) { super(context); }

    public MagicIndicator(Context context, AttributeSet attrs) { super(context, attrs); }

    public IPagerNavigator getNavigator() { return navigator; }

    public void setNavigator(IPagerNavigator navigator) {
        // Unlike the library, the old navigator gets no detach call before removal, as this
        // IPagerNavigator has no onDetachFromMagicIndicator.
        if (this.navigator == navigator) return;
        removeAllViews();
        this.navigator = navigator;
        if (navigator instanceof View) {
            addView((View) navigator, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            navigator.onAttachToMagicIndicator();
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (navigator != null) navigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    public void onPageSelected(int position) {
        if (navigator != null) navigator.onPageSelected(position);
    }

    public void onPageScrollStateChanged(int state) {
        if (navigator != null) navigator.onPageScrollStateChanged(state);
    }
}
