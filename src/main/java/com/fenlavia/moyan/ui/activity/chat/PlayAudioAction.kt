/*
 * Starts the image view's frame animation and plays the audio at the given path; when playback
 * completes, it stops the animation and swaps in the given drawable.
 */
package com.fenlavia.moyan.ui.activity.chat

import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.fenlavia.moyan.utils.AudioPlayer

class PlayAudioAction(
    private val imageView: ImageView,
    private val path: String,
    private val drawable: Drawable
) : () -> Unit {
    override fun invoke() {
        val anim = imageView.drawable
        // Nothing plays unless the view currently holds an AnimationDrawable; any other drawable
        // makes the call do nothing.
        if (anim is AnimationDrawable) {
            anim.start()
            AudioPlayer.getInstance().startPlay(path) {
                anim.stop()
                imageView.setImageDrawable(drawable)
            }
        }
    }
}
