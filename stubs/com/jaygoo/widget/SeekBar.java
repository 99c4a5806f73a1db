// Stand-in for RangeSeekBar (com.jaygoo.widget), not served on Maven Central: one thumb of a RangeSeekBar.
package com.jaygoo.widget;

public class SeekBar {
    float progress;

    public float getProgress() { return progress; }
}
