package com.fenlavia.moyan.bean.login

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 完善资料结果 (api/app/login/v2/info/init)，guide 为引导页图片
 */
@Parcelize
@SuppressLint("ParcelCreator")
data class InitInfo(
    var guide: List<String> = listOf()
) : Parcelable
