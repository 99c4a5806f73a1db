/*
 * Shows a bottom popup where the user picks a gift from one of two paged grids, chooses a count
 * and recipients, and then passes a GiftData, the recipient ids and their names to the caller's
 * callback. In onCreate, GiftViewModel is created, the clicks and tabs are wired, initViews runs,
 * and then loading and observing start. Gift list results fill mOrdinaryGiftList and
 * mExclusiveGiftList, and loadGiftTypeDate turns them into the shown grid, mGiftInfo and
 * mGiftAmount. The send click checks mGiftAmount against the observed balance before it calls
 * sendGift. Observers are removed in onDismiss and added again in onShow.
 */
package com.fenlavia.moyan.ui.popup

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.gcssloop.widget.PagerGridLayoutManager
import com.google.android.material.tabs.TabLayout
import com.lxj.xpopup.core.BottomPopupView
import com.rd.PageIndicatorView
import com.tendcloud.dot.DotOnclickListener
import com.fenlavia.moyan.App
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.GiftAdapter
import com.fenlavia.moyan.adapter.party.PartySenderAdapter
import com.fenlavia.moyan.bean.UserBasic
import com.fenlavia.moyan.bean.chat.GiftData
import com.fenlavia.moyan.bean.gift.GiftInfo
import com.fenlavia.moyan.bean.room.RoomMemberInfo
import com.fenlavia.moyan.kt.formatCoin
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.kt.setSelectedTabIndicatorFixWidth
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.activity.mine.PersonalCenterActivity
import com.fenlavia.moyan.ui.activity.wallet.RechargeActivity
import com.fenlavia.moyan.ui.viewmodel.GiftViewModel
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.fenlavia.moyan.widget.CommonItemDecoration

import com.gcssloop.widget.PagerGridSnapHelper

import java.util.ArrayList

class PartyGiftPopup : BottomPopupView, View.OnClickListener {
    /**
     * Passed to loadGiftList to choose which gift list is fetched.
     */
    private var mKind: Int = 1
    /**
     * Count from GiftNumPopup; it multiplies the unit amount and is kept across tab switches.
     */
    private var mGiftNum: Int = 1
    private lateinit var mViewModel: GiftViewModel
    /**
     * Receives the gift, the comma-joined recipient ids and the recipient names; by default it
     * does nothing.
     */
    private var mCallBack: ((GiftData, String, List<String>) -> Unit) =
        { giftName: GiftData, s: String, targetName: List<String> -> }
    private lateinit var mGiftAdapter: GiftAdapter
    private lateinit var mGiftAdapterTwo: GiftAdapter

    private var mGiftSelectIndex: Int = 0 //送礼下标
    private var mTotalGiftAmount: Int = 0 //账户余额
    /**
     * Written only by updateGiftAmount as count times unit amount, and reset to 0 whenever the
     * tab's list is reloaded.
     */
    private var mGiftAmount: Int = 0 //当前礼物总价

    private var mOrdinaryGiftList: MutableList<GiftInfo> = ArrayList()//普通礼物
    private var mExclusiveGiftList: MutableList<GiftInfo> = ArrayList()//专属礼物

    /**
     * Initialised only in initSenderRecycler, which runs only when mOnlineData is non-null.
     */
    lateinit var mAdapter: PartySenderAdapter

    /**
     * When non-null, recipients are picked from this member list; otherwise mUserBasic is the
     * single recipient. mOnlineData wins if both are set.
     */
    private var mOnlineData: List<RoomMemberInfo>? = null
    private var mUserBasic: UserBasic? = null

    /**
     * Two rows by four columns, which gives the 8 gifts per page used in loadGiftTypeDate.
     */
    private lateinit var layoutManager: PagerGridLayoutManager
    private lateinit var layoutManagerTwo: PagerGridLayoutManager
    private var mGiftInfo: GiftInfo? = null

