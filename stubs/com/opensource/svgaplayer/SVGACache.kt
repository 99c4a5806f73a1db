// Stand-in for SVGAPlayer (com.opensource.svgaplayer, JitPack only): with Type.FILE, files fetched from a URL
// are kept in the cache folder and read from there the next time.
package com.opensource.svgaplayer

import android.content.Context
import java.io.File
import java.security.MessageDigest

object SVGACache {
    enum class Type { DEFAULT, FILE }

    private var type = Type.DEFAULT
    private var dir: File? = null

    fun onCreate(context: Context, type: Type, cacheDir: String?) {
        this.type = type
        dir = File(cacheDir ?: context.cacheDir.absolutePath, "svga").apply { mkdirs() }
    }

    internal fun cacheFile(key: String): File? {
        if (type != Type.FILE) return null
        val md5 = MessageDigest.getInstance("MD5").digest(key.toByteArray()).joinToString("") { "%02x".format(it) }
        return dir?.let { File(it, md5) }
    }
}
