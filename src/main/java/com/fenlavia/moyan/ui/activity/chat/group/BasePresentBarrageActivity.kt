/*
 * Provides the gift-combo panel, the gift barrage and IM message sending that group chat screens
 * build on. A combo runs through handleComboGroupGiftSingle, which caches the gift, shows the
 * combo panel with its countdown, queues a barrage entry and broadcasts the gift as a custom group
 * message. handleDoubleHitProgress wires the progress view so that each click sends the gift again
 * through the view model. On success that click loops back into handleComboGroupGiftSingle with a
 * higher hit count. mHitNum, mHitAddNum, mCanComboNext and mCurrentComboGift are shared by these
 * methods and are reset together when the countdown reaches 100 or removeHitGiftStatus runs.
 * sendMessage shows each outgoing message in the list before the SDK sends it, and turns send
 * errors into toasts or popups.
 */
package com.fenlavia.moyan.ui.activity.chat.group

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dylanc.viewbinding.binding
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.fenlavia.moyan.App
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.ChatAdapter
import com.fenlavia.moyan.bean.chat.AckGiftCombo
import com.fenlavia.moyan.bean.chat.ChatInfo
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.bean.chat.GiftData
import com.fenlavia.moyan.bean.chat.GroupGiftData
import com.fenlavia.moyan.bean.chat.hit.SendGiftBean
import com.fenlavia.moyan.dao.LitePalUtils
import com.fenlavia.moyan.databinding.ActivityChatGroupBinding
import com.fenlavia.moyan.kt.exitApp
import com.fenlavia.moyan.kt.handleLink
import com.fenlavia.moyan.kt.loge
import com.fenlavia.moyan.kt.queryUserFullInfo
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.kt.showIMMsgTip
import com.fenlavia.moyan.ui.activity.certificate.CertificateActivity
import com.fenlavia.moyan.ui.activity.wallet.ThirdPayActivity
import com.fenlavia.moyan.ui.popup.CenterTipPopup
import com.fenlavia.moyan.ui.popup.RechargePopupManager
import com.fenlavia.moyan.ui.popup.showPopup
import com.fenlavia.moyan.ui.viewmodel.GroupChatViewModel
import com.fenlavia.moyan.utils.AnimUtils
import com.fenlavia.moyan.utils.AudioPlayer
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.fenlavia.moyan.utils.present.NumAnim
import com.fenlavia.moyan.widget.CustomImageView
import com.fenlavia.moyan.widget.rewardlayout.RewardLayout
import com.klinker.android.link_builder.applyLinks
import com.blankj.utilcode.util.GsonUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * mViewModel, inherited through ThirdPayActivity, is typed as GroupChatViewModel, which is where
 * sendComboGroupPresentSingle hands off the network request.
 */
abstract class BasePresentBarrageActivity : ThirdPayActivity<GroupChatViewModel>() {

    internal var mChatInfo = ChatInfo()
    internal lateinit var mChatAdapter: ChatAdapter

    /**
     * 每次连击赠送的礼物数量
     */
    private var mHitAddNum = 0
    /**
     * Starts at 1 and grows by one only after each successful combo click. It is the multiplier
     * drawn as "xN" on the combo panel and is used in the barrage count.
     */
    internal var mHitNum = 1 //连击次数
    /**
     * Only a default: playDoubleHitGift replaces it with ten times the server's expireTime before
     * the progress bar reads it, so 300 becomes 3000.
     */
    private var mExpireTime = 100L //连击时长
    /**
     * Gates the combo click. It is set to false while a request is in flight and back to true by
     * either callback, so clicks never overlap.
     */
    internal var mCanComboNext = false
    /**
     * 5000 ms, passed to each barrage bean as its display time.
     */
    internal val mGiftShowTime = 5 * 1000L
    /**
     * Read once when the activity is created. It supplies the sender name and avatar for local
     * barrage entries and the name in offline push text.
     */
    private var mUserDao = LitePalUtils.getUserDao()

    /**
     * 当前礼物数据
     */
    internal var mCurrentComboGift: GiftData? = null

