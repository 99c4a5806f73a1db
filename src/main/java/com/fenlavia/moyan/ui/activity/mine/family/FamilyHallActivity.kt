/*
 * Runs the family hall screen. It shows a horizontal pager of the user's own families with a
 * trailing "create" slot, five ranking tabs, and an optional recommended family popup. Actions go
 * through FamilyModel, and the results come back as LiveData that the observers registered in
 * initObserver handle. Creating a family is a chain: a create check opens the form popup, the form
 * triggers an upload token request, the avatar is uploaded, and then the create request runs.
 * Dismissing, quitting and some EventBus refresh events all reload the family list and the ranking
 * page.
 */
package com.fenlavia.moyan.ui.activity.mine.family

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.dylanc.viewbinding.binding
import com.google.android.material.appbar.AppBarLayout
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.BaseFragmentPagerAdapter
import com.fenlavia.moyan.adapter.BaseNavigationAdapter
import com.fenlavia.moyan.adapter.MineFamilyAdapter
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.base.UploadViewModel
import com.fenlavia.moyan.bean.UploadFileInfo
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.bean.chat.FamilyInviteData
import com.fenlavia.moyan.bean.chat.GiftData
import com.fenlavia.moyan.bean.family.FamilyConditionData
import com.fenlavia.moyan.bean.family.FamilyInfo
import com.fenlavia.moyan.bean.login.UploadTokenInfo
import com.fenlavia.moyan.dao.LitePalUtils
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.databinding.ActivityFamilyHallBinding
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.jpush.AnalyticsHelper
import com.fenlavia.moyan.kt.getCode
import com.fenlavia.moyan.kt.getData
import com.fenlavia.moyan.kt.getMsg
import com.fenlavia.moyan.kt.isFamilyOwner
import com.fenlavia.moyan.kt.isFastClick
import com.fenlavia.moyan.kt.judgingFamilyStatus
import com.fenlavia.moyan.kt.sendChatMessage
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.kt.showAccostAnim
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.kt.showGiftPlayTaskQueen
import com.fenlavia.moyan.kt.translateJson
import com.fenlavia.moyan.tencent.TencentManager
import com.fenlavia.moyan.ui.activity.chat.family.ChatFamilyActivity
import com.fenlavia.moyan.ui.fragment.FamilyRankFragment
import com.fenlavia.moyan.ui.popup.CenterTipPopup
import com.fenlavia.moyan.ui.popup.CreateFamilyPopup
import com.fenlavia.moyan.ui.popup.CreateFamilyTipsPopup
import com.fenlavia.moyan.ui.popup.RecommendFamilyPopup
import com.fenlavia.moyan.ui.popup.ShareCommonPopup
import com.fenlavia.moyan.ui.popup.showPopup
import com.fenlavia.moyan.ui.viewmodel.FamilyModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import java.io.File
import java.util.HashMap

/**
 * @describe 家族大厅
 */
