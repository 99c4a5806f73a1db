// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served on Maven Central: a wheel over a list.
package com.bigkoo.pickerview.adapter;

import java.util.List;

public class ArrayWheelAdapter<T> extends com.contrarywind.adapter.ArrayWheelAdapter<T> {
    public ArrayWheelAdapter(List<T> items) { super(items); }
}
