/*
 * Shows one red packet's details. initView reads the packet id and type from the launch intent,
 * sets the type-specific title, builds the receiver list and asks the view model to query the
 * packet. initObserver then fills the header, the count line, the viewer's own earning and the
 * sorted receiver list each time the LiveData emits. mEnvelopeType is set in initView and read by
 * the observer to tell exclusive packets apart.
 */
package com.fenlavia.moyan.ui.activity.redpacket

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.RedPacketAdapter
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.databinding.ActivityRedPacketDetailBinding
import com.fenlavia.moyan.kt.isSelf
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.ui.activity.mine.PersonalCenterActivity
import com.fenlavia.moyan.ui.viewmodel.RedPacketDetailViewModel
import com.fenlavia.moyan.utils.ImageLoaderUtil

/**
 * 红包详情页
 */
class RedPacketDetailActivity : BaseActivity<RedPacketDetailViewModel>() {

    /**
     * The first access to binding inflates the layout and sets it as the content view. The
     * lifecycle owner is assigned only when the generated binding is a ViewDataBinding.
     */
    private val binding: ActivityRedPacketDetailBinding by lazy {
        ActivityRedPacketDetailBinding.inflate(layoutInflater).apply {
            setContentView(this.root)
            val viewBinding: ViewBinding = this
            if (viewBinding is ViewDataBinding) viewBinding.lifecycleOwner = this@RedPacketDetailActivity
        }
    }

    /**
     * initRecycler assigns this before initView issues the query, and the observer calls showLuck
     * and setList on it.
     */
    private lateinit var mAdapter: RedPacketAdapter

    // 1 红包, 2 招募红包, 3 专属红包
    private var mEnvelopeType = 0

    override fun viewModelClass() = RedPacketDetailViewModel::class.java

    @SuppressLint("SetTextI18n")
    override fun initObserver() {
        mViewModel.redPacketDetailInfoLiveData.observe(this) { redpacketDetail ->
            ImageLoaderUtil.loadAvatar(binding.civUserAvatar, redpacketDetail.ownerAvatar)
            binding.tvUserName.text = "${redpacketDetail.ownerName}的红包"
            binding.tvRedPacketGreeting.text = redpacketDetail.title
            // With remainder 0 the status is "已被领完". With qty 5, remainder 3 and expired, the
            // count line becomes "共5个红包,还剩3个已过期".
            var status = if (redpacketDetail.remainder == 0)
                "已被领完" else "还剩${redpacketDetail.remainder}个"
            // The luck marker is shown only when every packet is claimed and the type is not 3
            // (exclusive).
            mAdapter.showLuck(mEnvelopeType != 3 && redpacketDetail.remainder == 0)
            if (redpacketDetail.expired)
                status += "已过期"
            binding.tvRedPacketNum.text = "共${redpacketDetail.qty}个红包,${status}"
            var isSelfReceive = false
            // The loop does not break, so if the viewer matches more than one receiver, the last
            // match's amount is displayed.
            redpacketDetail.receivers?.let {
                for (receiver in it) {
                    if (isSelf(receiver.userId)) {
                        binding.rlRedpacketEarning.setGone(false)
                        binding.llWhoSendRedPacket.setGone(true)
                        binding.tvEarningAmount.text = receiver.amount.toString()
                        isSelfReceive = true
                    }
                }
            }
            //判断是专属红包，且自己没有领取
            if (mEnvelopeType == 3 && !isSelfReceive) {
                binding.llWhoSendRedPacket.setGone(false)
                binding.tvReceiverExclusive.text =
                    if (isSelf(redpacketDetail.ownerId)) "这是您发送的红包" else "${redpacketDetail.receiverName}的专属红包"
            }
            // Receivers are listed by amount, highest first. A null receivers list passes null to
            // setList.
            mAdapter.setList(redpacketDetail.receivers?.sortedByDescending { it.amount })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra gives 0, which matches no branch below, so no title is set.
        mEnvelopeType = intent.getIntExtra(EXTRA_RED_PACKET_TYPE, 0)
        when (mEnvelopeType) {
            2 ->
                binding.titleBarRedPacket.setTitle("${resources.getString(R.string.app_name)}招募红包")
            1 ->
                binding.titleBarRedPacket.setTitle("${resources.getString(R.string.app_name)}红包")
            3 -> {
                binding.tvExclusiveTag.setGone(false)
                binding.titleBarRedPacket.setTitle("${resources.getString(R.string.app_name)}专属红包")
            }
        }
        initRecycler()
        // Without an id no query is made and the page stays unfilled.
        intent.getStringExtra(EXTRA_RED_PACKET_ID)?.let {
            mViewModel.queryRedPacketState(it)
        }
    }

    private fun initRecycler() {
        mAdapter = RedPacketAdapter()
        binding.recyclerRedPacket.layoutManager = LinearLayoutManager(this)
        binding.recyclerRedPacket.adapter = mAdapter
        // Item positions refer to the sorted list passed to setList, so the click opens the
        // profile of the receiver the user tapped.
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            PersonalCenterActivity.actionStart(
                this@RedPacketDetailActivity,
                item.userId, item.avatar
            )
        }
    }

    override fun translateStatus() = true

    override fun getLayoutId() = R.layout.activity_red_packet_detail

    override fun getPageName() = "红包详情"

    override fun darkMode() = false

    companion object {

        private const val EXTRA_RED_PACKET_ID = "extra_packet_id"
        private const val EXTRA_RED_PACKET_TYPE = "extra_packet_type"

        /**
         * @param redPacketId 红包ID
         * @param type 红包类型：1 红包, 2 招募红包, 3 专属红包
         */
        fun actionStart(context: Context, redPacketId: String, type: Int) {
            // The extra keys are private, so this is the way other classes supply the id and type
            // that initView reads.
            context.startActivity(Intent(context, RedPacketDetailActivity::class.java).apply {
                putExtra(EXTRA_RED_PACKET_ID, redPacketId)
                putExtra(EXTRA_RED_PACKET_TYPE, type)
            })
        }

    }

}
