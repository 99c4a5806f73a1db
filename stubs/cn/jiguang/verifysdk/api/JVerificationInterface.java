// Stand-in for JVerification (cn.jiguang.verifysdk.api), not served on Maven Central. There is no carrier gateway here: the SDK initialises, but one-key sign-in is reported as not
// available (checkVerifyEnable false, and every token, pre-login, sign-in and SMS request answers
// with its failure code).
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JVerificationInterface {
    private static final String UNAVAILABLE = "one-key sign-in is not available";
    private static boolean initSuccess;

    private static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    public static void setDebugMode(boolean debug) {}

    /**
     * Marks the SDK ready without contacting any server, unlike JVerification, which reports
     * success only after its own initialisation.
     */
    public static void init(Context context) { initSuccess = true; }

    public static void init(Context context, RequestCallback<String> callback) { init(context, 5000, callback); }

    /**
     * The timeOut is ignored, and the callback always gets code 8000 with a fixed message on the
     * main thread.
     */
    public static void init(Context context, int timeOut, RequestCallback<String> callback) {
        initSuccess = true;
        post(() -> callback.onResult(8000, "init success"));
    }

    public static boolean isInitSuccess() { return initSuccess; }

    /**
     * Always false in this stub, whatever the network, whereas the real SDK checks whether the
     * current network supports one-key sign-in.
     */
    public static boolean checkVerifyEnable(Context context) { return false; }

    public static void getToken(Context context, int timeOut, VerifyListener listener) {
        post(() -> listener.onResult(2016, UNAVAILABLE, null));
    }

    public static void preLogin(Context context, int timeOut, PreLoginListener listener) {
        post(() -> listener.onResult(7001, UNAVAILABLE));
    }

    public static void clearPreLoginCache() {}

    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        post(() -> listener.onResult(6001, UNAVAILABLE, null));
    }

    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener, AuthPageEventListener pageListener) {
        loginAuth(context, (LoginSettings) null, listener);
    }

    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener) {
        loginAuth(context, (LoginSettings) null, listener);
    }

    public static void dismissLoginAuthActivity(boolean needCloseAnim, RequestCallback<String> callback) {
        post(() -> callback.onResult(6003, "no sign-in page is shown"));
    }

    public static void dismissLoginAuthActivity() {}

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {}

    public static void setCustomUIWithConfig(JVerifyUIConfig portrait, JVerifyUIConfig landscape) {}

    public static void getSmsCode(Context context, String phone, String signId, String tempId, RequestCallback<String> callback) {
        post(() -> callback.onResult(3002, "no SMS service"));
    }

    public static void setSmsIntervalTime(long intervalTime) {}
}
