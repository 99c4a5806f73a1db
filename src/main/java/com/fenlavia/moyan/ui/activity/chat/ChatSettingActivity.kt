package com.fenlavia.moyan.ui.activity.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.bean.chat.ChatUserInfo
import com.fenlavia.moyan.bean.chat.RemarkInfo
import com.fenlavia.moyan.databinding.ActivityChatSettingBinding
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.tencent.TencentManager
import com.fenlavia.moyan.ui.activity.mine.PersonalCenterActivity
import com.fenlavia.moyan.ui.activity.setting.ComplaintActivity
import com.fenlavia.moyan.ui.popup.EditRemarkPopup
import com.fenlavia.moyan.ui.popup.SharePopup
import com.fenlavia.moyan.ui.popup.showPopup
import com.fenlavia.moyan.ui.viewmodel.ChatDetailViewModel
import com.fenlavia.moyan.ui.viewmodel.ShareViewModel
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import org.greenrobot.eventbus.EventBus

/**
 * 聊天设置: the peer's card, remark, do-not-disturb, follow, blacklist, share, report and clearing the chat.
 */
class ChatSettingActivity : BaseActivity<ChatDetailViewModel>(), View.OnClickListener {

    companion object {
        private const val EXTRA_USER_INFO = "extra_user_info"

        fun actionStart(context: Context, userInfo: ChatUserInfo) {
            context.startActivity(Intent(context, ChatSettingActivity::class.java).putExtra(EXTRA_USER_INFO, userInfo))
        }
    }

    internal val binding by lazy { ChatSettingBindingInitializer(this)() as ActivityChatSettingBinding }

    internal lateinit var mPersonalInfo: ChatUserInfo

    private val conversationId get() = "c2c_${mPersonalInfo.userId}"

    override fun getLayoutId(): Int = R.layout.activity_chat_setting

    override fun getPageName(): String = "聊天设置"

    override fun viewModelClass(): Class<ChatDetailViewModel> = ChatDetailViewModel::class.java

    override fun initView(savedInstanceState: Bundle?) {
        mPersonalInfo = intent.getSerializableExtra(EXTRA_USER_INFO) as? ChatUserInfo ?: ChatUserInfo()
        ImageLoaderUtil.loadAvatar(binding.civUserAvatar, mPersonalInfo.avatar)
        binding.tvUserName.text = mPersonalInfo.name
        updateState()
        TencentManager.getFriendsInfo(listOf(mPersonalInfo.userId)) { result ->
            result?.firstOrNull()?.friendInfo?.friendRemark?.let { binding.tvRemarkName.text = it }
        }
        TencentManager.getConversation(conversationId) { binding.switchSetting.isChecked = it }
        listOf(
            binding.actionGotoPersonalCenter, binding.actionSetRemarkName, binding.actionUpdateUndisturbed,
            binding.actionUpdateFollow, binding.actionUpdateBlacklist, binding.actionGotoShare,
            binding.actionGotoComplaint, binding.actionCleanCache
        ).forEach { it.setOnClickListener(this) }
    }

    override fun initObserver() {
        mViewModel.followData.observe(this) {
            mPersonalInfo.follow = true
            updateState()
        }
        mViewModel.unFollowData.observe(this) {
            mPersonalInfo.follow = false
            updateState()
        }
        mViewModel.addBlacklistData.observe(this) {
            mPersonalInfo.black = true
            updateState()
        }
        mViewModel.removeBlacklistData.observe(this) {
            mPersonalInfo.black = false
            updateState()
        }
        mViewModel.shareData.observe(this) { info ->
            info?.let { SharePopup(this, it, ShareInfoLogCallback(this, it)).showPopup(this) }
        }
    }

    private fun updateState() {
        binding.tvFollowState.text = if (mPersonalInfo.follow) "已关注" else "关注"
        binding.tvBlacklistState.text = if (mPersonalInfo.black) "已拉黑" else "拉黑"
    }

    override fun onClick(v: View?) {
        val userId = mPersonalInfo.userId.toIntOrNull() ?: 0
        when (v?.id) {
            R.id.action_goto_personal_center -> PersonalCenterActivity.actionStart(this, userId)
            R.id.action_set_remark_name -> EditRemarkPopup(this, RemarkInfo(mPersonalInfo.name, binding.tvRemarkName.text.toString())) { remark ->
                TencentManager.getFriendsInfo(listOf(mPersonalInfo.userId)) { result ->
                    val friendInfo = result?.firstOrNull()?.friendInfo ?: return@getFriendsInfo showCenterToast("备注修改失败")
                    friendInfo.friendRemark = remark
                    TencentManager.setFriendInfo(friendInfo, RemarkUpdateCallback(this, remark))
                }
            }.showPopup(this)
            R.id.action_update_undisturbed -> TencentManager.getConversation(conversationId, ToggleMuteCallback(conversationId, this))
            R.id.action_update_follow -> if (mPersonalInfo.follow) mViewModel.unFollow(userId) else mViewModel.follow(userId)
            R.id.action_update_blacklist -> if (mPersonalInfo.black) mViewModel.removeBlacklist(userId) else mViewModel.addBlacklist(userId)
            R.id.action_goto_share -> mViewModel.getShareInfo(
                hashMapOf("type" to ShareViewModel.ShareType.PERSONAL.type, "targetUserId" to userId)
            )
            R.id.action_goto_complaint -> ComplaintActivity.actionStart(
                this, ComplaintActivity.Companion.ComplaintSource.PERSONAL.source, userId
            )
            R.id.action_clean_cache -> V2TIMManager.getMessageManager().getC2CHistoryMessageList(
                mPersonalInfo.userId, Int.MAX_VALUE, null, object : V2TIMValueCallback<List<V2TIMMessage>> {
                    override fun onSuccess(list: List<V2TIMMessage>) = TencentManager.deleteMessages(list) {
                        showCenterToast("聊天记录已清除")
                        EventBus.getDefault().post(RefreshPageEvent(1002))
                    }

                    override fun onError(code: Int, desc: String?) = showCenterToast("清除失败")
                })
        }
    }
}
