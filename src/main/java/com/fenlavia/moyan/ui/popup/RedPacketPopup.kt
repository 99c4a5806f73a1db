/*
 * A centered popup that shows one red packet, lets the user open it through the view model, and
 * then switches its layout to one of four outcomes. Creation binds the layout, builds the view
 * model and wires the three clickable views, while beforeShow loads the background and the
 * open-button animation. Tapping open disables the button and sends the request; the result value
 * or error code picks the claimed sequence or the finished, invalid or error handler. Each outcome
 * reports back through the callback with a flag for whether the packet was claimed, and dismissing
 * releases the shared media player.
 */
package com.fenlavia.moyan.ui.popup

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.lifecycle.ViewModelProvider
import com.lxj.xpopup.core.CenterPopupView
import com.fenlavia.moyan.App
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.chat.RedPacketDao
import com.fenlavia.moyan.bean.chat.RedPacketData
import com.fenlavia.moyan.dao.LitePalUtils
import com.fenlavia.moyan.databinding.LayoutRedPacketBinding
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.ui.activity.redpacket.RedPacketDetailActivity
import com.fenlavia.moyan.ui.viewmodel.RedPacketDetailViewModel
import com.fenlavia.moyan.utils.MediaPlayerHelper
import com.fenlavia.moyan.utils.SvgUtil
import com.blankj.utilcode.util.GsonUtils

class RedPacketPopup : CenterPopupView, View.OnClickListener {
    private lateinit var binding: LayoutRedPacketBinding
    private lateinit var mViewModel: RedPacketDetailViewModel
    /**
     * Set only by the three-argument constructor; with the one-argument constructor mRedPacketInfo
     * stays null, so the open click and every handler's null-guarded block skip calling it.
     */
    private lateinit var mCallBack: (redPacketInfo: RedPacketData, pack: Boolean) -> Unit
    private var mRedPacketInfo: RedPacketData? = null
    constructor(context: Context) : super(context)
    constructor(
        context: Context,
        redPacketData: RedPacketData,
        callBack: (redPacketInfo: RedPacketData, pack: Boolean) -> Unit
    ) : this(context) {
        mRedPacketInfo = redPacketData
        mCallBack = callBack
    }

    fun getRedPacketInfo() = mRedPacketInfo

