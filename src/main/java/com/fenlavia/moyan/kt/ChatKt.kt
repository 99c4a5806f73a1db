package com.fenlavia.moyan.kt

import android.app.Activity
import com.fenlavia.moyan.bean.UserBasic
import com.tencent.imsdk.TIMUserProfile
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType

/**
 * The user of an IM profile; an empty one while the profile is not known yet.
 */
fun loadUserInfo(profile: TIMUserProfile?): UserBasic = profile?.loadUserFullInfo() ?: UserBasic()

/**
 * Picks one picture (or video) with Matisse; the path comes back in onActivityResult under requestCode.
 */
fun selectPhotoOrVideo(activity: Activity, requestCode: Int, mimeType: Set<MimeType>, capture: Boolean = true) {
    Matisse.from(activity).choose(mimeType).capture(capture).maxSelectable(1).forResult(requestCode)
}
