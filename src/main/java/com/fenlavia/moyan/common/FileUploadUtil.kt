/*
 * Uploads a file to Alibaba Cloud OSS with temporary STS credentials and reports the
 * server-returned fid through a callback. Each upload call first builds a fresh OSSClient in init,
 * then waits for getImageByCompress to hand back a file, sends that file with the given callback
 * parameters, and keeps the returned task in mOssTask. The shared singleton holds only the latest
 * client and task, so cancelTask and waitUntilFinished act on the most recent upload alone.
 */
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
import com.fenlavia.moyan.net.NetUrl
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.blankj.utilcode.util.GsonUtils

class FileUploadUtil {

    companion object {
        @JvmStatic
        val instance: FileUploadUtil by lazy { FileUploadUtil() }
    }

    /**
     * Assigned only in init, which upload runs first, so mClient is always set before
     * mClient.asyncPutObject is called.
     */
    private lateinit var mClient: OSSClient
    /**
     * Null until the first upload's file is ready, and replaced by every later upload, so earlier
     * tasks can no longer be reached here.
     */
    private var mOssTask: com.alibaba.sdk.android.oss.internal.OSSAsyncTask<PutObjectResult>? = null

    private fun init(credentials: Credentials) {
        val credentialProvider = com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider(
            credentials.accessKeyId,
            credentials.accessKeySecret,
            credentials.securityToken
        )
        val conf = com.alibaba.sdk.android.oss.ClientConfiguration()
        // Timeouts are in milliseconds, so 15 * 1000 gives 15 seconds for connecting and for
        // socket reads; at most five requests run at once, and a failed request is retried up to
        // twice.
        conf.setConnectionTimeout(15 * 1000)
        conf.setSocketTimeout(15 * 1000)
        conf.setMaxConcurrentRequest(5)
        conf.setMaxErrorRetry(2)
        com.alibaba.sdk.android.oss.common.OSSLog.enableLog()
        // NetUrl.BASE_URL is used as the OSS endpoint; each call replaces the previous client.
        mClient = OSSClient(App.context, NetUrl.BASE_URL, credentialProvider, conf)
    }

    /**
     * Does nothing when no task has been started yet, including while an upload is still waiting
     * for its file.
     */
    fun cancelTask() {
        mOssTask?.cancel()
    }

    fun upload(
        credentials: Credentials,
        uploadFileInfo: UploadFileInfo,
        params: ArrayMap<String, String>,
        callBack: ((String?) -> Unit)? = null
    ) {
        init(credentials)
        getImageByCompress(App.context, uploadFileInfo.filePath) {
            val request = PutObjectRequest(uploadFileInfo.bucketName, uploadFileInfo.fileName, it.absolutePath)
            request.setCallbackParam(params)
            mOssTask = mClient.asyncPutObject(request, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                    RxLifeScope().launch {
                        // A null or empty callback body from the server counts as failure and
                        // yields null.
                        if (!TextUtils.isEmpty(result?.serverCallbackReturnBody)) {
                            val resultInfo =
                                GsonUtils.fromJson(result?.serverCallbackReturnBody, UploadFidInfo::class.java)
                            // Only code 0 passes the fid on; any other code gives the caller null.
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
                    request: PutObjectRequest?,
                    clientException: ClientException?,
                    serviceException: com.alibaba.sdk.android.oss.ServiceException?
                ) {
                    RxLifeScope().launch {
                        // Both exception messages are logged, either of which may be null, and the
                        // caller receives null.
                        loge("上传失败=clientException=${clientException?.message}" + "  serviceException=${serviceException?.message}")
                        callBack?.invoke(null)
                    }
                }

            })
        }
    }

    /**
     * Blocks the calling thread until the most recent task finishes, and returns at once if no
     * task exists.
     */
    fun waitUntilFinished() {
        mOssTask?.waitUntilFinished()
    }
}
