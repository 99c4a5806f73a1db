/*
 * Shows a bottom sheet where the user picks a gift from one of two paged grids (ordinary and
 * exclusive), sets a quantity and, in a group, the recipients, then receives the result as
 * GiftData through a callback. Gift lists are first filled from the LitePal cache and then
 * replaced by GiftViewModel's LiveData, which also saves them back to the cache and redraws the
 * selected tab. The balance from queryBalance decides whether sending goes ahead or a
 * RechargePopup opens. Group recipients arrive as a RefreshPageEvent of type 1027, and each one
 * gets its own GiftData through the group callback. onCreate registers with EventBus and onDismiss
 * unregisters and removes both observers, while onShow only adds observers back if giftData has
 * none.
 */
package com.fenlavia.moyan.ui.popup

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.gcssloop.widget.PagerGridLayoutManager
import com.gcssloop.widget.PagerGridSnapHelper
import com.google.android.material.tabs.TabLayout
import com.lxj.xpopup.core.BottomPopupView
import com.rd.PageIndicatorView
import com.tendcloud.dot.DotOnclickListener
import com.fenlavia.moyan.App
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.GiftAdapter
import com.fenlavia.moyan.bean.SelectPresenterInfo
import com.fenlavia.moyan.bean.chat.GiftData
import com.fenlavia.moyan.bean.gift.GiftInfo
import com.fenlavia.moyan.dao.LitePalUtils
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.kt.formatCoin
import com.fenlavia.moyan.kt.isInt
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.ui.activity.chat.group.SelectMemberActivity
import com.fenlavia.moyan.ui.activity.wallet.RechargeActivity
import com.fenlavia.moyan.ui.viewmodel.GiftViewModel
import com.fenlavia.moyan.utils.ImageLoaderUtil

import de.hdodenhof.circleimageview.CircleImageView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * kind is passed to loadGiftList, and an empty groupId means single-recipient mode. onHandler runs
 * when the recharge label is tapped, just before the popup closes; by default it opens
 * RechargeActivity.
 */
