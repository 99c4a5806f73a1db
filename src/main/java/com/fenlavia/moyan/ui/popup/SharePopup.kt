/*
 * Bottom sheet that shares a ShareInfo as a web link to WeChat friends, WeChat moments, QQ or
 * Qzone through the Umeng share SDK. The link carries the url, title, text and a thumbnail from
 * sourceUrl. A button click picks the platform, checks that the client is installed and records an
 * analytics event. It then hands off to ShareAction, with this popup as the UMShareListener. The
 * result callbacks show toasts, and only success notifies the caller's callback. The host Context
 * must be an Activity, because both the install check and ShareAction cast it. onDestroy releases
 * the UMShareAPI instance.
 */
package com.fenlavia.moyan.ui.popup

import android.app.Activity
import android.content.Context
import android.view.View
import com.lxj.xpopup.core.BottomPopupView
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.share.ShareInfo
import com.fenlavia.moyan.databinding.LayoutSharePopupBinding
import com.fenlavia.moyan.jpush.AnalyticsHelper
import com.fenlavia.moyan.kt.showCenterToast

class SharePopup : BottomPopupView, View.OnClickListener, UMShareListener {

    constructor(context: Context) : super(context)

    constructor(context: Context, shareInfo: ShareInfo, callBack: (String) -> Unit) : this(context) {
        mCallBck = callBack
        mShareInfo = shareInfo
    }

    private lateinit var mShareInfo: ShareInfo
    private var mCallBck: ((String) -> Unit)? = null

    private lateinit var binding: LayoutSharePopupBinding

    override fun onClick(v: View?) {
        // QQ is the default, so a click on any id not matched below is treated as a QQ share.
        var platform = SHARE_MEDIA.QQ
        when (v?.id) {
            R.id.action_share_wechat -> {   //微信好友
                platform = SHARE_MEDIA.WEIXIN
            }
            R.id.action_share_favorite -> { //微信朋友圈
                platform = SHARE_MEDIA.WEIXIN_CIRCLE
            }
            R.id.action_share_qq -> { //QQ好友
                platform = SHARE_MEDIA.QQ
            }
            R.id.action_share_qqzone -> { //QQ空间
                platform = SHARE_MEDIA.QZONE
            }
            R.id.action_close_share -> {
                dismiss()
                // Returning here stops the close button from going on to the install check and
                // share.
                return
            }
        }
        when (UMShareAPI.get(context).isInstall(context as Activity, platform)) {    //判断是否安装客户端
            // The message names QQ only when the platform is exactly SHARE_MEDIA.QQ; every other
            // platform, Qzone included, gets the WeChat wording.
            false -> showCenterToast("请安装${if (platform == SHARE_MEDIA.QQ) "QQ" else "微信"}客户端")
            true -> {
                //友盟分享统计
                AnalyticsHelper.eventShare(platform)
                shareLink(platform, mShareInfo)
                dismiss()
            }
        }
    }

    private fun shareLink(platform: SHARE_MEDIA, info: ShareInfo) {
        val web = UMWeb(info.url)
        web.title = info.title //标题
        web.description = info.text //描述
        // The thumbnail is built from sourceUrl, while the link itself opens info.url.
        web.setThumb(UMImage(context, info.sourceUrl)) //自定义图标
        //调用分享接口
        ShareAction(context as Activity)
                .withMedia(web)
                .setPlatform(platform)
                .setCallback(this)
                .share()
        // The popup is dismissed right after share() starts, before any result arrives; the
        // listener callbacks below still run on this object.
        dismiss()
    }


    override fun onCreate() {
        super.onCreate()
        binding = LayoutSharePopupBinding.bind(popupImplView)
        binding.actionShareWechat.setOnClickListener(this)
        binding.actionShareFavorite.setOnClickListener(this)
        binding.actionShareQq.setOnClickListener(this)
        binding.actionShareQqzone.setOnClickListener(this)
        binding.actionCloseShare.setOnClickListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Because showPopup builds with isDestroyOnDismiss(true), this release runs after each
        // dismissal.
        UMShareAPI.get(context).release()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_share_popup
    }

    /**
     * 开始分享
     */
    override fun onStart(media: SHARE_MEDIA?) {
    }

    /**
     * @param media           平台类型
     * <p>
     * 分享结果检查回调，分享成功
     */
    override fun onResult(media: SHARE_MEDIA?) {
        showCenterToast("分享成功")
        // Only success reaches the caller's callback; error and cancel just show a toast.
        mCallBck?.invoke("分享成功")
    }

    /**
     * 分享错误回调
     *
     * @param platform     平台类型
     * @param error 错误信息
     */
    override fun onError(platform: SHARE_MEDIA?, error: Throwable?) {
        // A null error or message appears as the text null in the toast, through Kotlin string
        // templating.
        showCenterToast("分享失败:${error?.message}")
    }

    /**
     * 取消分享
     *
     * @param media     平台
     *
     */
    override fun onCancel(media: SHARE_MEDIA?) {
        showCenterToast("取消分享")
    }
}
