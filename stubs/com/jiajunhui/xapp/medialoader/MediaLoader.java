// Stand-in for MediaLoader (com.jiajunhui.xapp.medialoader), not served on Maven Central: lists the device's images from
// MediaStore on a worker thread and hands them to the callback on the main thread.
package com.jiajunhui.xapp.medialoader;

import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import androidx.fragment.app.FragmentActivity;
import com.jiajunhui.xapp.medialoader.bean.PhotoItem;
import com.jiajunhui.xapp.medialoader.bean.PhotoResult;
import com.jiajunhui.xapp.medialoader.callback.OnPhotoLoaderCallBack;
import java.util.ArrayList;
import java.util.List;

public class MediaLoader {
    private static final MediaLoader LOADER = new MediaLoader();

    public static MediaLoader getLoader() { return LOADER; }

    public void loadPhotos(FragmentActivity activity, OnPhotoLoaderCallBack callBack) {
        new Thread(() -> {
            List<PhotoItem> items = new ArrayList<>();
            String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE};
            try (Cursor c = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                    null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
                while (c != null && c.moveToNext()) {
                    items.add(new PhotoItem(c.getInt(0), c.getString(1), c.getString(2), c.getLong(3)));
                }
            } catch (SecurityException ignored) {
            }
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!activity.isDestroyed()) callBack.onResult(new PhotoResult(items));
            });
        }).start();
    }
}
