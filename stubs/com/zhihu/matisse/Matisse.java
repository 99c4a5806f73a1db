// Stand-in for Matisse (com.zhihu.matisse), not served on Maven Central. The picker is the system's
// (ACTION_GET_CONTENT for the chosen types); obtainPathResult turns the picked items into file
// paths, keeping at most maxSelectable of those that pass the added filters.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;
import androidx.fragment.app.Fragment;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.Item;
import java.util.ArrayList;
import java.util.List;

public final class Matisse {
    static final List<Filter> filters = new ArrayList<>();
    static int maxSelectable = 1;
    static Context context;
    final Activity activity;
    final Fragment fragment;

    private Matisse(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        context = activity.getApplicationContext();
    }

    public static Matisse from(Activity activity) { return new Matisse(activity, null); }

    public static Matisse from(Fragment fragment) { return new Matisse(fragment.requireActivity(), fragment); }

    public SelectionCreator choose(java.util.Set<MimeType> mimeTypes) { return new SelectionCreator(this, mimeTypes); }

    public static List<String> obtainPathResult(Intent data) {
        List<String> paths = new ArrayList<>();
        if (data == null || context == null) return paths;
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        else if (data.getData() != null) uris.add(data.getData());
        for (Uri uri : uris) {
            Item item = item(uri);
            if (item.path == null || paths.size() >= maxSelectable) continue;
            boolean refused = false;
            // Filters run here only on the returned items, and a refused item is silently left
            // out; real Matisse applies them inside its own picker and shows the IncapableCause to
            // the user.
            for (Filter f : filters) refused |= f.filter(context, item) != null;
            if (!refused) paths.add(item.path);
        }
        return paths;
    }

    private static Item item(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()));
            return new Item(uri.getPath(), mime, new java.io.File(uri.getPath()).length(), 0);
        }
        try (Cursor c = context.getContentResolver().query(uri, null, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                int path = c.getColumnIndex(MediaStore.MediaColumns.DATA), mime = c.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE);
                int size = c.getColumnIndex(MediaStore.MediaColumns.SIZE), duration = c.getColumnIndex("duration");
                return new Item(path < 0 ? null : c.getString(path), mime < 0 ? context.getContentResolver().getType(uri) : c.getString(mime),
                        size < 0 ? 0 : c.getLong(size), duration < 0 ? 0 : c.getLong(duration));
            }
        }
        return new Item(null, null, 0, 0);
    }
}
