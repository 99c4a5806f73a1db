// Stand-in for JMLink (cn.jiguang.jmlinksdk.api), not served on Maven Central. There is no deep-link
// server: routerV2 keeps the query parameters of the link it is given, and getParams/getParam read
// them back.
package cn.jiguang.jmlinksdk.api;

import android.content.Context;
import android.net.Uri;
import java.util.HashMap;
import java.util.Map;

public class JMLinkAPI {
    private static final JMLinkAPI INSTANCE = new JMLinkAPI();
    private final Map<String, String> params = new HashMap<>();

    public static JMLinkAPI getInstance() { return INSTANCE; }

    public void setDebugMode(boolean debug) {}

    public void init(Context context) {}

    public void register(JMLinkResponse response) {}

    public void routerV2(Uri uri) {
        params.clear();
        if (uri == null || uri.isOpaque()) return;
        for (String key : uri.getQueryParameterNames()) params.put(key, uri.getQueryParameter(key));
    }

    public Map<String, String> getParams() { return params; }

    public String getParam(String key) { return params.get(key); }
}
