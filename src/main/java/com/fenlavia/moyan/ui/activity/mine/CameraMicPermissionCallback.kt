package com.fenlavia.moyan.ui.activity.mine

import com.fenlavia.moyan.kt.showCenterToast

import com.blankj.utilcode.util.PermissionUtils

class CameraMicPermissionCallback(private val activity: PersonalCenterActivity) :
    ((Boolean) -> Unit) {

    /**
     * If granted, opens the bottom talk popup. If denied, shows a toast and then calls PermissionUtils.launchAppDetailsSettings().
     */
    override fun invoke(result: Boolean) {
        if (result) {
            activity.showBottomTalkPopup()
        } else {
            showCenterToast("请打开相机和语音权限才能使用哟")
            PermissionUtils.launchAppDetailsSettings()
        }
    }
}