    /**
     * The views are looked up on first access, which happens from onCreate onward, after the
     * layout has been inflated.
     */
    private val tv_account_balance by lazy { findViewById<TextView>(R.id.tv_account_balance) }
    private val recycler_select_sender by lazy { findViewById<RecyclerView>(R.id.recycler_select_sender) }
    private val recycler_gift by lazy { findViewById<RecyclerView>(R.id.recycler_gift) }
    private val recycler_gift_two by lazy { findViewById<RecyclerView>(R.id.recycler_gift_two) }
    private val page_indicator_view by lazy { findViewById<PageIndicatorView>(R.id.page_indicator_view) }
    private val page_indicator_view_two by lazy { findViewById<PageIndicatorView>(R.id.page_indicator_view_two) }
    private val fl_gift_type_one by lazy { findViewById<View>(R.id.fl_gift_type_one) }
    private val fl_gift_type_two by lazy { findViewById<View>(R.id.fl_gift_type_two) }
    private val tv_gift_num by lazy { findViewById<TextView>(R.id.tv_gift_num) }
    private val tv_charge_amount by lazy { findViewById<View>(R.id.tv_charge_amount) }
    private val fl_send_gift by lazy { findViewById<View>(R.id.fl_send_gift) }
    private val fl_gift_num by lazy { findViewById<View>(R.id.fl_gift_num) }
    private val action_select_all_sender by lazy { findViewById<View>(R.id.action_select_all_sender) }
    private val action_check_person_center by lazy { findViewById<View>(R.id.action_check_person_center) }
    private val ll_anchor_sender by lazy { findViewById<View>(R.id.ll_anchor_sender) }
    private val ll_user_sender by lazy { findViewById<View>(R.id.ll_user_sender) }
    private val civ_user_sender by lazy { findViewById<ImageView>(R.id.civ_user_sender) }
    private val tv_user_sender by lazy { findViewById<TextView>(R.id.tv_user_sender) }
    private val tab_layout_gift by lazy { findViewById<TabLayout>(R.id.tab_layout_gift) }


    constructor(context: Context) : super(context)

    /**
     * Delegates to the plain constructor and then overwrites the field defaults with the given
     * arguments.
     */
    constructor(
        context: Context,
        mKind: Int = 1,
        mOnlineData: List<RoomMemberInfo>? = null,
        mUserBasic: UserBasic? = null,
        callBack: (GiftData, String, List<String>) -> Unit = { _, _, _ -> }
    ) : this(context) {
        this.mKind = mKind
        mCallBack = callBack
        this.mOnlineData = mOnlineData
        this.mUserBasic = mUserBasic
    }

    /**
     * The context must be a FragmentActivity, because it serves as the lifecycle owner for both
     * observers.
     */
    private fun initObserver() {
        // Each gift list result refills both lists and shows the selected gifts tab.
        mViewModel.giftData.observe(context as FragmentActivity, {
            mOrdinaryGiftList.clear()
            mExclusiveGiftList.clear()
            mOrdinaryGiftList.addAll(it.ordinaryGifts)
            mExclusiveGiftList.addAll(it.exclusiveGift)
            loadGiftTypeDate(tab_layout_gift.selectedTabPosition)
        })
        mViewModel.queryBalanceLiveData.observe(context as FragmentActivity, {
            // The balance is kept as an Int for the comparison in onClick, while the label formats
            // the original value.
            mTotalGiftAmount = it.goldCoinAmount.toInt()
            tv_account_balance.text = it.goldCoinAmount.formatCoin()
        })
    }

    /**
     * Each item click flips that member's select flag and rebinds only that row.
     */
    private fun initSenderRecycler() {
        mAdapter = PartySenderAdapter().apply {
            setList(mOnlineData)
            //列表的点击事件
            setOnItemClickListener { _, _, position ->
                data[position].select = !data[position].select
                mAdapter.notifyItemChanged(position)
            }
        }
        recycler_select_sender.apply {
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(CommonItemDecoration(0, 0, 30, 0))
            adapter = mAdapter
        }
    }

