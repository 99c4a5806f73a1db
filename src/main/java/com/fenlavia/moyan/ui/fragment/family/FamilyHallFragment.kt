/*
 * Shows the user's own families in a horizontal pager with a page indicator, puts five ranking
 * tabs below it, and runs the create, enter, quit and invite actions for those families. Creating
 * a family is a chain: createFamilyCheck, then the createFamilyCheckData observer opens
 * CreateFamilyPopup, and its callback either calls createFamily directly or requests an upload
 * token. The uploadTokenData observer then uploads the avatar, and a non-empty file id leads to
 * createFamily. mParams, mFilePath and mFileId carry state between these asynchronous steps. Swipe
 * refresh and several RefreshPageEvent types reload the family list, and the fragment also posts
 * events for other pages.
 */
package com.fenlavia.moyan.ui.fragment.family

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager.widget.ViewPager
import com.fenlavia.moyan.widget.TitleBarLayout
import com.rd.PageIndicatorView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.android.material.appbar.AppBarLayout
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.BaseFragmentPagerAdapter
import com.fenlavia.moyan.adapter.BaseNavigationAdapter
import com.fenlavia.moyan.adapter.MineFamilyAdapter
import com.fenlavia.moyan.base.BaseFragment
import com.fenlavia.moyan.base.UploadViewModel
import com.fenlavia.moyan.bean.UploadFileInfo
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.bean.chat.FamilyInviteData
import com.fenlavia.moyan.bean.chat.GiftData
import com.fenlavia.moyan.bean.family.FamilyConditionData
import com.fenlavia.moyan.bean.family.FamilyInfo
import com.fenlavia.moyan.bean.family.FamilyShareInfo
import com.fenlavia.moyan.bean.login.UploadTokenInfo
import com.fenlavia.moyan.common.FileUploadUtil
import com.fenlavia.moyan.dao.LitePalUtils
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.kt.getCode
import com.fenlavia.moyan.kt.getData
import com.fenlavia.moyan.kt.getMsg
import com.fenlavia.moyan.kt.gone
import com.fenlavia.moyan.kt.isFamilyOwner
import com.fenlavia.moyan.kt.isFastClick
import com.fenlavia.moyan.kt.judgingFamilyStatus
import com.fenlavia.moyan.kt.sendChatMessage
import com.fenlavia.moyan.kt.showAccostAnim
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.kt.translateJson
import com.fenlavia.moyan.tencent.TencentManager
import com.fenlavia.moyan.ui.activity.chat.family.ChatFamilyActivity
import com.fenlavia.moyan.ui.activity.mine.family.FamilyDetailActivity
import com.fenlavia.moyan.ui.activity.mine.family.FamilySearchActivity
import com.fenlavia.moyan.ui.fragment.FamilyFragment
import com.fenlavia.moyan.ui.popup.CenterTipPopup
import com.fenlavia.moyan.ui.popup.CreateFamilyPopup
import com.fenlavia.moyan.ui.popup.CreateFamilyTipsPopup
import com.fenlavia.moyan.ui.popup.FamilyRulePopup
import com.fenlavia.moyan.ui.popup.ShareFamilyPopup
import com.fenlavia.moyan.ui.popup.showPopup
import com.fenlavia.moyan.ui.viewmodel.FamilyModel
import com.fenlavia.moyan.utils.OtherAffairManager
import java.io.File
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 家族大厅
 */