class GiftPopup(
    context: Context,
    kind: Int = 1,
    groupId: String = "",
    callBack: ((GiftData) -> Unit) = {},
    groupCallBack: ((List<GiftData>) -> Unit) = {},
    onHandler: () -> Unit = { RechargeActivity.actionStart(context) },
) : BottomPopupView(context), View.OnClickListener {

    // The constructor lambdas are kept in nullable fields and invoked with ?.invoke, so a null
    // field would skip that action.
    private var mCallBack: ((GiftData) -> Unit)? = callBack
    private var mGroupCallBack: ((List<GiftData>) -> Unit)? = groupCallBack
    private var mHandlerCallBack: (() -> Unit)? = onHandler

    private var mGroupId = ""//群id
    private var mKind = 1
    // This is the price per recipient: the unit amount times mGiftNum. The label and the balance
    // check multiply it by the recipient count.
    private var mGiftAmount: Int = 0//礼物总价

    private var mGiftNum = 1
    // This is set only by the queryBalance observer. Until that arrives it stays 0, so any gift
    // with a positive price opens RechargePopup when sent.
    private var mTotalGiftAmount: Int = 0//账户余额

    private lateinit var layoutManager: PagerGridLayoutManager
    private lateinit var layoutManagerTwo: PagerGridLayoutManager
    private lateinit var mGiftAdapter: GiftAdapter
    private lateinit var mGiftAdapterTwo: GiftAdapter
    private var mGiftSelectIndex: Int = 0//礼物选中位置

    // Holds the selected gift from whichever tab was used last. While it is null, sending does
    // nothing and a quantity change updates only the count label.
    private var mGiftInfo: GiftInfo? = null


    private lateinit var mViewModel: GiftViewModel

    private var mOrdinaryGiftList: MutableList<GiftInfo> = mutableListOf()

    private var mExclusiveGiftList: MutableList<GiftInfo> = mutableListOf()

    // Holds the recipients from the last 1027 event. When empty, gifts go to the single-recipient
    // callback.
    private var mMemberData = mutableListOf<SelectPresenterInfo>()

    init {
        this.mGroupId = groupId
        this.mKind = kind
    }

    override fun onCreate() {
        super.onCreate()
        KeyboardUtils.hideSoftInput(this)
        EventBus.getDefault().register(this)
        // The sender selector and the total-price label are switched in opposite directions,
        // depending on whether mGroupId is empty.
        findViewById<FrameLayout>(R.id.action_select_sender).setGone(TextUtils.isEmpty(mGroupId))
        findViewById<TextView>(R.id.tv_gift_amount).setGone(!TextUtils.isEmpty(mGroupId))

        // The view model is built straight from the factory rather than through a ViewModelStore,
        // so each popup gets its own GiftViewModel instance.
        mViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(App.instance)
            .create(GiftViewModel::class.java)
        // Each button wraps this popup in DotOnclickListener, so every tap ends up in onClick and
        // is dispatched there by view id.
        this.findViewById<TextView>(R.id.tv_charge_amount)
            .setOnClickListener(DotOnclickListener.getDotOnclickListener(this))//充值
        this.findViewById<FrameLayout>(R.id.fl_send_gift)
            .setOnClickListener(DotOnclickListener.getDotOnclickListener(this))//赠送
        this.findViewById<FrameLayout>(R.id.fl_gift_num)
            .setOnClickListener(DotOnclickListener.getDotOnclickListener(this))//礼物数量
        this.findViewById<ImageView>(R.id.iv_close_gift)
            .setOnClickListener(DotOnclickListener.getDotOnclickListener(this))//关闭
        this.findViewById<FrameLayout>(R.id.action_select_sender)
            .setOnClickListener(DotOnclickListener.getDotOnclickListener(this))//选择赠送人

        // Both tabs are added before the selection listener is attached. Selecting the first tab
        // therefore does not call loadGiftTypeDate before initViews has created the lateinit
        // adapters.
        findViewById<TabLayout>(R.id.tab_layout_gift).addTab(
            findViewById<TabLayout>(R.id.tab_layout_gift).newTab().setText("普通礼物")
        )
        findViewById<TabLayout>(R.id.tab_layout_gift).addTab(
            findViewById<TabLayout>(R.id.tab_layout_gift).newTab().setText("专属礼物")
        )

        initViews()

        findViewById<TabLayout>(R.id.tab_layout_gift).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                loadGiftTypeDate(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        // loadData runs before initObserver, so cached lists are drawn before any view-model
        // result replaces them.
        loadData()

        initObserver()
    }

    /**
     * 注册观察者
     */
    private fun initObserver() {
        // Both lists are cleared and refilled from the response, not merged, and then saved under
        // keys 1 and 2. These keys match the ones loadData reads.
        mViewModel.giftData.observe(context as FragmentActivity, { data ->
            mOrdinaryGiftList.clear()
            mExclusiveGiftList.clear()
            mOrdinaryGiftList.addAll(data.ordinaryGifts)
            mExclusiveGiftList.addAll(data.exclusiveGift)
            LitePalUtils.savePresent(1, mOrdinaryGiftList)
            LitePalUtils.savePresent(2, mExclusiveGiftList)
            // Shows the list of the tab that is currently selected.
            loadGiftTypeDate(findViewById<TabLayout>(R.id.tab_layout_gift).selectedTabPosition)
        })

        // goldCoin is truncated to Int for the send check, while the label shows the formatted
        // original value.
        mViewModel.queryBalanceLiveData.observe(context as FragmentActivity, { data ->
            mTotalGiftAmount = data.goldCoin.toInt()
            findViewById<TextView>(R.id.tv_account_balance).text = data.goldCoin.formatCoin()
        })
    }

    /**
     * 加载数据
     */
    private fun loadData() {
        // Cached ordinary gifts are drawn at once as tab 0, the default tab. Cached exclusive
        // gifts are only stored and appear when that tab is selected. Both network requests are
        // made even when the cache is full.
        LitePalUtils.loadPresent(1)?.run {
            if (isNotEmpty()) {
                mOrdinaryGiftList.addAll(this)
                loadGiftTypeDate(0)
            }
        }
        LitePalUtils.loadPresent(2)?.run {
            if (isNotEmpty()) {
                mExclusiveGiftList.addAll(this)
            }
        }
        mViewModel.loadGiftList(mKind)
        mViewModel.queryBalance()
    }

    /**
     * 更新礼物总价
     */
    private fun updateGiftAmount(giftAmount: Int) {
        // In group mode the label shows the total across recipients. For example, a price of 50
        // with 3 recipients shows "共150"; with no recipients it shows "共50".
        mGiftAmount = giftAmount
        if (mMemberData.isNotEmpty()) {
            findViewById<TextView>(R.id.tv_gift_amount).text = "共${mGiftAmount * mMemberData.size}"
        } else {
            findViewById<TextView>(R.id.tv_gift_amount).text = "共$giftAmount"
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_gift_popup;
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.fl_gift_num -> {
                // The new count reprices the current gift. With no gift selected, mGiftAmount
                // keeps its old value until a gift is picked.
                GiftNumPopup(context) {
                    mGiftNum = it.num
                    mGiftInfo?.run {
                        updateGiftAmount(mGiftNum * mGiftInfo!!.amount)
                    }
                    findViewById<TextView>(R.id.tv_gift_num).text = "${mGiftNum}个"
                }.showPopup(context, v)//添加礼物
            }
            R.id.fl_send_gift -> {
                mGiftInfo?.let {
                    //赠送礼物
                    if (mGiftAmount * mMemberData.size.coerceAtLeast(1) <= mTotalGiftAmount) {
                        sendGift(mGiftInfo!!)
                    } else {
                        RechargePopup(context).showPopup(context)
                    }
                }
            }
            // The handler runs first, and then the popup closes.
            R.id.tv_charge_amount -> {
                //充值
                mHandlerCallBack?.invoke()
                dismiss()
            }
            R.id.iv_close_gift -> {
                dismiss()
            }
            R.id.action_select_sender -> {
                // The same launch is used by sendGift when a group has no recipients yet.
                SelectMemberActivity.actionStart(context, mGroupId, mGroupId.isInt())//选择赠送人
            }
        }
    }

    /**
     * 发送礼物
     */
    private fun sendGift(giftInfo: GiftInfo) {
        // A group send with no recipients sends nothing; it opens member selection instead and
        // leaves the popup open.
        if (!TextUtils.isEmpty(mGroupId) && mMemberData.isEmpty()) {
            SelectMemberActivity.actionStart(context, mGroupId, mGroupId.isInt())
            return
        }
        if (mMemberData.isNotEmpty()) {
            // Each recipient gets a GiftData carrying the full per-recipient count and price, not
            // a share of the total.
            var giftDataList = mutableListOf<GiftData>().apply {
                mMemberData.forEach { info ->
                    add(
                        GiftData(
                            giftInfo.giftId,
                            giftInfo.name,
                            mGiftNum,
                            mGiftAmount,
                            giftInfo.icon,
                            giftInfo.anim,
                            info.name,
                            info.userId
                        )
                    )
                }
            }
            mGroupCallBack?.invoke(giftDataList)
        } else {
            // This is the single-recipient form, with no recipient name or id.
            var giftData = GiftData(
                giftInfo.giftId,
                giftInfo.name,
                mGiftNum,
                mGiftAmount,
                giftInfo.icon,
                giftInfo.anim
            )
            mCallBack?.invoke(giftData)
        }
        // The popup is showing at this point, so toggle hides it after a send.
        toggle()
    }

    // Both grids are 2 rows by 4 columns and page horizontally. This gives the 8 gifts per page
    // that the page count in loadGiftTypeDate assumes.
    private fun initViews() {
        //初始化 RecyclerView
        layoutManager = PagerGridLayoutManager(
            2, 4,
            PagerGridLayoutManager.HORIZONTAL
        )
        findViewById<RecyclerView>(R.id.recycler_gift).layoutManager = layoutManager
        //设置页面滚动辅助工具
        PagerGridSnapHelper().attachToRecyclerView(findViewById<RecyclerView>(R.id.recycler_gift))

        // 设置适配器数据
        mGiftAdapter = GiftAdapter()
        findViewById<RecyclerView>(R.id.recycler_gift).adapter = mGiftAdapter

        //初始化 RecyclerView
        layoutManagerTwo = PagerGridLayoutManager(
            2, 4,
            PagerGridLayoutManager.HORIZONTAL
        )
        findViewById<RecyclerView>(R.id.recycler_gift_two).layoutManager = layoutManagerTwo
        //设置页面滚动辅助工具
        PagerGridSnapHelper().attachToRecyclerView(findViewById<RecyclerView>(R.id.recycler_gift_two))

        // 设置适配器数据
        mGiftAdapterTwo = GiftAdapter()
        findViewById<RecyclerView>(R.id.recycler_gift_two).adapter = mGiftAdapterTwo


        // Each layout manager moves only its own tab's page indicator to the page being snapped
        // to.
        layoutManager.setPageListener(object : PagerGridLayoutManager.PageListener {
            override fun onPageSizeChanged(pageSize: Int) {}

            override fun onPageSelect(pageIndex: Int) {
                findViewById<PageIndicatorView>(R.id.page_indicator_view).selection = pageIndex
            }
        })

        layoutManagerTwo.setPageListener(object : PagerGridLayoutManager.PageListener {
            override fun onPageSizeChanged(pageSize: Int) {

            }

            override fun onPageSelect(pageIndex: Int) {
                findViewById<PageIndicatorView>(R.id.page_indicator_view_two).selection = pageIndex

            }

        })

        //列表点击事件
        mGiftAdapter.setOnItemClickListener { _, _, position ->
            mGiftAdapter.selectIndex = position
            mGiftSelectIndex = position

            // Tapping a gift selects it and reprices it at the current quantity.
            mGiftInfo = mGiftAdapter.data[position]
            updateGiftAmount(mGiftNum * mGiftInfo!!.amount)
        }

        //列表点击事件
        mGiftAdapterTwo.setOnItemClickListener { _, _, position ->
            mGiftAdapterTwo.selectIndex = position
            mGiftSelectIndex = position

            mGiftInfo = mGiftAdapterTwo.data[position]
            updateGiftAmount(mGiftNum * mGiftInfo!!.amount)
        }

    }

    /**
     * 加载礼物
     */
    private fun loadGiftTypeDate(type: Int) {
        // Only one tab's panel is visible at a time. The adapter's selectIndex is reset to 0 if
        // the list has shrunk below it, so the lookup below stays within range.
        if (type == 0) {
            findViewById<LinearLayout>(R.id.fl_gift_type_one).setGone(false)
            findViewById<LinearLayout>(R.id.fl_gift_type_two).setGone(true)
        } else {
            findViewById<LinearLayout>(R.id.fl_gift_type_one).setGone(true)
            findViewById<LinearLayout>(R.id.fl_gift_type_two).setGone(false)
        }

        if (type == 0) {
            if (mGiftAdapter.selectIndex >= mOrdinaryGiftList.size) mGiftAdapter.selectIndex = 0
            mGiftAdapter.setList(mOrdinaryGiftList)
            // On an empty list, mGiftInfo and the price are left as they were.
            if (mGiftAdapter.data.isNullOrEmpty()) {
                return
            }
        } else {
            if (mGiftAdapterTwo.selectIndex >= mExclusiveGiftList.size) mGiftAdapterTwo.selectIndex = 0
            mGiftAdapterTwo.setList(mExclusiveGiftList)
            if (mGiftAdapterTwo.data.isNullOrEmpty()) {
                return
            }
        }

        // The selected gift becomes the adapter's selectIndex entry, repriced at the current
        // quantity.
        mGiftSelectIndex = 0
        mGiftInfo =
            if (type == 0) mGiftAdapter.data[mGiftAdapter.selectIndex] else mGiftAdapterTwo.data[mGiftAdapterTwo.selectIndex]
        updateGiftAmount(mGiftNum * mGiftInfo!!.amount)

        // The page count is full pages plus one for any remainder. For example, 19 gifts give 2
        // full pages plus 3 leftovers, so 3 pages; 16 gifts give exactly 2.
        val pageCount =
            (if (type == 0) layoutManager.itemCount else layoutManagerTwo.itemCount) / 8 //礼物整屏数
        if (type == 0) {
            findViewById<PageIndicatorView>(R.id.page_indicator_view).count =
                if (layoutManager.itemCount % 8 > 0) pageCount + 1 else pageCount //礼物屏数
        } else {
            findViewById<PageIndicatorView>(R.id.page_indicator_view_two).count =
                if (layoutManagerTwo.itemCount % 8 > 0) pageCount + 1 else pageCount //礼物屏数
        }
    }

    // onDismiss removes the observers, so showing the popup again adds them back. Only giftData is
    // checked before both are added.
    override fun onShow() {
        super.onShow()
        if (!mViewModel.giftData.hasObservers()) {
            initObserver()
        }
    }

    // The observers are bound to the activity's lifecycle, so they would outlive the popup unless
    // removed here.
    override fun onDismiss() {
        super.onDismiss()
        EventBus.getDefault().unregister(this)
        mViewModel.giftData.removeObservers(context as FragmentActivity)
        mViewModel.queryBalanceLiveData.removeObservers(context as FragmentActivity)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendGiftMember(event: RefreshPageEvent) {
        when (event.type) {
            // The event data is cast unchecked to a list of SelectPresenterInfo, and it replaces
            // any earlier selection.
            1027 -> {
                //选择群成员
                mMemberData.clear()
                mMemberData.addAll(event.data as MutableList<SelectPresenterInfo>)
                findViewById<FrameLayout>(R.id.fl_avatar_container).removeAllViews()
                // More than 9 recipients shows the first 8 avatars plus a count; for example, 12
                // shows 8 avatars and "等12人". With 9 or fewer, all avatars are drawn and the label
                // is cleared.
                val host = if (mMemberData.size > 9) mMemberData.subList(0, 8) else mMemberData
                findViewById<TextView>(R.id.tv_presenter).text =
                    if (mMemberData.size > 9) "等${mMemberData.size}人" else null
                host.forEachIndexed { index, info ->
                    val image = CircleImageView(context).apply {
                        ImageLoaderUtil.loadAvatar(
                            this, info.avatar
                        )
                        borderColor = Color.WHITE
                        borderWidth = SizeUtils.dp2px(1F)
                        // Z falls with index, so earlier avatars sit on top. Each avatar starts
                        // half an avatar width further along; for example, index 3 starts 30dp in.
                        z = -index * 100F
                        val params = FrameLayout.LayoutParams(
                            SizeUtils.dp2px(20F),
                            SizeUtils.dp2px(20F)
                        )
                        layoutParams = params
                        params.marginStart = SizeUtils.dp2px(20F) / 2 * index
                    }
                    findViewById<FrameLayout>(R.id.fl_avatar_container)?.addView(image)
                }
            }
        }
    }
}
