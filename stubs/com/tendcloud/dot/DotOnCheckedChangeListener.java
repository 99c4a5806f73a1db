// Stand-in for TalkingData auto-tracking (com.tendcloud.dot), an analytics service not served on Maven Central: listeners pass through untracked.
package com.tendcloud.dot;

import android.widget.CompoundButton;

public class DotOnCheckedChangeListener {
    public static CompoundButton.OnCheckedChangeListener getOnCheckChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        return listener;
    }
}
