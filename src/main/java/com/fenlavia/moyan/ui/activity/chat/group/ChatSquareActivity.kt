/*
 * Screen for a group square chat. It takes the IM id from saved state or the launch intent, logs
 * in to IM, asks the view model to join the group on the server, then joins the Tencent group and
 * the RTM channel. Any failure along that path shows a popup or toast and then closes the screen.
 * After joining, RefreshPageEvent messages are routed by type code to reload messages, the pinned
 * message, mute state, @ counts, gift animations and recruit counts. The family invite and recruit
 * envelope extras are only acted on in joinIMSuccess.
 */
package com.fenlavia.moyan.ui.activity.chat.group

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import com.fenlavia.moyan.App
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.bean.chat.FamilyInviteData
import com.fenlavia.moyan.bean.chat.group.MsgTopData
import com.fenlavia.moyan.bean.chat.group.NoticeGroup
import com.fenlavia.moyan.bean.chat.hit.HitData
import com.fenlavia.moyan.bean.chat.hit.SendGiftBean
import com.fenlavia.moyan.bean.push.MuteNotice
import com.fenlavia.moyan.bean.push.PresentNotice
import com.fenlavia.moyan.common.IMLogin
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.kt.getCode
import com.fenlavia.moyan.kt.getData
import com.fenlavia.moyan.kt.getMsg
import com.fenlavia.moyan.kt.translateJson
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.kt.enterSquare
import com.fenlavia.moyan.kt.formatNoZero
import com.fenlavia.moyan.kt.isSelf
import com.fenlavia.moyan.tencent.TencentManager
import com.fenlavia.moyan.ui.activity.chat.BaseChatGroupActivity
import com.fenlavia.moyan.ui.popup.CenterTipPopup
import com.fenlavia.moyan.ui.popup.showPopup
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.blankj.utilcode.util.GsonUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChatSquareActivity : BaseChatGroupActivity() {

    /**
     * Falls back to "0" when neither saved state nor the intent carries an id. onSaveInstanceState
     * writes it back, so a recreated screen rejoins the same group.
     */
    private var mImId = "0"

    companion object {

        /*im_id*/
        const val EXTRA_IMID_ID = "extra_imid_id"
        /*打开招募信封*/
        private const val EXTRA_OPEN_RECRUIT = "extra_open_recruit"

        /*家族邀请语*/
        private const val EXTRA_FAMILY_INVITE = "extra_family_invite"

        /**
         * The invite and recruit flags are not used at startup. joinIMSuccess reads them later
         * from the same intent.
         */
        fun actionStart(
            context: Context,
            imId: String,
            openRecruitPopup: Boolean = false,
            familyInviteData: FamilyInviteData? = null
        ) {
            val intent = Intent(context, ChatSquareActivity::class.java).apply {
                putExtra(EXTRA_IMID_ID, imId)
                putExtra(EXTRA_OPEN_RECRUIT, openRecruitPopup)
                putExtra(EXTRA_FAMILY_INVITE, familyInviteData)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Every branch ends in finish(), either when the popup is dismissed or straight after the
     * toast. For 131005 the error data goes through formatNoZero and then toLong. A nonzero value
     * is handed to the popup along with the %s message, and zero falls back to the fixed
     * ten-minute text.
     */
    private fun handleJoinSquareFail(e: Throwable) {
        if (e.getCode() == 131005) {
            //踢出
            val data = e.getData()
            val format = data.formatNoZero()
            val timestamp = format.toLong()
            if (timestamp != 0L) {
                val message = "您已被踢出群聊,%s后才能进入哦"
                CenterTipPopup(this, message, "确定", false, Gravity.CENTER, timestamp) {
                    finish()
                }.showPopup(this)
            } else {
                CenterTipPopup(
                    this,
                    "您已被踢出群聊，10分钟后才能加入哦",
                    "确定",
                    false,
                    Gravity.CENTER
                ) {
                    finish()
                }.showPopup(this)
            }
        } else {
            showCenterToast(e.getMsg() ?: "进入群聊失败")
            finish()
        }
    }

    /**
     * Runs only after the server join has succeeded, and then joins the group through
     * TencentManager. Both 0 and 10013 count as success. If noticeGroup is null on success,
     * nothing follows: mChatInfo stays unset and no channel is joined.
     */
    private fun handleJoinSquareSuccess(noticeGroup: NoticeGroup?) {
        TencentManager.joinGroup(mImId) { code, content ->
            if (code == 0 || code == 10013) {
                noticeGroup?.let {
                    // mChatInfo must be set before the channel join, because the event handlers
                    // compare incoming imIds against mChatInfo.id.
                    mChatInfo = it.enterSquare()
                    initSquareInfo(noticeGroup)
                }
            } else {
                val tipMessage = if (code == 10038) {
                    "广场人数爆满,请前往下一个广场"
                } else {
                    "广场进入失败:${content},请重新进入"
                }
                CenterTipPopup(this, tipMessage) {
                    finish()
                }.showPopup(this)
            }
        }
    }

    private fun initSquareInfo(noticeGroup: NoticeGroup) {
        joinRtmChannel(true, noticeGroup)
    }

    /**
     * EventBus delivers this on the main thread, so UI updates are made directly. Unknown type
     * codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleGroupEvent(event: RefreshPageEvent) {
        when (event.type) {
            1001 -> {
                loadChatMessages()
            }
            1049 -> handleGroupRankAvatar()
            // A pinned-message update is applied only when its imId matches this chat and this
            // activity is the top activity.
            1029 -> {
                val content = event.data ?: return
                val topData = content.translateJson(MsgTopData::class.java) ?: return
                val topActivity = App.instance.getTopActivity()
                if ((topData.imId == mChatInfo.id) && (topActivity != null) && (topActivity is ChatSquareActivity)) {
                    handleTopMsgUI(topData)
                }
            }
            1030 -> {
                val muteNotice = event.data as MuteNotice
                // Mute notices for other groups are dropped.
                if (muteNotice.imId == mChatInfo.id) {
                    queryMemberMuteState(muteNotice.shutUp)
                }
            }
            1031 -> {
                loadAtMsgCount()
            }
            1037 -> {
                //走发送礼物方案
                val content = event.data
                val presentNotice = content?.let { it.translateJson(PresentNotice::class.java) }
                // Presents are queued with gift.num as both the count and the send size, and a
                // fixed giftNumTime of 10.
                presentNotice?.let { present ->
                    val messageBean = SendGiftBean(
                        present.receiverId,
                        present.gift.giftId,
                        present.sender.name,
                        present.gift.name,
                        present.gift.icon,
                        mGiftShowTime
                    ).apply {
                        theGiftCount = present.gift.num
                        theSendGiftSize = present.gift.num
                        senderAvatar = present.sender.avatar
                        giftNumTime = 10L
                    }
                    joinGiftInfoToQueue(messageBean)
                }
            }
            6000092 -> {
                //礼物数据
                val content = event.data
                val hitData = if (content == null) null else content.translateJson(HitData::class.java)
                hitData?.let { hit ->
                    //自己发送礼物过滤掉
                    if (hit.sender.userId.isSelf()) return
                    // With qty 3 and times 5, the id becomes the current millis cast to Int, so
                    // the entry does not share the gift's id. Its count is 3, its send size 5, and
                    // singleCombo is false. With qty 1 and times 5, the gift's own id is kept, the
                    // count is 5 and singleCombo is true.
                    val giftId = if (hit.qty > 1) System.currentTimeMillis().toInt() else hit.gift.id
                    val messageBean = SendGiftBean(
                        hit.receiverId,
                        giftId,
                        hit.sender.name,
                        hit.gift.name,
                        hit.gift.icon,
                        mGiftShowTime
                    ).apply {
                        theSendGiftSize = hit.times
                        theGiftCount = if (hit.qty > 1) hit.qty else hit.times
                        singleCombo = hit.qty <= 1
                        senderAvatar = hit.sender.avatar
                    }
                    joinGiftInfoToQueue(messageBean)
                }
            }
            // Both codes trigger a refresh of the unpacked recruit count.
            1050, 1052 -> queryUnpackRecruitNum()
        }
    }

    /**
     * The base observers are registered first, then the square-specific ones.
     */
    override fun initObserver() {
        super.initObserver()
        observerMessageTop()
        observeSendGroupGift()
        observerAtMsgCount()
    }

    /**
     * Saved state takes precedence over the intent, so a restored screen keeps its id. Login must
     * finish before joinGroup. A nonzero login code does nothing, so the screen stays open without
     * joining.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mImId = if (savedInstanceState != null) {
            savedInstanceState.getString(EXTRA_IMID_ID) ?: "0"
        } else {
            intent.getStringExtra(EXTRA_IMID_ID) ?: "0"
        }
        ImageLoaderUtil.loadImg(binding.imgSquareBg, R.mipmap.img_square_bg)
        //先登录,再进入广场
        IMLogin.loginIm(MMKVUtils.ttmUId, MMKVUtils.ttmSig) { code ->
            if (code == 0) {
                mViewModel.joinGroup(mImId, {
                    // A null response becomes a null NoticeGroup, which handleJoinSquareSuccess
                    // tolerates.
                    handleJoinSquareSuccess(it?.translateJson(NoticeGroup::class.java))
                }) {
                    handleJoinSquareFail(it)
                }
            }
        }
    }

    /**
     * The invite is sent as custom message type 351, serialized with Gson. The recruit envelope
     * opens only when requested and when the user is not muted.
     */
    override fun joinIMSuccess() {
        val familyInvite = intent.getSerializableExtra(EXTRA_FAMILY_INVITE)
        //发送家族入群邀请语
        if (familyInvite != null && familyInvite is FamilyInviteData) {
            CustomMessageInfo(351, familyInvite).apply {
                sendMessage(0, GsonUtils.toJson(this))
            }
        }
        //打开招募信封
        if (intent.getBooleanExtra(EXTRA_OPEN_RECRUIT, false) && !muteState) {
            showFamilyRecruitEnvelopePopup()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the same key as the intent extra, so initView reads both sources the same way.
        outState.putString(EXTRA_IMID_ID, mImId)
    }

    override fun getPageName(): String = "脱单广场"
}
