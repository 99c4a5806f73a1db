// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served on Maven Central: year, month and day wheels kept within
// the range; confirm hands the chosen date to the listener.
package com.bigkoo.pickerview.view;

import android.content.Context;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private final OnTimeSelectListener listener;
    private final Calendar start, end;
    private final List<List<Integer>> values = new ArrayList<>();

    public TimePickerView(Context context, OnTimeSelectListener listener, String[] labels, Calendar date, Calendar start,
                          Calendar end, float lineSpacing, int visibleCount, WheelView.DividerType dividerType) {
        super(context, 0, null, true, lineSpacing, visibleCount, 0xFFD5D5D5, dividerType, false);
        this.listener = listener;
        this.start = start;
        this.end = end;
        for (int i = 0; i < 3; i++) {
            values.add(new ArrayList<>());
            wheels[i].setLabel(labels[i]);
            int level = i;
            wheels[i].setOnItemSelectedListener(index -> { if (level < 2) fill(level + 1, -1); });
        }
        Calendar selected = date;
        if (selected.before(start)) selected = start;
        if (selected.after(end)) selected = end;
        fill(0, selected.get(Calendar.YEAR));
        fill(1, selected.get(Calendar.MONTH) + 1);
        fill(2, selected.get(Calendar.DAY_OF_MONTH));
    }

    private int value(int level) { return values.get(level).get(wheels[level].getCurrentItem()); }

    /** Rebuilds wheel level (0 year, 1 month, 2 day) within the range, keeping select or the old value. */
    private void fill(int level, int select) {
        int y = level > 0 ? value(0) : 0, m = level > 1 ? value(1) : 0;
        boolean atStart = level == 0 || (y == start.get(Calendar.YEAR) && (level == 1 || m == start.get(Calendar.MONTH) + 1));
        boolean atEnd = level == 0 || (y == end.get(Calendar.YEAR) && (level == 1 || m == end.get(Calendar.MONTH) + 1));
        int from = level == 0 ? start.get(Calendar.YEAR) : atStart ? (level == 1 ? start.get(Calendar.MONTH) + 1 : start.get(Calendar.DAY_OF_MONTH)) : 1;
        int max = 12;
        if (level == 2) {
            Calendar c = Calendar.getInstance();
            c.set(y, m - 1, 1);
            max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        int to = level == 0 ? end.get(Calendar.YEAR) : atEnd ? (level == 1 ? end.get(Calendar.MONTH) + 1 : end.get(Calendar.DAY_OF_MONTH)) : max;
        List<Integer> list = values.get(level);
        int old = select >= 0 ? select : list.isEmpty() ? from : value(level);
        list.clear();
        for (int v = from; v <= to; v++) list.add(v);
        wheels[level].setAdapter(new ArrayWheelAdapter<>(list));
        wheels[level].setCurrentItem(Math.max(0, Math.min(old, to) - from));
        if (level < 2 && select < 0) fill(level + 1, -1);
    }

    @Override
    public void returnData() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(value(0), value(1) - 1, value(2));
        // The view argument is always null here, while the library passes the view that was
        // clicked.
        if (listener != null) listener.onTimeSelect(c.getTime(), null);
    }
}
