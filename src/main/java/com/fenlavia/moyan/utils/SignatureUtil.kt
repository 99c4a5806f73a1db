/*
 * Looks up an installed package's signing certificates through PackageManager and turns the first
 * one into a lowercase hexadecimal MD5 fingerprint. getSign drives the flow: it calls
 * getRawSignature, hashes the first signature's bytes with getMessageDigest, logs the result,
 * copies it to the clipboard and shows a toast. Failures are logged under the "SystemUtil" tag.
 */
package com.fenlavia.moyan.utils

import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.util.Log
import android.widget.Toast

import java.security.MessageDigest

object SignatureUtil {
    /**
     * 获取签名数据
     */
    fun getRawSignature(context: Context, packageName: String?): Array<Signature>? {
        // Null and empty package names are rejected before the PackageManager lookup.
        if (packageName.isNullOrEmpty()) {
            errorLog("获取签名失败，包名为 null")
            return null
        }
        val packageManager = context.packageManager
        val info: PackageInfo?
        info = try {
            // GET_SIGNATURES makes PackageManager fill info.signatures; an unknown package throws
            // NameNotFoundException, which is turned into null.
            packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
        } catch (e: PackageManager.NameNotFoundException) {
            errorLog("包名没有找到...")
            return null
        }
        if (info == null) {
            errorLog("信息为 null, 包名 = $packageName")
            return null
        }
        return info.signatures
    }
    /**
     * 获取签名信息
     */
    fun getSign(context: Context, packageName: String?): String? {
        val signatures = getRawSignature(context, packageName)
        // When there are no signatures, the method returns the literal text "signs is null" rather
        // than null.
        if (signatures == null || signatures.isEmpty()) {
            errorLog("signs is null")
            return "signs is null"
        }
        // Only the first signature is fingerprinted; any further certificates are ignored.
        val str = getMessageDigest(signatures[0].toByteArray())
        successLog(str)
        val clip =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager //获取剪切板及其管理器
        clip.text = str
        Toast.makeText(context, "已将APP签名复制到剪贴板", Toast.LENGTH_SHORT).show()
        return str
    }
    private fun successLog(msg: String?) {
        Log.i("SystemUtil", msg)
    }
    private fun errorLog(msg: String?) {
        Log.e("SystemUtil", msg)
    }

    private fun getMessageDigest(data: ByteArray): String? {

        val hexDigits = charArrayOf(
            '0',
            '1',
            '2',
            '3',
            '4',
            '5',
            '6',
            '7',
            '8',
            '9',
            'a',
            'b',
            'c',
            'd',
            'e',
            'f'
        )
        return try {
            val messageDigest: MessageDigest = MessageDigest.getInstance("MD5")
            messageDigest.update(data)
            val datas: ByteArray = messageDigest.digest()
            val len: Int = datas.size
            // MD5 yields 16 bytes, so the output holds 32 characters, two per byte.
            val outChars = CharArray(len * 2)
            run {
                var i = 0
                var j = 0
                while (i < len) {
                    val byte0: Int = datas[i].toInt()
                    // The 0xf mask drops the sign-extended bits. For byte 0xFF, toInt gives -1,
                    // ushr 4 gives 0x0FFFFFFF, and the mask leaves 15, which maps to 'f'.
                    outChars[j++] = hexDigits[byte0 ushr 4 and 0xf]
                    outChars[j++] = hexDigits[byte0 and 0xf]
                    i++
                }
            }
            String(outChars)
        } catch (e: Exception) {
            // Any exception, including a missing MD5 algorithm, gives null.
            null
        }
    }


    /**
     * Computes the same MD5 hash as getMessageDigest but returns the raw 16 bytes without hex
     * encoding.
     */
    private fun getRawDigest(data: ByteArray): ByteArray? {
        return try {
            val messageDigest: MessageDigest = MessageDigest.getInstance("MD5")
            messageDigest.update(data)
            messageDigest.digest()
        } catch (e: Exception) {
            null
        }
    }
}
