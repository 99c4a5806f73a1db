/*
 * Hosts a WebView that loads a URL taken from the launching intent's data (the part after "?url=")
 * or from the EXTRA_URL extra, and appends version and channel query parameters to it. For pages
 * that start with NetUrl.BASE_URL it also appends the user token and exposes WebAppInterface to
 * page script as "Android". Page scripts call onWebMethod with a numeric Type code and a string
 * payload, and the activity turns each call into navigation, a popup, a payment flow or an
 * EventBus post. LiveData observers registered in initObserver fill the account and share lists
 * those calls read, and deliver payment and withdrawal results. WebView callbacks track redirects
 * with mLoadingFinished and mRedirect, and each finished page replaces mCurrentUrl and re-runs
 * initData.
 */
package com.fenlavia.moyan.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.ViewDataBinding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.PayViewModel
import com.fenlavia.moyan.bean.AccountListInfo
import com.fenlavia.moyan.bean.RechargePhoneBillInfo
import com.fenlavia.moyan.bean.TreasureBoxInfo
import com.fenlavia.moyan.bean.charge.AmountConfig
import com.fenlavia.moyan.bean.share.ShareInfo
import com.fenlavia.moyan.bean.share.SharePoster
import com.fenlavia.moyan.bean.sign.SignItem
import com.fenlavia.moyan.common.Constants
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.databinding.ActivityWebViewBinding
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.event.SelectIndexData
import com.fenlavia.moyan.jpush.AnalyticsHelper
import com.fenlavia.moyan.kt.*
import com.fenlavia.moyan.net.NetUrl
import com.fenlavia.moyan.ui.activity.certificate.CertificateActivity
import com.fenlavia.moyan.ui.activity.chat.ChatFriendsActivity
import com.fenlavia.moyan.ui.activity.chat.group.SquareHallActivity
import com.fenlavia.moyan.ui.activity.dynamic.PublishDynamicActivity
import com.fenlavia.moyan.ui.activity.live.ApplyAnchorActivity
import com.fenlavia.moyan.ui.activity.live.StartLiveActivity
import com.fenlavia.moyan.ui.activity.login.PhoneVerifiableActivity
import com.fenlavia.moyan.ui.activity.mine.BindAccountActivity
import com.fenlavia.moyan.ui.activity.mine.EditProfileActivity
import com.fenlavia.moyan.ui.activity.mine.FeedBackActivity
import com.fenlavia.moyan.ui.activity.mine.PersonalCenterActivity
import com.fenlavia.moyan.ui.activity.mine.VoiceSignatureActivity
import com.fenlavia.moyan.ui.activity.mine.family.FamilyDetailActivity
import com.fenlavia.moyan.ui.activity.mine.family.FamilyHallActivity
import com.fenlavia.moyan.ui.activity.speedmatch.SpeedMatchActivity
import com.fenlavia.moyan.ui.activity.videodating.ApplyHostActivity
import com.fenlavia.moyan.ui.activity.videodating.HostedSettingActivity
import com.fenlavia.moyan.ui.activity.wallet.ThirdPayActivity
import com.fenlavia.moyan.ui.activity.wallet.WithDrawActivity
import com.fenlavia.moyan.ui.popup.*
import com.fenlavia.moyan.ui.viewmodel.WebViewModel
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import java.net.URLEncoder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 浏览器详情页
 */
class WebViewActivity : ThirdPayActivity<WebViewModel>() {

