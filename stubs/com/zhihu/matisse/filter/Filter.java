// Stand-in for Matisse (com.zhihu.matisse), not served on Maven Central: a rule that picked items must pass.
package com.zhihu.matisse.filter;

import android.content.Context;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;
import java.util.Set;

public abstract class Filter {
    protected abstract Set<MimeType> constraintTypes();

    public abstract IncapableCause filter(Context context, Item item);

    protected boolean needFiltering(Context context, Item item) {
        for (MimeType type : constraintTypes()) if (type.toString().equalsIgnoreCase(item.mimeType)) return true;
        return false;
    }
}
