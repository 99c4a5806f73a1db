/*
 * A player control component that inflates the dating page layout into itself and reacts only to
 * play-state changes. The player hands it a ControlWrapper through attach, and taps on the view
 * toggle play through that wrapper. The cover image is shown on idle and hidden once playing
 * starts, and the play sign is shown only while paused.
 */
package com.fenlavia.moyan.widget.controller

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import com.fenlavia.moyan.databinding.ItemVideoDatingPlayBinding
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.VideoView

/** A full-screen dating page over the player: the cover until the video plays, a play sign while paused; a tap pauses or plays. */
class TikTokView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), IControlComponent {

    private val binding = ItemVideoDatingPlayBinding.inflate(LayoutInflater.from(context), this, true)
    private var mControlWrapper: ControlWrapper? = null

    init {
        // Taps before attach do nothing, because the wrapper is still null.
        setOnClickListener { mControlWrapper?.togglePlay() }
    }

    override fun attach(controlWrapper: ControlWrapper) {
        mControlWrapper = controlWrapper
    }

    /**
     * The component is its own view, so the player adds this FrameLayout directly.
     */
    override fun getView(): View = this

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {}

    override fun onPlayStateChanged(playState: Int) {
        when (playState) {
            // States other than idle and playing leave the cover as it was, so it keeps whatever
            // visibility the last idle or playing state gave it.
            VideoView.STATE_IDLE -> binding.ivVideoDatingThumb.visibility = View.VISIBLE
            VideoView.STATE_PLAYING -> binding.ivVideoDatingThumb.visibility = View.GONE
        }
        // Runs for every state, so leaving the paused state, for example to playing, hides the
        // play sign again.
        binding.actionPlayVideo.visibility = if (playState == VideoView.STATE_PAUSED) View.VISIBLE else View.GONE
    }

    override fun onPlayerStateChanged(playerState: Int) {}

    override fun setProgress(duration: Int, position: Int) {}

    override fun onLockStateChanged(isLocked: Boolean) {}
}
