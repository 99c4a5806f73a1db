package com.fenlavia.moyan.bean.dynamic

/**
 * OSS 上传回调的返回：code 0 时 data.fid 为文件 id
 */
data class UploadFidInfo(var code: Int = -1, var message: String = "", var data: Fid = Fid()) {
    data class Fid(var fid: String = "")
}
