// Stand-in for JAnalytics (cn.jiguang.analytics.android.api), not served on Maven Central: a counted event with its attributes.
package cn.jiguang.analytics.android.api;

import java.util.HashMap;
import java.util.Map;

public class CountEvent extends Event {
    private final String eventId;
    private final Map<String, String> extMap = new HashMap<>();

    public CountEvent(String eventId) { this.eventId = eventId; }

    public CountEvent addKeyValue(String key, String value) {
        extMap.put(key, value);
        return this;
    }

    public CountEvent setExtMap(Map<String, String> map) {
        extMap.clear();
        extMap.putAll(map);
        return this;
    }

    @Override
    public String toString() { return "CountEvent{" + eventId + ", " + extMap + "}"; }
}
