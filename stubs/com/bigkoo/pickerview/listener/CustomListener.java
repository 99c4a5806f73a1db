// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served on Maven Central: set-up of a custom picker layout.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
