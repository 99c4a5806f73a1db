/*
 * Shows a centered dialog for one chat red packet; the secondary constructor supplies the packet
 * data and a result callback. onCreate binds the views, creates a view model and observes its
 * unpacking result against the host activity. Tapping the open image asks the view model to
 * unpack. Each result then drives either a too-late message or a reveal animation, and is passed
 * on to the callback. onDismiss releases the shared audio player and detaches the observer.
 */
package com.fenlavia.moyan.ui.popup

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.GsonUtils
import com.lxj.xpopup.core.CenterPopupView
import com.fenlavia.moyan.App
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.chat.RedPacketDao
import com.fenlavia.moyan.bean.chat.RedPacketData
import com.fenlavia.moyan.bean.chat.group.ChatUnpackingData
import com.fenlavia.moyan.dao.LitePalUtils
import com.fenlavia.moyan.databinding.LayoutRedPacketBinding
import com.fenlavia.moyan.ui.activity.redpacket.ChatPacketDetailActivity
import com.fenlavia.moyan.ui.viewmodel.RedPacketDetailViewModel
import com.fenlavia.moyan.utils.MediaPlayerHelper
import com.fenlavia.moyan.utils.SvgUtil

class ChatPacketPopup(context: Context) : CenterPopupView(context), View.OnClickListener {

    private lateinit var mViewModel: RedPacketDetailViewModel

    private var mRedPacketInfo: RedPacketData? = null

    /**
     * Only the secondary constructor sets this, and it must be set before any unpacking result
     * arrives, because the observer invokes it on every result.
     */
    private lateinit var mCallBack: ((ChatUnpackingData) -> Unit)

    private lateinit var binding: LayoutRedPacketBinding

    constructor(
        context: Context,
        redPacketData: RedPacketData,
        callBack: (ChatUnpackingData) -> Unit
    ) : this(context) {
        this.mRedPacketInfo = redPacketData
        this.mCallBack = callBack
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_red_packet
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        binding = LayoutRedPacketBinding.bind(popupImplView)
        // Created straight from the application factory rather than fetched from a ViewModelStore,
        // so each popup gets its own instance.
        mViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(App.instance)
            .create(RedPacketDetailViewModel::class.java)
        binding.ivCloseRedPacket.setOnClickListener(this)
        binding.tvCheckRedPacket.setOnClickListener(this)
        binding.ivOpenRedPacket.setOnClickListener(this)

        binding.ivOpenRedPacket.visibility = VISIBLE
        binding.tvRedPacketFrom.text = "来自\n${mRedPacketInfo?.fromUser}的红包"
        initObserver()
    }

    override fun doAfterShow() {
        super.doAfterShow()
        // The opening animation loads only after the popup has finished showing.
        SvgUtil.loadSvg("svg_open_red_packet.svga", binding.ivOpenRedPacket)
    }

    override fun onDismiss() {
        super.onDismiss()
        // Frees the shared player, which the success path may have started.
        MediaPlayerHelper.getInstance().release()
        // Detaches the result observer so the host activity no longer holds this popup.
        mViewModel.chatUnpackingLiveData.removeObservers(context as FragmentActivity)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_close_red_packet -> {
                dismiss()
            }

            R.id.tv_check_red_packet -> {
                mRedPacketInfo?.redPacketId?.let {
                    // Dismisses before navigating; nothing happens when the packet has no id.
                    dismiss()
                    ChatPacketDetailActivity.actionStart(context, it)
                }
            }

            R.id.iv_open_red_packet -> {
                // Disables the open image before the request, so repeated taps cannot send a
                // second unpack request.
                binding.ivOpenRedPacket.isEnabled = false
                binding.ivOpenRedPacket.isClickable = false
                binding.ivOpenRedPacket.stopAnimation()
                mRedPacketInfo?.redPacketId?.let {
                    mViewModel.chatUnpackingPacket(it, true)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initObserver() {
        // Requires the context to be a FragmentActivity; the observer lives as long as that
        // activity unless onDismiss removes it.
        mViewModel.chatUnpackingLiveData.observe(context as FragmentActivity) {
            // An invalid, already received or non-positive result shows a too-late message instead
            // of an amount. For example, invalid false, received false and amount 0 takes the
            // inner else branch.
            if (it.invalid || it.received || it.amount <= 0) {
                if (it.invalid && !it.received) {
                    // Only an invalid packet the user has not received is marked invalid locally.
                    // A JSON round trip copies the data into a RedPacketDao so it can be recorded.
                    mRedPacketInfo?.invalid = true
                    LitePalUtils.recordRedPacketMessage(
                        GsonUtils.fromJson(GsonUtils.toJson(mRedPacketInfo), RedPacketDao::class.java)
                    )
                    binding.tvRedPacketOver.visibility = VISIBLE
                    binding.tvCheckRedPacket.visibility = VISIBLE
                    binding.tvRedPacketFrom.text = "来自\n${mRedPacketInfo?.fromUser}的红包"
                    binding.tvRedPacketOver.text = "来晚一步，过期了"
                } else {
                    binding.tvRedPacketOver.visibility = VISIBLE
                    binding.tvCheckRedPacket.visibility = VISIBLE
                    binding.tvRedPacketFrom.text = "来自\n${mRedPacketInfo?.fromUser}的红包"
                    binding.tvRedPacketOver.text = "来晚一步，领完了"
                }
            } else {
                // On success, the description fades out over 200 ms, and only when that ends does
                // the sound play and the amount appear.
                val alphaAnimation = AlphaAnimation(1F, 0F).apply {
                    duration = 200
                }
                alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                        binding.tvRedPacketFrom.visibility = GONE
                        binding.ivOpenRedPacket.apply {
                            isClickable = false
                            isEnabled = false
                        }
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        MediaPlayerHelper.getInstance()
                            .playAsset(context, "voice_exchange_success.wav", false)
                        binding.tvRedPacketDes.visibility = INVISIBLE
                        binding.tvCheckRedPacket.visibility = VISIBLE
                        binding.tvEarningType.text = "金币"
                        binding.tvRedPacketAmount.text = it.amount.toString()
                        binding.tvRedPacketContent.text =
                            "来自\n${mRedPacketInfo?.fromUser}的红包"
                        binding.tvRedPacketAccountDes.text = "已存入账户，可以用来搭讪哦~"
                    }

                    override fun onAnimationRepeat(animation: Animation?) {}
                })
                binding.tvRedPacketDes.startAnimation(alphaAnimation)
                // Runs alongside the fade; its callback fades the amount block and account text
                // back in with one shared 200 ms animation.
                SvgUtil.loadSvg("svg_red_packet_animation.svga", binding.ivRedPacketBg, 1) {
                    binding.llOpenRedPacketDes.visibility = VISIBLE
                    binding.tvRedPacketAccountDes.visibility = VISIBLE
                    val curAlphaAnimation = AlphaAnimation(0F, 1F).apply {
                        duration = 200
                    }
                    curAlphaAnimation.start()
                    binding.llOpenRedPacketDes.startAnimation(curAlphaAnimation)
                    binding.tvRedPacketAccountDes.startAnimation(curAlphaAnimation)
                }
            }
            // Runs for every result, success or not, right after the UI work starts, so animations
            // may still be running.
            mCallBack.invoke(it)
        }
    }
}