    val binding: ActivityChatGroupBinding by binding()

    //添加数据到聊天记录
    internal fun addDataToChat(v2TIMMessage: V2TIMMessage, scrollToBottom: Boolean = true) {
        // Adds the message to the end of the adapter's data. Scrolling hides the new-message
        // banner and moves to the last item.
        mChatAdapter.addData(v2TIMMessage)
        if (scrollToBottom) {
            setGone(binding.containerNewMessage.llNewMessageContainer, true)
            binding.recyclerChatGroup.smoothScrollToPosition(mChatAdapter.itemCount - 1)
        }
    }

    private fun playDoubleHitGift(data: AckGiftCombo) {
        // Gifts whose combo flag is false change nothing here. Neither the panel nor the barrage
        // entry appears for them.
        if (data.giftData.combo) {
            //设置时长
            mExpireTime = data.expireTime * 10
            setGone(binding.clDoubleHit, false)
            //弹幕
            showComboHitDanmuAnim(data.giftData)
            // The count is drawn as a list of characters, so mHitNum 3 becomes 'x', '3'.
            binding.tvDoubleHitNum.setImageResourceList("x$mHitNum".toCharArray())
            ImageLoaderUtil.loadImgWithPlaceholder(
                binding.ivDoubleHitGift,
                data.giftData.giftIcon,
                R.mipmap.icon_gift_placeholder
            )
            //设置连击进度时长
            binding.progressDoubleHit.apply {
                setDuration(mExpireTime)
                // Restarting on every hit gives each combo a full countdown again.
                restartAnimate()
            }
            NumAnim.start(binding.tvDoubleHitNum, 200)
        }
    }

    /**
     * Resets the combo multiplier to 1 and clears the drawn digits. giftNum becomes the per-click
     * quantity used by the next barrage count.
     */
    internal fun clearHitStatus(giftNum: Int) {
        mHitAddNum = giftNum
        mHitNum = 1
        binding.tvDoubleHitNum.setImageResourceList(null)
    }

    //处理连击的进度
    internal fun handleDoubleHitProgress(isSquare: Boolean, groupId: String) {
        // A single map is captured by the click listener and cleared at the start of each click,
        // so keys from an earlier click never leak into the next request.
        val giftParams = hashMapOf<String, Any?>()
        binding.progressDoubleHit.apply {
            runAnimate(100f)
            setDuration(mExpireTime)
            setOnClickListener {
                if (mCanComboNext) {
                    giftParams.clear()
                    //锁住点击事件
                    mCanComboNext = false
                    // Uses the gift cached by the last successful combo. Without one the click
                    // sends nothing.
                    val data = mCurrentComboGift ?: return@setOnClickListener
                    mHitAddNum = data.giftNum
                    giftParams["toUserIds"] = data.toUserId
                    giftParams["giftId"] = data.giftId
                    giftParams["qty"] = mHitAddNum
                    giftParams["warehouseId"] = data.warehouseId
                    giftParams["imId"] = groupId
                    giftParams["have"] = data.backpack
                    // Total count after this click. With mHitNum 2 and a gift quantity of 10 it is
                    // (2 + 1) * 10 = 30.
                    giftParams["times"] = (mHitNum + 1) * mHitAddNum
                    sendComboGroupPresentSingle(isSquare, giftParams, {
                        // mHitNum must grow before handleComboGroupGiftSingle runs, because
                        // playDoubleHitGift and the barrage read it to draw the new count.
                        mHitNum += 1
                        mCanComboNext = true
                        it.giftData = data
                        handleComboGroupGiftSingle(it)
                    }, {
                        mCanComboNext = true
                    })
                }
            }
            setOnProgressChangeListener {
                // The countdown ran out without another click. This tears the combo down the same
                // way removeHitGiftStatus does.
                if (it == 100f) {
                    clearHitStatus(1)
                    binding.progressDoubleHit.cancelAnimate()
                    setGone(binding.clDoubleHit, true)
                    mCurrentComboGift = null
                }
            }
        }
    }

