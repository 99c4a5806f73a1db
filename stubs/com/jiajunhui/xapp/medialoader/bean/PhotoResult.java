// Stand-in for MediaLoader (com.jiajunhui.xapp.medialoader), not served on Maven Central: the images found, newest first.
package com.jiajunhui.xapp.medialoader.bean;

import java.util.List;

public class PhotoResult {
    private final List<PhotoItem> items;

    public PhotoResult(List<PhotoItem> items) { this.items = items; }

    public List<PhotoItem> getItems() { return items; }
}
