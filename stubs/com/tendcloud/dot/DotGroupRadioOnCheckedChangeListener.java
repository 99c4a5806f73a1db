// Stand-in for TalkingData auto-tracking (com.tendcloud.dot), an analytics service not served on Maven Central: listeners pass through untracked.
package com.tendcloud.dot;

import android.widget.RadioGroup;

public class DotGroupRadioOnCheckedChangeListener {
    public static RadioGroup.OnCheckedChangeListener getOnCheckChangeListener(RadioGroup.OnCheckedChangeListener listener) {
        return listener;
    }
}
