/*
 * Lets the user search for people by nickname or ID and send each one a chat invitation built from
 * share data supplied by the launching screen. actionStart packs a share type and a JSON string
 * into the Intent, and initView reads them back before it wires up the search box and the list.
 * Searches go through SearchViewModel using a reused parameter map and a page counter. Results
 * arrive through searchResultData and fill the adapter, replacing the list on page 1 and appending
 * on later pages. Tapping an item's invite view asks the view model to send the message, and each
 * record it returns is then sent as a custom chat message.
 */
package com.fenlavia.moyan.ui.activity.mine.family

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.LinearLayoutManager

import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.FamilyInvitationAdapter
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.bean.chat.FollowData
import com.fenlavia.moyan.databinding.ActivityFamilyInvitationSearchBinding
import com.fenlavia.moyan.kt.sendChatMessage
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.listener.BaseTextWatcher
import com.fenlavia.moyan.ui.activity.mine.PersonalCenterActivity
import com.fenlavia.moyan.ui.viewmodel.SearchViewModel

import com.chad.library.adapter.base.animation.AlphaInAnimation
import com.blankj.utilcode.util.GsonUtils

class FamilyInvitationSearchActivity : BaseActivity<SearchViewModel>(), View.OnClickListener {

    private val binding: ActivityFamilyInvitationSearchBinding by binding()

    /**
     * Assigned in initRecycler, which initView calls; any use before that would throw.
     */
    private lateinit var mAdapter: FamilyInvitationAdapter

    /**
     * Share payload JSON read from the Intent in initView and sent unchanged as the msg field of
     * every invitation.
     */
    private var shareInfoJson = ""

    /**
     * Share type from the Intent, or 0 when the extra is absent; sent as the type field of each
     * invitation.
     */
    private var shareType = 0

    companion object {

        private const val EXTRA_INVITATION_SHARE_INFO = "extra_invitation_share_info"
        private const val EXTRA_INVITATION_SHARE_TYPE = "extra_invitation_share_type"

        /**
         * Callers must supply shareInfoJson, because initView reads it with a non-null assertion
         * and would throw if the extra were missing.
         */
        fun actionStart(context: Context, shareType: Int, shareInfoJson: String) {
            val intent = Intent(context, FamilyInvitationSearchActivity::class.java)
            intent.putExtra(EXTRA_INVITATION_SHARE_INFO, shareInfoJson)
            intent.putExtra(EXTRA_INVITATION_SHARE_TYPE, shareType)
            context.startActivity(intent)
        }
    }

    override fun getPageName(): String {
        return "家族邀请搜索"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_family_invitation_search
    }

    override fun viewModelClass(): Class<SearchViewModel> {
        return SearchViewModel::class.java
    }

    override fun initObserver() {
        observerSearchUser()
        observerSendMsg()
    }

    override fun initView(savedInstanceState: Bundle?) {
        shareInfoJson = intent.getStringExtra(EXTRA_INVITATION_SHARE_INFO)!!
        shareType = intent.getIntExtra(EXTRA_INVITATION_SHARE_TYPE, 0)
        initSearchListener()
        initRecycler()
    }

    /**
     * Only the search button is handled here; a button search restarts at page 1 so that the
     * observer replaces the list instead of appending to it.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.action_search_user -> {
                mPage = 1
                doSearch()
            }
        }
    }

    /**
     * Reused across searches, so searchType and keyword are overwritten on each call rather than
     * rebuilt; mPage is the page to request next and starts at 1.
     */
    private val params = HashMap<String, Any>()
    private var mPage = 1
    private fun doSearch() {
        // The text is trimmed, so a query of only spaces counts as empty and shows a toast without
        // calling the view model.
        val keyword = binding.actionEdSearchUser.getText().trim()
        if (TextUtils.isEmpty(keyword)) {
            showCenterToast("请输入用户昵称或ID")
            return
        }
        params["searchType"] = 4
        params["keyword"] = keyword
        mViewModel.search(mPage, params)
    }

    /**
     * Position of the last tapped item, set before that item's data is read.
     */
    private var mOperationPosition = -1
    private fun initRecycler() {
        mAdapter = FamilyInvitationAdapter(false)
        binding.recyclerList.layoutManager = LinearLayoutManager(this)
        binding.recyclerList.adapter = mAdapter
        mAdapter.adapterAnimation = AlphaInAnimation()
        // Load-more advances the page and reruns doSearch with the text currently in the box, so
        // the observer appends those results.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            mPage++
            doSearch()
        }
        mAdapter.setOnItemChildClickListener { _, view, position ->
            mOperationPosition = position
            val followData = mAdapter.data[mOperationPosition]
            when (view.id) {
                R.id.action_goto_detail -> {
                    // A local map, separate from the search params field, that carries the tapped
                    // user's ID as a string receiver.
                    val params = HashMap<String, Any>()
                    params["receivers"] = followData.userBasic.userId.toString()
                    params["type"] = shareType
                    params["msg"] = shareInfoJson
                    mViewModel.sendMsg(params)
                }
                R.id.iv_friends_avatar -> {
                    PersonalCenterActivity.actionStart(this, followData.userBasic.userId, followData.userBasic.avatar)
                }
            }
        }
    }

    private fun initSearchListener() {
        binding.actionSearchUser.setOnClickListener(this)
        val edTextView = binding.actionEdSearchUser.getEdTextView()
        edTextView.isFocusable = true
        edTextView.isFocusableInTouchMode = true
        edTextView.requestFocus()
        edTextView.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // An empty box consumes the search action with no request; every other action
                // falls through and returns false.
                if (TextUtils.isEmpty(edTextView.text)) return@setOnEditorActionListener true
                mPage = 1
                doSearch()
            }
            return@setOnEditorActionListener false
        }
        edTextView.addTextChangedListener(object : BaseTextWatcher() {
            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                // Any edit switches back to the search button and hides the result list, so old
                // results are not shown beside the new text.
                if (binding.actionSearchUser.visibility == View.GONE) binding.actionSearchUser.setGone(false)
                if (binding.recyclerList.visibility == View.VISIBLE) binding.recyclerList.setGone(true)
            }
        })
    }

    private fun observerSearchUser() {
        mViewModel.searchResultData.observe(this) {
            binding.recyclerList.setGone(false)
            binding.actionSearchUser.setGone(true)
            // An empty result marks load-more as finished, and on page 1 it also shows the empty
            // layout; setList below then clears the list.
            if (it.isNullOrEmpty()) {
                mAdapter.loadMoreModule.loadMoreEnd(true)
                if (mPage == 1) mAdapter.setEmptyView(R.layout.layout_empty_view)
            }
            val followDataList = ArrayList<FollowData>()
            for (data in it) {
                // Each result is wrapped as a FollowData with fixed extra values, keeping only
                // userBasic from the search record.
                val followData = FollowData(data.userBasic, "0", 0, 0, true)
                followDataList.add(followData)
            }
            // Page 1 replaces the list and later pages append to it.
            if (mPage == 1) mAdapter.setList(followDataList)
            else mAdapter.addData(followDataList)
            mAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    private fun observerSendMsg() {
        mViewModel.sendMsgLiveData.observe(this) {
            for (info in it) {
                // Each returned record is serialized with its type into a CustomMessageInfo and
                // sent to its receiver; the callback's boolean picks the success or failure toast,
                // so several receivers produce several toasts.
                sendChatMessage(mToUserId = info.receiver, data = GsonUtils.toJson(CustomMessageInfo(info.type, info))) {
                    showCenterToast(if (it) "邀请成功" else "邀请失败")
                }
            }
        }
    }
}