    override fun beforeShow() {
        super.beforeShow()
        binding.ivRedPacketBg.setImageResource(R.mipmap.img_red_packet_bg)
        SvgUtil.loadSvg("svg_open_red_packet.svga", binding.ivOpenRedPacket)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_close_red_packet -> {
                dismiss()
            }
            R.id.tv_check_red_packet -> {
                mRedPacketInfo?.redPacketId?.let { RedPacketDetailActivity.actionStart(context, it, 1) }
                dismiss()
            }
            R.id.iv_open_red_packet -> {
                binding.ivOpenRedPacket.apply {
                    // Disabled before the request goes out so repeated taps cannot send a second
                    // open request; nothing in this class enables it again.
                    isEnabled = false
                    isClickable = false
                }
                mRedPacketInfo?.redPacketId?.let {
                    // The success lambda gets a result string, where "0" goes to the finished
                    // handler; in the error lambda, code 131003 also counts as finished, 131014 as
                    // invalid, and any other code shows the returned content.
                    mViewModel.openGroupRedPacket(it, {
                        binding.ivOpenRedPacket.stopAnimation()
                        // "0" means nothing was left to receive
                        if (it != "0")
                            handlePackRedPacket(it)
                        else
                            handlePacketOver()
                    }, { error, content ->
                        binding.ivOpenRedPacket.stopAnimation()
                        when (error) {
                            131003 -> handlePacketOver()
                            131014 -> handlePacketInvalid()
                            else -> handlePacketError(content)
                        }
                    })
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // Must run before beforeShow, which already uses the binding; popupImplView is the view
        // inflated from getImplLayoutId.
        binding = LayoutRedPacketBinding.bind(popupImplView)
        mViewModel =
            ViewModelProvider.AndroidViewModelFactory.getInstance(App.instance).create(RedPacketDetailViewModel::class.java)
        binding.ivCloseRedPacket.setOnClickListener(this)
        binding.tvCheckRedPacket.setOnClickListener(this)
        binding.ivOpenRedPacket.apply {
            setOnClickListener(this@RedPacketPopup)
            setGone(false)
        }
        binding.tvRedPacketFrom.text = "来自\n${mRedPacketInfo?.fromUser}的红包"
    }

    @SuppressLint("SetTextI18n")
    private fun handlePacketOver() {
        // The JSON round trip turns the RedPacketData into a RedPacketDao by matching field names,
        // so only fields both types share reach the recorded copy.
        LitePalUtils.recordRedPacketMessage(GsonUtils.fromJson(GsonUtils.toJson(mRedPacketInfo), RedPacketDao::class.java))
        binding.tvRedPacketOver.visibility = View.VISIBLE
        binding.tvCheckRedPacket.visibility = View.VISIBLE
        binding.tvRedPacketFrom.text = "来自\n${mRedPacketInfo?.fromUser}的红包"
        binding.tvRedPacketOver.text = "来晚一步，领完啦~"
        mRedPacketInfo?.apply {
            mCallBack.invoke(this, false)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun handlePacketInvalid() {
        // Set before serializing so the recorded copy carries the invalid flag.
        mRedPacketInfo?.invalid = true
        LitePalUtils.recordRedPacketMessage(GsonUtils.fromJson(GsonUtils.toJson(mRedPacketInfo), RedPacketDao::class.java))
        binding.tvRedPacketOver.visibility = View.VISIBLE
        binding.tvCheckRedPacket.visibility = View.VISIBLE
        binding.tvRedPacketFrom.text = "来自\n${mRedPacketInfo?.fromUser}的红包"
        binding.tvRedPacketOver.text = "来晚一步，过期啦~"
        mRedPacketInfo?.apply {
            mCallBack.invoke(this, false)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun handlePacketError(content: String) {
        binding.tvRedPacketOver.visibility = View.VISIBLE
        // Unlike the finished and invalid cases, a generic error hides the check button and
        // records nothing locally.
        binding.tvCheckRedPacket.visibility = View.GONE
        binding.tvRedPacketFrom.text = "来自\n${mRedPacketInfo?.fromUser}的红包"
        binding.tvRedPacketOver.text = content
        mRedPacketInfo?.apply {
            mCallBack.invoke(this, false)
        }
    }

    private fun handlePackRedPacket(earning: String) {
        mRedPacketInfo?.apply {
            // The caller hears of the claim at once, before any animation runs.
            mCallBack.invoke(this, true)
        }
        // A 200 ms fade of the description; at its start the sender line is hidden and the button
        // locked again, and at its end the sound plays and the amount texts are filled in.
        val animation = AlphaAnimation(1f, 0f).apply {
            duration = 200L
        }
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {
                binding.tvRedPacketFrom.visibility = View.GONE
                binding.ivOpenRedPacket.apply {
                    isClickable = false
                    isEnabled = false
                }
            }

            @SuppressLint("SetTextI18n")
            override fun onAnimationEnd(p0: Animation?) {
                MediaPlayerHelper.getInstance().playAsset(context, "voice_exchange_success.wav", false)
                binding.tvRedPacketDes.visibility = View.INVISIBLE
                binding.tvCheckRedPacket.visibility = View.VISIBLE
                binding.tvEarningType.text = "金币"
                // Shows the result string from the view model as it came, with the unit text set
                // on the line above.
                binding.tvRedPacketAmount.text = earning
                binding.tvRedPacketContent.text = "来自\n${mRedPacketInfo?.fromUser}的红包"
                binding.tvRedPacketAccountDes.text = "已存入账户，可以用来搭讪哦~"
            }

            override fun onAnimationRepeat(p0: Animation?) {

            }

        })
        binding.tvRedPacketDes.startAnimation(animation)
        // The background animation is loaded with an extra argument of 1, and when its callback
        // fires the amount block and account note are shown and faded in.
        SvgUtil.loadSvg("svg_red_packet_animation.svga", binding.ivRedPacketBg, 1, callBack = {
            binding.llOpenRedPacketDes.visibility = View.VISIBLE
            binding.tvRedPacketAccountDes.visibility = View.VISIBLE
            AlphaAnimation(0f, 1f).apply {
                duration = 200L
                // The same fade-in instance is attached to both views on the next lines, so they
                // fade in together.
                start()
                binding.llOpenRedPacketDes.startAnimation(this)
                binding.tvRedPacketAccountDes.startAnimation(this)
            }
        })
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_red_packet
    }

    override fun onDismiss() {
        super.onDismiss()
        // Releases the player that onAnimationEnd may have started, so the success sound stops
        // with the popup.
        MediaPlayerHelper.getInstance().release()
    }
}
