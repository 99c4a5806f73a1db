/*
 * Opens a family group chat in three steps. After the IM login, it asks the server to join the
 * family and turns the reply into the chat info. It then joins the IM group by that info's id, and
 * after that the RTM channel. The intent carries either a family id or an IM group id, and
 * isFamilyId tells joinFamilyRequest which of the two it is. Any failure before the RTM join ends
 * the page, either through a toast or through a popup.
 */
package com.fenlavia.moyan.ui.activity.chat.family

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fenlavia.moyan.common.IMLogin
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.kt.enterSquare
import com.fenlavia.moyan.kt.getMsg
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.tencent.TencentManager
import com.fenlavia.moyan.ui.activity.chat.BaseChatGroupActivity
import com.fenlavia.moyan.ui.popup.CenterTipPopup
import com.fenlavia.moyan.ui.popup.showPopup
import com.fenlavia.moyan.ui.viewmodel.joinFamilyRequest
import com.fenlavia.moyan.utils.ImageLoaderUtil

/**
 * 家族群聊: joins the family on the server (by family id, or by its IM group id from the conversation list),
 * then its IM group and RTM channel, and runs the group chat of BaseChatGroupActivity.
 */
class ChatFamilyActivity : BaseChatGroupActivity() {

    companion object {
        private const val EXTRA_GROUP_ID = "extra_group_id"
        private const val EXTRA_AVATAR = "extra_avatar"
        private const val EXTRA_IS_FAMILY_ID = "extra_is_family_id"

        /**
         * isFamilyId defaults to true, so a caller that holds only an IM group id must pass false.
         */
        fun actionStart(context: Context, groupId: String, avatar: String, isFamilyId: Boolean = true) {
            context.startActivity(
                Intent(context, ChatFamilyActivity::class.java)
                    .putExtra(EXTRA_GROUP_ID, groupId)
                    .putExtra(EXTRA_AVATAR, avatar)
                    .putExtra(EXTRA_IS_FAMILY_ID, isFamilyId)
            )
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing id becomes "0", and that value is passed on to the join request as it is.
        val groupId = intent.getStringExtra(EXTRA_GROUP_ID) ?: "0"
        val isFamilyId = intent.getBooleanExtra(EXTRA_IS_FAMILY_ID, true)
        ImageLoaderUtil.loadImgBlurWithPlaceholder(binding.imgSquareBg, intent.getStringExtra(EXTRA_AVATAR))
        // Everything below runs only after a login callback with code 0. Any other code stops
        // here, and nothing else is loaded.
        IMLogin.loginIm(MMKVUtils.ttmUId, MMKVUtils.ttmSig) { code ->
            if (code != 0) return@loginIm
            mViewModel.handleData(false, {
                joinFamilyRequest({ noticeGroup ->
                    mChatInfo = noticeGroup.enterSquare().apply {
                        // The family id comes from the intent when the intent holds one, otherwise
                        // from joinId in the server reply. A missing or non-numeric value gives 0;
                        // for example, "57" gives 57.
                        familyId = (if (isFamilyId) groupId else joinId)?.toIntOrNull() ?: 0
                    }
                    TencentManager.joinGroup(mChatInfo.id) { result, desc ->
                        if (result == 0 || result == 10013) {
                            joinRtmChannel(false, noticeGroup)
                        } else {
                            CenterTipPopup(this@ChatFamilyActivity, "家族群聊进入失败:$desc,请重新进入") { finish() }.showPopup(this@ChatFamilyActivity)
                        }
                    }
                }, isFamilyId, groupId)
            }, {
                // When getMsg gives null, the toast falls back to a fixed message before the page
                // closes.
                showCenterToast(it.getMsg() ?: "进入家族失败")
                finish()
            })
        }
    }

    override fun initObserver() {
        super.initObserver()
        observeSendGroupGift()
    }

    override fun getPageName(): String = "家族群聊"
}
