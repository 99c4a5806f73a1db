/*
 * Shows a centred popup for a family recruitment red packet: on creation it binds the layout,
 * makes its own view model and fills in the family avatar and name. Tapping the open button asks
 * the view model to open the packet by its id, and the reply picks one of four handlers that
 * update the popup. Every outcome reports back through the constructor's callback, with true only
 * when the packet was opened. The packet and callback are set only by the three-argument
 * constructor and are read from onCreate on, so that constructor is the one to use.
 */
package com.fenlavia.moyan.ui.popup

import android.annotation.SuppressLint
import android.content.Context
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.KeyboardUtils
import com.lxj.xpopup.core.CenterPopupView
import com.fenlavia.moyan.App
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.chat.RecruitRedPacket
import com.fenlavia.moyan.databinding.LayoutFamilyRecruitmentRedPacketBinding
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.kt.setVisible
import com.fenlavia.moyan.ui.activity.redpacket.RedPacketDetailActivity
import com.fenlavia.moyan.ui.viewmodel.RedPacketDetailViewModel
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.fenlavia.moyan.utils.SvgUtil

class RecruitRedPacketPopup : CenterPopupView, View.OnClickListener {

    constructor(context: Context) : super(context)

    constructor(
        context: Context,
        redPacket: RecruitRedPacket,
        callBack: (redPacket: RecruitRedPacket, pack: Boolean) -> Unit
    ) : this(context) {
        mRedPacket = redPacket
        mCallBack = callBack
    }

    private lateinit var binding: LayoutFamilyRecruitmentRedPacketBinding
    private lateinit var mViewModel: RedPacketDetailViewModel
    private lateinit var mRedPacket: RecruitRedPacket
    /**
     * Receives the packet and a flag: true from handleOpenRedPacket, false from the three failure
     * handlers.
     */
    private lateinit var mCallBack: (redPacket: RecruitRedPacket, pack: Boolean) -> Unit

    override fun getImplLayoutId(): Int {
        return R.layout.layout_family_recruitment_red_packet
    }

    override fun onCreate() {
        super.onCreate()
        // Binds to popupImplView, the view inflated from the layout named in getImplLayoutId.
        binding = LayoutFamilyRecruitmentRedPacketBinding.bind(popupImplView)
        // Built straight from the application factory rather than through a lifecycle owner's
        // store, so this popup owns its instance and each onCreate makes a new one.
        mViewModel =
            ViewModelProvider.AndroidViewModelFactory.getInstance(App.instance)
                .create(RedPacketDetailViewModel::class.java)
        // Click listeners are registered only here, so onClick cannot fire before onCreate has
        // run.
        handleUnPackRedPacket()
    }

    override fun onDismiss() {
        super.onDismiss()
        // Hides any soft keyboard that is still open when the popup closes.
        KeyboardUtils.hideSoftInput(this)
    }

    /**
     * The single handler for all three views that handleUnPackRedPacket wires to this popup.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.svg_open_red_packet -> {
                binding.svgOpenRedPacket.apply {
                    // The button is disabled before the request so that a second tap cannot send
                    // another open call. No path re-enables it.
                    isEnabled = false
                    isClickable = false
                    stopAnimation()
                }
                mViewModel.openGroupRedPacket(
                    mRedPacket.redPacketId, {
                        // A reply of "0" takes the same path as a packet that has run out. Any
                        // other string, such as "12", is passed on and shown as the coin text.
                        if (it != "0") {
                            handleOpenRedPacket(it)
                        } else {
                            handlePacketOver()
                        }
                    }, { errCode, errMsg ->
                        when (errCode) {
                            // 红包已抢光
                            131003 -> {
                                handlePacketOver()
                            }
                            // 红包已过期
                            131014 -> {
                                handlePacketInvalid()
                            }
                            else -> {
                                // Any other error code puts the error message into the description
                                // line.
                                handlePacketError(errMsg)
                            }
                        }
                    }
                )
            }
            R.id.tv_check_red_packet_pack_detail -> {
                // Opens the detail screen for this packet's id, then closes the popup.
                RedPacketDetailActivity.actionStart(
                    context,
                    mRedPacket.redPacketId,
                    2
                )
                dismiss()
            }

            R.id.iv_close_red_packet -> {
                dismiss()
            }
        }
    }

    /**
     * All three failure handlers report false, replace the description text and hide the open
     * button. After that, the popup can only be closed or used to view details.
     */
    private fun handlePacketOver() {
        mCallBack.invoke(mRedPacket, false)
        binding.tvPackRedPacketJoinFamilyDes.text = "来晚一步，抢光了"
        binding.svgOpenRedPacket.apply {
            isEnabled = false
            isClickable = false
            this.setVisible(false)
        }
    }

    private fun handlePacketInvalid() {
        // The shared packet object is marked before the callback runs, so the receiver already
        // sees invalid set to true.
        mRedPacket.invalid = true
        mCallBack.invoke(mRedPacket, false)
        binding.tvPackRedPacketJoinFamilyDes.text = "红包已过期"
        binding.svgOpenRedPacket.apply {
            isEnabled = false
            isClickable = false
            this.setVisible(false)
        }
    }

    private fun handlePacketError(content: String) {
        mCallBack.invoke(mRedPacket, false)
        binding.tvPackRedPacketJoinFamilyDes.text = content
        binding.svgOpenRedPacket.apply {
            isEnabled = false
            isClickable = false
            this.setVisible(false)
        }
    }

    /**
     * Fills in the unopened view and points the open, close and detail views at this popup's
     * onClick.
     */
    private fun handleUnPackRedPacket() {
        /**
         * 家族头像
         */
        binding.rivFamilyAvatar.run {
            ImageLoaderUtil.loadAvatar(this, mRedPacket.familyAvatar)
        }
        /**
         * 家族名称
         */
        binding.tvFamilyName.run { text = mRedPacket.familyName }
        /**
         * 立即开启红包
         */
        binding.svgOpenRedPacket.setOnClickListener(this)
        /**
         * 关闭红包
         */
        binding.ivCloseRedPacket.setOnClickListener(this)
        /**
         * 查看红包详情
         */
        binding.tvCheckRedPacketPackDetail.setOnClickListener(this)
    }

    @SuppressLint("SetTextI18n")
    private fun handleOpenRedPacket(earning: String) {
        // The caller learns of success before the animation plays. The layout switch waits for the
        // SvgUtil callback.
        mCallBack.invoke(mRedPacket, true)
        SvgUtil.loadSvg(
            "svg_red_packet_animation.svga",
            binding.svgRedPacketBg, 1,
            callBack = {
                binding.rlRedPacketPackedContainer.setGone(false)
                binding.rlRedPacketUnpackContainer.setGone(true)
                binding.tvComeWhichFamily.run {
                    // Swaps the unopened container for the opened one, then fills in the family
                    // name and the earned amount.
                    text = "${mRedPacket.familyName}招募红包"
                }
                binding.tvRedPacketPackCoin.run {
                    text = earning
                }
            }
        )
    }
}
