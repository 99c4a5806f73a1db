// Stand-in for Boxing (com.bilibili.boxing), not served on Maven Central: a picked media file.
package com.bilibili.boxing.model.entity;

import java.io.Serializable;

public class BaseMedia implements Serializable {
    private final String path;

    public BaseMedia(String path) { this.path = path; }

    public String getPath() { return path; }
}
