package com.fenlavia.moyan.bean.live

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** One thing the current user may do to another in a live room (id is LiveModel.LiveAuthorityType). */
@Parcelize
data class UserAuthority(var id: Int = 0, var name: String = "", var icon: String = "") : Parcelable
