/*
 * Shows an exclusive red packet in a centered popup and lets the user open it. The three-argument
 * constructor supplies the packet and callback. onCreate binds the layout, creates a
 * RedPacketDetailViewModel through the application factory, then fills the unopened view and
 * routes clicks to onClick. Tapping the open button disables it and calls openGroupRedPacket.
 * Success plays an animation before switching to the opened view, while failures go to the
 * sold-out, expired or generic handler by code.
 */
package com.fenlavia.moyan.ui.popup

import android.annotation.SuppressLint
import android.content.Context
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.lxj.xpopup.core.CenterPopupView
import com.fenlavia.moyan.App
import com.fenlavia.moyan.R
import com.fenlavia.moyan.dao.ExclusiveRedEnvelopeDao
import com.fenlavia.moyan.databinding.LayoutExclusiveRedPacketBinding
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.kt.setVisible
import com.fenlavia.moyan.ui.activity.redpacket.RedPacketDetailActivity
import com.fenlavia.moyan.ui.viewmodel.RedPacketDetailViewModel
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.fenlavia.moyan.utils.SvgUtil

@SuppressLint("ViewConstructor")
class ExclusiveRedPacketPopup : CenterPopupView, View.OnClickListener {

    private lateinit var mRedPacket: ExclusiveRedEnvelopeDao
    private lateinit var mViewModel: RedPacketDetailViewModel
    private lateinit var binding: LayoutExclusiveRedPacketBinding

    /**
     * Called with true only after a successful open, and with false from the sold-out, expired and
     * generic failure handlers.
     */
    private lateinit var mCallBack: (redPacket: ExclusiveRedEnvelopeDao, pack: Boolean) -> Unit

    /**
     * Sets nothing itself; mRedPacket and mCallBack must be assigned by the other constructor
     * before onCreate reads them.
     */
    constructor(context: Context) : super(context)

    constructor(
        context: Context,
        redPacket: ExclusiveRedEnvelopeDao,
        callBack: (redPacket: ExclusiveRedEnvelopeDao, pack: Boolean) -> Unit
    ) : this(context) {
        mRedPacket = redPacket
        mCallBack = callBack
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_exclusive_red_packet
    }

    override fun onCreate() {
        super.onCreate()
        binding = LayoutExclusiveRedPacketBinding.bind(popupImplView)
        // Calling create on the factory builds a fresh instance that no ViewModelStore holds, so
        // each popup gets its own view model.
        mViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(App.instance).create(
            RedPacketDetailViewModel::class.java
        )
        handleUnPackRedPacket()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.svg_open_red_packet -> {
                //开启红包
                binding.svgOpenRedPacket.apply {
                    // Disabled before the request is sent so that repeated taps cannot fire a
                    // second open while the first is pending.
                    isEnabled = false
                    isClickable = false
                    stopAnimation()
                }
                //拆开红包
                mViewModel.openGroupRedPacket(mRedPacket.redPacketId, { earning ->
                    handleOpenRedPacket(earning)
                }, { code, msg ->
                    when (code) {
                        // The error code picks the screen: 131003 shows sold out, 131014 marks the
                        // packet expired, and any other code shows the server's message.
                        131003 -> {//抢光了
                            handlePacketOver()
                        }

                        131014 -> {//过期
                            handlePacketInvalid()
                        }

                        else -> {//其他错误
                            handlePacketError(msg)
                        }

                    }
                })
            }

            R.id.tv_check_red_packet_pack_detail -> {
                RedPacketDetailActivity.actionStart(
                    context,
                    mRedPacket.redPacketId,
                    3
                )
                // The popup closes right after starting the detail screen.
                dismiss()
            }

            R.id.iv_close_red_packet -> {
                dismiss()
            }
        }
    }

    /**
     * 拆红包成功
     */
    @SuppressLint("SetTextI18n")
    private fun handleOpenRedPacket(
        earning: String
    ) {
        // The caller is told of the success before the animation starts, so it hears of it even if
        // the animation never completes.
        mCallBack.invoke(mRedPacket, true)
        binding.svgRedPacketBg.apply {
            // The view swap happens in the completion block, so the opened container and the
            // earned amount appear only when SvgUtil calls it.
            SvgUtil.loadSvg("svg_red_packet_animation.svga", this, 1) {
                binding.rlRedPacketPackedContainer.setGone(false)
                binding.rlRedPacketUnpackContainer.setGone(true)
                binding.tvComeWhichFamily.text = "${mRedPacket.senderName}的专属红包"
                binding.tvRedPacketPackCoin.text = earning
            }
        }
    }

    /**
     * 抢光
     */
    private fun handlePacketOver() {
        mCallBack.invoke(mRedPacket, false)
        binding.tvPackRedPacketJoinFamilyDes.text = "来晚一步，抢光了"

        // The open button is hidden with no way to retry, so the close button is the only way left
        // to leave.
        binding.svgOpenRedPacket.apply {
            isEnabled = false
            isClickable = false
            setVisible(false)
        }
    }

    /**
     * 拆失败，显示错误msg
     */
    private fun handlePacketError(msg: String) {
        mCallBack.invoke(mRedPacket, false)
        binding.tvPackRedPacketJoinFamilyDes.text = msg
        binding.svgOpenRedPacket.apply {
            isEnabled = false
            isClickable = false
            setVisible(false)
        }
    }

    /**
     * 无效红包
     */
    private fun handlePacketInvalid() {
        // The flag is set on the caller's own packet object before the callback, so the caller
        // sees it as expired.
        mRedPacket.invalid = true
        mCallBack.invoke(mRedPacket, false)
        binding.tvPackRedPacketJoinFamilyDes.text = "红包已过期"
        binding.svgOpenRedPacket.apply {
            isEnabled = false
            isClickable = false
            setVisible(false)
        }

    }

    @SuppressLint("SetTextI18n")
    private fun handleUnPackRedPacket() {
        binding.rivFamilyAvatar.apply {
            ImageLoaderUtil.loadAvatar(this, mRedPacket.receiverAvatar)
        }
        // The unopened header uses receiverName, while the opened view shows senderName.
        binding.tvFamilyName.text = "${mRedPacket.receiverName}的红包"
        // 显示红包的祝福语
        binding.tvPackRedPacketJoinFamilyDes.text = mRedPacket.greeting
        // All three views share this listener, and onClick tells them apart by view id.
        binding.svgOpenRedPacket.setOnClickListener(this)
        binding.ivCloseRedPacket.setOnClickListener(this)
        binding.tvCheckRedPacketPackDetail.setOnClickListener(this)
    }

}