class FamilyHallFragment : BaseFragment<FamilyModel>(), View.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Replaced by the map from the creation popup in callback, then filled with avatar and
     * location in createFamily.
     */
    private var mParams = HashMap<String, Any>()
    /**
     * Creation popup held so the check, create and success handlers can dismiss it; each
     * showCreateFamilyPopup call replaces it with a new instance.
     */
    var mPopup: CreateFamilyPopup? = null
    /**
     * Upload id of the avatar at mFilePath. It stays null until an upload succeeds and is reset to
     * null whenever a different path is chosen, and createFamily reads it with !!.
     */
    private var mFileId: String? = null
    /**
     * Local avatar path from the last popup submit, compared with the next submit to decide
     * whether the upload can be skipped.
     */
    private var mFilePath: String? = null
    private lateinit var mAdapter: MineFamilyAdapter
    /**
     * Set on every pager item child click; the quit observer reads its imId, so it refers to the
     * last item the user touched.
     */
    private var mCurrentFamilyInfo: FamilyInfo? = null
    /**
     * Each of these properties calls requireView() and findViewById on every read, so reading one
     * while the fragment has no view throws IllegalStateException.
     */
    private val title_bar_family get() = requireView().findViewById<TitleBarLayout>(R.id.title_bar_family)
    private val view_pager_join_family get() = requireView().findViewById<ViewPager2>(R.id.view_pager_join_family)
    private val page_indicator_family get() = requireView().findViewById<PageIndicatorView>(R.id.page_indicator_family)
    private val family_view_pager get() = requireView().findViewById<ViewPager>(R.id.family_view_pager)
    private val refresh_mine_family get() = requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_mine_family)
    private val appbar_layout_family get() = requireView().findViewById<AppBarLayout>(R.id.appbar_layout_family)
    private val action_show_tips get() = requireView().findViewById<View>(R.id.action_show_tips)
    private val action_show_family_rule get() = requireView().findViewById<View>(R.id.action_show_family_rule)
    private val action_search_family get() = requireView().findViewById<View>(R.id.action_search_family)
    private val action_iv_create_family get() = requireView().findViewById<View>(R.id.action_iv_create_family)
    private val tv_family_rule get() = requireView().findViewById<View>(R.id.tv_family_rule)
    private val fl_family_title_container get() = requireView().findViewById<View>(R.id.fl_family_title_container)
    private val ll_family_title_container get() = requireView().findViewById<View>(R.id.ll_family_title_container)

    companion object {
        private const val EXTRA_SHOW_BACK = "extra_show_back"

        @JvmStatic
        fun newInstance(isApply: Boolean): FamilyHallFragment {
            val fragment = FamilyHallFragment()
            val bundle = Bundle()
            bundle.putBoolean(EXTRA_SHOW_BACK, isApply)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * 创建家族
     */
    private fun createFamily() {
        // mFileId!! requires a finished upload; both callers reach this line only after mFileId
        // has been set, by the reuse check in showCreateFamilyPopup or by the upload success
        // branch.
        mParams["avatar"] = mFileId!!
        mParams["lat"] = MMKVUtils.latitude
        mParams["lon"] = MMKVUtils.longitude
        mParams["adCode"] = MMKVUtils.adCode
        mViewModel.createFamily(mParams) {
            // Codes 1060 to 1062 parse the result data into FamilyConditionData and show the
            // conditions popup, leaving the creation popup open. Any other code closes it and
            // shows the message, or the fallback text when getMsg() is null.
            when (it.getCode()) {
                1060, 1061, 1062 -> {
                    CreateFamilyTipsPopup(mActivity, it.getData()?.translateJson(FamilyConditionData::class.java))
                            .showPopup(mActivity)
                }
                else -> {
                    mPopup?.dismiss()
                    CenterTipPopup(
                        mActivity,
                        it.getMsg() ?: "家族达到最大值",
                        "确定",
                        false,
                    ).showPopup(mActivity)
                }
            }
        }
    }

    /**
     * 创建家族检查
     */
    fun createFamilyCheck() {
        // Opening the creation popup does not happen here; it happens in observerCreateFamilyCheck
        // when createFamilyCheckData emits. This callback only handles the condition codes, by
        // showing a popup, and other codes, with a toast and dismissal.
        mViewModel.createFamilyCheck {
            when (it.getCode()) {
                1060, 1061, 1062 -> {
                    CreateFamilyTipsPopup(mActivity, it.getData()?.translateJson(FamilyConditionData::class.java))
                            .showPopup(mActivity)
                }
                else -> {
                    showCenterToast(it.getMsg() ?: "家族达到最大值")
                    mPopup?.dismiss()
                }
            }
        }
    }

    private fun initJoinFamily() {
        // Hidden at start; observerMyFamilyList shows it again only when the user has no families.
        title_bar_family.rightView?.gone = true
        // The invitation callback fetches share texts for the family, passing 5 and isH5 = false.
        // It maps them to FamilyShareInfo for the share popup. Picking a contact sends a type 351
        // message whose JSON holds the family name, the family id and the first share text.
        mAdapter =
            MineFamilyAdapter(
                clickInvitationFamily = {
                    mViewModel.getFamilyShare(it.familyId, 5, isH5 = false) { textInfoList ->
                        val dialog =
                            ShareFamilyPopup(mActivity, textInfoList.map { s -> FamilyShareInfo(s.id, s.title, s.text, s.icon, s.url) }, it, callBack = { info ->
                                val p = ArrayMap<String, Any?>()
                                p["receivers"] = info.userId.toString()
                                p["type"] = 351
                                p["msg"] = GsonUtils.toJson(
                                    FamilyInviteData(
                                        it.name,
                                        it.familyId,
                                        textInfoList[0].text
                                    )
                                )

                                mViewModel.sendMsg(p)

                            })

                        dialog.showPopup(mActivity)
                    }
                }
            )

        view_pager_join_family.apply {
            isNestedScrollingEnabled = false
            adapter = mAdapter
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Keeps the dot indicator in step with the page being shown.
                    page_indicator_family.selection = position
                }
            })
        }
        mAdapter.adapterAnimation = null
        // The clicked item is stored in mCurrentFamilyInfo before any branch runs.
        // action_create_family belongs to the placeholder item that observerMyFamilyList appends.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val familyInfo = mAdapter.data[position]
            mCurrentFamilyInfo = familyInfo
            when (view.id) {
                R.id.action_create_family -> {
                    createFamilyCheck()
                }
                R.id.cl_family_container -> {
                    judgingFamilyStatus(familyInfo) {
                        // A family with zero current members counts as dissolved, so the detail
                        // page opens only when the count is above zero.
                        if (familyInfo.currentMember > 0)
                            FamilyDetailActivity.actionStart(mActivity, familyInfo.familyId)
                        else
                            showCenterToast("该家族已解散")
                    }
                }
                R.id.action_enter_family -> {
                    // The fast-click guard stops a double tap from starting the chat activity
                    // twice.
                    if (isFastClick()) return@setOnItemChildClickListener

                    judgingFamilyStatus(familyInfo) {
                        ChatFamilyActivity.actionStart(
                            mActivity,
                            familyInfo.familyId.toString(),
                            familyInfo.avatar
                        )
                    }
                }
            }
        }
    }

    private fun initMagicIndicator() {
        // The titles and fragments are in matching order, so tab index i opens page i. The tabs
        // map to FamilyFragment types 4, 2, 5, 3 and 1. offscreenPageLimit equal to the list size
        // keeps all five pages alive.
        val magicIndicator = view!!.findViewById(R.id.family_magic_indicator) as MagicIndicator
        val titleList = listOf("日榜", "周榜", "月榜", "总榜", "同城")
        val commonNavigator = CommonNavigator(mActivity)
        commonNavigator.adapter = BaseNavigationAdapter(titleList, bold = true, callBack = {
            family_view_pager.currentItem = it
        })

        magicIndicator.setNavigator(commonNavigator)
        val fragments = ArrayList<Fragment>()
        fragments.add(FamilyFragment.newInstance(4))
        fragments.add(FamilyFragment.newInstance(2))
        fragments.add(FamilyFragment.newInstance(5))
        fragments.add(FamilyFragment.newInstance(3))
        fragments.add(FamilyFragment.newInstance(1))

        family_view_pager.adapter = BaseFragmentPagerAdapter(fragments, titleList, childFragmentManager)
        family_view_pager.offscreenPageLimit = fragments.size

        ViewPagerHelper.bind(magicIndicator, family_view_pager)
    }

    private fun judgingFamilyStatus(familyInfo: FamilyInfo, callBack: () -> Unit) {
        // The extension reports a status. 0 runs callBack, 1 sends a dismiss request, 2 sends a
        // quit request, and any other value does nothing.
        familyInfo.judgingFamilyStatus(mActivity) {
            when (it) {
                0 -> {
                    callBack()
                }
                1 -> {
                    mViewModel.dismissFamily(familyInfo.familyId)
                }
                2 -> {
                    mViewModel.quitFamily(familyInfo.familyId)
                }
            }
        }
    }

    override fun viewModelClass(): Class<FamilyModel> {
        return FamilyModel::class.java
    }

    private fun loadMyFamilyList() {
        // The spinner is cleared right after the request is issued, not when myFamilyData arrives.
        mViewModel.loadMyFamilyList()
        refresh_mine_family?.isRefreshing = false
    }

    private fun observerCreateFamily() {
        mViewModel.createFamilyData.observe(this) {
            // The success path closes the creation popup, then reloads this list and notifies
            // other pages through updateFamilyListData.
            mPopup?.dismiss()
            showCenterToast("创建成功")
            loadMyFamilyList()
            updateFamilyListData()
        }
    }

    private fun observerCreateFamilyCheck() {
        mViewModel.createFamilyCheckData.observe(this) {
            showCreateFamilyPopup()
        }
    }

    private fun observerDismissFamily() {
        mViewModel.dismissFamilyData.observe(this) {
            showCenterToast("您已解散该家族")
            loadMyFamilyList()
            updateFamilyListData()
        }
    }

    private fun observerLoadToken() {
        mViewModel.uploadTokenData.observe(this) {
            // Shows the loading dialog before the upload starts; the upload failure branch in
            // uploadFamilyAvatar closes it.
            mViewModel.defUI.showDialog.call()
            uploadFamilyAvatar(it)
        }
    }

    private fun observerMyFamilyList() {
        mViewModel.myFamilyData.observe(this) {
            // The search icon on the right is visible only when the user belongs to no family.
            title_bar_family.rightView?.gone = !(it.isNullOrEmpty())
            // sortedByDescending on a Boolean puts owned families (true) first and keeps the
            // original order within each group.
            val myList = it.sortedByDescending { info -> info.role.isFamilyOwner() }
            mAdapter.setList(myList)

            // A placeholder item is appended while the user is under the limit. For example, a
            // limit of 3 with 1 family appends FamilyInfo(canCreateCount = 2), giving two pages;
            // with 3 or more families nothing is added.
            val canBeCreatedFamilyNumber = LitePalUtils.getNumberConfig().canBeCreatedFamilyNumber
            if (myList.size < canBeCreatedFamilyNumber) {
                mAdapter.addData(FamilyInfo(canCreateCount = canBeCreatedFamilyNumber - myList.size))
            }

            // The count includes the placeholder page, but the indicator is hidden whenever the
            // user has no real families.
            page_indicator_family.count = mAdapter.data.size
            page_indicator_family?.gone = myList.isEmpty()
        }
    }

    private fun observerQuitFamily() {
        mViewModel.quitFamilyData.observe(this) {
            showCenterToast("您已退出该家族")
            // Leaves the chat group of the last clicked family. Event 700002 is in
            // onRefreshEvent's list, so this fragment also reloads when it receives its own post.
            mCurrentFamilyInfo?.imId?.let { imId ->
                TencentManager.exitGroup(imId)
            }

            EventBus.getDefault().post(RefreshPageEvent(700002))

        }
    }

    private fun observerSendMsg() {
        mViewModel.sendMsgLiveData.observe(this) {
            // Each result is wrapped with its type in CustomMessageInfo JSON and sent to its
            // receiver. After a successful send, types 300, 301 and 303 play the accost animation,
            // and 302 also passes the gift animation parsed from msg to OtherAffairManager.
            it.forEach { info ->
                val chatInfo = info.receiver

                val msgDefine = GsonUtils.toJson(CustomMessageInfo(info.type, info))

                sendChatMessage(mToUserId = chatInfo, data = msgDefine) { isSuccess ->
                    showCenterToast(if (isSuccess) "邀请成功" else "邀请失败")
                    if (isSuccess) {
                        when (info.type) {
                            300 -> info.rightNotice.showAccostAnim()
                            301 -> info.rightNotice.showAccostAnim()
                            302 -> {
                                OtherAffairManager.INSTANCE.handleAffair(
                                    info.msg.translateJson(GiftData::class.java)!!.giftAnim
                                )
                                info.rightNotice.showAccostAnim()
                            }
                            303 -> info.rightNotice.showAccostAnim()
                        }
                    }
                }
            }
        }
    }

    private fun setOnClickListener() {
        // The toolbar right icon and the search button both open FamilySearchActivity, as onClick
        // handles them together.
        title_bar_family.rightIcon.setOnClickListener(this)
        action_show_tips.setOnClickListener(this)
        action_show_family_rule.setOnClickListener(this)
        action_search_family.setOnClickListener(this)
        action_iv_create_family.setOnClickListener(this)
        // verticalOffset is 0 only when the app bar is fully expanded. Any collapse gives a
        // negative value and disables swipe refresh, so a pull while collapsed scrolls instead of
        // refreshing.
        appbar_layout_family?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            refresh_mine_family?.isEnabled = verticalOffset >= 0
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_family_hall
    }


    override fun getPageName(): String {
        return "家族大厅"
    }

    override fun initView(savedInstanceState: Bundle?) {
        fl_family_title_container?.apply {
            // The top padding equals the status bar height, so the title content sits below the
            // status bar.
            setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        }

        // A missing argument counts as false, which hides the title bar and shows the title
        // container.
        val showBack = arguments?.getBoolean(EXTRA_SHOW_BACK) ?: false
        title_bar_family?.gone = !showBack
        ll_family_title_container?.gone = showBack
        refresh_mine_family?.apply {
            setColorSchemeColors(
                ContextCompat.getColor(mActivity, R.color.color_btn_start_color),
                ContextCompat.getColor(mActivity, R.color.color_btn_end_color)
            )
            setOnRefreshListener(this@FamilyHallFragment)
        }

        // initJoinFamily creates mAdapter, which the item click listener and the list observer
        // both use.
        initJoinFamily()
        setOnClickListener()
    }

    override fun lazyLoad() {
        // The tabs and the family list are built on the first lazy load, not in initView.
        initMagicIndicator()
        loadMyFamilyList()
    }

    override fun initObserver() {
        observerMyFamilyList()

        observerLoadToken()

        observerCreateFamilyCheck()

        observerCreateFamily()

        observerDismissFamily()

        observerQuitFamily()

        observerSendMsg()
    }

    override fun onRefresh() {
        loadMyFamilyList()
        // Reloads this list and posts 700006 so other pages refresh too; 700006 is not in this
        // fragment's own handled types.
        EventBus.getDefault().post(RefreshPageEvent(700006))
    }

    override fun useEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(eventMsg: RefreshPageEvent) {
        // Any of these event types reloads the list and forwards refresh events; all other types
        // are ignored.
        when (eventMsg.type) {
            1035,
            1044,
            700001, 700002, 700005 -> {
                loadMyFamilyList()
                updateFamilyListData()
            }
        }
    }

    override fun onClick(v: View?) {
        if (isFastClick()) {
            return
        }
        when (v?.id) {
            R.id.toolbar_right_icon, R.id.action_search_family -> {
                FamilySearchActivity.actionStart(mActivity)
            }
            R.id.action_show_tips -> {
                // The tips button toggles the rule text. The rule button first reveals the text,
                // and a second press while it is visible opens FamilyRulePopup.
                if (tv_family_rule.visibility == View.VISIBLE) {
                    tv_family_rule.visibility = View.GONE
                } else {
                    tv_family_rule.visibility = View.VISIBLE
                }
            }
            R.id.action_show_family_rule -> {
                if (tv_family_rule.visibility == View.VISIBLE) {
                    FamilyRulePopup(mActivity).showPopup(mActivity)
                } else {
                    tv_family_rule.visibility = View.VISIBLE
                }
            }
            R.id.action_iv_create_family -> {
                createFamilyCheck()
            }
        }
    }

    /**
     * 更新家族列表数据
     */
    private fun updateFamilyListData() {
        // Neither 700006 nor 1008 is handled in onRefreshEvent, so these posts reach other
        // subscribers but do not reload this fragment.
        EventBus.getDefault().post(RefreshPageEvent(700006))
        EventBus.getDefault().post(RefreshPageEvent(1008))
    }

    private fun showCreateFamilyPopup() {
        // The popup's map replaces mParams. Example: submitting "/x/a.png" the first time stores
        // the path, clears mFileId and requests a token. Submitting the same path after a
        // successful upload calls createFamily with no new upload. After a failed upload, mFileId
        // is still null, so a resubmit uploads again.
        mPopup = CreateFamilyPopup(
            mActivity,
            callback = { p ->
                mParams = p
                when {
                    (mFilePath != null && mFilePath == p["avatar"] && mFileId != null) -> {
                        createFamily()
                    }
                    else -> {
                        mFilePath = p["avatar"].toString()
                        mFileId = null
                        mViewModel.getUploadToken(UploadViewModel.UploadType.FAMILY_AVATAR.type)
                    }
                }
            })

        // The new popup is shown only when isShow() reports false; a null popup or a true result
        // shows nothing.
        if (mPopup?.isShow() == false) {
            mPopup?.apply {
                showPopup(mActivity)
            }
        }
    }

    /**
     * The object key is fileDir + "0." + the file extension. For example, fileDir "a/b/" with
     * "/x/pic.png" gives "a/b/0.png". A non-empty id is kept in mFileId and creation continues. An
     * empty id closes the loading dialog and ends the flow, and mFileId stays null.
     */
    private fun uploadFamilyAvatar(it: UploadTokenInfo) {
        val uploadFileInfo =
            UploadFileInfo(
                it.bucketName, it.fileDir + "0." + FileUtils.getFileExtension(File(mFilePath!!)),
                mFilePath!!
            )

        // The OSS callback fields from the token response are copied into the map that
        // FileUploadUtil sends with the upload.
        val map = ArrayMap<String, String>()
        map["callbackUrl"] = it.ossCallback.callbackUrl
        map["callbackHost"] = it.ossCallback.callbackHost
        map["callbackBodyType"] = it.ossCallback.callbackBodyType
        map["callbackBody"] = it.ossCallback.callbackBody

        FileUploadUtil.instance.upload(it.credentials, uploadFileInfo, map) { fileId ->
            if (!TextUtils.isEmpty(fileId)) {
                mFileId = fileId
                createFamily()
            } else {
                mViewModel.defUI.dismissDialog.call()
                showCenterToast("头像上传失败")
            }
        }
    }
}
