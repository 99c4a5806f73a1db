// Stand-in for RangeSeekBar (com.jaygoo.widget), not served on Maven Central: only placed in a
// layout, never read by the app, so a plain view.
package com.jaygoo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RangeSeekBar extends View {
    public RangeSeekBar(Context context) { super(context); }

    public RangeSeekBar(Context context, AttributeSet attrs) { super(context, attrs); }
}
