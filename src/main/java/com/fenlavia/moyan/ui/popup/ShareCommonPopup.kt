/*
 * Bottom share sheet with two paths. Tapping a recent conversation closes the sheet and hands that
 * friend or group to the caller. The platform buttons build a web share from shareInfo and send it
 * through the Umeng ShareAction, with this popup as listener. The conversation row is filled
 * asynchronously from TencentManager once onCreate runs, and the UMShareListener methods report
 * the outcome with toasts.
 */
package com.fenlavia.moyan.ui.popup

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.ShareFriendAdapter
import com.fenlavia.moyan.bean.UserBasic
import com.fenlavia.moyan.bean.share.ShareCommonInfo
import com.fenlavia.moyan.databinding.LayoutShareLiveBinding
import com.fenlavia.moyan.jpush.AnalyticsHelper
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.tencent.TencentManager
import com.lxj.xpopup.core.BottomPopupView
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

/**
 * Share sheet: a row of recent chats (group chats too when [showGroup]) handed to
 * [shareCallbackOne] with isGroup, a "more friends" entry calling [onInvite], and the WeChat/QQ
 * buttons sharing [shareInfo] as a web link, [onShared] running after a successful share.
 */
class ShareCommonPopup(
    context: Context,
    private val shareInfo: ShareCommonInfo,
    private val showGroup: Boolean = false,
    private val shareCallbackOne: (isGroup: Boolean, beInvited: UserBasic) -> Unit = { _, _ -> },
    private val onShared: () -> Unit = {},
    private val onInvite: () -> Unit = {}
) : BottomPopupView(context), View.OnClickListener, UMShareListener {

    private val mAdapter = ShareFriendAdapter()

    override fun getImplLayoutId() = R.layout.layout_share_live

    override fun onCreate() {
        super.onCreate()
        val binding = LayoutShareLiveBinding.bind(popupImplView)
        binding.recyclerShareFriends.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recyclerShareFriends.adapter = mAdapter
        // isGroup is derived from groupId, which loadConversations sets only for group entries.
        mAdapter.setOnItemClickListener { _, _, position ->
            val user = mAdapter.data[position]
            dismiss()
            shareCallbackOne(!user.groupId.isNullOrEmpty(), user)
        }
        // All six buttons share onClick, which tells them apart by view id.
        listOf(
            binding.actionShareWechat, binding.actionShareFavorite, binding.actionShareQq,
            binding.actionShareQqzone, binding.actionMoreFriends, binding.actionCloseShare
        ).forEach { it.setOnClickListener(this) }
        loadConversations()
    }

    private fun loadConversations() {
        TencentManager.loadConversationList { list ->
            // Newest first; one-to-one chats with a real user, groups only with a numeric id.
            mAdapter.setList(list.orEmpty().filter {
                (it.type == 1 && !it.userID.isNullOrEmpty() && it.userID != "0" && it.userID.toIntOrNull() != null)
                        || (showGroup && it.type == 2 && it.groupID?.toIntOrNull() != null)
            }.sortedByDescending { it.orderKey }.map {
                // Only types 1 and 2 survive the filter. toInt cannot fail on type 1 because the
                // filter already required a parseable userID: for example "0" or "abc" is dropped,
                // and "1024" becomes 1024.
                if (it.type == 2) UserBasic(groupId = it.groupID, avatar = it.faceUrl, name = it.showName)
                else UserBasic(userId = it.userID.toInt(), avatar = it.faceUrl, name = it.showName)
            })
        }
    }

    override fun onClick(v: View?) {
        // More friends and any other id, such as the close button, dismiss and return before any
        // share is built.
        val platform = when (v?.id) {
            R.id.action_share_wechat -> SHARE_MEDIA.WEIXIN
            R.id.action_share_favorite -> SHARE_MEDIA.WEIXIN_CIRCLE
            R.id.action_share_qq -> SHARE_MEDIA.QQ
            R.id.action_share_qqzone -> SHARE_MEDIA.QZONE
            R.id.action_more_friends -> {
                dismiss()
                onInvite()
                return
            }
            else -> {
                dismiss()
                return
            }
        }
        // The popup must be created with an Activity context; the cast throws otherwise.
        val activity = context as Activity
        // A missing client aborts with a toast and the sheet stays open. The toast names QQ for QQ
        // and Qzone, and WeChat for both WeChat targets.
        if (!UMShareAPI.get(context).isInstall(activity, platform)) {
            showCenterToast("请安装${if (platform == SHARE_MEDIA.QQ || platform == SHARE_MEDIA.QZONE) "QQ" else "微信"}客户端")
            return
        }
        // Counted before the share is attempted, so the event does not mean the share succeeded.
        AnalyticsHelper.eventShare(platform)
        val web = UMWeb(shareInfo.url)
        web.title = shareInfo.title
        web.description = shareInfo.text
        web.setThumb(UMImage(context, shareInfo.icon))
        ShareAction(activity).withMedia(web).setPlatform(platform).setCallback(this).share()
        // The sheet closes right after the share starts; the result arrives later through the
        // listener methods below.
        dismiss()
    }

    override fun onStart(media: SHARE_MEDIA?) {}

    // Only a successful result calls onShared; errors and cancels just show a toast.
    override fun onResult(media: SHARE_MEDIA?) {
        showCenterToast("分享成功")
        onShared()
    }

    override fun onError(media: SHARE_MEDIA?, error: Throwable?) {
        showCenterToast("分享失败:${error?.message}")
    }

    override fun onCancel(media: SHARE_MEDIA?) {
        showCenterToast("取消分享")
    }
}
