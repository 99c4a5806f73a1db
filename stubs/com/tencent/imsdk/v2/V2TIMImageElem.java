// Stand-in for the Tencent IM SDK (com.tencent.imsdk, needs native libraries that cannot load on the JVM): image element; the "uploaded" images are the sender's local file.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMImageElem extends V2TIMElem {
    public static final int V2TIM_IMAGE_TYPE_ORIGIN = 0, V2TIM_IMAGE_TYPE_THUMB = 1, V2TIM_IMAGE_TYPE_LARGE = 2;
    private final String path;
    private final List<V2TIMImage> imageList = new ArrayList<>();

    V2TIMImageElem(String path, String uuid) {
        this.path = path;
        // Each size's UUID is the given uuid, an underscore and the type; for example, abc gives
        // abc_0, abc_1 and abc_2.
        for (int type = V2TIM_IMAGE_TYPE_ORIGIN; type <= V2TIM_IMAGE_TYPE_LARGE; type++) imageList.add(new V2TIMImage(path, uuid + "_" + type, type));
    }

    public String getPath() { return path; }
    public List<V2TIMImage> getImageList() { return imageList; }

    public static class V2TIMImage {
        public static final int V2TIM_IMAGE_TYPE_ORIGIN = V2TIMImageElem.V2TIM_IMAGE_TYPE_ORIGIN;
        private final String url, uuid;
        private final int type;

        V2TIMImage(String url, String uuid, int type) { this.url = url; this.uuid = uuid; this.type = type; }

        public String getUUID() { return uuid; }
        public int getType() { return type; }
        public String getUrl() { return url; }
        public void downloadImage(String path, V2TIMDownloadCallback callback) { IMServer.download(url, path, callback); }
    }
}