    /**
     * Sets up two identical paged grids, one per tab, each with its own adapter, snap helper and
     * page indicator.
     */
    private fun initViews() {
        layoutManager = PagerGridLayoutManager(2, 4, 1).also {
            recycler_gift.layoutManager = it
        }
        PagerGridSnapHelper().attachToRecyclerView(recycler_gift)

        mGiftAdapter = GiftAdapter(isParty = true)
        recycler_gift.adapter = mGiftAdapter

        layoutManagerTwo = PagerGridLayoutManager(2, 4, 1).also {
            recycler_gift_two.layoutManager = it
        }
        PagerGridSnapHelper().attachToRecyclerView(recycler_gift_two)

        mGiftAdapterTwo = GiftAdapter(isParty = true)
        recycler_gift_two.adapter = mGiftAdapterTwo

        layoutManager.setPageListener(object : PagerGridLayoutManager.PageListener {
            // Page counts are set in loadGiftTypeDate instead of here.
            override fun onPageSizeChanged(pageCount: Int) {

            }

            override fun onPageSelect(pageIndex: Int) {
                page_indicator_view.setSelection(pageIndex)
            }
        })
        layoutManagerTwo.setPageListener(object : PagerGridLayoutManager.PageListener {
            override fun onPageSizeChanged(pageCount: Int) {

            }

            override fun onPageSelect(pageIndex: Int) {
                page_indicator_view_two.setSelection(pageIndex)
            }
        })

        // The index is stored on the adapter for its highlight. The price is the count times the
        // unit amount, for example 3 × 20 = 60.
        mGiftAdapter.setOnItemClickListener { _, _, position ->
            mGiftAdapter.selectIndex = position
            mGiftSelectIndex = position
            mGiftInfo = mGiftAdapter.data[position]
            updateGiftAmount(mGiftNum * mGiftInfo!!.amount)
        }
        mGiftAdapterTwo.setOnItemClickListener { _, _, position ->
            mGiftAdapterTwo.selectIndex = position
            mGiftSelectIndex = position
            mGiftInfo = mGiftAdapterTwo.data[position]
            updateGiftAmount(mGiftNum * mGiftInfo!!.amount)
        }
    }

    private fun loadData() {
        mViewModel.loadGiftList(mKind)
        mViewModel.queryBalance()
    }

    /**
     * Type 0 shows the ordinary grid and any other value shows the exclusive grid. It clears the
     * selection and price before it refills the adapter.
     */
    private fun loadGiftTypeDate(type: Int) {
        if (type == 0) {
            fl_gift_type_one.setGone(false)
            fl_gift_type_two.setGone(true)
        } else {
            fl_gift_type_one.setGone(true)
            fl_gift_type_two.setGone(false)
        }

        mGiftInfo = null
        updateGiftAmount(0)
        if (type == 0) {
            mGiftAdapter.setList(mOrdinaryGiftList)
            // An empty list returns here with no gift selected, so the indicator keeps its
            // previous value.
            if (mGiftAdapter.data.isNullOrEmpty())
                return
        } else {
            mGiftAdapterTwo.setList(mExclusiveGiftList)
            if (mGiftAdapterTwo.data.isNullOrEmpty())
                return
        }
        mGiftSelectIndex = 0
        // The gift comes from the adapter's own selectIndex, which still holds the last click in
        // that grid, not from mGiftSelectIndex.
        mGiftInfo = if (type == 0) mGiftAdapter.data[mGiftAdapter.selectIndex]
        else mGiftAdapterTwo.data[mGiftAdapterTwo.selectIndex]
        updateGiftAmount(mGiftNum * mGiftInfo!!.amount)
        val manager = if (type == 0) {
            layoutManager
        } else {
            layoutManagerTwo
        }
        // 每页 8 个礼物
        val pageSize = manager.itemCount / 8
        if (type == 0) {
            page_indicator_view.apply {
                setCount(if (layoutManager.itemCount % 8 > 0) pageSize + 1 else pageSize)
            }
        } else {
            page_indicator_view_two.apply {
                setCount(if (layoutManagerTwo.itemCount % 8 > 0) pageSize + 1 else pageSize)
            }
        }
    }

    /**
     * Builds the GiftData from the chosen gift, the current count and the total price, collects
     * the recipients, invokes the callback and then hides the popup.
     */
    private fun sendGift(info: GiftInfo) {
        val targetNameList = ArrayList<String>()
        val deviceInfoList = GiftData(
            info.giftId,
            info.name,
            mGiftNum,
            mGiftAmount,
            info.icon,
            info.anim
        )
        val target = StringBuilder()
        if (mOnlineData != null) {
            val select = mAdapter.loadSelectSender()
            // Every selected member adds its userId and a comma. A name is added only when it is
            // non-null, so the names list can be shorter than the ids.
            select.forEach {
                it.partyUserBasic?.name?.let { name ->
                    targetNameList.add(name)
                }
                target.append(it.partyUserBasic?.userId).append(",")
            }
        } else {
            mUserBasic?.let {
                targetNameList.add(it.name)
                target.append(it.userId)
            }
        }

        // substringBeforeLast drops the trailing comma, so "12,34," becomes "12,34". A single id
        // has no comma and is returned whole.
        mCallBack.invoke(deviceInfoList, target.toString().substringBeforeLast(","), targetNameList)
        toggle()
    }

