/*
 * Bottom popup of share buttons that sends a room link to QQ, QZone, WeChat or WeChat Moments
 * through JShare. Each click builds ShareParams from mShareInfo and maps the button to a platform
 * name. It then checks that the platform's client is installed, logs an analytics event and starts
 * the share, with this popup as the result listener. QQ targets get the image as a URL and share
 * at once, while WeChat targets first load sourceUrl into a bitmap. Success toasts and calls the
 * callback; cancel and error only toast.
 */
package com.fenlavia.moyan.ui.popup

import android.content.Context
import android.view.View
import android.widget.TextView

import cn.jiguang.share.android.api.PlatActionListener
import cn.jiguang.share.android.api.Platform
import cn.jiguang.share.qqmodel.QQ
import cn.jiguang.share.qqmodel.QZone
import cn.jiguang.share.wechat.Wechat
import cn.jiguang.share.wechat.WechatMoments

import com.lxj.xpopup.XPopup
import com.umeng.socialize.bean.SHARE_MEDIA
import com.lxj.xpopup.core.BottomPopupView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.ShareInfo
import com.fenlavia.moyan.jpush.AnalyticsHelper
import com.fenlavia.moyan.jpush.JShareUtil
import com.fenlavia.moyan.kt.loge
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.kt.urlToBitmap

import java.util.HashMap

class ShareRoomPopup(context: Context) : BottomPopupView(context), View.OnClickListener,
    PlatActionListener {

    /**
     * Set only by the secondary constructor; onComplete invokes it, so a popup built with the
     * primary constructor throws on a successful share.
     */
    private lateinit var mCallBck: ((msg: String) -> Unit)
    private var mShareInfo: ShareInfo? = null

    constructor(context: Context, mShareInfo: ShareInfo?, callBack: ((msg: String) -> Unit)) : this(
        context
    ) {
        mCallBck = callBack
        this.mShareInfo = mShareInfo
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_share_room_popup
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.action_share_wechat).setOnClickListener(this)
        findViewById<TextView>(R.id.action_share_favorite).setOnClickListener(this)
        findViewById<TextView>(R.id.action_share_qq).setOnClickListener(this)
        findViewById<TextView>(R.id.action_share_qqzone).setOnClickListener(this)
        findViewById<TextView>(R.id.action_share_friends).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Stays empty if the clicked view matches none of the buttons below.
        var platFormName = ""
        val shareParams = cn.jiguang.share.android.api.ShareParams().apply {
            shareType = 3
            title = mShareInfo?.title
            text = mShareInfo?.text
            url = mShareInfo?.url
        }
        when {
            v?.id == R.id.action_share_wechat -> {
                platFormName = Wechat.Name
            }
            v?.id == R.id.action_share_favorite -> {
                platFormName = WechatMoments.Name
            }
            v?.id == R.id.action_share_qq -> {
                platFormName = QQ.Name
            }
            v?.id == R.id.action_share_qqzone -> {
                platFormName = QZone.Name
            }
            // The in-app friends button only shows a toast and shares nothing.
            v?.id == R.id.action_share_friends -> {
                "分享到我的好友".showCenterToast()
                return
            }
        }

        // The prompt names QQ for platform names starting with Q and WeChat otherwise.
        if (JShareUtil.isClientValid(platFormName).not()) {
            "请安装${if (platFormName.startsWith("Q")) "QQ" else "微信"}客户端".showCenterToast()
            return
        }
        // QQ targets take the picture by URL, so the share starts and the popup closes
        // immediately.
        if (platFormName.startsWith("Q")) {
            shareParams.imageUrl = mShareInfo?.sourceUrl
            AnalyticsHelper.eventShare(shareMedia(platFormName))
            JShareUtil.share(platFormName, shareParams, this)
            dismiss()
            return
        }
        // WeChat targets need image data, so sharing and dismissing wait for the bitmap; if
        // mShareInfo or sourceUrl is null nothing is shared and the popup stays open.
        mShareInfo?.sourceUrl?.urlToBitmap(context, false) {
            shareParams.imageData = it
            AnalyticsHelper.eventShare(shareMedia(platFormName))
            JShareUtil.share(platFormName, shareParams, this)
            dismiss()
        }
    }

    override fun onCancel(platform: Platform, action: Int) {
        "分享取消".showCenterToast()
    }

    override fun onComplete(platform: Platform, action: Int, data: HashMap<String, Any>) {
        "分享成功".showCenterToast()
        mCallBck.invoke("分享成功")
    }

    /** The analytics platform of a JShare platform name */
    private fun shareMedia(platform: String) = when (platform) {
        QQ.Name -> SHARE_MEDIA.QQ
        QZone.Name -> SHARE_MEDIA.QZONE
        WechatMoments.Name -> SHARE_MEDIA.WEIXIN_CIRCLE
        else -> SHARE_MEDIA.WEIXIN
    }

    override fun onError(platform: Platform, action: Int, errorCode: Int, error: Throwable) {
        "分享失败".showCenterToast()
        loge("分享失败:${error.message}---${errorCode}")
    }
}

fun ShareRoomPopup.showPopup(context: Context) {
    // The builder turns off the dimmed background and status bar shadow, and asCustom attaches
    // this popup; toggle then shows or hides it.
    XPopup.Builder(context).run {
        hasShadowBg(false)
        hasStatusBarShadow(false)
        asCustom(this@showPopup)
    }
    toggle()
}
