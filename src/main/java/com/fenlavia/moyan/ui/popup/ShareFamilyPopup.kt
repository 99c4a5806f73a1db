/*
 * Presents a bottom sheet for sharing a family invitation: a horizontal list of one-to-one chat
 * partners, and buttons for QQ, QZone, WeChat and WeChat Moments. onCreate wires every button to
 * onClick and fills the list from the conversation list, resolving each partner's profile
 * asynchronously. onClick builds web-page share parameters from the second share entry. It then
 * opens the invitation list, closes the popup, or hands off to JShare, whose result comes back
 * through the PlatActionListener callbacks as toasts. Tapping a friend passes that user to the
 * callback given at construction.
 */
package com.fenlavia.moyan.ui.popup

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.jiguang.share.android.api.PlatActionListener
import cn.jiguang.share.android.api.Platform
import cn.jiguang.share.android.api.ShareParams
import cn.jiguang.share.qqmodel.QQ
import cn.jiguang.share.qqmodel.QZone
import cn.jiguang.share.wechat.Wechat
import cn.jiguang.share.wechat.WechatMoments

import com.lxj.xpopup.core.BottomPopupView
import com.tencent.imsdk.v2.V2TIMConversation
import com.tendcloud.dot.DotOnclickListener
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.ShareFriendAdapter
import com.fenlavia.moyan.bean.UserBasic
import com.fenlavia.moyan.bean.family.FamilyInfo
import com.fenlavia.moyan.bean.family.FamilyShareInfo
import com.fenlavia.moyan.jpush.AnalyticsHelper
import com.fenlavia.moyan.jpush.JShareUtil
import com.fenlavia.moyan.kt.loge
import com.umeng.socialize.bean.SHARE_MEDIA
import com.fenlavia.moyan.kt.queryUserFullInfoNoCustom
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.kt.urlToBitmap
import com.fenlavia.moyan.tencent.TencentManager
import com.fenlavia.moyan.ui.activity.mine.family.FamilyInvitationListActivity

import com.chad.library.adapter.base.animation.AlphaInAnimation

