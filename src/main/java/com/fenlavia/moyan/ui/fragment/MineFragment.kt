/*
 * Shows the signed-in user's own page: profile, social counts, balances and a grid of entry points
 * to other screens. Data arrives from MainViewModel through LiveData. User info is saved to
 * MMKVUtils and the LitePal user record and then bound to views. Basic info is packed into a
 * profile map and passed to modifyImUserInfo, and interest records fill an avatar strip. Loading
 * goes through loadUserInfoAndInterestMe, started from onResume, pull-to-refresh, certain
 * RefreshPageEvent types and enableLoadIMLiveData. The host-setting click reads
 * MMKVUtils.isCallAnchor, so its branch follows the last user info that handleUserInfo stored.
 */
package com.fenlavia.moyan.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseFragment
import com.fenlavia.moyan.bean.index.MyUserInfo
import com.fenlavia.moyan.bean.index.StampInfo
import com.fenlavia.moyan.bean.mine.UserInfo
import com.fenlavia.moyan.common.Constants
import com.fenlavia.moyan.dao.LitePalUtils
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.databinding.FragmentMineNewBinding
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.jpush.AnalyticsHelper
import com.fenlavia.moyan.kt.modifyImUserInfo
import com.fenlavia.moyan.kt.getBadgeView
import com.fenlavia.moyan.kt.gotoService
import com.fenlavia.moyan.kt.isBoy
import com.fenlavia.moyan.kt.formatCoin
import com.fenlavia.moyan.kt.setAvatarFrame
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.kt.setTextTypeface
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.kt.showRedName
import com.fenlavia.moyan.kt.translateJson
import com.fenlavia.moyan.ui.activity.WebViewActivity
import com.fenlavia.moyan.ui.activity.certificate.CertificateActivity
import com.fenlavia.moyan.ui.activity.chat.ChatFriendsActivity
import com.fenlavia.moyan.ui.activity.chat.InterestMeActivity
import com.fenlavia.moyan.ui.activity.mine.EditProfileActivity
import com.fenlavia.moyan.ui.activity.mine.MineGuardActivity
import com.fenlavia.moyan.ui.activity.mine.MineIncomeActivity
import com.fenlavia.moyan.ui.activity.mine.MinePackageActivity
import com.fenlavia.moyan.ui.activity.mine.MyPresentsActivity
import com.fenlavia.moyan.ui.activity.mine.PersonalCenterActivity
import com.fenlavia.moyan.ui.activity.mine.SettingActivity
import com.fenlavia.moyan.ui.activity.mine.ShopMallActivity
import com.fenlavia.moyan.ui.activity.mine.VipCenterActivity
import com.fenlavia.moyan.ui.activity.mine.family.FamilyHallActivity
import com.fenlavia.moyan.ui.activity.videodating.ApplyHostActivity
import com.fenlavia.moyan.ui.activity.videodating.HostedSettingActivity
import com.fenlavia.moyan.ui.activity.wallet.RechargeActivity
import com.fenlavia.moyan.ui.viewmodel.MainViewModel
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.fenlavia.moyan.utils.SvgUtil
import java.nio.charset.Charset
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The fragment is its own click and refresh listener, so views register this@MineFragment and
 * every click is routed through the id switch in onClick.
 */
