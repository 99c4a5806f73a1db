// Stand-in for JSMS (cn.jpush.sms.listener), not served on Maven Central: result of a code check.
package cn.jpush.sms.listener;

public abstract class SmscheckListener {
    public abstract void checkCodeSuccess(String code);

    public abstract void checkCodeFail(int errCode, String errMsg);
}
