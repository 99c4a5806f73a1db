// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served on Maven Central: options of a TimePickerView (year, month, day).
package com.bigkoo.pickerview.builder;

import android.content.Context;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import java.util.Calendar;

public class TimePickerBuilder {
    private final Context context;
    private final OnTimeSelectListener listener;
    private String[] labels = {"", "", ""};
    private Calendar date = Calendar.getInstance(), start, end;
    private float lineSpacing = 1.6f;
    private int visibleCount = 7;
    private WheelView.DividerType dividerType = WheelView.DividerType.FILL;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Only the year, month and day labels are kept and the hour, minute and second labels are
     * dropped, as this picker has no time wheels, unlike the library's, which can show them
     * through setType.
     */
    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        labels = new String[]{year, month, day};
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) { this.date = date; return this; }

    public TimePickerBuilder setRangDate(Calendar start, Calendar end) {
        this.start = start;
        this.end = end;
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) { lineSpacing = multiplier; return this; }

    public TimePickerBuilder setItemVisibleCount(int count) { visibleCount = count; return this; }

    public TimePickerBuilder setDividerType(WheelView.DividerType type) { dividerType = type; return this; }

    public TimePickerView build() {
        Calendar from = start, to = end;
        if (from == null) { from = Calendar.getInstance(); from.set(1900, 0, 1); }
        if (to == null) { to = Calendar.getInstance(); to.set(2100, 11, 31); }
        return new TimePickerView(context, listener, labels, date, from, to, lineSpacing, visibleCount, dividerType);
    }
}
