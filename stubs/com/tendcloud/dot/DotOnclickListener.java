// Stand-in for TalkingData auto-tracking (com.tendcloud.dot), an analytics service not served on Maven Central: listeners pass through untracked.
package com.tendcloud.dot;

import android.view.View;

public class DotOnclickListener {
    public static View.OnClickListener getDotOnclickListener(View.OnClickListener listener) { return listener; }
}
