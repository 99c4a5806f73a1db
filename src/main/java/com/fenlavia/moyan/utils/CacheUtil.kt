package com.fenlavia.moyan.utils

import android.content.Context
import com.blankj.utilcode.util.FileUtils
import java.io.File

/** Size and clearing of the app's cache folders (internal and external). */
object CacheUtil {

    private fun cacheDirs(context: Context): List<File> = listOfNotNull(context.cacheDir, context.externalCacheDir)

    /** The cached bytes, formatted like "12.5M". */
    fun getTotalCacheSize(context: Context): String {
        val size = cacheDirs(context).sumOf { FileUtils.getLength(it) }
        return String.format("%.1fM", size / 1024.0 / 1024.0)
    }

    fun clearAllCache(context: Context) {
        cacheDirs(context).forEach { FileUtils.deleteAllInDir(it) }
    }
}
