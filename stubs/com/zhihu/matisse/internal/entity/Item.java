// Stand-in for Matisse (com.zhihu.matisse), not served on Maven Central: one picked media item.
package com.zhihu.matisse.internal.entity;

public class Item {
    public final String path;
    public final String mimeType;
    public final long size;
    public final long duration;

    public Item(String path, String mimeType, long size, long duration) {
        this.path = path;
        this.mimeType = mimeType;
        this.size = size;
        this.duration = duration;
    }
}
