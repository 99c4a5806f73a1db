package com.fenlavia.moyan.ui.activity.chat

import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.fenlavia.moyan.utils.AudioPlayer

/**
 * 语音消息播放事件
 */
class PlayAudioAction(
    private val imageView: ImageView,
    private val path: String,
    private val doneDrawable: Drawable
) : () -> Unit {
    override fun invoke() {
        // Nothing happens unless the current drawable is an AnimationDrawable; no audio plays
        // otherwise.
        imageView.drawable.let { drawable ->
            if (drawable is AnimationDrawable) {
                drawable.start()
                // The completion callback stops the animation and swaps in doneDrawable.
                AudioPlayer.getInstance().startPlay(path) {
                    drawable.stop()
                    imageView.setImageDrawable(doneDrawable)
                }
            }
        }
    }
}
