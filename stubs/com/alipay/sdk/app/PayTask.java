// Stand-in for the Alipay SDK (com.alipay.sdk.app): there is no payment service here, so every
// payment ends unpaid, answered as cancelled by the user (resultStatus "6001").
package com.alipay.sdk.app;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {}

    static Map<String, String> cancelled() {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) { return cancelled(); }
}
