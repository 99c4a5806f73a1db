// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, a modified source module that is not in the project): the notice line above the messages.
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NoticeLayout extends LinearLayout {
    private final TextView content;

    public NoticeLayout(Context context) {
        super(context);
        int pad = TitleBarLayout.dp(context, 8);
        setPadding(pad, pad, pad, pad);
        addView(content = new TextView(context));
        setVisibility(GONE);
    }

    public TextView getContent() { return content; }

    public void alwaysShow(boolean show) { setVisibility(show ? VISIBLE : GONE); }
}
