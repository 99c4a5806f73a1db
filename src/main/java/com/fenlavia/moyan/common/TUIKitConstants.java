/*
 * Holds storage paths built once, when the class loads, from the app files directory; later
 * changes to APP_DIR do not update the derived paths.
 */
package com.fenlavia.moyan.common;

import com.fenlavia.moyan.kt.EXTKt;

public class TUIKitConstants {
    public static String APP_DIR = EXTKt.getFilesPath();
    public static String RECORD_DIR = APP_DIR + "/record/";        // 音频存放路径
    public static String RECORD_DOWNLOAD_DIR = APP_DIR + "/record/download/";           // 音频下载路径
    public static String IMAGE_DOWNLOAD_DIR = APP_DIR + "/image/download/";          // 图片下载路径
}
