/*
 * Parcelable holder for a notice's start and end times in millis and its text. writeToParcel
 * writes startTime, endTime and content in that order, and the private constructor reads them back
 * in the same order through CREATOR. Changing either order alone would swap or corrupt fields.
 */
package com.fenlavia.moyan.ui.popup

import android.os.Parcel
import android.os.Parcelable

data class NoticeInfo(
    var startTime: Long,
    var endTime: Long,
    var content: String,
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(startTime)
        parcel.writeLong(endTime)
        parcel.writeString(content)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<NoticeInfo> {
        override fun createFromParcel(parcel: Parcel) = NoticeInfo(parcel)
        override fun newArray(size: Int): Array<NoticeInfo?> = arrayOfNulls(size)
    }
}
