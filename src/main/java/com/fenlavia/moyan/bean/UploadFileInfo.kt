package com.fenlavia.moyan.bean

/** One file to put into the OSS bucket under fileName (the object key). */
data class UploadFileInfo(var bucketName: String, var fileName: String, var filePath: String)
