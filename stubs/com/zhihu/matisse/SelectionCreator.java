// Stand-in for Matisse (com.zhihu.matisse), not served on Maven Central: the options of one selection, then forResult.
package com.zhihu.matisse;

import android.content.Intent;
import com.zhihu.matisse.filter.Filter;
import java.util.Set;

public final class SelectionCreator {
    private final Matisse matisse;
    private final Set<MimeType> mimeTypes;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        this.matisse = matisse;
        this.mimeTypes = mimeTypes;
        Matisse.filters.clear();
        Matisse.maxSelectable = 1;
    }

    /**
     * This is ignored because the system picker gets no camera entry, unlike Matisse, whose grid
     * then offers a capture item.
     */
    public SelectionCreator capture(boolean enable) { return this; }

    public SelectionCreator maxSelectable(int maxSelectable) {
        Matisse.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator addFilter(Filter filter) {
        Matisse.filters.add(filter);
        return this;
    }

    public void forResult(int requestCode) {
        String[] types = new String[mimeTypes.size()];
        int i = 0;
        for (MimeType t : mimeTypes) types[i++] = t.toString();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                .setType(types.length == 1 ? types[0] : "*/*").putExtra(Intent.EXTRA_MIME_TYPES, types)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, Matisse.maxSelectable > 1);
        if (matisse.fragment != null) matisse.fragment.startActivityForResult(intent, requestCode);
        else matisse.activity.startActivityForResult(intent, requestCode);
    }
}
