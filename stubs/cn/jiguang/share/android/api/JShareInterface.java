// Stand-in for JShare (cn.jiguang.share), not served on Maven Central, for the app's JShareUtil. There are no QQ/WeChat SDKs here: a client counts as valid only if
// its app is installed, and a share is answered with onCancel.
package cn.jiguang.share.android.api;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

public class JShareInterface {
    public static final int ACTION_SHARE = 9;
    private static Context appContext;

    public static void init(Context context) { appContext = context.getApplicationContext(); }

    public static boolean isClientValid(String name) {
        if (appContext == null) return false;
        try {
            appContext.getPackageManager().getPackageInfo(name.startsWith("Q") ? "com.tencent.mobileqq" : "com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void share(String name, ShareParams params, PlatActionListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onCancel(new Platform(name), ACTION_SHARE));
    }
}
