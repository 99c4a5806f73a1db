// Stand-in for MediaLoader (com.jiajunhui.xapp.medialoader), not served on Maven Central: receives the images on the main thread.
package com.jiajunhui.xapp.medialoader.callback;

import com.jiajunhui.xapp.medialoader.bean.PhotoResult;

public abstract class OnPhotoLoaderCallBack {
    public abstract void onResult(PhotoResult result);
}