    /**
     * 处理一直点击的礼物
     */
    internal fun handleComboGroupGiftSingle(data: AckGiftCombo) {
        //缓存当前礼物数据
        mCurrentComboGift = data.giftData
        //处理
        playDoubleHitGift(data)
        //发送礼物
        sendGroupMsg(data.giftData)
    }

    /**
     * 显示弹幕动画
     */
    private fun showComboHitDanmuAnim(data: GiftData) {
        // When more than one gift is sent per click, a time-based value replaces the gift id. The
        // new entry then does not match an earlier one in checkUnique, which compares gift id and
        // user id.
        val giftId =
            if (mHitAddNum > 1) System.currentTimeMillis().toInt() else data.giftId
        val giftBean = SendGiftBean(
            data.toUserId.toInt(),
            giftId,
            mUserDao.name,
            data.giftName,
            data.giftIcon,
            mGiftShowTime
        )
        val giftNum = data.giftNum
        giftBean.theSendGiftSize = giftNum
        // With one gift per click the count grows with the hits: mHitNum 3 and mHitAddNum 1 give
        // 3. With several gifts per click the entry shows only that click's quantity.
        giftBean.theGiftCount = if (mHitAddNum > 1) {
            giftNum
        } else {
            mHitNum * mHitAddNum
        }
        // Picks which background set onInit and onUpdate use: the single set for per-click
        // quantities of 1 or less, the mutil set otherwise.
        giftBean.singleCombo = mHitAddNum <= 1
        giftBean.senderAvatar = mUserDao.avatar
        //显示弹幕
        joinGiftInfoToQueue(giftBean, true)
    }

    /**
     * 群发送礼物
     * @param isSquare 是否是广场
     * @param params 打包数据
     * @param blockBack 数据返回回调
     * @param errorCallback 错误回调
     */
    fun sendComboGroupPresentSingle(
        isSquare: Boolean,
        params: Map<String, Any?>,
        blockBack: (AckGiftCombo) -> Unit,
        errorCallback: () -> Unit = {},
    ) {
        // Only adapts the lambdas; the request and its parsing happen in the view model.
        mViewModel.sendComboGroupPresentSingle(
            isSquare,
            params,
            { blockBack(it) },
            { errorCallback() }
        )
    }

