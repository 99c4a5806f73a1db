/*
 * Shows the user's bound payment accounts in a list, loading them through AccountViewModel and
 * redrawing the list each time its accountData emits. initView sets up the RecyclerView and asks
 * for data, while initObserver turns each result into a padded list plus a monthly change counter.
 * Tapping an item's update view opens BindAccountActivity for that payment type, unless two
 * changes were already made this month. A RefreshPageEvent of type 1011 requests the data again.
 */
package com.fenlavia.moyan.ui.activity.mine

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.AccountListAdapter
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.bean.AccountListInfo
import com.fenlavia.moyan.databinding.ActivityAccountListBinding
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.viewmodel.AccountViewModel
import com.fenlavia.moyan.widget.CommonItemDecoration
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AccountListActivity : BaseActivity<AccountViewModel>() {

    companion object {
        /**
         * Only needs a Context, since the screen takes no extras.
         */
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, AccountListActivity::class.java))
        }
    }

    private val mDataBind by binding<ActivityAccountListBinding>()
    private lateinit var mAdapter: AccountListAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_account_list
    }

    override fun getPageName(): String {
        return "绑定账户列表"
    }

    override fun initView(savedInstanceState: Bundle?) {
        initRecycler()
        loadData()
    }

    override fun initObserver() {
        observerAccountData()
    }

    private fun initRecycler() {
        mAdapter = AccountListAdapter()
        mDataBind.recyclerAccount.apply {
            addItemDecoration(CommonItemDecoration(40))
            layoutManager = LinearLayoutManager(this@AccountListActivity)
            adapter = mAdapter
        }
        // The position indexes mAdapter.data, which holds the padded list from the observer, so
        // placeholder rows can be tapped too.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val info = mAdapter.data[position]
            when (view.id) {
                R.id.tv_account_update -> {
                    // The limit is checked per row: a row whose monthUpdateCount is 2 shows the
                    // toast and returns before the bind screen opens, while a count of 1 goes on
                    // to open it.
                    if (info.monthUpdateCount >= 2) {
                        "用户每个月只能更改2次账户绑定信息".showCenterToast()
                        return@setOnItemChildClickListener
                    }

                    BindAccountActivity.actionStart(this@AccountListActivity, info.paymentType)
                }
            }
        }
    }

    private fun loadData() {
        mViewModel.getPayAccountData()
    }

    @SuppressLint("SetTextI18n")
    private fun observerAccountData() {
        mViewModel.accountData.observe(this) {
            // A new list is built so padding never resizes the emitted list, but its elements are
            // the same objects, so the isBind changes below also change them.
            val data = mutableListOf<AccountListInfo>()
            data.addAll(it)

            // Pad the list with an unbound placeholder entry so both account types are shown
            if (data.isEmpty()) {
                data.add(AccountListInfo(false, null, null, 0, 1, 0))
            } else if (data.isNotEmpty() && data.size == 1 && data[0].paymentType == 1){
                data[0].isBind = true
            } else if (data.isNotEmpty() && data.size == 1 && data[0].paymentType != 1){
                data[0].isBind = true
                data.add(AccountListInfo(false, null, null, 0, 1, 0))
            } else if (data.isNotEmpty()){

            }

            // data[0] always exists here because the empty case adds a row; a monthUpdateCount of
            // 1 shows the counter as (1/2).
            mDataBind.tvAccountUpdateNum.text = "每个月只能更改2次账户绑定信息（${data[0].monthUpdateCount}/2）"
            mAdapter.setList(data)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshPageEvent(event: RefreshPageEvent) {
        when (event.type) {
            // Only type 1011 reloads the data; other event types are ignored.
            1011 -> {
                loadData()
            }
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun viewModelClass(): Class<AccountViewModel> {
        return AccountViewModel::class.java
    }


}