    /**
     * The first access inflates the layout and calls setContentView, so the first use of binding
     * in initView is what attaches the layout to the activity.
     */
    private val binding: ActivityWebViewBinding by lazy {
        ActivityWebViewBinding.inflate(layoutInflater).apply {
            setContentView(root)
            if ((this@WebViewActivity as Any) is ViewDataBinding) {
                ((this@WebViewActivity as Any) as ViewDataBinding).lifecycleOwner = this@WebViewActivity
            }
        }
    }
    /**
     * Initial URL as resolved in initView, before any query parameters are appended.
     */
    private var mLoadUrl: String? = null
    /**
     * Starts equal to mLoadUrl, gains the version, channel and token parameters in loadWebUrl, and
     * is then replaced by every URL passed to onPageFinished; initData dereferences it with !!.
     */
    private var mCurrentUrl: String? = null
    /**
     * False from onPageStarted or shouldOverrideUrlLoading until an onPageFinished that is not
     * consuming a redirect.
     */
    private var mLoadingFinished = true
    /**
     * Set when shouldOverrideUrlLoading fires while a load is still unfinished, so the next
     * onPageFinished clears it instead of marking loading finished.
     */
    private var mRedirect = false
    /**
     * Filled by the shareLinkData observer; the SHARE bridge call fetches again when this list or
     * the poster list is empty.
     */
    private var mShareLinkList: MutableList<ShareInfo> = mutableListOf()
    private var mSharePosterList: MutableList<SharePoster> = mutableListOf()
    /**
     * Filled by the accountData observer; the CASH bridge call uses only the first entry.
     */
    private val mAccountDataList: MutableList<AccountListInfo> = mutableListOf()
    /**
     * Replaced in full on each withdrawAmountConfigData emission.
     */
    private var mAmountConfigList: MutableList<AmountConfig> = mutableListOf()

    /**
     * 1：宝箱充值
     * 2：话费充值
     */
    private var mPayType = 0

    /**
     * Integer codes that page scripts pass as the first argument of onWebMethod. Dispatch compares
     * the argument with each entry's type value, so renumbering an entry changes what a page
     * triggers. A code that matches no entry does nothing.
     */
    enum class Type(var type: Int) {
        BACK(0),
        SHARE(1),
        CASH(2),
        SIGN(3),
        CENTER(4),
        VOICE(5),
        EDIT(6),
        AUTH(7),
        FAMILY(8),
        DYNAMIC(9),
        FRIEND(10),
        HOME(11),
        PUBLISH(12),
        LIVE(13),
        MESSAGE(14),
        PAY(15),
        PAY_PHONE_BILL(16),
        BIND_PHONE(17),
        BUY_ROOM_RECOMMEND(18),
        PERSON_CENTER(19),
        FAMILY_DETAIL(20),
        RECHARGE(21),
        APPLY_ANCHOR(22),
        APPLY_VIDEO_DATING(23)
    }

    companion object {
        /**
         * initView reads this extra only when the intent data yields no non-empty "?url=" value.
         */
        private const val EXTRA_URL = "extra_url"

        fun actionStart(activity: Context, url: String) {
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra(EXTRA_URL, url)
            activity.startActivity(intent)
        }
    }

    override fun darkMode(): Boolean = true

    override fun translateStatus(): Boolean = true

    override fun getLayoutId(): Int = R.layout.activity_web_view

    override fun viewModelClass(): Class<WebViewModel> = WebViewModel::class.java

    override fun getPageName(): String = "浏览器详情页"

    /**
     * Registers every LiveData observer that the bridge calls and the payment flow rely on; the
     * share poster observer is the one that opens the share popup.
     */
    override fun initObserver() {
        observerAccountData()
        observerWithdrawAmountConfigData()
        observerWithdrawCash()
        observerPaySuccessData()
        observerShareLinkAndPoster()
    }

    override fun useEventBus(): Boolean = true

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView(savedInstanceState: Bundle?) {
        // The retry button hides the error container and reloads the current page, and
        // onReceivedError shows the container again if the reload fails.
        binding.webErrorContainer.apply {
            setEmptyText("网络开小差了,请检查网络设置")
            setEmptyActionState(true)
            setActionButtonText("重试一下")
            setEmptyActionListener {
                binding.webErrorContainer.setGone(true)
                binding.webView.reload()
            }
        }
        var url: String? = null
        intent.data?.toString()?.apply {
            url = substringAfter("?url=", "")
        }
        if (TextUtils.isEmpty(url)) {
            url = intent.getStringExtra(EXTRA_URL)
        }
        this.mLoadUrl = url
        this.mCurrentUrl = mLoadUrl
        mCurrentUrl?.apply {
            // Pages whose URL contains "rankingList" get a fixed container background color.
            if (contains("rankingList")) {
                binding.rlWebContainer.setBackgroundColor(com.fenlavia.moyan.kt.getColor(R.color.color_5B12BF))
            }
        }
        binding.actionFeedbackSuggest.apply {
            // Hides the feedback button when the URL is known and lacks Constants.URL_FAQ; a null
            // URL compares as not false, so setGone(false) is called.
            setGone(mCurrentUrl?.contains(Constants.URL_FAQ) == false)
            setOnClickListener {
                FeedBackActivity.actionStart(this@WebViewActivity)
            }
        }
        // Installs the clients before the first load so that progress, errors and redirects of the
        // initial page are handled.
        setWebView()
        loadWebUrl()
    }