    /**
     * 初始化送礼弹幕相关
     */
    internal fun initRewardLayout() {
        // Installs the adapter that builds, merges and animates each barrage entry in
        // rewardGroupLayout.
        binding.rewardGroupLayout.setGiftAdapter(object :
            RewardLayout.GiftAdapter {
            override fun addAnim(view: View) {
                view.startAnimation(AnimUtils.getInAnimation(this@BasePresentBarrageActivity))
            }

            override fun checkUnique(lastBean: SendGiftBean, newBean: SendGiftBean): Boolean {
                // Two beans count as the same entry only when both the gift id and the user id
                // match.
                return lastBean.theGiftId == newBean.theGiftId && lastBean.theUserId == newBean.theUserId
            }

            override fun generateBean(bean: SendGiftBean): SendGiftBean? {
                var sendGiftBean: SendGiftBean? = null
                try {
                    // Returns null if cloning fails, after printing the stack trace.
                    sendGiftBean = bean.clone() as SendGiftBean
                } catch (e: CloneNotSupportedException) {
                    e.printStackTrace()
                }
                return sendGiftBean
            }

            override fun onInit(view: View, bean: SendGiftBean): View {
                //礼物赠送者
                view.findViewById<TextView>(R.id.tv_user_name)
                    .setText(bean.userName)
                //礼物容器
                val clBarrageBg = view.findViewById<ConstraintLayout>(R.id.cl_barrage_bg)
                val ivBarrageBg = view.findViewById<ImageView>(R.id.iv_barrage_bg)
                //礼物图标
                ImageLoaderUtil.loadImgWithPlaceholder(
                    view.findViewById(R.id.iv_present_thumb),
                    bean.giftImg,
                    R.mipmap.icon_gift_placeholder
                )
                //赠送者头像
                ImageLoaderUtil.loadAvatar(
                    view.findViewById(R.id.civ_user_avatar),
                    bean.senderAvatar
                )
                //送的礼物名称
                view.findViewById<TextView>(R.id.tv_present_name).apply {
                    // The gift name is then styled as a link-coloured span by applyLinks.
                    text = String.format("送 %s", bean.giftName)
                    applyLinks(handleLink(bean.giftName, R.color.color_29F2FF))
                }
                //次数
                val tvCounts = view.findViewById<CustomImageView>(R.id.tv_present_num)
                val count = bean.theGiftCount
                // Counts 1–9, 10–99 and 100–999 each get their own background. Any other count,
                // including 0 or 1000 and above, falls to the _4 image. Single entries paint the
                // ImageView and clear the container; multi entries do the reverse, so only one
                // background shows.
                if (bean.singleCombo) {//是否单个礼物多次赠送
                    ivBarrageBg.setBackgroundResource(
                        when (count) {
                            in 1..9 -> {
                                R.mipmap.icon_barrage_single_1
                            }
                            in 10..99 -> {
                                R.mipmap.icon_barrage_single_2
                            }
                            in 100..999 -> {
                                R.mipmap.icon_barrage_single_3
                            }
                            else -> {
                                R.mipmap.icon_barrage_single_4
                            }
                        }
                    )
                    clBarrageBg.setBackgroundResource(0)
                } else {
                    val mBg = when (count) {
                        in 1..9 -> {
                            R.mipmap.icon_barrage_mutil_1
                        }
                        in 10..99 -> {
                            R.mipmap.icon_barrage_mutil_2
                        }
                        in 100..999 -> {
                            R.mipmap.icon_barrage_mutil_3
                        }
                        else -> {
                            R.mipmap.icon_barrage_mutil_4
                        }
                    }
                    ivBarrageBg.setBackgroundResource(0)
                    clBarrageBg.setBackgroundResource(mBg)
                }
                // Counts the digits up from 1 to the entry's count and then plays the scale
                // animation on the finished number.
                NumAnim.startNumAddAnim(1, count, {
                    tvCounts.setImageResourceList("x$it".toCharArray())
                }){
                    NumAnim.start(tvCounts)
                }
                return view
            }

            override fun onUpdate(view: View, lastBean: SendGiftBean, newBean: SendGiftBean): View {
                // The size tiers and background swap below follow the same rules as onInit.
                val count = newBean.theGiftCount
                //容器
                val clBarrageBg = view.findViewById<ConstraintLayout>(R.id.cl_barrage_bg)
                val ivBarrageBg = view.findViewById<ImageView>(R.id.iv_barrage_bg)
                val tvCounts = view.findViewById<CustomImageView>(R.id.tv_present_num)
                //礼物图片
                ImageLoaderUtil.loadImgWithPlaceholder(
                    view.findViewById(R.id.iv_present_thumb),
                    lastBean.giftImg,
                    R.mipmap.icon_gift_placeholder
                )

                if (newBean.singleCombo) {
                    ivBarrageBg.setBackgroundResource(
                        when (count) {
                            in 1..9 -> {
                                R.mipmap.icon_barrage_single_1
                            }
                            in 10..99 -> {
                                R.mipmap.icon_barrage_single_2
                            }
                            in 100..999 -> {
                                R.mipmap.icon_barrage_single_3
                            }
                            else -> {
                                R.mipmap.icon_barrage_single_4
                            }
                        }
                    )
                    clBarrageBg.setBackgroundResource(0)
                } else {
                    val mBg = when (count) {
                        in 1..9 -> {
                            R.mipmap.icon_barrage_mutil_1
                        }
                        in 10..99 -> {
                            R.mipmap.icon_barrage_mutil_2
                        }
                        in 100..999 -> {
                            R.mipmap.icon_barrage_mutil_3
                        }
                        else -> {
                            R.mipmap.icon_barrage_mutil_4
                        }
                    }
                    ivBarrageBg.setBackgroundResource(0)
                    clBarrageBg.setBackgroundResource(mBg)
                }
                //送多个的时候启动的动画
                if (newBean.theSendGiftSize > 1 && newBean.theSendGiftSize <= 520) {
                    NumAnim.startNumAddAnim(lastBean.theGiftCount, count, {
                        // Writing the count back into lastBean on each step means the next update
                        // starts from the shown total.
                        lastBean.theGiftCount = count
                        tvCounts.setImageResourceList("x$it".toCharArray())
                    }) {
                        NumAnim.start(tvCounts)
                    }
                } else {
                    tvCounts.setImageResourceList("x$count".toCharArray())
                    lastBean.theGiftCount = count
                }
                return view
            }

            override fun outAnim(): AnimationSet {
                // Exit animation for entries leaving the layout.
                return AnimUtils.getOutAnimation(this@BasePresentBarrageActivity)
            }

            // No action runs when a combo or entry ends.
            override fun onComboEnd(bean: SendGiftBean) {
            }

            override fun onKickEnd(bean: SendGiftBean) {
            }
        })
    }

