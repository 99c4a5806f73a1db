package com.fenlavia.moyan.common

import android.text.TextUtils
import androidx.collection.ArrayMap
import com.rxlife.coroutine.RxLifeScope
import com.fenlavia.moyan.App
import com.fenlavia.moyan.bean.UploadFileInfo
import com.fenlavia.moyan.bean.dynamic.UploadFidInfo
import com.fenlavia.moyan.bean.login.Credentials
import com.fenlavia.moyan.kt.getImageByCompress
import com.fenlavia.moyan.kt.loge
import i.c.a.a.a.b
import i.c.a.a.a.d
import i.c.a.a.a.g.a
import i.c.a.a.a.k.e_2
import i.c.a.a.a.k.f_2
import com.blankj.utilcode.util.GsonUtils

class FileUploadUtil {

    companion object {
        @JvmStatic
        val instance: FileUploadUtil by lazy { FileUploadUtil() }
    }

    /**
     * Assigned only in init, which upload runs first, so mClient is always set before mClient.a is
     * called.
     */
    private lateinit var mClient: d
    private var mOssTask: i.c.a.a.a.j.e_2<f_2>? = null

    private fun init(credentials: Credentials) {
        val credentialProvider = i.c.a.a.a.h.f.g_2(
            credentials.accessKeyId,
            credentials.accessKeySecret,
            credentials.securityToken
        )
        val conf = i.c.a.a.a.a()
        conf.n(15 * 1000)
        conf.q(15 * 1000)
        conf.o(5)
        conf.p(2)
        i.c.a.a.a.h.d.a()
        mClient = d(App.context, "https://oss-cn-hangzhou.aliyuncs.com", credentialProvider, conf)
    }

    /**
     * Does nothing until an upload has created a task.
     */
    fun cancelTask() {
        mOssTask?.a()
    }

    fun upload(
        credentials: Credentials,
        uploadFileInfo: UploadFileInfo,
        params: ArrayMap<String, String>,
        callBack: ((String?) -> Unit)? = null
    ) {
        // The client is rebuilt on every call, so each upload uses the credentials passed with it.
        init(credentials)
        // The compressed file's path is uploaded, not the original filePath.
        getImageByCompress(App.context, uploadFileInfo.filePath) {
            val request = e_2(uploadFileInfo.bucketName, uploadFileInfo.fileName, it.absolutePath)
            request.o(params)
            // Only the latest task is kept; a second upload replaces it, so cancelTask and
            // waitUntilFinished reach only the newest one.
            mOssTask = mClient.a(request, object : a<e_2, f_2> {
                override fun onSuccess(request: e_2?, result: f_2?) {
                    RxLifeScope().launch {
                        // Only a non-empty body with code 0 yields the fid; an empty body, another
                        // code or a failure all yield null.
                        if (!TextUtils.isEmpty(result?.i())) {
                            val resultInfo =
                                GsonUtils.fromJson(result?.i(), UploadFidInfo::class.java)
                            if (resultInfo.code == 0) {
                                callBack?.invoke(resultInfo.data.fid)
                            } else {
                                callBack?.invoke(null)
                            }
                        } else {
                            callBack?.invoke(null)
                        }
                    }
                }

                override fun onFailure(
                    request: e_2?,
                    clientException: b?,
                    serviceException: i.c.a.a.a.f_2?
                ) {
                    RxLifeScope().launch {
                        loge("上传失败=clientException=${clientException?.message}" + "  serviceException=${serviceException?.message}")
                        callBack?.invoke(null)
                    }
                }

            })
        }
    }

    fun waitUntilFinished() {
        mOssTask?.b()
    }
}
