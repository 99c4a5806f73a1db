/*
 * Keeps a text view always reporting itself as focused, so a marquee (scrolling) text effect can
 * run without the view holding real input focus; it otherwise behaves exactly like
 * AppCompatTextView.
 */
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 文件名：MarqueTextView<br>
 * 功能描述：设置跑马灯效果的textView<br>
 */
public class MarqueTextView  extends AppCompatTextView {

    public MarqueTextView(Context context) {
        super(context);
    }

    public MarqueTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