    /**
     * Only stores the value; no view is updated here.
     */
    private fun updateGiftAmount(totalPriceCoin: Int) {
        mGiftAmount = totalPriceCoin
    }

    @SuppressLint("SetTextI18n")
    override fun onClick(v: View?) {
        when (v?.id) {
            //发送礼物
            R.id.fl_send_gift -> {
                // Nothing happens until a gift is selected.
                mGiftInfo?.let { info ->
                    if (mGiftAmount > mTotalGiftAmount) {
                        RechargePopup(context).showPopup(context)
                        return
                    } else {
                        // In list mode, at least one member must be selected. In single-user mode,
                        // there is no recipient check here.
                        if (mOnlineData != null) {
                            val select = mAdapter.loadSelectSender()
                            if (select.isNullOrEmpty()) {
                                showCenterToast("请选择送礼对象")
                                return
                            }
                        }
                        sendGift(info)
                    }

                }
            }
            //全选送礼对象
            R.id.action_select_all_sender -> {
                // If all are selected, this deselects all; otherwise it selects all.
                mAdapter.selectAllSender(!mAdapter.isSelectAll())
            }
            //礼物数量
            R.id.fl_gift_num -> {
                GiftNumPopup(context) {
                    mGiftNum = it.num
                    // Recomputes the price only when a gift is selected; otherwise the new count
                    // is used at the next gift selection.
                    mGiftInfo?.let { info ->
                        updateGiftAmount(mGiftNum * info.amount)
                    }
                    tv_gift_num.text = "${mGiftNum}个"
                }.showPopup(context, v)
            }
            R.id.tv_charge_amount -> {
                RechargeActivity.actionStart(context)
                // Dismissing also removes the LiveData observers through onDismiss.
                dismiss()
            }
            //查看个人中心
            R.id.action_check_person_center -> {
                // This button is visible only in single-user mode.
                mUserBasic?.let {
                    PersonalCenterActivity.actionStart(context, it.userId, it.avatar)
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(this)
        // The factory's create builds a new GiftViewModel on each onCreate, not one shared through
        // a ViewModelStore.
        ViewModelProvider.AndroidViewModelFactory.getInstance(App.getInstance())
            .create(GiftViewModel::class.java).also {
                mViewModel = it
            }
        // Each click goes through DotOnclickListener's wrapper before it reaches onClick.
        tv_charge_amount.setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        fl_send_gift.setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        fl_gift_num.setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        action_select_all_sender.setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        action_check_person_center.setOnClickListener(DotOnclickListener.getDotOnclickListener(this))

        // Picks the recipient area: the member list with select-all, or a single user with a link
        // to their profile.
        if (mOnlineData != null) {
            initSenderRecycler()
            ll_anchor_sender.setGone(false)
            ll_user_sender.setGone(true)
            action_check_person_center.setGone(true)
        } else if (mUserBasic != null) {
            ll_user_sender.setGone(false)
            ll_anchor_sender.setGone(true)
            action_check_person_center.setGone(false)
            ImageLoaderUtil.loadAvatar(civ_user_sender, mUserBasic?.avatar)
            tv_user_sender.text = mUserBasic?.name
        }

        tab_layout_gift.apply {
            // Tab positions 0 and 1 match the type values that loadGiftTypeDate expects. The first
            // tab added becomes selected before the listener below is attached.
            addTab(tab_layout_gift.newTab().setText("普通礼物"))
            addTab(tab_layout_gift.newTab().setText("专属礼物"))
            setSelectedTabIndicatorFixWidth(13f)
        }
        // Must run before the tab listener and the observers, because both reach the adapters and
        // layout managers it creates.
        initViews()
        tab_layout_gift.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(p0: TabLayout.Tab?) {

            }

            override fun onTabUnselected(p0: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                loadGiftTypeDate(tab.position)
            }

        })

        loadData()
        // LiveData delivers its latest value to a newly active observer, so results are not lost
        // even though loading starts first.
        initObserver()
    }

    override fun onShow() {
        super.onShow()
        // Checks only giftData, but initObserver registers both observers again after onDismiss
        // removed them.
        if (!mViewModel.giftData.hasObservers()) initObserver()
    }

    override fun onDismiss() {
        super.onDismiss()
        // Removes the observers from the activity's lifecycle, which would otherwise keep them as
        // long as the activity lives.
        mViewModel.giftData.removeObservers(context as FragmentActivity)
        mViewModel.queryBalanceLiveData.removeObservers(context as FragmentActivity)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_party_gift_popup
    }

}
