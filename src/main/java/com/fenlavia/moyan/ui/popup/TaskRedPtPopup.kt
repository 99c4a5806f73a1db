/*
 * Shows a centered reward popup for a completed task and reveals the reward when it is opened.
 * onCreate deletes the stored initial red packet records, binds the layout and shows the task
 * name. Tapping the open icon fades the name out, plays a sound, writes the reward amounts and
 * starts an SVGA animation whose trailing block fades the reward details in. Dismissal releases
 * the shared media player and then calls mCallBack. Only the secondary constructor assigns
 * mCallBack and mTaskDoneInfo.
 */
package com.fenlavia.moyan.ui.popup

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import com.lxj.xpopup.core.CenterPopupView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.TaskDoneInfo
import com.fenlavia.moyan.dao.LitePalUtils
import com.fenlavia.moyan.databinding.LayoutAccostRedPacketBinding
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.utils.MediaPlayerHelper
import com.fenlavia.moyan.utils.SvgUtil

/**
 * 做任务红包弹框
 */
class TaskRedPtPopup(context: Context) : CenterPopupView(context), View.OnClickListener {

    /**
     * Stays null when the primary constructor is used; every read below goes through safe calls.
     */
    private var mTaskDoneInfo: TaskDoneInfo? = null
    private lateinit var mCallBack: () -> Unit
    private lateinit var binding: LayoutAccostRedPacketBinding

    constructor(
        context: Context,
        taskDoneInfo: TaskDoneInfo,
        callBack: () -> Unit = {}
    ) : this(context) {
        this.mTaskDoneInfo = taskDoneInfo
        this.mCallBack = callBack
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_accost_red_packet
    }

    override fun doAfterShow() {
        super.doAfterShow()
        SvgUtil.loadSvg("svg_open_red_packet.svga", binding.ivOpenRedPacket)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        LitePalUtils.deleteInitRedPacket()
        // binding is assigned only here, so doAfterShow and onClick rely on onCreate having run
        // first.
        binding = LayoutAccostRedPacketBinding.bind(popupImplView)
        binding.apply {
            ivCloseRedPacket.setOnClickListener(this@TaskRedPtPopup)
            ivOpenRedPacket.setOnClickListener(this@TaskRedPtPopup)
            tvRedPacketDes.text = mTaskDoneInfo?.taskName
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close_red_packet -> dismiss()
            R.id.iv_open_red_packet -> {
                var alphaAn: AlphaAnimation
                //开红包
                binding.ivOpenRedPacket.apply {
                    // Disables the icon at once, so repeated taps cannot restart the animation or
                    // the reward display.
                    isEnabled = false
                    isClickable = false
                    //隐藏开图标 并播放动画
                    alphaAn = AlphaAnimation(1f, 0f).apply { duration = 200 }
                    alphaAn.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation?) {
                            binding.ivOpenRedPacket.apply {
                                isEnabled = false
                                isClickable = false
                            }
                        }

                        @SuppressLint("SetTextI18n")
                        override fun onAnimationEnd(animation: Animation?) {
                            binding.tvRedPacketDes.setGone(true)
                            binding.ivOpenRedPacket.stopAnimation()
                            //开红包音效
                            MediaPlayerHelper.getInstance()
                                .playAsset(
                                    this@TaskRedPtPopup.context,
                                    "voice_exchange_success.wav",
                                    false
                                )
                            // When both rewards are positive, the diamond value is the main amount
                            // and the balance is named as a bonus. For example, balance 50 and
                            // diamond 1.5 show "1.5" and "再赠送50金币". The return skips the "红包"
                            // suffix added at the end.
                            if ((mTaskDoneInfo?.balance
                                    ?: 0) > 0 && (mTaskDoneInfo?.diamond
                                    ?: 0.0) > 0
                            ) {
                                //优先去展示赠送 金额
                                binding.tvRedPacketAmount.text =
                                    mTaskDoneInfo?.diamond.toString()
                                binding.tvAmountDes.visibility = View.VISIBLE
                                binding.tvEarningType.text =
                                    "再赠送${mTaskDoneInfo?.balance}金币"
                                binding.tvRedPacketContent.text =
                                    mTaskDoneInfo?.taskName
                                binding.tvRedPacketAccountDes.text =
                                    "已存入账户，可以用来提现哦~"
                                return
                            } else if (mTaskDoneInfo?.balance != 0) {
                                binding.tvRedPacketAmount.text =
                                    mTaskDoneInfo?.balance.toString()
                                binding.tvEarningType.text = "金币"
                                binding.tvRedPacketAccountDes.text =
                                    "已存入账户，可以用来搭讪哦~"
                            } else {
                                binding.tvRedPacketAmount.text =
                                    mTaskDoneInfo?.diamond.toString()
                                binding.tvEarningType.text = "元"
                                binding.tvRedPacketAccountDes.text =
                                    "已存入账户，可以用来提现哦~"
                            }
                            // Reached only by the two single-reward branches, which append "红包" to
                            // the task name.
                            binding.tvRedPacketContent.text = mTaskDoneInfo?.taskName + "红包"
                        }

                        override fun onAnimationRepeat(animation: Animation?) {}
                    })

                    alphaAn.start()
                    // Fades the task name out over 200 ms. The listener above then hides it and
                    // fills in the reward fields.
                    binding.tvRedPacketDes.startAnimation(alphaAn)
                    // The trailing block passed here reveals the reward description and the
                    // account note.
                    SvgUtil.loadSvg(
                        "svg_red_packet_animation.svga",
                        binding.ivRedPacketBg,
                        1
                    ) {
                        binding.tvRedPacketAccountDes.visibility = View.VISIBLE
                        binding.llOpenRedPacketDes.visibility = View.VISIBLE
                        // Replaces alphaAn with a fade-in, and one instance animates both revealed
                        // views together.
                        alphaAn = AlphaAnimation(0f, 1f).apply {
                            duration = 200
                        }
                        alphaAn.start()
                        binding.llOpenRedPacketDes.startAnimation(alphaAn)
                        binding.tvRedPacketAccountDes.startAnimation(alphaAn)
                    }
                }
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Releases the media player used for the opening sound before the caller's callback runs.
        MediaPlayerHelper.getInstance().release()
        mCallBack.invoke()
    }
}
