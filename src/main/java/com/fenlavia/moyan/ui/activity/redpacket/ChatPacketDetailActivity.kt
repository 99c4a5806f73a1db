/*
 * Shows the details of a one-to-one red packet. actionStart packs the packet id, whether the
 * viewer sent it, and its list position into the Intent. initView reads them back and asks the
 * view model to load the packet. The observer registered in initObserver then draws one of three
 * states: expired and refunded, claimed, or still waiting. For an expired packet it also marks the
 * stored local record invalid and posts an event so the previous list can redraw that row.
 */
package com.fenlavia.moyan.ui.activity.redpacket

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.dao.LitePalUtils
import com.fenlavia.moyan.databinding.ActivityChatPacketDetailBinding
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.kt.millis2StringFormat
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.ui.viewmodel.RedPacketDetailViewModel
import com.fenlavia.moyan.utils.ImageLoaderUtil
import org.greenrobot.eventbus.EventBus

/**
 * 私聊红包详情
 */
class ChatPacketDetailActivity : BaseActivity<RedPacketDetailViewModel>() {

    companion object {
        private const val EXTRA_RED_PACKET_ID = "extra_packet_id" //红包id
        private const val EXTRA_RED_PACKET_POSITION = "extra_packet_position" //位置
        private const val EXTRA_RED_PACKET_SENDER = "extra_packet_sender" //是否是发红包的

        /**
         * With the defaults, a plain call opens the page as the receiver, with no list position to
         * refresh.
         */
        fun actionStart(
            context: Context,
            redPacketId: String,
            isSender: Boolean = false,
            position: Int = -1
        ) {
            context.startActivity(Intent(context, ChatPacketDetailActivity::class.java).apply {
                putExtra(EXTRA_RED_PACKET_ID, redPacketId)
                putExtra(EXTRA_RED_PACKET_POSITION, position)
                putExtra(EXTRA_RED_PACKET_SENDER, isSender)
            })
        }
    }

    /**
     * The first access inflates the layout and also sets its root as the content view.
     */
    private val binding: ActivityChatPacketDetailBinding by lazy {
        ActivityChatPacketDetailBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    /**
     * Stays "0" when the launching Intent carries no id.
     */
    private var mRedPacketId: String = "0" //红包id
    private var mIsSender: Boolean = false //是否是发红包的

    override fun getPageName(): String = "私聊红包详情"

    override fun viewModelClass(): Class<RedPacketDetailViewModel> =
        RedPacketDetailViewModel::class.java

    override fun darkMode(): Boolean = false

    override fun translateStatus(): Boolean = true

    override fun getLayoutId(): Int = R.layout.activity_chat_packet_detail

    override fun initObserver() {
        //观察红包详情
        observerPacketState()
    }

    /**
     * The thank button posts refresh code 1045 before finishing, so subscribers are told even
     * though the page closes. The extras are read before chatUnpackingPacket because the
     * observer's wording depends on mIsSender.
     */
    override fun initView(savedInstanceState: Bundle?) {
        //发送刷新事件并关闭页面
        binding.actionThankPacket.setOnClickListener { EventBus.getDefault().post(RefreshPageEvent(1045)); finish() }
        //是否是发红包
        mIsSender = intent.getBooleanExtra(EXTRA_RED_PACKET_SENDER, false)
        //取出红包id
        mRedPacketId = intent.getStringExtra(EXTRA_RED_PACKET_ID) ?: "0"
        //得到红包数据
        mViewModel.chatUnpackingPacket(mRedPacketId)
    }

    /**
     * 观察红包详情
     */
    @SuppressLint("SetTextI18n")
    private fun observerPacketState() {
        //观察得到的请求
        mViewModel.chatUnpackingLiveData.observe(this) {

            // Null emissions are ignored, and the views keep what they last showed.
            if (it == null) return@observe

            //头像
            ImageLoaderUtil.loadAvatar(binding.civSenderUserAvatar, it.ownerAvatar)
            //用户名
            binding.tvUserNameTitle.text = it.ownerName + "的红包"
            //标题
            binding.tvRedPacketGreeting.text = it.title
            // An expired packet hides the earnings block and shows the waiting block with refund
            // text, worded differently for sender and receiver.
            if (it.invalid) {
                //红包超时了,退款
                binding.llPacketEarning.setGone(true)
                binding.llPacketWaitOpen.setGone(false)
                binding.tvPacketTotalDes.text = "红包金额${it.amount}金币"
                binding.tvPacketTotalAmount.text =
                    "${if (mIsSender) "对方未领取" else "红包领取超时"}，金币已退回"
                //标记本地红包已失效
                if (LitePalUtils.checkRedPacketExit(mRedPacketId) != null) {
                    // Only a packet already stored locally is flagged invalid and saved, so the
                    // refresh event is sent only when such a record exists.
                    val exit = LitePalUtils.checkRedPacketExit(mRedPacketId)!!
                    exit.invalid = true
                    LitePalUtils.updateRedPacket(exit)
                    //通知列表刷新对应位置(position由上一个界面传入)
                    val position = intent.getIntExtra(EXTRA_RED_PACKET_POSITION, -1)
                    // -1 is the default from actionStart and means no list row. For example,
                    // position 3 posts RefreshPageEvent(1043, 3).
                    if (position != -1) {
                        EventBus.getDefault()
                            .post(RefreshPageEvent(1043, position))
                    }
                }
            } else {
                //有领取记录时显示领取信息
                if (it.receiver != null) {
                    // For a claimed packet, the sender sees the receiver's row, with the time
                    // formatted from receiveTime millis. The receiver sees the amount as their
                    // earnings.
                    if (mIsSender) { //我是发送方
                        binding.llReceiverInfo.setGone(false)
                        //1个红包共金币
                        binding.tvRedPacketInfo.text = "1个红包共${it.amount}金币"
                        //对方信息
                        ImageLoaderUtil.loadAvatar(
                            binding.includeRedPacket.civUserAvatar,
                            it.receiver!!.avatar
                        )
                        binding.includeRedPacket.tvUserName.text = it.receiver!!.userName
                        binding.includeRedPacket.tvRedPacketTime.text =
                            it.receiver!!.receiveTime.millis2StringFormat()
                        binding.includeRedPacket.tvRedPacketAmount.text =
                            "${it.receiver!!.earning}金币"
                    } else { //我是领取方
                        binding.llPacketWaitOpen.setGone(true)
                        binding.llPacketEarning.setGone(false)
                        //收款数
                        binding.tvEarningAmount.text = "${it.amount}"
                        // In this branch mIsSender is false, so the thank button is shown.
                        binding.actionThankPacket.setGone(mIsSender)
                    }
                } else { //领取记录为空(显示待领取)
                    // Without a receiver record the packet is still unclaimed, so the waiting
                    // block shows the total amount.
                    binding.llPacketEarning.setGone(true)
                    binding.llPacketWaitOpen.setGone(false)
                    binding.tvPacketTotalAmount.text = "红包金额${it.amount}金币，等待对方领取"
                }
            }
        }
    }
}
