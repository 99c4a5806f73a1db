/*
 * Shows a group's members in two tabbed pages plus a search result list, and turns a tap on a
 * member into a bottom menu of actions. A member tap records the member and asks TencentManager
 * for that member's mute-until time, which sets mIsMute. It then asks the view model for the menu;
 * the squareMenuLiveData observer builds the popup and passes the chosen id to handleVipItemEvent.
 * Gift sends and greeting messages go to the view model first, and LiveData observers then relay
 * the results through TencentManager or sendChatMessage. The activity is started for a result, and
 * menu item 3 returns the member's name and id to the caller.
 */
package com.fenlavia.moyan.ui.activity.chat.group

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.BaseFragmentPagerAdapter
import com.fenlavia.moyan.adapter.BaseNavigationAdapter
import com.fenlavia.moyan.adapter.SquareMemberAdapter
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.bean.ItemBean
import com.fenlavia.moyan.bean.chat.ChatInfo
import com.fenlavia.moyan.bean.chat.ChatSealTipInfo
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.bean.chat.GiftData
import com.fenlavia.moyan.bean.chat.group.GroupMemberInfo
import com.fenlavia.moyan.bean.chat.group.SquareMenu
import com.fenlavia.moyan.bean.chat.msg.MsgDefineInfo
import com.fenlavia.moyan.dao.LitePalUtils
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.databinding.ActivitySquareMemberBinding
import com.fenlavia.moyan.kt.isFastClick
import com.fenlavia.moyan.kt.isSelf
import com.fenlavia.moyan.kt.sendChatMessage
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.kt.setVisible
import com.fenlavia.moyan.kt.showAccostAnim
import com.fenlavia.moyan.kt.showBaseBottomPopup
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.kt.translateJson
import com.fenlavia.moyan.listener.BaseTextWatcher
import com.fenlavia.moyan.tencent.TencentManager
import com.fenlavia.moyan.ui.activity.chat.ChatSingleActivity
import com.fenlavia.moyan.ui.activity.mine.PersonalCenterActivity
import com.fenlavia.moyan.ui.activity.setting.ComplaintActivity
import com.fenlavia.moyan.ui.fragment.gift.GiftDialogFragment
import com.fenlavia.moyan.ui.fragment.square.SquareMemberFragment
import com.fenlavia.moyan.ui.viewmodel.GroupMemberViewModel
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import java.util.ArrayList
import java.util.HashMap

class SquareMemberActivity : BaseActivity<GroupMemberViewModel>() {

    /**
     * Gift picked in the gift dialog, stored so the sendGroupGiftLiveData observer can forward it;
     * while it is null, emissions from that LiveData send nothing.
     */
    private var mCurrentGiftData: GiftData? = null

    /**
     * Group id read from the launching intent in initView, "0" when the extra is absent; every
     * search, menu action and group message here uses it.
     */
    private var mImId: String = "0"

    /**
     * Mute state of the most recently tapped member, worked out when that member's info loads; it
     * picks the mute menu title and is inverted when passed to muteMember.
     */
    private var mIsMute = false

    /**
     * Search result adapter, created in initRecycler; doSearch and the kick action touch it, so
     * initRecycler must run first or the lateinit access throws.
     */
    private lateinit var  mQueryMemberAdapter : SquareMemberAdapter

    /**
     * Member whose menu is pending, set on every non-self item tap before the menu loads; popup
     * picks do nothing while it is null.
     */
    private var v2TIMGroupMemberFullInfo: GroupMemberInfo? = null

    /**
     * The first access inflates the layout and also calls setContentView, so the first use of
     * binding (initRecycler, from initView) is what puts the layout on screen.
     */
    private val binding: ActivitySquareMemberBinding by lazy {
        val viewBinding: ViewBinding = ActivitySquareMemberBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        if (viewBinding is ViewDataBinding) {
            viewBinding.lifecycleOwner = this
        }
        viewBinding as ActivitySquareMemberBinding
    }

