/*
 * Binds each MikeSeatInfo to a seat cell, picking visuals by status and, for status 0, by whether
 * an audience member sits there. The sound wave's finish callback writes back into the bound item,
 * clearing its speaking flag and volume, so a later bind won't restart the wave. Seat number and
 * reward amount are set last, for every status.
 */
package com.fenlavia.moyan.widget.roomseatview

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.opensource.svgaplayer.SVGAImageView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.voiceroom.MikeSeatInfo
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.fenlavia.moyan.utils.SvgUtil
import com.fenlavia.moyan.widget.soundwave.OnFinishListener
import com.fenlavia.moyan.widget.soundwave.SoundWaveView

/**
 *  <p>
 *  座位Adapter
 *  </p>
 */
class SeatAdapter : BaseQuickAdapter<MikeSeatInfo, BaseViewHolder>(R.layout.item_seat_user) {
    override fun convert(holder: BaseViewHolder, item: MikeSeatInfo) {
        // Turning off recycling keeps per-seat view state, such as a running wave or a loaded
        // frame, from being carried to another position.
        holder.setIsRecyclable(false)

        val ivAvatar = holder.getView<ShapeableImageView>(R.id.user_avatar)
        val ivAvatarFrame = holder.getView<SVGAImageView>(R.id.user_avatar_frame)
        val soundWave = holder.getView<SoundWaveView>(R.id.sound_wave)
        // The listener captures this item, so finishing the wave changes the list data itself.
        soundWave.setOnFinishListener(object : OnFinishListener {
            override fun onFinish() {
                item.audience?.isSpeak = false
                item.audience?.volume = 0
            }
        })
        // Statuses other than 0 and 1 skip both branches and only get the order and reward text
        // below.
        when (item.status) {
            0 -> {
                item.audience?.let {
                    ImageLoaderUtil.loadAvatar(ivAvatar, it.avatar)
                    // 性别 1：男
                    if (it.gender == 1) {
                        holder.setBackgroundResource(R.id.seat_order, R.drawable.img_male_bg)
                    } else {
                        holder.setBackgroundResource(R.id.seat_order, R.drawable.img_female_bg)
                    }
                    holder.setText(R.id.user_name, it.name)
                        .setGone(R.id.mic_state, !it.muteMike)

                    if (it.vipVoiceChatIcon.isNullOrEmpty().not()) {
                        SvgUtil.loadSvg(it.vipVoiceChatIcon, ivAvatarFrame)
                    }

                    // Both conditions are needed: volume 3 does not start the wave, but volume 4
                    // while speaking does.
                    if (it.isSpeak && it.volume > 3) {
                        soundWave.start()
                    }
                } ?: run {
                    // An empty open seat clears the frame and stops the wave.
                    holder.setBackgroundResource(R.id.seat_order, R.drawable.shape_seat_num_bg)
                    ivAvatar.setImageResource(R.drawable.img_seat_empty_bg)
                    holder.setText(R.id.user_name, "虚位以待")
                        .setGone(R.id.mic_state, true)
                    ivAvatarFrame.clear()
                    soundWave.stop()
                }
            }
            1 -> {  //锁定
                // Locked seats ignore any audience data.
                ivAvatar.setImageResource(R.drawable.img_lock_seat_bg)
                holder.setGone(R.id.mic_state, true)
                    .setText(R.id.user_name, "虚位以待")

                holder.setBackgroundResource(R.id.seat_order, R.drawable.shape_seat_num_bg)
            }
        }
        // This runs for every status.
        holder.setText(R.id.seat_order, item.order.toString())
            .setText(R.id.flower_value, item.rewardAmount.toString())
    }

}
