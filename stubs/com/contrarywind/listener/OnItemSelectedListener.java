// Stand-in for WheelView (com.contrarywind), not served on Maven Central: the wheel settled on an item.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