class ShareFamilyPopup(context: Context) : BottomPopupView(context), View.OnClickListener,
    PlatActionListener {
    private lateinit var mShareInfoList: List<FamilyShareInfo>
    private lateinit var mFamilyInfo: FamilyInfo
    private lateinit var mCallBck: (userBasic: UserBasic) -> Unit
    private lateinit var mAdapter: ShareFriendAdapter

    /**
     * The lateinit fields are set only here, so the popup must be created through this
     * constructor. The primary one leaves them unset, and a click would then fail on the unset
     * fields.
     */
    constructor(
        context: Context,
        shareInfoList: List<FamilyShareInfo>,
        familyInfo: FamilyInfo,
        callBack: (userBasic: UserBasic) -> Unit = {}
    ) : this(context) {
        mShareInfoList = shareInfoList
        mFamilyInfo = familyInfo
        mCallBck = callBack
    }

    override fun onCreate() {
        super.onCreate()
        initRecycler()

        findViewById<TextView>(R.id.action_more_friends).setOnClickListener(
            DotOnclickListener.getDotOnclickListener(this)
        )

        findViewById<TextView>(R.id.action_share_wechat).setOnClickListener(
            DotOnclickListener.getDotOnclickListener(this)
        )

        findViewById<TextView>(R.id.action_share_favorite).setOnClickListener(
            DotOnclickListener.getDotOnclickListener(this)
        )
        findViewById<TextView>(R.id.action_share_qq).setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        findViewById<TextView>(R.id.action_share_qqzone).setOnClickListener(
            DotOnclickListener.getDotOnclickListener(this)
        )
        findViewById<ImageView>(R.id.action_close_share).setOnClickListener(
            DotOnclickListener.getDotOnclickListener(this)
        )

    }

    private fun initRecycler() {
        mAdapter = ShareFriendAdapter()
        findViewById<RecyclerView>(R.id.recycler_share_friends).apply {
            // Failures while attaching the layout manager or adapter are swallowed, and the
            // adapter is still configured below.
            runCatching {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                adapter = mAdapter
            }
        }
        mAdapter.adapterAnimation = AlphaInAnimation()
        mAdapter.setOnItemClickListener { _, _, position ->
            mCallBck(mAdapter.data[position])
        }
        loadConversationList()
    }

    private fun loadConversationList() {
        TencentManager.loadC2CConversationList(count = Int.MAX_VALUE) { list ->
            if (list.isNullOrEmpty())
                setEmptyView()
            else {
                val tempList = ArrayList<UserBasic>()
                val c2cConversations = ArrayList<V2TIMConversation>()
                list.forEach {
                    if (it.userID != "0")
                        c2cConversations.add(it)
                }
                // Setting an empty list clears any earlier data. Each profile lookup then appends
                // its user when its callback runs, so the list order follows the order of those
                // callbacks rather than the conversation order.
                mAdapter.setList(tempList)
                c2cConversations.onEach {
                    queryUserFullInfoNoCustom(it.userID) { userBasic -> mAdapter.addData(userBasic) }
                }
            }
        }
    }


    private fun setEmptyView() {
        mAdapter.setEmptyView(R.layout.layout_empty_view)
    }

    /**
     * onCancel, onComplete and onError are JShare's result callbacks for the share started in
     * onClick, and each is shown as a toast.
     */
    override fun onCancel(platform: Platform, p1: Int) {
        "分享取消".showCenterToast()
    }

    /**
     * Requires mShareInfoList to have at least two entries: index 0 feeds the invitation list
     * screen, and index 1 supplies the external share's title, text, URL and icon.
     */
    override fun onClick(v: View?) {
        var platForm = ""
        val shareParams = ShareParams()
        mShareInfoList[1].apply {
            // 3: share as web page
            shareParams.shareType = 3
            shareParams.title = title
            shareParams.text = text
            shareParams.url = url
        }

        when (v?.id) {
            R.id.action_more_friends -> FamilyInvitationListActivity.actionStart(
                context,
                mShareInfoList[0],
                mFamilyInfo,
                0
            )
            // Only the four share buttons set a platform name, so it stays empty for the other
            // ids.
            R.id.action_share_qq -> platForm = QQ.Name
            R.id.action_share_qqzone -> platForm = QZone.Name
            R.id.action_share_favorite -> platForm =
                WechatMoments.Name
            R.id.action_share_wechat -> platForm = Wechat.Name
            R.id.action_close_share -> dismiss()
        }

        //只有分享到好友时，不判断第三方
        v?.id.let {
            // The invitation-list and close buttons need no third-party client, so they skip the
            // checks below. Every other id goes on to share with the platform chosen above.
            if (it == R.id.action_more_friends || it == R.id.action_close_share) {

            } else {
                // If the client for the chosen platform is missing, a toast names QQ or WeChat and
                // nothing is shared.
                if (!JShareUtil.isClientValid(platForm)) {
                    "请安装${if (platForm.contains("Q")) "QQ" else "微信"}客户端".showCenterToast()
                    return
                }
                // Names containing Q take the QQ path, which passes the icon as a URL and shares
                // at once. The others first load the icon into a bitmap, and share and dismiss
                // only from that callback.
                if (platForm.contains("Q")) {
                    shareParams.imageUrl = mShareInfoList[1].icon
                    AnalyticsHelper.eventShare(shareMedia(platForm))
                    JShareUtil.share(platForm, shareParams, this)
                    dismiss()
                } else {
                    mShareInfoList[1].icon.urlToBitmap(context, false) {
                        shareParams.imageData = it
                        AnalyticsHelper.eventShare(shareMedia(platForm))
                        JShareUtil.share(platForm, shareParams, this)
                        dismiss()
                    }
                }
            }
        }
    }

    override fun onComplete(platform: Platform, p1: Int, data: HashMap<String, Any>) {
        "分享成功".showCenterToast()
    }

    override fun onError(platform: Platform, p1: Int, errorCode: Int, error: Throwable) {
        "分享失败".showCenterToast()
        loge("分享失败:${error.message}---$errorCode")
    }

    override fun getImplLayoutId(): Int = R.layout.layout_share_family

    /** The analytics platform of a JShare platform name */
    private fun shareMedia(platform: String) = when (platform) {
        // Any name other than QQ, QZone and Moments, including WeChat, maps to WeChat.
        QQ.Name -> SHARE_MEDIA.QQ
        QZone.Name -> SHARE_MEDIA.QZONE
        WechatMoments.Name -> SHARE_MEDIA.WEIXIN_CIRCLE
        else -> SHARE_MEDIA.WEIXIN
    }

}
