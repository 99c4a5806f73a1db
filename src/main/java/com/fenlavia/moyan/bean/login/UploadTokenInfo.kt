/*
 * Carries an upload token: the bucket and directory a file goes to, temporary credentials and the
 * callback settings sent with the upload.
 */
package com.fenlavia.moyan.bean.login

/**
 * 上传凭证 (api/app/upload/token)，type 为 UploadViewModel.UploadType
 */
data class UploadTokenInfo(
    var type: Int = 0,
    var bid: String = "",
    var bucketName: String = "",
    var fileDir: String = "",
    var credentials: Credentials = Credentials(),
    var ossCallback: OssCallback = OssCallback()
)

/**
 * Callback settings passed along with an upload; every field defaults to an empty string.
 */
data class OssCallback(
    var callbackUrl: String = "",
    var callbackHost: String = "",
    var callbackBodyType: String = "",
    var callbackBody: String = ""
)
