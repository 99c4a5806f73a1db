// Stand-in for Umeng common SDK (com.umeng.commonsdk): there is no Umeng server here; init only marks
// the SDK as initialised.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static boolean isInit;

    public static void preInit(Context context, String appKey, String channel) {}

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        isInit = true;
    }

    public static void setLogEnabled(boolean enabled) {}

    public static void setEncryptEnabled(boolean enabled) {}
}
