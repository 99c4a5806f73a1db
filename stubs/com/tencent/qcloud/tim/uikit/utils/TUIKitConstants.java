// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, a modified source module that is not in the project): where downloaded chat images are kept.
package com.tencent.qcloud.tim.uikit.utils;

import android.os.Environment;

public class TUIKitConstants {
    public static final String IMAGE_DOWNLOAD_DIR = Environment.getExternalStorageDirectory().getPath() + "/tuikit/image/download/";
}