class MineFragment : BaseFragment<MainViewModel>(), View.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * Resolved by the viewbinding delegate, so it can be used only once the fragment's view
     * exists, as in initView and the observers.
     */
    private val binding: FragmentMineNewBinding by binding()

    companion object {

        // Takes no arguments and sets no arguments bundle; all data comes from the ViewModel.
        fun newInstance(): MineFragment {
            return MineFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine_new
    }

    override fun viewModelClass(): Class<MainViewModel> {
        return MainViewModel::class.java
    }

    /**
     * Returning true selects BaseFragment's shared-ViewModel mode; how that MainViewModel instance
     * is obtained is decided by BaseFragment.
     */
    override fun isShareVM(): Boolean {
        return true
    }

    /**
     * Must stay true for onRefreshUserInfoEvent to receive events, because it is the EventBus
     * switch this fragment hands to BaseFragment.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    override fun getPageName(): String {
        return "我的"
    }

    /**
     * Each clickable entry needs both a line here and a matching id branch in onClick; a view
     * registered here with no branch is silently ignored.
     */
    private fun handleClickListener() {
        binding.run {
            civAvatar.setOnClickListener(this@MineFragment)
            actionMineHostSetting.setOnClickListener(this@MineFragment)
            actionGotoPersonalCenter.setOnClickListener(this@MineFragment)
            actionGotoPersonalCenterByRed.setOnClickListener(this@MineFragment)
            actionGotoCloseFriends.setOnClickListener(this@MineFragment)
            actionGotoFollowers.setOnClickListener(this@MineFragment)
            actionGotoFans.setOnClickListener(this@MineFragment)
            actionGotoIncome.setOnClickListener(this@MineFragment)
            actionGotoRecharge.setOnClickListener(this@MineFragment)
            actionGotoMall.setOnClickListener(this@MineFragment)
            actionGotoVipCenter.setOnClickListener(this@MineFragment)
            actionGotoMakeMoney.setOnClickListener(this@MineFragment)
            actionGotoPhoneCharge.setOnClickListener(this@MineFragment)
            actionMineFamilyHall.setOnClickListener(this@MineFragment)
            actionMineGuardMe.setOnClickListener(this@MineFragment)
            actionMineTaskCenter.setOnClickListener(this@MineFragment)
            actionMineInterestMe.setOnClickListener(this@MineFragment)
            actionMineRealAuth.setOnClickListener(this@MineFragment)
            actionMineBackpack.setOnClickListener(this@MineFragment)
            actionMineLevel.setOnClickListener(this@MineFragment)
            actionMineReceiveGift.setOnClickListener(this@MineFragment)
            actionGotoFeedback.setOnClickListener(this@MineFragment)
            actionGotoSetting.setOnClickListener(this@MineFragment)
            actionGotoService.setOnClickListener(this@MineFragment)
        }
    }


    /**
     * Stores the data before binding it: session flags go to MMKVUtils and the cached LitePal user
     * record is overwritten field by field and saved. Later code reads these stores, not this
     * object: onClick checks isCallAnchor and the interest observer checks the saved vip flag.
     */
    @SuppressLint("SetTextI18n")
    private fun handleUserInfo(info: UserInfo) {

        MMKVUtils.userGender = info.userBasic.gender
        MMKVUtils.hasWithdraw = info.hasWithdraw
        MMKVUtils.isAnchor = info.anchor
        MMKVUtils.isCallAnchor = info.callAuth
        // The record from getUserDao is mutated inside run and then saved with saveUserDao(this).
        // MMKVUtils.userId is also set here.
        LitePalUtils.getUserDao().run {
            MMKVUtils.userId = info.userBasic.userId
            userId = info.userBasic.userId
            name = info.userBasic.name
            gender = info.userBasic.gender
            age = info.userBasic.age
            avatar = info.userBasic.avatar
            verified = info.userBasic.verified
            // vip is derived from the level, not sent separately: vipLevel 0 gives false, vipLevel
            // 3 gives true.
            vip = info.userBasic.vipLevel != 0
            vipLevel = info.userBasic.vipLevel
            // A null vipIcon is stored as an empty string.
            vipIcon = info.userBasic.vipIcon ?: ""
            frame = info.userBasic.frame
            glamourLevel = info.glamourLevel
            glamourScore = info.glamourScore
            verified = info.userBasic.verified

            LitePalUtils.saveUserDao(this)
        }
        // With callAuth true the button reads "约会设置" and the apply label is cleared to null; with
        // false it reads "约会达人" and shows "申请入驻".
        binding.actionMineHostSetting.text = if (info.callAuth) "约会设置" else "约会达人"
        binding.tvApplyHost.text = if (info.callAuth) null else "申请入驻"
        // The visibility of the host container follows isBoy on the stored gender.
        binding.rlHostContainer.setGone(isBoy(info.userBasic.gender))
        // The red-packet personal-center entry is gone when hasTaskRedPacket is false.
        binding.actionGotoPersonalCenterByRed.setGone(!info.hasTaskRedPacket)
        binding.tvMineRealAuthStatus.text = if (info.userBasic.verified) "已认证" else "未认证"
        // TextUtils.isEmpty treats both null and "" as no frame, which hides the frame view.
        binding.ivUserFrame.setGone(TextUtils.isEmpty(info.userBasic.frame))
        binding.run {
            tvName.text = info.userBasic.name
            tvName.showRedName(info.userBasic.vipLevel, R.color.color_333)
            tvId.text = "陌颜ID：${info.userBasic.userId}"
            actionGotoCloseFriends.text = "密友：${info.closeFriend}"
            actionGotoFollowers.text = "关注：${info.follower}"
            actionGotoFans.text = "粉丝：${info.fans}"
            // Diamonds are formatted with the second formatCoin argument false, while coins use
            // its default. The typeface is applied after the text on each view.
            tvIncome.text = formatCoin(info.diamondsAmount, false)
            tvIncome.setTextTypeface(tvIncome.context)
            tvCoin.text = formatCoin(info.goldCoinAmount)
            tvCoin.setTextTypeface(tvCoin.context)
            ImageLoaderUtil.loadAvatar(civAvatar, info.userBasic.avatar)
            info.userBasic.frame.setAvatarFrame(ivUserFrame, info.userBasic.vipLevel)
        }

    }

    /**
     * The spinner is coloured with the two button gradient colours. Pulling calls onRefresh, and
     * the spinner is stopped by the defUI.refreshFinish observer, not by onRefresh.
     */
    private fun initRefresh() {
        binding.run {
            refreshMine.setColorSchemeColors(
                ContextCompat.getColor(mActivity, R.color.color_btn_start_color),
                ContextCompat.getColor(mActivity, R.color.color_btn_end_color)
            )
            refreshMine.setOnRefreshListener(this@MineFragment)
        }
    }

    /**
     * A single map reused across updates and cleared before each fill, so no key from an earlier
     * profile is left behind.
     */
    private var mUserProfileMap = HashMap<String, Any>()

    private fun updateUserIMInfo(info: MyUserInfo) {
        info.userBasic.let {
            mUserProfileMap.clear()
            // Maps app gender to the IM value: gender 0 becomes 2, and every other value, e.g. 1,
            // becomes 1.
            mUserProfileMap["Tag_Profile_IM_Gender"] = if (it.gender == 0) 2 else 1
            mUserProfileMap["Tag_Profile_IM_Image"] = it.avatar
            mUserProfileMap["Tag_Profile_IM_Nick"] =
                String(it.name.toByteArray(), Charset.defaultCharset())
            mUserProfileMap["Tag_Profile_IM_Level"] = it.vipLevel
            mUserProfileMap["Tag_Profile_Custom_Frame"] = it.frame
            // Nullable extras are replaced with "" so these keys never carry null. bubble is
            // stored as given.
            mUserProfileMap["Tag_Profile_Custom_CarName"] = info.carName ?: ""
            mUserProfileMap["Tag_Profile_Custom_CarAnim"] = info.carAnim ?: ""
            mUserProfileMap["Tag_Profile_Custom_VipName"] = info.vipName ?: ""
            mUserProfileMap["Tag_Profile_Custom_Bg"] = info.bg ?: ""
            mUserProfileMap["Tag_Profile_Custom_Bubble"] = info.bubble
            mUserProfileMap["Tag_Profile_Custom_Age"] = it.age.toString()
            mUserProfileMap["Tag_Profile_Custom_Verified"] = it.verified.toString()
            mUserProfileMap["Tag_Profile_Custom_VipUrl"] = it.vipIcon ?: ""
            mUserProfileMap["Tag_Profile_Custom_Location"] = info.location ?: ""
            mUserProfileMap["Tag_Profile_Custom_IntroBg"] = info.introBg ?: ""
            // The raw stamp JSON is kept only if it is non-empty and parses to a StampInfo whose
            // label is non-empty. A failed parse (null), an empty label or an empty stamp all
            // store "". For example, a stamp whose label is "" is stored as "".
            if (!TextUtils.isEmpty(info.stamp)) {
                val stamp = info.stamp.translateJson(StampInfo::class.java)
                if (!TextUtils.isEmpty(stamp?.label)) {
                    mUserProfileMap["Tag_Profile_Custom_Seal"] = info.stamp
                } else {
                    mUserProfileMap["Tag_Profile_Custom_Seal"] = ""
                }
            } else {
                mUserProfileMap["Tag_Profile_Custom_Seal"] = ""
            }
            // Sent only after every key is filled, so the IM update sees the complete map.
            mUserProfileMap.modifyImUserInfo()
        }
    }

    /**
     * All observers use the fragment as lifecycle owner and are registered once through
     * BaseFragment's initObserver hook.
     */
    override fun initObserver() {
        mViewModel.run {
            userInfoLiveData.observe(this@MineFragment) {
                handleUserInfo(it)
            }
            userBasicLiveData.observe(this@MineFragment) {
                updateUserIMInfo(it)
            }
            // Stops the spinner for any refreshFinish emission, whatever its value.
            defUI.refreshFinish.observe(this@MineFragment) {
                binding.refreshMine.isRefreshing = false
            }
            // At most three avatars are shown: 5 records become the first 3, and 2 records stay 2.
            // An empty list leaves the avatar strip with its previous data.
            userInterestLiveData.observe(this@MineFragment) { response ->
                if (response.records.isNotEmpty()) {
                    (if (response.records.size >= 3) response.records
                        .subList(
                            0,
                            3
                        ) else response.records).let { records ->
                        val vip = LitePalUtils.getUserDao().vip
                        // The loader is replaced before setData on each response, so newly bound
                        // images use the current vip choice.
                        binding.avatarViews.setImageLoader { _, view, path ->
                            if (vip) {
                                ImageLoaderUtil.loadAvatarNoAddress(view, path)
                            } else {
                                ImageLoaderUtil.loadImgBlurWithPlaceholderAndSuffix(view, path)
                            }
                        }
                        binding.avatarViews.setData(records.map { it.userBasic.avatar }.toMutableList())
                    }
                }
            }
            // Its emitted value is ignored; any emission starts the same load as resume and
            // refresh.
            enableLoadIMLiveData.observe(this@MineFragment) {
                loadUserInfoAndInterestMe()
            }
        }
    }

    /**
     * Sets up layout, animations and the badge first, then the refresh listener, then the click
     * listeners.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding.run {
            // Top padding equal to the status bar height keeps the header content below the status
            // bar.
            llMineTopContainer.setPadding(0, com.blankj.utilcode.util.BarUtils.getStatusBarHeight(), 0, 0)

            // Both SVGA files are only loaded here; onResume starts them and onPause pauses them.
            SvgUtil.loadSvg("svg_mine_income.svga", svgMineIncome)
            SvgUtil.loadSvg("svg_recharge_coin.svga", svgRechargeCoin)

            // Adds a badge on the feedback entry with a drawable background, offset 10
            // horizontally, and the text "有奖".
            val badgeView = actionGotoFeedback.getBadgeView(mActivity)
            badgeView.setBadgeBackground(
                ResourcesCompat.getDrawable(
                    resources,
                    R.mipmap.img_personal_feedback_msg,
                    null
                )
            )
            badgeView.setGravityOffset(10f, 0f, true)
            badgeView.setBadgeText("有奖")
        }
        initRefresh()

        handleClickListener()
    }


    /**
     * A null view gives a null id and matches no branch, and ids not listed fall through with no
     * action.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.civ_avatar -> {
                EditProfileActivity.actionStart(mActivity)
            }

            // Both entries open the same personal center with the stored MMKVUtils.userId and the
            // cached avatar.
            R.id.action_goto_personal_center, R.id.action_goto_personal_center_by_red -> {
                PersonalCenterActivity.actionStart(
                    mActivity,
                    MMKVUtils.userId,
                    LitePalUtils.getUserDao().avatar
                )
            }

            // The list type sent to ChatFriendsActivity is close friends 0, fans 1, followers 2,
            // which is not the order of the buttons.
            R.id.action_goto_close_friends -> ChatFriendsActivity.actionStart(mActivity, 0)
            R.id.action_goto_followers -> ChatFriendsActivity.actionStart(mActivity, 2)
            R.id.action_goto_fans -> ChatFriendsActivity.actionStart(mActivity, 1)
            R.id.action_goto_income -> MineIncomeActivity.actionStart(mActivity)
            // Where an analytics call is present, it runs before the screen is opened.
            R.id.action_goto_recharge -> {
                AnalyticsHelper.clickMineRechargeCoin()
                RechargeActivity.actionStart(mActivity)
            }

            R.id.action_goto_mall -> ShopMallActivity.actionStart(mActivity)
            R.id.action_goto_vip_center -> {
                AnalyticsHelper.clickMineVipCenter()
                VipCenterActivity.actionStart(mActivity)
            }

            R.id.action_goto_make_money -> {
                AnalyticsHelper.clickMineEarnMoney()
                WebViewActivity.actionStart(mActivity, Constants.URL_MAKE_MONEY)
            }

            R.id.action_goto_phone_charge -> {
                WebViewActivity.actionStart(mActivity, Constants.URL_PHONE_HEBERT)
            }

            R.id.action_mine_family_hall -> FamilyHallActivity.actionStart(mActivity)
            R.id.action_mine_guard_me -> {
                AnalyticsHelper.clickMineMyGuard()
                MineGuardActivity.actionStart(mActivity)
            }

            R.id.action_mine_task_center -> {
                AnalyticsHelper.clickMineTaskCenter()
                WebViewActivity.actionStart(mActivity, Constants.URL_TASK_CENTER)
            }

            R.id.action_mine_interest_me -> InterestMeActivity.actionStart(mActivity)
            R.id.action_mine_real_auth -> CertificateActivity.actionStart(mActivity)
            R.id.action_mine_backpack -> MinePackageActivity.actionStart(mActivity)
            R.id.action_mine_level -> {
                AnalyticsHelper.clickMineMyLevel()
                WebViewActivity.actionStart(mActivity, Constants.URL_MY_LEVEL)
            }

            R.id.action_mine_receive_gift -> {
                AnalyticsHelper.clickMineMyGifts()
                MyPresentsActivity.actionStart(mActivity, MMKVUtils.userId)
            }

            R.id.action_goto_feedback -> {
                WebViewActivity.actionStart(mActivity, Constants.URL_FAQ)
            }

            R.id.action_goto_setting -> {
                AnalyticsHelper.clickMineSetting()
                SettingActivity.actionStart(mActivity)
            }

            R.id.action_goto_service -> {
                AnalyticsHelper.clickMineService()
                mActivity.gotoService()
            }

            // Confirmed anchors go straight to host settings. Otherwise the ViewModel checks the
            // dating condition: status true opens the application screen, and false shows a toast
            // saying an application was already submitted.
            R.id.action_mine_host_setting -> {
                if (MMKVUtils.isCallAnchor) {
                    HostedSettingActivity.actionStart(mActivity)
                } else {
                    mViewModel.loadVideoDatingCondition { if (it.status) ApplyHostActivity.actionStart(mActivity) else showCenterToast("您已提交申请,请勿重复提交申请") }
                }
            }
        }
    }


    /**
     * Pauses the two SVGA animations that onResume starts, so they do not run while the page is
     * not in the foreground.
     */
    override fun onPause() {
        super.onPause()
        binding.svgMineIncome.pauseAnimation()
        binding.svgRechargeCoin.pauseAnimation()
    }


    /**
     * Reuses the same load as onResume; the spinner is cleared when refreshFinish emits.
     */
    override fun onRefresh() {
        mViewModel.loadUserInfoAndInterestMe()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshUserInfoEvent(event: RefreshPageEvent) {
        // Only event types 1003 and 6000098 reload the page; every other type is ignored. Events
        // are delivered on the main thread.
        if (event.type == 1003 || event.type == 6000098) {
            mViewModel.loadUserInfoAndInterestMe()
        }
    }

    /**
     * Reloads each time the fragment resumes, e.g. after returning from a screen opened in
     * onClick, so edits and balance changes show up without a manual refresh.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.loadUserInfoAndInterestMe()
        binding.svgMineIncome.startAnimation()
        binding.svgRechargeCoin.startAnimation()
    }
}
