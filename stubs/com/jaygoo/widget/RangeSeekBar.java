// Stand-in for RangeSeekBar (com.jaygoo.widget), not served on Maven Central: a plain view holding a range and
// its two thumbs' values (set by the app; not dragged).
package com.jaygoo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RangeSeekBar extends View {
    private final SeekBar leftSeekBar = new SeekBar(), rightSeekBar = new SeekBar();
    private float min, max = 100;

    public RangeSeekBar(Context context) { super(context); }

    public RangeSeekBar(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setRange(float min, float max) {
        this.min = min;
        this.max = max;
        setProgress(leftSeekBar.progress, rightSeekBar.progress);
    }

    public void setProgress(float leftValue, float rightValue) {
        leftSeekBar.progress = Math.max(min, Math.min(leftValue, max));
        rightSeekBar.progress = Math.max(leftSeekBar.progress, Math.min(rightValue, max));
    }

    public SeekBar getLeftSeekBar() { return leftSeekBar; }

    public SeekBar getRightSeekBar() { return rightSeekBar; }
}