    internal  fun joinGiftInfoToQueue(giftBean: SendGiftBean, addLocal: Boolean = false) {
        binding.rewardGroupLayout.apply {
            // addLocal marks entries created on this device, as showComboHitDanmuAnim does.
            put(giftBean, addLocal)
            updateRefreshTime(giftBean)
        }
    }

    internal fun removeHitGiftStatus() {
        // Same teardown as the countdown reaching 100: quantity 1, hit count 1, panel hidden,
        // cached gift cleared.
        this.clearHitStatus(1)
        binding.progressDoubleHit.cancelAnimate()
        setGone(binding.clDoubleHit, true)
        mCurrentComboGift = null
    }

    /**
     * 发送自定义消息
     * @param type 消息类型
     */
    internal fun sendMessage(type: Int = 2, data: String,callBack:(state: Boolean) ->Unit = {}) {
        // Builds an IM message from data by type: 1 text, 2 custom bytes, 3 image path, 4 sound
        // file, 8 face bytes. Any other type is sent as custom. Sends it to the group in
        // mChatInfo.id and reports the result through callBack.
        loge("发送消息")
        var message: V2TIMMessage? = null
        when (type) {
            1 -> {
                message = V2TIMManager.getMessageManager().createTextMessage(data)
            }
            2 -> {
                message = V2TIMManager.getMessageManager()
                    .createCustomMessage(data.toByteArray(charset = charset("UTF-8")))
            }
            3 -> {
                message = V2TIMManager.getMessageManager().createImageMessage(data)
            }
            4 -> {
                message = V2TIMManager.getMessageManager()
                    .createSoundMessage(data, AudioPlayer.getInstance().duration / 1000)
            }
            8 -> {
                message = V2TIMManager.getMessageManager()
                    .createFaceMessage(0, data.toByteArray(charset = charset("UTF-8")))
            }
            else -> {
                message = V2TIMManager.getMessageManager()
                    .createCustomMessage(data.toByteArray(charset = charset("UTF-8")))
            }
        }
        // Every branch assigns message, so the !! cannot fail. The message is listed before
        // sending and the list is not scrolled.
        addDataToChat(message!!, scrollToBottom = false)
        // The JSON carries the group id and is attached as the offline push extension.
        val bundle = JSONObject()
        try {
            bundle.put("timMessage", message)
            bundle.put("groupId", mChatInfo.id)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        //接收方离线厚可以收到通知的信息
        val offlinePushInfo = V2TIMOfflinePushInfo().apply {
            setTitle("陌颜消息")
            setDesc(LitePalUtils.getUserDao().name + "给你发来一条消息")
            setExt(bundle.toString().toByteArray(charset = charset("UTF-8")))
            setAndroidOPPOChannelID("tuikit")
        }
        // A null receiver plus a group id makes this a group message. The false flag means it is
        // not limited to online members.
        V2TIMManager.getMessageManager().sendMessage(message,
            null,
            mChatInfo.id,
            V2TIMMessage.V2TIM_PRIORITY_DEFAULT,
            false,
            offlinePushInfo,
            object : V2TIMSendCallback<V2TIMMessage> {
                override fun onSuccess(v2TIMMessage: V2TIMMessage?) {
                    // Success only reports true. The list row is not refreshed here.
                    callBack(true)
                }

                override fun onError(errorCode: Int, errorMessage: String?) {
                    callBack(false)
                    // Redraws this message's own row after the send fails.
                    val failedIndex = mChatAdapter.data.indexOf(message)
                    if (failedIndex >= 0) mChatAdapter.notifyItemChanged(failedIndex + mChatAdapter.headerLayoutCount)
                    // Known codes each get their own toast or popup. A 6004 also exits the app.
                    when (errorCode) {
                        10017 -> {//你已被禁言
                            showCenterToast("您被禁言了o(╥﹏╥)o")
                        }
                        6004 -> {//已经踢下线了
                            showCenterToast("登录失效,请重新登录")
                            this@BasePresentBarrageActivity.exitApp()
                        }
                        10007 -> {//你已被移除Remove成员退群
                            showCenterToast("你已不在当前群聊,退出后重新加入")
                        }
                        80001 -> {
                            showCenterToast("消息内容包含敏感词汇!!")
                        }
                        //未认证不允许聊天
                        121010 -> {
                            // The popups attach to the current top activity and are skipped when
                            // none is available.
                            App.instance.topActivity?.let {
                                CenterTipPopup(
                                    it,
                                    "完成真人认证后才能继续聊天\n认证后收益翻倍哟~",
                                    "前往认证",
                                    gravity = Gravity.CENTER,
                                    onOkBlock = {
                                        CertificateActivity.actionStart(it)
                                    }
                                ).showPopup(it)
                            }
                        }
                        //余额不足
                        121000 -> {
                            showCenterToast("余额不足")
                            App.instance.topActivity?.let {
                                // The shared recharge popup opens only when it exists and is not
                                // already showing.
                                RechargePopupManager.instance.rechargePopup?.also { h ->
                                    if (!h.isShow) {
                                        h.showPopup(it)
                                    }
                                }
                            }
                        }
                        //被后台封禁/被后台拉黑
                        121006 -> {
                            App.instance.topActivity?.let {
                                CenterTipPopup(
                                    it,
                                    "该用户已被系统封禁",
                                ).showPopup(it)
                            }
                        }
                        //被拉黑
                        121009 -> {
                        }
                        else -> {
                            // Codes not handled above fall back to showIMMsgTip with the SDK's
                            // text or a default. 121009 has an empty branch, so it shows nothing.
                            showIMMsgTip(errorCode, errorMessage ?: "消息发送失败o(╥﹏╥)o")
                        }
                    }
                }

                override fun onProgress(i: Int) {}
            })

    }

    //自定义消息发送礼物
    internal fun sendGroupMsg(giftData: GiftData) {
        // Broadcasts the gift as a custom message of type 204 wrapping GroupGiftData. Without a
        // cached recipient avatar, it loads the user's full info first and sends from its
        // callback.
        if (TextUtils.isEmpty(giftData.toUserAvatar)) {
            queryUserFullInfo(giftData.toUserId) {
                // The recipient id and avatar come from the fetched profile; the other fields come
                // from giftData.
                val giftMes = GroupGiftData(it.userId, it.avatar, giftData.giftName,giftData.giftNum, giftData.giftAnim, giftData.giftIcon, giftData.toUserName, giftData.groupId)
                val message = CustomMessageInfo(204, giftMes)
                sendMessage(data = GsonUtils.toJson(message))
            }
        } else {
            val giftMes = GroupGiftData(
                giftData.toUserId.toInt(),
                giftData.toUserAvatar,
                giftData.giftName,
                giftData.giftNum,
                giftData.giftAnim,
                giftData.giftIcon,
                giftData.toUserName,
                giftData.groupId
            )
            val message = GsonUtils.toJson(CustomMessageInfo(204, giftMes))
            // Sent with sendMessage's default type 2, so the JSON is sent as UTF-8 bytes of a
            // custom message.
            sendMessage(data = message)
        }
    }

}
