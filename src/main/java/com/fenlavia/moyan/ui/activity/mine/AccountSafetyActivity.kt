/*
 * Shows the account and security screen as a list built from the ViewModel's bound-account data,
 * which is requested in initView and turned into rows by the observer registered in initObserver.
 * Each tap is routed by the tapped row's description text: to a third-party binding flow, to
 * setting or changing the password, or to account deletion. The observer stores the phone number
 * and the password flag in MMKVUtils, and the password row is labelled from that stored flag. A
 * RefreshPageEvent with the matching type re-requests the data, and activity results are passed on
 * to UMShareAPI.
 */
package com.fenlavia.moyan.ui.activity.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.binding
import com.umeng.socialize.UMShareAPI
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.BindAccount
import com.fenlavia.moyan.bean.setting.AccountSafety
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.databinding.ActivityBaseRecyclerRefreshBinding
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.activity.setting.DestroyAccountActivity
import com.fenlavia.moyan.ui.activity.setting.SetPasswordActivity
import com.fenlavia.moyan.ui.activity.setting.UpdatePasswordActivity
import com.fenlavia.moyan.ui.viewmodel.AccountSafeViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** 账号与安全 */
class AccountSafetyActivity : ThirdAccountActivity<AccountSafeViewModel>() {

    companion object {
        /** [RefreshPageEvent] type. 刷新当前界面 */
        const val EVENT_TYPE_REFRESH: Int = 4431

        fun actionStart(context: Context) {
            context.startActivity(Intent(context, AccountSafetyActivity::class.java))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_base_recycler_refresh
    override fun useEventBus(): Boolean = true
    override fun viewModelClass(): Class<AccountSafeViewModel> = AccountSafeViewModel::class.java
    override fun getPageName(): String = "账号与安全"

    private val binding: ActivityBaseRecyclerRefreshBinding by binding()

    private lateinit var mAdapter: AccountSafetyAdapter

    inner class AccountSafetyAdapter :
        BaseQuickAdapter<AccountSafety, BaseViewHolder>(R.layout.item_account_safety) {

        override fun convert(holder: BaseViewHolder, item: AccountSafety) {
            // The arrow is hidden only at position 0, the user ID row, which is the one row not
            // meant to be tapped.
            holder.setText(R.id.tv_account_safety_title, item.title)
                .setText(R.id.tv_account_safety_des, item.des)
                .setVisible(R.id.iv_item_arrow_right, holder.absoluteAdapterPosition > 0)
        }
    }

    override fun initObserver() {
        super.initObserver()
        // The parent's observers are registered first, then this screen's list observer.
        observerBindAccounts()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBarBase.setTitle("账号与安全")
        // Pull-to-refresh is off, so the list reloads only through EVENT_TYPE_REFRESH.
        binding.refreshBase.setEnableRefresh(false)

        initRecycler()
        initData()
    }

    private fun initData() {
        mViewModel.getBindAccounts()
    }

    private fun initRecycler() {
        mAdapter = AccountSafetyAdapter()
        binding.recyclerBase.layoutManager = LinearLayoutManager(this)
        binding.recyclerBase.adapter = mAdapter

        mAdapter.setOnItemClickListener { _, _, position ->
            if (position == mAdapter.data.size - 1) {
                DestroyAccountActivity.actionStart(this)
                return@setOnItemClickListener
            }

            val item = mAdapter.data[position]
            // Index 1 is the phone row, given the order the observer builds. Its description is
            // either the bound number or "未绑定".
            val telItem: AccountSafety = mAdapter.data[1]

            val tel = telItem.des
            val des = item.des

            // For example, an unbound WeChat row has "未绑定" and goes to thirdAccount, and a
            // password row with "修改" opens the change screen. The user ID row matches no branch
            // unless its text equals the phone text.
            when (des) {
                "未绑定" -> {
                    thirdAccount(position)
                }

                "未设置" -> {
                    //是否存在手机号
                    if (tel != "未绑定") {
                        // Setting a password needs a bound phone number, which is passed on to the
                        // next screen.
                        SetPasswordActivity.actionStart(this, tel, null)
                    } else {
                        showCenterToast("请先绑定手机号码")
                    }
                }

                "修改" -> {
                    UpdatePasswordActivity.actionStart(this, tel)
                }

                else -> {
                    // This matches the phone row when a number is bound, so tapping a bound phone
                    // also goes to thirdAccount.
                    if (des == tel) {
                        thirdAccount(position)
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is forwarded so the share SDK can finish a third-party authorization started
        // from this screen.
        UMShareAPI.get(this)
            .onActivityResult(requestCode, resultCode, data)
    }

    private fun observerBindAccounts() {
        mViewModel.bindAccountData.observe(this) { bindAccount: BindAccount ->
            //保存已绑定的手机号
            if (!TextUtils.isEmpty(bindAccount.tel)) {
                // An empty phone number never overwrites a number that was already stored.
                MMKVUtils.phoneNumber = bindAccount.tel
            }

            //当前用户是否可以设置密码
            MMKVUtils.canShowSetPassword = !bindAccount.canSetPassword

            val list = arrayListOf<AccountSafety>()

            list.add(AccountSafety("用户ID", MMKVUtils.userId.toString()))
            list.add(
                AccountSafety(
                    "手机号",
                    if (TextUtils.isEmpty(bindAccount.tel)) "未绑定" else bindAccount.tel
                )
            )
            list.add(
                AccountSafety(
                    "登录密码",
                    if (MMKVUtils.canShowSetPassword) "未设置" else "修改"
                )
            )
            list.add(
                AccountSafety(
                    "微信",
                    if (TextUtils.isEmpty(bindAccount.weixin)) "未绑定" else bindAccount.weixin
                )
            )
            list.add(
                AccountSafety(
                    "QQ",
                    if (TextUtils.isEmpty(bindAccount.qq)) "未绑定" else bindAccount.qq
                )
            )
            list.add(AccountSafety("注销账号", ""))

            // The row order here matters, because the click handler uses index 1 for the phone row
            // and the last index for deletion.
            mAdapter.setList(list)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventRefresh(event: RefreshPageEvent) {
        if (event.type == EVENT_TYPE_REFRESH) {
            initData()
        }
    }

}
