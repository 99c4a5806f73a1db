// Stand-in for TalkingData auto-tracking (com.tendcloud.dot), an analytics service not served on Maven Central: listeners pass through untracked.
package com.tendcloud.dot;

import androidx.viewpager.widget.ViewPager;

public class DotXOnPageChangeListener {
    public static ViewPager.OnPageChangeListener getDotOnPageChangeListener(ViewPager viewPager, ViewPager.OnPageChangeListener listener) {
        return listener;
    }
}
