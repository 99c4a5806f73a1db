// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, a modified source module that is not in the project): runs work on the main thread.
package com.tencent.qcloud.tim.uikit.utils;

import android.os.Handler;
import android.os.Looper;

public class BackgroundTasks {
    private static final BackgroundTasks instance = new BackgroundTasks();

    public static BackgroundTasks getInstance() { return instance; }

    public void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run();
        else new Handler(Looper.getMainLooper()).post(runnable);
    }

    public boolean postDelayed(Runnable runnable, long delay) { return new Handler(Looper.getMainLooper()).postDelayed(runnable, delay); }
}