class FamilyHallActivity : BaseActivity<FamilyModel>(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * File id returned by the avatar upload callback. createFamily sends it as the family avatar,
     * and it is cleared whenever a new avatar path is chosen.
     */
    private var mFileId: String? = null

    /**
     * Form values from the last CreateFamilyPopup submit. createFamily adds the avatar and
     * location fields to this map before sending it.
     */
    private var mParams: HashMap<String, Any> = hashMapOf()

    /**
     * Family from the last child click in the family pager. The quit observer uses its imId to
     * leave the chat group.
     */
    private var mCurrentFamilyInfo: FamilyInfo? = null

    /**
     * Local path of the avatar last chosen in the form. It is compared with the next submit to
     * decide whether another upload is needed.
     */
    private var mFilePath: String? = null

    private var mPopup: CreateFamilyPopup? = null

    private lateinit var mAdapter: MineFamilyAdapter

    private val fragmentList = mutableListOf<Fragment>()

    private val binding: ActivityFamilyHallBinding by binding()

    companion object {
        // Records the analytics click before opening the screen, so every caller that enters
        // through here is counted.
        fun actionStart(context: Context) {
            AnalyticsHelper.clickMineMyFamily()
            context.startActivity(Intent(context, FamilyHallActivity::class.java))
        }
    }

    override fun getLayoutId() = R.layout.activity_family_hall

    override fun useEventBus() = true

    override fun getPageName() = "家族大厅"

    override fun viewModelClass() = FamilyModel::class.java

    /**
     * Removes the page callback that initJoinFamily registered on the family pager.
     */
    override fun destroy() {
        super.destroy()
        binding.viewPagerJoinFamily.unregisterOnPageChangeCallback(mPageChangeCallback)
    }

    override fun initObserver() {
        observerMyFamilyList()
        observerLoadToken()
        observerCreateFamilyCheck()
        observerCreateFamily()
        observerDismissFamily()
        observerQuitFamily()
        observerSendMsg()
        observerApplyJoinFamily()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.refreshMineFamily.apply {
            setColorSchemeColors(
                ContextCompat.getColor(this@FamilyHallActivity, R.color.color_btn_start_color),
                ContextCompat.getColor(this@FamilyHallActivity, R.color.color_btn_end_color)
            )
            setOnRefreshListener(this@FamilyHallActivity)
            // The recommendation request is posted through the refresh layout with an 800 ms
            // delay, so its popup does not open at the same moment the screen is built.
            postDelayed({
                loadRecommendFamily()
            }, 800)
        }
        loadMyFamilyList()
        initJoinFamily()
        initMagicIndicator()
        setOnClickListener()
    }

    /**
     * 申请加入家族
     */
    private fun observerApplyJoinFamily() {
        mViewModel.addFamilyApplyData.observe(this) {
            showCenterToast("申请成功,请等待族长审核")
        }
    }

    /**
     * 发送自定义消息
     */
    private fun observerSendMsg() {
        // Each message in the list is sent on its own. The toast reports every result, so inviting
        // two users shows two toasts.
        mViewModel.sendMsgLiveData.observe(this) { msgList ->
            msgList.forEach { msg ->
                val conversationId = msg.receiver
                // The payload wraps the message type together with the whole message as JSON, and
                // it is sent to the message's receiver.
                val content = GsonUtils.toJson(CustomMessageInfo(msg.type, msg))
                sendChatMessage(mToUserId = conversationId, data = content) {
                    showCenterToast(if (it) "邀请成功" else "邀请失败")
                    if (it) {
                        // Types 300 to 303 all play the rightNotice animation after a successful
                        // send. Type 302 also parses the inner msg as GiftData and queues its gift
                        // animation when one is present. Other types play nothing.
                        when (msg.type) {
                            300 -> {
                                msg.rightNotice.showAccostAnim()
                            }
                            301 -> {
                                msg.rightNotice.showAccostAnim()
                            }
                            302 -> {
                                val gopBean = msg.msg.translateJson(GiftData::class.java)
                                gopBean?.giftAnim?.run { showGiftPlayTaskQueen(this) }
                                msg.rightNotice.showAccostAnim()
                            }
                            303 -> {
                                msg.rightNotice.showAccostAnim()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 刷新家族排行榜数据
     */
    private fun refreshFamilyRank() {
        // This relies on fragmentList positions matching pager positions, which holds because
        // initMagicIndicator adds fragments in the same order as the tab titles.
        val currentIndex = binding.familyViewPager.currentItem
        // Returns early when the tabs have not been built yet or the pager reports no valid page.
        if (fragmentList.isEmpty() || currentIndex < 0) return
        if (fragmentList[currentIndex] is FamilyRankFragment) {
            val fragment = fragmentList[currentIndex]
            (fragment as FamilyRankFragment).refreshFamilyRank()
        }
    }

    /**
     * 排行榜tag
     */
    private fun initMagicIndicator() {
        CommonNavigator(this).apply {
            val titleList = mutableListOf<String>().apply {
                add("日榜")
                add("周榜")
                add("月榜")
                add("总榜")
                add("同城")
            }
            // A tab click sets the pager's page, and ViewPagerHelper.bind below keeps the
            // indicator in step when the user swipes.
            adapter = BaseNavigationAdapter(titleList, null, true, callBack = {
                binding.familyViewPager.currentItem = it
            })
            binding.familyMagicIndicator.navigator = this
            // These five fragments line up one to one with the titles above, so the first tab gets
            // newInstance(4) and the last tab gets newInstance(1).
            fragmentList.add(FamilyRankFragment.newInstance(4))
            fragmentList.add(FamilyRankFragment.newInstance(2))
            fragmentList.add(FamilyRankFragment.newInstance(5))
            fragmentList.add(FamilyRankFragment.newInstance(3))
            fragmentList.add(FamilyRankFragment.newInstance(1))
            binding.familyViewPager.adapter =
                BaseFragmentPagerAdapter(fragmentList, titleList, supportFragmentManager)
            // A limit equal to the page count keeps all five ranking pages alive once they are
            // created.
            binding.familyViewPager.offscreenPageLimit = fragmentList.size
            ViewPagerHelper.bind(binding.familyMagicIndicator, binding.familyViewPager)
        }
    }

    /**
     * 查询可加入的家族
     */
    private fun loadRecommendFamily() {
        mViewModel.loadRecommendFamily { recommendFamilyInfo ->
            if (recommendFamilyInfo == null) return@loadRecommendFamily
            // Accepting sends a join application for the shown family, and the application
            // observer then shows a toast. Declining reports recordPromote(7, false).
            RecommendFamilyPopup(this, recommendFamilyInfo) {
                if (it) {
                    mViewModel.addFamilyApply(recommendFamilyInfo.familyId)
                } else {
                    mViewModel.recordPromote(7, false)
                }
            }.showPopup(this)
        }
    }

    /**
     * 显示创建家族
     */
    private fun showCreateFamilyPopup() {
        // A new popup is built on every call, so isShow below is checked on this fresh instance.
        mPopup = CreateFamilyPopup(this, callback = {
            mParams = it
            if (mFilePath == null || mFilePath != it["avatar"] || mFileId == null) {
                mFilePath = it["avatar"].toString()
                mFileId = null
                mViewModel.getUploadToken(UploadViewModel.UploadType.FAMILY_AVATAR.type)
            } else {
                createFamily()
            }
        })
        if (mPopup?.isShow == false) mPopup?.let { it.showPopup(this) }
    }

    /**
     * 获取创建家族token
     */
    private fun observerLoadToken() {
        mViewModel.uploadTokenData.observe(this) {
            // The loading dialog opens here, and the upload callback in uploadFamilyAvatar closes
            // it.
            mViewModel.defUI.showDialog.call()
            uploadFamilyAvatar(it)
        }
    }

    /**
     * 上传头像
     */
    private fun uploadFamilyAvatar(uploadTokenInfo: UploadTokenInfo) {
        val file = File(mFilePath!!)
        val mFileBucketName = uploadTokenInfo.bucketName
        // This is the object key for the upload: the token's fileDir followed by "0." and the
        // file's extension. For example, "dir/" and "photo.png" give "dir/0.png". It is a local
        // value; the field of the same name is set only from the upload result.
        val mFileId = "${uploadTokenInfo.fileDir}" + "0." + FileUtils.getFileExtension(file)
        val uploadFileInfo = UploadFileInfo(mFileBucketName, mFileId, mFilePath!!)
        // Callback settings copied from the token are passed along with the upload.
        val callbackMap: HashMap<String, String> = HashMap()
        callbackMap["callbackUrl"] = uploadTokenInfo.ossCallback.callbackUrl
        callbackMap["callbackHost"] = uploadTokenInfo.ossCallback.callbackHost
        callbackMap["callbackBodyType"] = uploadTokenInfo.ossCallback.callbackBodyType
        callbackMap["callbackBody"] = uploadTokenInfo.ossCallback.callbackBody
        mViewModel.upload(uploadTokenInfo.credentials, uploadFileInfo, callbackMap) {
            mViewModel.defUI.dismissDialog.call()
            // A non-empty result counts as success. It becomes the stored file id, and the create
            // request starts. An empty result only shows the failure toast, so the next submit
            // uploads again.
            if (!TextUtils.isEmpty(it)) {
                this.mFileId = it
                createFamily()
            } else {
                showCenterToast("头像上传失败")
            }
        }
    }

    /**
     * 创建家族check
     */
    private fun observerCreateFamilyCheck() {
        // Emits only when the check passes. A failed check goes to handleFamilyCondition.
        mViewModel.createFamilyCheckData.observe(this) {
            showCreateFamilyPopup()
        }
    }

    /**
     * 检查创建家族
     */
    private fun createFamilyCheck() {
        // The lambda receives a Throwable on failure, despite its name.
        mViewModel.createFamilyCheck { family ->
            handleFamilyCondition(family)
        }
    }

    /**
     * 创建家族
     */
    private fun createFamily() {
        // mFileId must already be set here. Both callers reach this point only after a successful
        // upload or a matching earlier upload.
        mParams["avatar"] = mFileId!!
        // Location fields come from the values stored in MMKV, not from a fresh location fix.
        mParams["lat"] = MMKVUtils.latitude
        mParams["lon"] = MMKVUtils.longitude
        mParams["adCode"] = MMKVUtils.adCode
        mViewModel.createFamily(mParams) { family ->
            handleFamilyCondition(family)
        }
    }

    /**
     * 创建家族
     */
    private fun observerCreateFamily() {
        // On success the form closes, and both the user's family list and the ranking data are
        // reloaded.
        mViewModel.createFamilyData.observe(this) {
            mPopup?.dismiss()
            showCenterToast("创建成功")
            loadMyFamilyList()
            updateFamilyListData()
        }
    }

    /**
     * 处理创建家族
     */
    private fun handleFamilyCondition(throwable: Throwable) {
        // Codes 1060 to 1062 show the conditions popup and keep the form open. The condition data
        // is parsed from the error's data and can be null. Any other code closes the form and
        // shows the error message, or a default text when the message is null.
        when (throwable.getCode()) {
            1060, 1061, 1062 -> {
                val json: String? = throwable.getData()
                val conditionData = if (json == null) null else json.translateJson(FamilyConditionData::class.java)
                CreateFamilyTipsPopup(this, conditionData).showPopup(this)
            }
            else -> {
                mPopup?.dismiss()
                val msg = throwable.getMsg() ?: "家族达到最大值"
                val popup = CenterTipPopup(this, msg, "确定", false)
                popup.showPopup(this)
            }
        }
    }

    /**
     * 加入家族
     */
    private fun initJoinFamily() {
        // The adapter's lambda handles an invite for a family. It asks for share data, uses entry
        // 0 for the invite text, timestamp and id, and uses entry 1 for the share popup. With
        // fewer than two entries nothing is shown.
        mAdapter = MineFamilyAdapter { family ->
            mViewModel.getFamilyShare(family.familyId, 5, false) { shareCommon ->
                if (shareCommon.size > 1) {
                    val shareInfo = shareCommon[0]
                    val inviteData = FamilyInviteData(
                        family.name,
                        family.familyId,
                        shareInfo.text,
                        shareInfo.timestamp,
                        shareInfo.id
                    )
                    // Picking a user sends a type 351 message carrying the invite JSON, and the
                    // send result is handled in observerSendMsg. onInvite opens the invitation
                    // list with the same type and JSON instead.
                    ShareCommonPopup(this, shareCommon[1], false, { isGroup, beInvited ->
                        val params: HashMap<String, Any> = HashMap()
                        params["receivers"] = beInvited.userId.toString()
                        params["type"] = 351
                        params["msg"] = GsonUtils.toJson(inviteData)
                        mViewModel.sendMsg(params)
                    }, onInvite = {
                        InvitationListActivity.actionStart(this@FamilyHallActivity, 0, 351, GsonUtils.toJson(inviteData))
                    }).showPopup(this)
                }
            }
        }
        binding.viewPagerJoinFamily.apply {
            isNestedScrollingEnabled = false
            adapter = mAdapter
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            registerOnPageChangeCallback(mPageChangeCallback)
        }
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val familyInfo = mAdapter.data[position]
            // The clicked family is stored before the switch, so a later quit result exits this
            // family's group.
            mCurrentFamilyInfo = familyInfo
            when (view.id) {
                R.id.action_create_family -> {
                    createFamilyCheck()//创建家族
                }
                R.id.action_enter_family -> {
                    //进入我的家族
                    if (isFastClick()) return@setOnItemChildClickListener
                    judgingFamilyStatus(familyInfo) {
                        ChatFamilyActivity.actionStart(this, familyInfo.familyId.toString(), familyInfo.avatar)
                    }
                }
                R.id.cl_family_container -> {
                    judgingFamilyStatus(familyInfo) {
                        // A family with no current members is treated as dismissed, and only a
                        // toast is shown.
                        if (familyInfo.currentMember > 0) {
                            FamilyDetailActivity.actionStart(this, familyInfo.familyId)
                        } else {
                            showCenterToast("该家族已解散")
                        }
                    }
                }
            }
        }
    }

    /**
     * Keeps the dot indicator under the family pager in step with the selected page.
     */
    private val mPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            binding.pageIndicatorFamily.setSelection(position)
        }
    }

    private fun setOnClickListener() {
        binding.titleBarFamily.getRightIcon().setOnClickListener {
            FamilySearchActivity.actionStart(this)
        }
        // The offset is 0 when the app bar is fully expanded and negative while collapsing, so
        // pull-to-refresh works only at the top.
        binding.appbarLayoutFamily.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            binding.refreshMineFamily.isEnabled = verticalOffset >= 0
        })
    }

    override fun onRefresh() {
        loadMyFamilyList()
        refreshFamilyRank()
    }

    /**
     * The spinner is cleared right after the request is started, not when the list arrives.
     */
    private fun loadMyFamilyList() {
        mViewModel.loadMyFamilyList()
        binding.refreshMineFamily.isRefreshing = false
    }

    private fun observerMyFamilyList() {
        mViewModel.myFamilyData.observe(this) { familyList ->
            binding.titleBarFamily.getRightView().setGone(familyList.isNullOrEmpty().not())
            // Booleans compare with true above false, and comparing o2 to o1 puts owners first.
            // For example, [member, owner] becomes [owner, member].
            val orderList = familyList.sortedWith { o1, o2 -> (o2.role.isFamilyOwner()).compareTo(o1.role.isFamilyOwner()) }
            mAdapter.setList(orderList)
            // When fewer families than the configured maximum are loaded, a placeholder item with
            // the remaining count is added at the end. With a maximum of 3 and one family, the
            // adapter holds 2 items and the placeholder's canCreateCount is 2.
            val maxJoinCount = LitePalUtils.getNumberConfig().canBeCreatedFamilyNumber
            if (orderList.size < maxJoinCount) {
                mAdapter.addData(
                    FamilyInfo(canCreateCount = maxJoinCount - orderList.size)
                )
            }
            // The indicator counts the placeholder too. It is toggled by orderList being empty, so
            // a list with only the placeholder is treated as empty.
            binding.pageIndicatorFamily.setCount(mAdapter.data.size)
            binding.pageIndicatorFamily.setGone(orderList.isNullOrEmpty())
        }
    }

    /**
     * 判断家族状态
     */
    private fun judgingFamilyStatus(item: FamilyInfo, callBack: () -> Unit) {
        // Operation type 0 runs the callback, 1 dismisses the family, and 2 quits it. Any other
        // value does nothing.
        item.judgingFamilyStatus(this) { operationType ->
            when (operationType) {
                0 -> { //正常
                    callBack.invoke()
                }
                1 -> { //解散家族
                    mViewModel.dismissFamily(item.familyId)
                }
                2 -> {//退出家族
                    mViewModel.quitFamily(item.familyId)
                }
            }
        }
    }

    private fun observerDismissFamily() {
        mViewModel.dismissFamilyData.observe(this) {
            showCenterToast("您已解散该家族")
            loadMyFamilyList()
            updateFamilyListData()
        }
    }

    private fun updateFamilyListData() {
        // Type 1008 is posted for other screens. onRefreshEvent here does not handle it, so it
        // does not reload this screen again.
        refreshFamilyRank()
        EventBus.getDefault().post(RefreshPageEvent(1008))
    }

    private fun observerQuitFamily() {
        mViewModel.quitFamilyData.observe(this) {
            showCenterToast("您已退出该家族")
            // Leaves the chat group of the family last clicked in the pager, if that family has an
            // imId.
            mCurrentFamilyInfo?.imId?.run { TencentManager.exitGroup(this) }
            // This activity also handles 700002 in onRefreshEvent, so this post is what reloads
            // the list and rankings after a quit.
            EventBus.getDefault().post(RefreshPageEvent(700002))
        }
    }

    /**
     * 界面刷新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: RefreshPageEvent) {
        // Only these four types reload the family list and the rankings. All other types are
        // ignored.
        when (event.type) {
            1035,
            700001,
            700002,
            700005 -> {
                loadMyFamilyList()
                updateFamilyListData()
            }
            else -> {}
        }
    }
}
