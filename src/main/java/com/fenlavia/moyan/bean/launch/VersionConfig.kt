package com.fenlavia.moyan.bean.launch

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 版本信息
 */
@Parcelize
@SuppressLint("ParcelCreator")
data class VersionConfig(
    var code: Int = 0,
    var name: String = "",
    var describe: String = "",
    var download: String = "",
    var forceUpdate: Boolean = false
) : Parcelable
