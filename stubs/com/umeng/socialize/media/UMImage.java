// Stand-in for Umeng share (com.umeng.socialize), not served on Maven Central: an image to share (URL).
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public enum CompressStyle { SCALE }

    private CompressStyle compressStyle;

    public UMImage(Context context, String url) {}

    public CompressStyle getCompressStyle() { return compressStyle; }

    public void setCompressStyle(CompressStyle compressStyle) { this.compressStyle = compressStyle; }
}
