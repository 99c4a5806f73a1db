package com.fenlavia.moyan.ui.activity.redpacket

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer

import com.blankj.utilcode.util.SizeUtils
import com.tendcloud.dot.DotOnclickListener
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.bean.chat.RedPacketData
import com.fenlavia.moyan.dao.LitePalUtils
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.activity.chat.ChatDetailActivity
import com.fenlavia.moyan.ui.activity.chat.group.ChatSquareActivity
import com.fenlavia.moyan.ui.viewmodel.RedPacketViewModel
import com.fenlavia.moyan.utils.InputFilterMinMax
import com.fenlavia.moyan.widget.ArcImageView
import com.fenlavia.moyan.widget.TitleBarLayout

import kotlin.jvm.JvmStatic

/*
 * 发红包
 * */
class SendRedPacketActivity : BaseActivity<RedPacketViewModel>(), View.OnClickListener {
    /**
     * Stays "0" when no extra is given. In private chat mode this field holds the receiver id, not
     * a group id.
     */
    private var mGroupId: String = "0"
    private var mRedPacketData: RedPacketData? = null
    /**
     * Defaults to group mode, matching the default of actionStart.
     */
    private var mIsGroup: Boolean = true

    override fun viewModelClass(): Class<RedPacketViewModel> = RedPacketViewModel::class.java

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<TitleBarLayout>(R.id.title_bar_send_red_packet).setTitle(getPageName())
        findViewById<Button>(R.id.action_send_red_packet).setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        mGroupId = intent.getStringExtra(EXTRA_GROUP_ID) ?: "0"
        mIsGroup = intent.getBooleanExtra(EXTRA_IS_GROUP, true)
        // The packet count row only applies to group packets, so it is hidden in private chat.
        setGone(findViewById<RelativeLayout>(R.id.rl_red_packet_num), !mIsGroup)
        (findViewById<ArcImageView>(R.id.aiv_red_packet).layoutParams as ConstraintLayout.LayoutParams).bottomMargin = if (mIsGroup) SizeUtils.dp2px(87f) else SizeUtils.dp2px(27f)

        // InputFilterMinMax is given 1..1000 for count and 1..100000 for amount; onClick and
        // sendGroupPacket apply the stricter limits.
        findViewById<EditText>(R.id.ed_red_packet_num).filters = arrayOf<InputFilter>(InputFilterMinMax(1, 1000))
        findViewById<EditText>(R.id.ed_red_packet_amount).filters = arrayOf<InputFilter>(InputFilterMinMax(1, 100000))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.action_send_red_packet -> {
                // Input is trimmed and then checked for empty before toInt, so blank input never
                // reaches the parse.
                val redPacketAmountStr = findViewById<EditText>(R.id.ed_red_packet_amount).text.trim().toString()
                if (TextUtils.isEmpty(redPacketAmountStr)) {
                    showCenterToast("红包金额不能为空o(╥﹏╥)o")
                    return
                }
                val redPacketAmount = redPacketAmountStr.toInt()
                // The minimum is 50 coins, e.g. 49 is rejected with a toast and 50 passes.
                if (redPacketAmount < 50) {
                    showCenterToast("红包金额不能小于50金币(#^.^#)")
                    return
                }
                if (mIsGroup) {
                    sendGroupPacket(redPacketAmount)
                } else {
                    sendChatPacket(redPacketAmount)
                }
            }
        }
    }

    /**
     * 发送私聊红包
     * */
    private fun sendChatPacket(redPacketAmount: Int) {
        val greeting = findViewById<EditText>(R.id.ed_red_packet_greeting).text.trim().toString()
        // Built before the request and kept in the field so the observer can add the server-side
        // id. A count of 0 marks a private packet.
        mRedPacketData = RedPacketData(
                null,
                LitePalUtils.getUserDao().name,
                redPacketAmount,
                if (!TextUtils.isEmpty(greeting)) greeting else "恭喜发财,大吉大利",
                0
        )
        val params = HashMap<String, Any>()
        // The private packet is sent to mGroupId under the key "receiver".
        params["receiver"] = mGroupId
        // The same default greeting is used here and in mRedPacketData, so the request and the
        // returned data match.
        params["title"] = if (TextUtils.isEmpty(greeting)) "恭喜发财,大吉大利" else greeting
        params["amount"] = redPacketAmount

        mViewModel.sendChatPacket(params)
    }

    /**
     * 发送群红包
     * */
    private fun sendGroupPacket(redPacketAmount: Int) {
        val redPacketNumStr = findViewById<EditText>(R.id.ed_red_packet_num).text.trim().toString()
        if (TextUtils.isEmpty(redPacketNumStr)) {
            showCenterToast("红包个数不能为空o(╥﹏╥)o")
            return
        }
        val redPacketNum = redPacketNumStr.toInt()
        // Group packets need between 3 and 10 shares inclusive; e.g. 2 or 11 is rejected.
        if (redPacketNum < 3 || redPacketNum > 10) {
            showCenterToast("红包数量必须在3~10个之间(ಥ﹏ಥ)")
            return
        }
        val greeting = findViewById<EditText>(R.id.ed_red_packet_greeting).text.trim().toString()
        mRedPacketData = RedPacketData(
                null,
                LitePalUtils.getUserDao().name,
                redPacketAmount,
                if (!TextUtils.isEmpty(greeting)) greeting else "恭喜发财,大吉大利",
                redPacketNum
        )

        val params = HashMap<String, Any>()
        params["groupId"] = mGroupId
        params["title"] = if (TextUtils.isEmpty(greeting)) "恭喜发财,大吉大利" else greeting
        params["amount"] = redPacketAmount
        params["qty"] = redPacketNum

        mViewModel.sendRedPacket(params)
    }

    override fun initObserver() {
        observerGroupPacket()
    }

    /**
     * 观察群红包
     * */
    private fun observerGroupPacket() {
        // One observer serves both modes and branches on mIsGroup when building the result intent.
        mViewModel.redPacketLiveData.observe(this, object : Observer<String> {
            override fun onChanged(t: String?) {
                // Emissions that arrive before any send has built mRedPacketData are ignored.
                if (mRedPacketData != null) {
                    mRedPacketData?.redPacketId = t
                    val target: Intent
                    if (mIsGroup) {
                        target = Intent(this@SendRedPacketActivity, ChatSquareActivity::class.java)
                    } else {
                        target = Intent(this@SendRedPacketActivity, ChatDetailActivity::class.java)
                    }

                    target.putExtra(EXTRA_RED_PACKET, mRedPacketData)
                    // Result code 9004 carries the packet under EXTRA_RED_PACKET back to the
                    // caller that used request code 9003.
                    setResult(9004, target)
                    finish()
                }
            }
        })
    }

    override fun translateStatus(): Boolean {
        return true
    }

    override fun darkMode(): Boolean = false

    override fun getLayoutId(): Int = R.layout.activity_send_red_packet

    override fun getPageName(): String = "发红包"


    companion object {
        private const val EXTRA_GROUP_ID = "extra_group_id"
        private const val EXTRA_IS_GROUP = "extra_is_group"
        const val EXTRA_RED_PACKET = "extra_red_packet"

        @JvmStatic
        fun actionStart(context: Activity, groupId: String, isGroup: Boolean = true) {
            // This is started for a result, so the caller must be an Activity in order to receive
            // the sent packet.
            context.startActivityForResult(Intent(context, SendRedPacketActivity::class.java).apply {
                putExtra(EXTRA_GROUP_ID, groupId)
                putExtra(EXTRA_IS_GROUP, isGroup)
            }, 9003)
        }
    }

}
