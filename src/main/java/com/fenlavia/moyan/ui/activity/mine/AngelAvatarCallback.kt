/*
 * Plays an SVGA animation in the activity's actionFlGuard view. When the angel has an avatar URL,
 * the avatar is loaded as a bitmap and injected as the dynamic image under the key "key" before
 * playback starts. Otherwise the animation plays unchanged.
 */
package com.fenlavia.moyan.ui.activity.mine

import android.text.TextUtils

import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAVideoEntity
import com.fenlavia.moyan.bean.person.Angel
import com.fenlavia.moyan.kt.urlToBitmap

class AngelAvatarCallback(
    private val angel: Angel,
    private val activity: PersonalCenterActivity
) :
    ((SVGAVideoEntity) -> Unit) {

    override fun invoke(videoItem: SVGAVideoEntity) {
        if (!TextUtils.isEmpty(angel.avatar)) {
            // 使用替换图
            val dynamicEntity = SVGADynamicEntity()
            // Playback waits for the bitmap callback, so nothing plays until the avatar has
            // loaded.
            angel.avatar?.urlToBitmap(activity) { bitmap ->
                bitmap.setHasMipMap(true)
                dynamicEntity.setDynamicImage(bitmap, "key")
                activity.binding.actionFlGuard.setVideoItem(videoItem, dynamicEntity)
                activity.binding.actionFlGuard.startAnimation()
            }
        } else {
            activity.binding.actionFlGuard.setVideoItem(videoItem)
            activity.binding.actionFlGuard.startAnimation()

        }
    }
}
