// Stand-in for Matisse (com.zhihu.matisse), not served on Maven Central: why a filter refuses an item.
package com.zhihu.matisse.internal.entity;

public class IncapableCause {
    public final int form;
    public final String message;

    public IncapableCause(int form, String message) {
        this.form = form;
        this.message = message;
    }
}
