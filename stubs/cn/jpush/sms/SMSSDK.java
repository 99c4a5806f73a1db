// Stand-in for JSMS (cn.jpush.sms), not served on Maven Central. There is no SMS service here, so
// every code request and check fails through its listener; the app uses its own sms/send instead.
package cn.jpush.sms;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import cn.jpush.sms.listener.SmscheckListener;
import cn.jpush.sms.listener.SmscodeListener;

public class SMSSDK {
    private static final SMSSDK INSTANCE = new SMSSDK();
    private static final String NO_SERVICE = "no SMS service";
    private long intervalTime = 60000;

    public static SMSSDK getInstance() { return INSTANCE; }

    private static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    public void setDebugMode(boolean debug) {}

    public void initSdk(Context context) {}

    public void getSmsCodeAsyn(String phone, String tempId, SmscodeListener listener) {
        post(() -> listener.getCodeFail(3002, NO_SERVICE));
    }

    public void checkSmsCode(String phone, String code, SmscheckListener listener) {
        post(() -> listener.checkCodeFail(3002, NO_SERVICE));
    }

    public void getVoiceCode(String phone, SmscodeListener listener) {
        post(() -> listener.getCodeFail(3002, NO_SERVICE));
    }

    public void getVoiceCode(String phone, int language, SmscodeListener listener) {
        getVoiceCode(phone, listener);
    }

    public void setIntervalTime(long intervalTime) { this.intervalTime = intervalTime; }

    public long getIntervalTime() { return intervalTime; }
}
