// Stand-in for MediaLoader (com.jiajunhui.xapp.medialoader), not served on Maven Central: one image of the device.
package com.jiajunhui.xapp.medialoader.bean;

public class PhotoItem {
    private final int id;
    private final String path;
    private long size;
    private boolean checked;

    /**
     * displayName is ignored and not stored in this stub, unlike the library's item, which keeps
     * it.
     */
    public PhotoItem(int id, String displayName, String path) {
        this.id = id;
        this.path = path;
    }

    public PhotoItem(int id, String displayName, String path, long size) {
        this(id, displayName, path);
        this.size = size;
    }

    public int getId() { return id; }

    public String getPath() { return path; }

    public long getSize() { return size; }

    public boolean isChecked() { return checked; }

    public void setChecked(boolean checked) { this.checked = checked; }
}
