/*
 * Banner record that is both Parcelable through @Parcelize and a LitePal database row through
 * LitePalSupport, carrying image, redirect link, title and creation time.
 */
package com.fenlavia.moyan.bean.launch

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import org.litepal.crud.LitePalSupport

@Parcelize
@SuppressLint("ParcelCreator")
data class BannerInfo(
    var coverImg: String,
    var id: Int, // 1
    var redirectUrl: String,
    var timeCreated: Int, // 1633594873
    var title: String // 双11
) : LitePalSupport(), Parcelable
