// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served on Maven Central: up to three linked wheels of options.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.view.WheelView;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private List<? extends List<? extends T>> options2;
    private List<? extends List<? extends List<? extends T>>> options3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int layoutRes, CustomListener customListener,
                             boolean outSideCancelable, float lineSpacing, int visibleCount, int dividerColor,
                             boolean alphaGradient, boolean[] cyclic) {
        super(context, layoutRes, customListener, outSideCancelable, lineSpacing, visibleCount, dividerColor, WheelView.DividerType.FILL, alphaGradient);
        this.listener = listener;
        for (int i = 0; i < 3; i++) {
            if (wheels[i] == null) continue;
            wheels[i].setCyclic(cyclic[i]);
            int level = i;
            wheels[i].setOnItemSelectedListener(index -> { if (level < 2) link(level + 1); });
        }
    }

    public void setPicker(List<? extends T> options1) { setPicker(options1, null, null); }

    public void setPicker(List<? extends T> options1, List<? extends List<? extends T>> options2) { setPicker(options1, options2, null); }

    public void setPicker(List<? extends T> options1, List<? extends List<? extends T>> options2,
                          List<? extends List<? extends List<? extends T>>> options3) {
        this.options2 = options2;
        this.options3 = options3;
        if (wheels[0] != null) { wheels[0].setAdapter(new ArrayWheelAdapter<>(options1)); wheels[0].setCurrentItem(0); }
        link(1);
    }

    private void link(int level) {
        for (int i = level; i < 3; i++) {
            WheelView w = wheels[i];
            if (w == null) continue;
            List<? extends T> items = items(i);
            w.setVisibility(items == null ? View.GONE : View.VISIBLE);
            if (items == null) continue;
            w.setAdapter(new ArrayWheelAdapter<>(items));
            w.setCurrentItem(0);
        }
    }

    private int current(int level) { return wheels[level] == null || wheels[level].getVisibility() != View.VISIBLE ? 0 : wheels[level].getCurrentItem(); }

    private List<? extends T> items(int level) {
        int a = current(0);
        if (level == 1) return options2 == null || a >= options2.size() ? null : options2.get(a);
        int b = current(1);
        return options3 == null || a >= options3.size() || b >= options3.get(a).size() ? null : options3.get(a).get(b);
    }

    @Override
    public void returnData() {
        // The view argument is always null here, while the library passes the view that was
        // clicked.
        if (listener != null) listener.onOptionsSelect(current(0), current(1), current(2), null);
    }
}