    /**
     * Runs only for URLs containing Constants.URL_MAKE_MONEY and requests the withdrawal accounts
     * and amount configuration. It is called after every onPageFinished and on event 1011, so each
     * finished page there repeats both requests.
     */
    private fun initData() {
        if (mCurrentUrl!!.contains(Constants.URL_MAKE_MONEY)) {
            //获取提现账号
            mViewModel.getPayAccountData()
            //提现金额配置
            mViewModel.loadWithdrawAmountConfig()
        }
    }

    /**
     * Plain substring test on the extension string, so any extension containing one of these
     * fragments, such as "mp4" inside a longer one, counts as a file.
     */
    private fun isContainFile(url: String): Boolean {
        return (url.contains("jpg")
                || url.contains("jpeg")
                || url.contains("png")
                || url.contains("gif")
                || url.contains("svga")
                || url.contains("mp3")
                || url.contains("aac")
                || url.contains("mp4"))
    }

    private fun loadWebUrl() {
        /**
         * 图片或文件不拼接参数
         */
        val url = FileUtils.getFileExtension(mCurrentUrl)
        // the user's token and the JS bridge go to the app's own pages (on NetUrl.BASE_URL) only
        val ownPage = mCurrentUrl?.startsWith(NetUrl.BASE_URL) == true
        mCurrentUrl += (if (mCurrentUrl?.contains("?") == true) "&" else "?") + "versionName=" + AppUtils.getAppVersionName() + "&xChannel=" + channelId
        // The token is added only for own pages that are not file URLs, and only when the URL does
        // not already carry a "token=" parameter, so no second token is appended.
        if (ownPage && !isContainFile(url)) {
            if (!mCurrentUrl!!.contains("token=")) {
                mCurrentUrl += ("&token=" + URLEncoder.encode(MMKVUtils.userToken, "UTF-8"))
            }
        }
        mCurrentUrl?.apply currentUrl@{
            // Logs only the text before "token=", so the token value does not reach the log.
            loge(substringBefore("token="))
            binding.webView.apply {
                loadUrl(this@currentUrl)
                // Registered under the name "Android" only when the starting URL was an own page,
                // which lets page script call Android.onWebMethod(type, data).
                if (ownPage) addJavascriptInterface(WebAppInterface(), "Android")
            }
        }
    }

    /**
     * 账户数据
     */
    private fun observerAccountData() {
        mViewModel.accountData.observe(this, { data ->
            mAccountDataList.clear()
            mAccountDataList.addAll(data)
        })
    }

    /**
     * 支付成功处理
     */
    private fun observerPaySuccessData() {
        // A status of exactly 0.0 counts as success; null or any other value shows the failure
        // toast. On success mPayType, which is set by the PAY or PAY_PHONE_BILL popup callback,
        // picks the follow-up, and the value 0 only shows the toast.
        mViewModel.paySuccessData.observe(this, { status ->
            mViewModel.defUI.dismissDialog.call()
            if (status != null && status == 0.0) {
                showCenterToast("支付成功")
                when (mPayType) {
                    //弹出获取奖励弹窗
                    1 -> {
                        // mTreasureBoxInfo is set by the PAY bridge call; if it is null, success
                        // shows only the toast.
                        mTreasureBoxInfo?.apply {
                            TreasureBoxPopup(
                                this@WebViewActivity,
                                this
                            ) {
                                // Closing the reward popup posts RefreshPageEvent(1003) and then
                                // ends this activity.
                                EventBus.getDefault().post(RefreshPageEvent(1003))
                                finish()
                            }.showPopup(this@WebViewActivity)
                        }
                    }
                    //调用web方法
                    2 -> {
                        loge("支付成功：payPhoneBillCallback()")
                        MMKVUtils.hasTelephoneCharge = true
                        // Calls back into the page, which must define payPhoneBillCallback for
                        // this to have any effect.
                        binding.webView.loadUrl("javascript:payPhoneBillCallback(true)")
                    }
                }
            } else {
                showCenterToast("支付失败")
            }
        })
    }