    companion object {
        private const val EXTRA_IM_ID = "extra_imid_id"

        const val EXTRA_MEMBER_ID = "extra_member_id"

        const val EXTRA_MEMBER_NAME = "extra_member_name"

        const val REQUEST_CODE = 1123

        const val RESULT_CODE = 1124

        /**
         * Starts the screen with REQUEST_CODE, so the caller gets RESULT_CODE plus
         * EXTRA_MEMBER_NAME and EXTRA_MEMBER_ID when menu item 3 is chosen.
         */
        fun actionStart(activity: Activity, imId: String) {
            Intent(activity, SquareMemberActivity::class.java).run {
                putExtra(EXTRA_IM_ID, imId)
                activity.startActivityForResult(this, REQUEST_CODE)
            }
        }
    }

    /**
     * An empty result shows a toast, hides the result list and shows the tab container again; a
     * non-empty one swaps them. The adapter list is replaced either way, so a search with no hits
     * also clears older results.
     */
    private fun doSearch(str: String) {
        mViewModel.queryGroupMember(0, mImId, str) { list ->
            if (list.isEmpty()) {
                showCenterToast("没有找到该成员")
            }
            binding.containerPresenter.recyclerPresenter.setGone(list.isEmpty())
            binding.rlMemberContainer.setVisible(list.isEmpty())
            mQueryMemberAdapter.setList(list)
        }
    }

    /**
     * Dispatches a menu id from the popup to its action; ids with no branch are ignored. Example:
     * id 4 while mIsMute is true calls muteMember with false.
     */
    private fun handleVipItemEvent(i: Int, groupMemberInfo: GroupMemberInfo) {
        when (i) {
            3 -> {
                val intent = Intent(this, ChatSquareActivity::class.java)
                intent.putExtra(EXTRA_MEMBER_NAME, groupMemberInfo.name)
                intent.putExtra(EXTRA_MEMBER_ID, groupMemberInfo.userId.toString())
                setResult(RESULT_CODE, intent)
                finish()
            }
            4 -> mViewModel.muteMember(mImId, groupMemberInfo.userId.toString(), groupMemberInfo.name, !mIsMute)
            5 -> {
                // The server kick runs first, and the TencentManager kick runs only inside its
                // callback. The row is then found again by userId, because its position may have
                // changed meanwhile. An index of -1 removes nothing.
                mViewModel.kickOutGroup(mImId, groupMemberInfo.userId.toString()) {
                    TencentManager.kickGroupMember(mImId, groupMemberInfo.userId.toString()) {
                        val index = mQueryMemberAdapter.data.indexOfFirst { it.userId == groupMemberInfo.userId }
                        if (index >= 0) mQueryMemberAdapter.removeAt(index)
                    }
                }
            }
            6 -> {
                val chatInfo = ChatInfo()
                chatInfo.chatName = groupMemberInfo.name
                chatInfo.id = groupMemberInfo.userId.toString()
                chatInfo.avatar = groupMemberInfo.avatar
                ChatSingleActivity.actionStart(this, chatInfo)
            }
            1 -> {
                val giftDialogFragment = GiftDialogFragment.newInstance()
                // The gift callback stamps the target member and group onto the gift, keeps it in
                // mCurrentGiftData, and posts the request; a null warehouseId is sent as "0". The
                // seal callback sends a type 2005 custom group message whose tip text uses the
                // current user's name.
                giftDialogFragment.show(supportFragmentManager, 2, mImId, callBack = { giftData ->
                    giftData.toUserId = groupMemberInfo.userId.toString()
                    giftData.groupId = mImId
                    giftData.toUserName = groupMemberInfo.name
                    mCurrentGiftData = giftData
                    val hashMap: HashMap<String, Any> = HashMap()
                    hashMap["toUserIds"] = giftData.toUserId
                    hashMap["giftId"] = giftData.giftId
                    hashMap["qty"] = giftData.giftNum
                    hashMap["imId"] = mImId
                    hashMap["warehouseId"] = giftData.warehouseId ?: "0"
                    hashMap["have"] = giftData.backpack
                    mViewModel.sendGroupPresentMutil(true, hashMap)
                }, sealCallBack = { sealInfo ->
                    val sealTip = "${LitePalUtils.getUserDao().name }给 ${sealInfo.sealedName} 盖了${sealInfo.sealName}勋章"
                    sendChatMessage(
                        mToUserId = mImId,
                        data = GsonUtils.toJson(CustomMessageInfo(2005, ChatSealTipInfo(sealInfo.sealedName, sealInfo.sealName, sealTip))),
                        isGroup = true
                    )
                })
            }
            2 -> {
                PersonalCenterActivity.actionStart(this, groupMemberInfo.userId, groupMemberInfo.avatar)
            }

            7 -> {
                ComplaintActivity.actionStart(
                    this,
                    ComplaintActivity.Companion.ComplaintSource.LETTER.source,
                    groupMemberInfo.userId
                )
            }

        }
    }

