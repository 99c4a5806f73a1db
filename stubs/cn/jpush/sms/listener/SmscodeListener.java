// Stand-in for JSMS (cn.jpush.sms.listener), not served on Maven Central: result of a code request.
package cn.jpush.sms.listener;

public abstract class SmscodeListener {
    public abstract void getCodeSuccess(String uuid);

    public abstract void getCodeFail(int errCode, String errMsg);
}
