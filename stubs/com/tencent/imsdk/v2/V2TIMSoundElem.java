// Stand-in for the Tencent IM SDK (com.tencent.imsdk, needs native libraries that cannot load on the JVM): sound element; the "uploaded" file is the sender's local recording.
package com.tencent.imsdk.v2;

public class V2TIMSoundElem extends V2TIMElem {
    private final String path, uuid;
    private final int duration;

    V2TIMSoundElem(String path, String uuid, int duration) { this.path = path; this.uuid = uuid; this.duration = duration; }

    public String getUUID() { return uuid; }
    public int getDuration() { return duration; }
    public void downloadSound(String path, V2TIMDownloadCallback callback) { IMServer.download(this.path, path, callback); }
    public void getUrl(V2TIMValueCallback<String> callback) { IMServer.ok(callback, path); }
}