    /**
     * 分享链接和海报图
     */
    private fun observerShareLinkAndPoster() {
        // Links are only stored, and the popup opens from the poster observer below. A fetch
        // started by the SHARE call therefore shows the popup once posters arrive; a null emission
        // is stored as an empty list.
        mViewModel.shareLinkData.observe(this, { data ->
            mShareLinkList.clear()
            mShareLinkList.addAll(data.orEmpty())
        })
        mViewModel.sharePosterData.observe(this, { data ->
            mSharePosterList.clear()
            mSharePosterList.addAll(data.orEmpty())
            showShareInvitePopup()
        })
    }

    /**
     * 提现金额配置
     */
    private fun observerWithdrawAmountConfigData() {
        mViewModel.withdrawAmountConfigData.observe(this, { data ->
            mAmountConfigList.clear()
            mAmountConfigList.addAll(data)
        })
    }

    /**
     * 提现返回处理
     */
    private fun observerWithdrawCash() {
        // Any emission counts as a submitted withdrawal: the toast is shown and the page reloads
        // through onRefresh.
        mViewModel.withdrawCashData.observe(this, {
            showCenterToast("请耐心等待，现金会由工作人员审核通过后打到您的提现账号")
            onRefresh()
        })
    }

    /**
     * Bridge object exposed to JavaScript; only methods annotated with JavascriptInterface can be
     * called from the page.
     */
    inner class WebAppInterface {

        @JavascriptInterface
        fun onWebMethod(type: Int, data: String) {
            runOnUiThread {
                var param = 0
                loge("type=$type,data=$data")
                if (!TextUtils.isEmpty(data) && isInt(data)) {
                    param = data.toInt()
                }
                when {
                    type == Type.BACK.type -> {
                        // Steps back in the WebView history first and closes the activity only
                        // when there is no history left.
                        if (binding.webView.canGoBack()) {
                            binding.webView.goBack()
                        } else {
                            finish()
                        }
                    }
                    //分享
                    type == Type.SHARE.type -> {
                        AnalyticsHelper.clickEarnMoneyShareNow()
                        // When either cached list is empty, a fetch is started and the poster
                        // observer shows the popup; otherwise the cached lists are shown at once.
                        if (mShareLinkList.isEmpty() || mSharePosterList.isEmpty()) {
                            mViewModel.getShareLinkAndPoster()
                        } else {
                            showShareInvitePopup()
                        }
                    }
                    //提现
                    type == Type.CASH.type -> {
                        // Without a bound account it opens BindAccountActivity with argument 1;
                        // otherwise it opens WithDrawActivity with the first account and the raw
                        // data string.
                        if (mAccountDataList.isEmpty())
                            BindAccountActivity.actionStart(this@WebViewActivity, 1)
                        else
                            if (mAccountDataList.isNotEmpty())
                                WithDrawActivity.actionStart(
                                    this@WebViewActivity,
                                    mAccountDataList[0], data
                                )
                    }
                    //每日签到
                    type == Type.SIGN.type -> {
                        //显示每日签到弹窗
                        val item = GsonUtils.fromJson(data, SignItem::class.java)
                        // data is parsed as a SignItem JSON object and shown in the sign-in
                        // success popup.
                        SignSuccessPopup(
                            this@WebViewActivity,
                            item
                        ).showPopup(this@WebViewActivity)
                    }
                    //个人主页
                    type == Type.CENTER.type -> {
                        // Opens the personal page of the logged-in user, whatever data holds.
                        PersonalCenterActivity.actionStart(this@WebViewActivity, MMKVUtils.userId)
                    }
                    //语音签名
                    type == Type.VOICE.type -> {
                        VoiceSignatureActivity.actionStart(this@WebViewActivity)
                    }
                    //认证资料编辑
                    type == Type.EDIT.type -> {
                        EditProfileActivity.actionStart(this@WebViewActivity)
                    }
                    //身份认证
                    type == Type.AUTH.type -> {
                        CertificateActivity.actionStart(this@WebViewActivity)
                    }
                    //家族大厅
                    type == Type.FAMILY.type -> {
                        FamilyHallActivity.actionStart(this@WebViewActivity)
                    }
                    //动态页
                    type == Type.DYNAMIC.type -> {
                        // Posts event 1026 with SelectIndexData(1, param) for other screens to
                        // handle, then closes this page.
                        EventBus.getDefault()
                            .post(RefreshPageEvent(1026, SelectIndexData(1, param)))
                        finish()
                    }
                    //好友页
                    type == Type.FRIEND.type -> {
                        // Passes the parsed param, which is 0 when data is not an integer.
                        ChatFriendsActivity.actionStart(this@WebViewActivity, param)
                    }
                    //主页
                    type == Type.HOME.type -> {
                        // param 0 posts event 1026 with SelectIndexData(0, 0), 1 and 2 open
                        // SpeedMatchActivity, and 3 opens SquareHallActivity. Any other value
                        // opens nothing, but the page still closes.
                        when (param) {
                            0 -> {
                                EventBus.getDefault().post(
                                    RefreshPageEvent(
                                        1026,
                                        SelectIndexData(0, 0)
                                    )
                                )
                            }
                            1, 2 -> {
                                SpeedMatchActivity.actionStart(this@WebViewActivity)
                            }
                            3 -> {
                                SquareHallActivity.actionStart(this@WebViewActivity)
                            }
                        }
                        finish()
                    }
                    //发布动态
                    type == Type.PUBLISH.type -> {
                        PublishDynamicActivity.actionStart(this@WebViewActivity)
                    }
                    // Only closes this page.
                    type == Type.LIVE.type -> {
                        finish()
                    }
                    //消息页
                    type == Type.MESSAGE.type -> {
                        // Same event as the DYNAMIC call but with SelectIndexData(3, param).
                        EventBus.getDefault().post(
                            RefreshPageEvent(
                                1026,
                                SelectIndexData(3, param)
                            )
                        )
                        finish()
                    }
                    //宝箱支付
                    type == Type.PAY.type -> {
                        // data must pass isJson for TreasureBoxInfo before it is parsed. The
                        // parsed info is kept in mTreasureBoxInfo so the pay-success observer can
                        // show the reward popup. Exceptions thrown while parsing or building the
                        // popup are caught, and the call then does nothing.
                        if (isJson(data, TreasureBoxInfo::class.java))
                            try {
                                mTreasureBoxInfo = GsonUtils.fromJson(data, TreasureBoxInfo::class.java)
                                PaymentPopup(
                                    this@WebViewActivity,
                                    MMKVUtils.userId,
                                    false
                                ) {
                                    // mPayType is set before the order is placed so that the
                                    // success observer takes the treasure box branch.
                                    mPayType = 1
                                    val params = HashMap<String, Any>()
                                    params["goodsCode"] = mTreasureBoxInfo?.code ?: ""
                                    params["targetUserId"] = MMKVUtils.userId
                                    params["businessType"] =
                                        PayViewModel.BusinessType.RECHARGE_FIRST.value
                                    // The popup's payType 0 maps to the ALIPAY value and any other
                                    // value maps to WXPAY.
                                    params["payType"] = if (it.payType == 0) {
                                        PayViewModel.PayType.ALIPAY.value
                                    } else {
                                        PayViewModel.PayType.WXPAY.value
                                    }
                                    // The order result is handed to thirdPay, and the outcome
                                    // comes back through paySuccessData.
                                    mViewModel.pay(params) {
                                        mViewModel.defUI.dismissDialog.call()
                                        thirdPay(it)
                                    }
                                }.showPopup(this@WebViewActivity)
                            } catch (e: Exception) {
                            }
                    }
                    //支付话费
                    type == Type.PAY_PHONE_BILL.type -> {
                        // Same flow as PAY, but with the RechargePhoneBillInfo payload, mPayType 2
                        // and the RECHARGE_GOLD_COIN business type, so success calls
                        // payPhoneBillCallback in the page.
                        if (isJson(data, RechargePhoneBillInfo::class.java))
                            try {
                                var rechargePhoneBillInfo = GsonUtils
                                    .fromJson(data, RechargePhoneBillInfo::class.java)
                                RechargePhoneBillPopup(
                                    this@WebViewActivity,
                                    rechargePhoneBillInfo
                                ) {
                                    mPayType = 2
                                    val params = HashMap<String, Any>()
                                    params["goodsCode"] = rechargePhoneBillInfo?.code ?: ""
                                    params["targetUserId"] = MMKVUtils.userId
                                    params["businessType"] =
                                        PayViewModel.BusinessType.RECHARGE_GOLD_COIN.value
                                    params["payType"] = if (it.payType == 0) {
                                        PayViewModel.PayType.ALIPAY.value
                                    } else {
                                        PayViewModel.PayType.WXPAY.value
                                    }
                                    mViewModel.pay(params) {
                                        mViewModel.defUI.dismissDialog.call()
                                        thirdPay(it)
                                    }
                                }.showPopup(this@WebViewActivity)
                            } catch (e: Exception) {
                            }
                    }
                    //去绑定手机
                    type == Type.BIND_PHONE.type -> {
                        PhoneVerifiableActivity.actionStart(this@WebViewActivity, false)
                    }
                    //购买房间推荐位
                    type == Type.BUY_ROOM_RECOMMEND.type -> {
                        // data is used as the room identifier. A found room opens BuyRoomPopup,
                        // whose confirm buys the recommendation slot with that room's number and
                        // owner id, and a failed lookup shows the not-found toast.
                        if (!TextUtils.isEmpty(data)) {
                            mViewModel.getRoomInfo(
                                data, { roomInfo ->
                                    BuyRoomPopup(
                                        this@WebViewActivity,
                                        roomInfo
                                    ) {
                                        mViewModel.buyRecommendRoom(
                                            roomInfo.roomNumber,
                                            roomInfo.userId
                                        ) {
                                            showCenterToast("推荐位购买成功")
                                        }
                                    }.showPopup(this@WebViewActivity)
                                }, {
                                    showCenterToast("房间不存在或房间ID错误")
                                }
                            )
                        }
                    }
                    //跳转个人中心
                    type == Type.PERSON_CENTER.type -> {
                        // Opens another user's personal page only when data is a non-empty
                        // integer; otherwise nothing happens.
                        if (!TextUtils.isEmpty(data) && isInt(data)) {
                            PersonalCenterActivity.actionStart(
                                this@WebViewActivity,
                                data.toInt()
                            )
                        }
                    }
                    //跳转家族详情
                    type == Type.FAMILY_DETAIL.type -> {
                        // Like PERSON_CENTER, but data is the family id.
                        if (!TextUtils.isEmpty(data) && isInt(data)) {
                            FamilyDetailActivity.actionStart(
                                this@WebViewActivity,
                                data.toInt()
                            )
                        }
                    }
                    //去充值
                    type == Type.RECHARGE.type -> {
                        RechargePopup(this@WebViewActivity).showPopup(this@WebViewActivity)
                    }
                    //申请主播
                    type == Type.APPLY_ANCHOR.type -> {
                        // Users already flagged as anchors go straight to StartLiveActivity.
                        // Others are checked with getLiveCondition: a true status opens the
                        // application, and false shows the already-applied toast.
                        if (MMKVUtils.isAnchor) {
                            StartLiveActivity.actionStart(this@WebViewActivity)
                        } else {
                            mViewModel.getLiveCondition {
                                if (it.status) {
                                    ApplyAnchorActivity.actionStart(this@WebViewActivity)
                                } else {
                                    showCenterToast("您已提交申请,请勿重复提交申请")
                                }
                            }
                        }
                    }
                    //申请视频主播
                    type == Type.APPLY_VIDEO_DATING.type -> {
                        // Same pattern as APPLY_ANCHOR, using the isCallAnchor flag and the video
                        // dating condition check.
                        if (MMKVUtils.isCallAnchor) {
                            HostedSettingActivity.actionStart(this@WebViewActivity)
                        } else {
                            mViewModel.loadVideoDatingCondition {
                                if (it.status) {
                                    ApplyHostActivity.actionStart(this@WebViewActivity)
                                } else {
                                    showCenterToast("您已提交申请,请勿重复提交申请")
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * 显示分享弹窗
     */
    private fun showShareInvitePopup() {
        // isFastClick drops repeated requests, which also covers the poster observer firing soon
        // after a SHARE call.
        if (isFastClick()) return
        ShareInvitePopup(
            this@WebViewActivity,
            mShareLinkList,
            mSharePosterList
        ) {
            // The popup reports the chosen share item, which is logged through addShareLog.
            mViewModel.addShareLog(it)
        }.showPopup(this@WebViewActivity)
    }

    /**
     * Reloads the current page; the withdrawal observer calls it after a submission.
     */
    fun onRefresh() {
        binding.webView.reload()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setWebView() {
        binding.webView.apply {
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    // At 100 the bar is hidden, and nothing here shows it again, so later page
                    // loads run without a visible bar.
                    if (newProgress == 100) {
                        binding.progressWebView.setGone(true)
                    }
                    binding.progressWebView.progress = newProgress
                }
            }

            webViewClient = object : WebViewClient() {

                override fun onReceivedSslError(
                    view: WebView?,
                    handler: SslErrorHandler?,
                    error: SslError?
                ) {
                    // Any SSL error cancels the load, so pages with certificate problems are not
                    // shown.
                    handler?.cancel()
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    // This overload and the one below cover the request-based and the older
                    // code-based error callbacks; both only show the error container.
                    super.onReceivedError(view, request, error)
                    binding.webErrorContainer.setGone(false)
                }

                override fun onReceivedError(
                    view: WebView?,
                    errorCode: Int,
                    description: String?,
                    failingUrl: String?
                ) {
                    super.onReceivedError(view, errorCode, description, failingUrl)
                    binding.webErrorContainer.setGone(false)
                }

                override fun onPageStarted(
                    view: WebView?,
                    url: String?,
                    favicon: Bitmap?
                ) {
                    super.onPageStarted(view, url, favicon)
                    // Marks a load in progress, which lets shouldOverrideUrlLoading recognise a
                    // redirect that arrives before this page finishes.
                    mLoadingFinished = false
                    loge("onPageStarted()，url=${url?.substringBefore("token=")}")
                }

                override fun onPageFinished(webView: WebView, url: String) {
                    super.onPageFinished(webView, url)
                    binding.progressWebView.setGone(true)
                    // Trace: page A starts (flag false), A redirects to B before finishing
                    // (mRedirect true), A finishes, which consumes mRedirect and leaves the flag
                    // false, B starts, and B finishes with the flag set to true.
                    if (!mRedirect) {
                        mLoadingFinished = true
                    }
                    if (mRedirect) {
                        mRedirect = false
                    }
                    // mCurrentUrl follows the page actually shown, so initData and the rankingList
                    // and FAQ checks see later pages. The initView checks ran only once, though.
                    mCurrentUrl = url
                    initData()
                    loge("onPageFinished()，url=${url.substringBefore("token=")}")
                }

                // Every navigation stays in this WebView except "tel:" links, which open the
                // dialer. URLs loaded here do not get the version, channel or token parameters,
                // because only loadWebUrl appends them.
                override fun shouldOverrideUrlLoading(
                    webView: WebView,
                    urlNewString: String
                ): Boolean {
                    // A navigation that arrives while the previous load is unfinished is treated
                    // as a redirect.
                    if (!mLoadingFinished) {
                        mRedirect = true
                    }
                    mLoadingFinished = false
                    if (urlNewString.startsWith("tel:")) {
                        val intent = Intent(Intent.ACTION_DIAL, Uri.parse(urlNewString))
                        startActivity(intent)
                        return true
                    }
                    webView.loadUrl(urlNewString)
                    loge("shouldOverrideUrlLoading()，url=${urlNewString.substringBefore("token=")}")
                    return true
                }
            }
        }
    }

    override fun destroy() {
        super.destroy()
        // Destroys the WebView after the base teardown so it is not used after the activity ends.
        binding.webView.destroy()
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key moves back through web history first, and the default handling that leaves
        // the activity runs only when there is no history left.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
            binding.webView.goBack()
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    /**
     * 通用事件监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshPageEvent(event: RefreshPageEvent) {
        when (event.type) {
            // Event 1011 reloads the withdrawal data when the current URL is the make-money page.
            1011 -> initData()
        }
    }

}