    /**
     * The result list starts hidden and is shown only when a search returns rows.
     */
    private fun initRecycler() = with(binding.containerPresenter.recyclerPresenter) {
        mQueryMemberAdapter = SquareMemberAdapter()
        visibility = View.GONE
        layoutManager = LinearLayoutManager(this@SquareMemberActivity)
        adapter = mQueryMemberAdapter
        // Fast repeat taps are ignored. A tap on your own row opens your own personal center with
        // MMKVUtils.userId and stops there. For other rows, the member's mute time loads first,
        // then the menu. If the menu call reports 1012, the member's personal center opens
        // instead. The menu itself is shown by the squareMenuLiveData observer.
        mQueryMemberAdapter.setOnItemClickListener { adapter, view, position ->
            if (isFastClick()) return@setOnItemClickListener
            val info = mQueryMemberAdapter.data[position]
            v2TIMGroupMemberFullInfo = info
            val userID: Int = info.userId
            if (userID.isSelf()) {
                PersonalCenterActivity.actionStart(
                    this@SquareMemberActivity,
                    MMKVUtils.userId
                )
                return@setOnItemClickListener
            }
            TencentManager.loadGroupMembersInfo(mImId, userID.toString()) { muteUntil ->
                mIsMute = muteUntil - System.currentTimeMillis() / 1000 > 0
                mViewModel.loadSquareAvatarMenu { resultCode ->
                    if (resultCode == 1012) {
                        PersonalCenterActivity.actionStart(this@SquareMemberActivity, userID)
                    }
                }
            }

        }
        // Handles only the greeting button. The state icon is disabled before the self check, so
        // tapping your own row disables it too but sends nothing. Other rows send a type 301
        // message with a fixed greeting; the result arrives in sendMsgLiveData.
        mQueryMemberAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.ll_accost_container) {
                if (isFastClick()) return@setOnItemChildClickListener

                val receiver: Int = mQueryMemberAdapter.data[position].userId

                view.findViewById<ImageView>(R.id.iv_accost_state).isEnabled = false
                if (receiver.isSelf()) {
                    return@setOnItemChildClickListener
                }
                val hashMap: HashMap<String, Any> = HashMap()
                hashMap["receivers"] = receiver
                hashMap["type"] = 301
                hashMap["msg"] = "你好~☺️"
                mViewModel.sendMsg(hashMap)
            }
        }
    }

    /**
     * Every change of the LiveData re-sends whatever gift was last picked; the emitted value
     * itself is ignored.
     */
    private fun observerSendGroupGift() {
        mViewModel.sendGroupGiftLiveData.observe(this,
            object : Observer<Any?> {
                override fun onChanged(t: Any?) {
                    mCurrentGiftData?.let {
                        TencentManager.sendGroupPresentMessage(it)
                    }
                }

            }
        )
    }

    private fun observerSendMsg() {
        mViewModel.sendMsgLiveData.observe(this,
            object : Observer<List<MsgDefineInfo>> {
                // Type 302 entries are parsed into GiftData and sent as group presents, and an
                // entry whose parse returns null is skipped. All other types go as custom messages
                // to msg.receiver. Only after a successful send do types 300, 301 and 303 play the
                // greeting animation on rightNotice.
                override fun onChanged(t: List<MsgDefineInfo>) {
                    for (msg in t) {
                        var type = msg.type
                        if (type == 302) {
                            msg.msg.translateJson(GiftData::class.java)?.run {
                                TencentManager.sendGroupPresentMessage(this)
                            }
                        } else {
                            sendChatMessage(
                                mToUserId = msg.receiver,
                                data = GsonUtils.toJson(CustomMessageInfo(type, msg,))
                            ) {
                                if(!it) return@sendChatMessage
                                when(type){
                                    300 -> {
                                        msg.rightNotice.showAccostAnim()
                                    }
                                    301 -> {
                                        msg.rightNotice.showAccostAnim()
                                    }
                                    303 -> msg.rightNotice.showAccostAnim()
                                }
                            }
                        }
                    }
                }

            }
        )
    }

    private fun observerSquareMenu() {
        mViewModel.squareMenuLiveData.observe(this,
            object : Observer<List<SquareMenu>> {
                // Each popup item carries the menu id, and the picked position is mapped back to
                // that id through this same list. Only the mute entry's title changes, based on
                // mIsMute at the time the menu arrives.
                override fun onChanged(t: List<SquareMenu>) {
                    val list: MutableList<ItemBean> = ArrayList<ItemBean>()
                    for (menu in t) {
                        val name = menu.name
                        if (name == "禁言") {
                            list.add(
                                ItemBean(
                                    title = if (mIsMute) "解除禁言" else "禁言",
                                    id = menu.id
                                )
                            )
                        } else {
                            list.add(ItemBean(title = menu.name, id = menu.id))
                        }
                    }
                    showBaseBottomPopup(this@SquareMemberActivity, list) { position ->
                        if (isFastClick()) {
                            showCenterToast("您的操作过于频繁，请稍后尝试")
                            return@showBaseBottomPopup
                        }
                        val item = list[position]
                        v2TIMGroupMemberFullInfo?.let {
                            handleVipItemEvent(item.id, it)
                        }
                    }
                }

            }

        )
    }

    /**
     * Registers the three observers that finish the menu, gift and message flows started by taps
     * and searches.
     */
    override fun initObserver() {
        observerSquareMenu()
        observerSendGroupGift()
        observerSendMsg()
    }

    /**
     * initRecycler runs first so the adapter exists before any search. mImId must be read before
     * the two fragments are created, because both receive it; the first tab gets true and the
     * second false.
     */
    override fun initView(bundle: Bundle?) {
        initRecycler()
        binding.titleBarBase.setTitle("房间成员")
        var tabList = listOf<String>("男神","女神")
        var fragmentList = ArrayList<Fragment>()
        binding.apply {
            mImId = intent.getStringExtra(EXTRA_IM_ID) ?: "0"
            CommonNavigator(this@SquareMemberActivity).apply {
                // A tap on a tab switches the pager page, and ViewPagerHelper.bind below moves the
                // indicator when the user swipes instead.
                adapter = BaseNavigationAdapter(tabList) { index ->
                    viewPagerMember.setCurrentItem(index)
                }
            }.apply {
                magicIndicatorMember.navigator = this
            }

            fragmentList.add(SquareMemberFragment.newInstance(mImId,true))
            fragmentList.add(SquareMemberFragment.newInstance(mImId, false))
            viewPagerMember.adapter = BaseFragmentPagerAdapter(fragmentList, tabList,  supportFragmentManager)
            ViewPagerHelper.bind(magicIndicatorMember,viewPagerMember)
            viewPagerMember.currentItem=0
            actionMemberEdSearch.getEdTextView().run {
                setOnEditorActionListener(object : TextView.OnEditorActionListener {
                    override fun onEditorAction(
                        view: TextView?,
                        actionId: Int,
                        event: KeyEvent?,
                    ): Boolean {
                        // Only the search action runs a query; returning false leaves the editor's
                        // default handling in place.
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            val keyword = actionMemberEdSearch.getText()
                            KeyboardUtils.hideSoftInput(actionMemberEdSearch)
                            doSearch(keyword)
                        }
                        return false
                    }
                })
                addTextChangedListener(object : BaseTextWatcher() {
                    override fun afterTextChanged(editable: Editable?) {
                        super.afterTextChanged(editable)
                        // Clearing the text only restores the tabs; the old results stay in the
                        // adapter until the next search replaces them.
                        if (TextUtils.isEmpty(editable)) {
                            containerPresenter.recyclerPresenter.setGone(true)
                            rlMemberContainer.setVisible(true)
                        }
                    }
                })
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_square_member
    }

    override fun viewModelClass() = GroupMemberViewModel::class.java

    override fun getPageName() = "房间成员"
}
