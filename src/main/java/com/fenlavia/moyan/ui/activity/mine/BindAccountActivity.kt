/*
 * Collects a WeChat or Alipay payout account with the holder's name, ID number, phone and SMS
 * code, validates them, and then runs an identity check before closing. Tapping the code button
 * calls getSmSCode, and the smsCodeData observer starts a 60-second button countdown that destroy
 * disposes. Confirming calls addAccount, which sends addPayAccount. The addAccountData observer
 * then resets requestTimes and starts doVerify with the returned string. A later intent that
 * carries data calls queryVerify, and the verifySuccessData observer either queries again, shows a
 * failure or finishes the page.
 */
package com.fenlavia.moyan.ui.activity.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.databinding.ActivityBindAccountBinding
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.kt.countDown
import com.fenlavia.moyan.kt.isIDCard18
import com.fenlavia.moyan.kt.loge
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.viewmodel.AccountViewModel
import com.fenlavia.moyan.ui.viewmodel.PhoneVerifiableViewModel
import io.reactivex.rxjava3.disposables.Disposable
import org.greenrobot.eventbus.EventBus

class BindAccountActivity : BaseActivity<AccountViewModel>(), View.OnClickListener {

    /** 0: 微信   1：支付宝 */
    private var mAccountType = 0

    /** 验证码倒计时 */
    private var mDisposable: Disposable? = null

    /** 请求次数 */
    private var requestTimes = 0

    //<editor-fold desc="ViewBinding相关">
    private val binding by binding<ActivityBindAccountBinding>()
    //</editor-fold>

    //<editor-fold desc="覆写函数">
    override fun getPageName(): String = "绑定账户"
    override fun viewModelClass(): Class<AccountViewModel> = AccountViewModel::class.java
    override fun getLayoutId(): Int = R.layout.activity_bind_account
    override fun destroy() {
        super.destroy()
        mDisposable?.dispose()
    }

    override fun initObserver() {
        observerCode()
        observerAddAccount()
        observerVerify()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // initData runs before the listeners are set, so mAccountType is already read from the
        // intent when any click handler uses it.
        initData()
        binding.actionConfirmBind.setOnClickListener(this)
        binding.actionGetCode.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            //添加账户
            R.id.action_confirm_bind -> addAccount()
            //点击获取验证码
            R.id.action_get_code -> getSmSCode()
            else -> {}
        }
    }
    //</editor-fold>

    /** 添加账户 */
    private fun addAccount() {
        //请求参数
        val map = hashMapOf<String, Any>()
        // This is used only for labels, so any type other than 1 reads as WeChat; for example,
        // type 2 shows 微信 here but still sends payType 2 below.
        val accountType = if (mAccountType == 1) "支付宝" else "微信"
        val account = binding.edAccountNum.text.toString().trim()
        val accountName = binding.edAccountName.text.toString().trim()
        val cardNumber = binding.etIdCardNum.text.toString().trim()
        val phone = binding.edPhoneNum.text.toString().trim()
        val verifyCode = binding.edVerifyNum.text.toString().trim()
        // The branches are checked top to bottom and only the first failing one shows its toast,
        // so an empty account and an empty phone together produce just the account message.
        when {
            //1.判断账号
            TextUtils.isEmpty(account) -> showCenterToast("${accountType}账号不能为空(ಥ﹏ಥ)")
            //2.判断姓名
            TextUtils.isEmpty(accountName) -> showCenterToast("姓名不能为空(ಥ﹏ಥ)")
            //3.判断身份证号码
            TextUtils.isEmpty(cardNumber) -> showCenterToast("身份证号码不能为空(ಥ﹏ಥ)")
            //4.判断身份证号码是否是正确的
            cardNumber.length != 18 || !cardNumber.isIDCard18() -> showCenterToast("请填写正确的身份证号码(ಥ﹏ಥ)")
            //5.判断手机号
            TextUtils.isEmpty(phone) -> showCenterToast("手机号不能为空(ಥ﹏ಥ)")
            // Only the length is checked here, so any 11-character entry passes on to the code
            // check.
            phone.length != 11 -> showCenterToast("请填写正确的手机号(ಥ﹏ಥ)")
            //6.判断验证码
            TextUtils.isEmpty(verifyCode) -> showCenterToast("验证码不能为空(ಥ﹏ಥ)")
            verifyCode.length != 6 -> showCenterToast("请填写正确的验证码(ಥ﹏ಥ)")

            else -> {
                // payType carries the raw intent value rather than the label derived above.
                map["payType"] = mAccountType
                map["account"] = account
                map["name"] = accountName
                map["cardNumber"] = cardNumber
                map["phoneNumber"] = phone
                map["smsCode"] = verifyCode
                //添加支付账户
                mViewModel.addPayAccount(map)
            }
        }
    }

    //<editor-fold desc="获取验证码">
    /** 点击获取验证码 */
    private fun getSmSCode() {
        val phone = binding.edPhoneNum.text.toString().trim()
        when {
            phone.isEmpty() -> showCenterToast(R.string.txt_phone_num_empty)
            // These length rules match addAccount's phone check, so a number accepted here also
            // passes that check.
            phone.length != 11 -> showCenterToast(R.string.txt_incorrent_phone_number)
            else -> {
                //获取验证码
                val map = hashMapOf<String, Any>()
                map["mobile"] = phone
                map["deviceId"] = MMKVUtils.deviceId
                map["type"] = PhoneVerifiableViewModel.CodeType.BIND_PAY_ACCOUNT.type
                mViewModel.getSmSCode(map)
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="initData">
    private fun initData() {
        // The fallback title is the same default that actionStart passes.
        binding.titleBarAccount.setTitle(intent.getStringExtra(EXTRA_ACCOUNT_TITLE) ?: "绑定账户")
        // When the extra is missing, the type defaults to 0, which gives the WeChat labels.
        mAccountType = intent.getIntExtra(EXTRA_ACCOUNT_TYPE, 0)
        //账号类型
        val accountType = if (mAccountType == 1) "支付宝" else "微信"
        //改变 用户账号输入框提示信息
        binding.edAccountNum.hint = "请输入你的${accountType}账号"
        //改变 用户名称输入框提示信息
        binding.edAccountName.hint = "请输入你${accountType}账号所绑定的姓名"
        //改变 用户电话号码输入框信息
        binding.edPhoneNum.hint = "请输入你${accountType}账号所绑定的手机号"
    }
    //</editor-fold>

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only an intent carrying data starts a result query; an intent without data is just
        // logged.
        val data = intent.data
        loge("data = $data")
        if (null != data) {
            //获取认证结果
            queryVerify()
        }
    }

    //<editor-fold desc="观察者相关">
    /** 获取验证码 */
    private fun observerCode() {
        mViewModel.smsCodeData.observe(this) {
            //发送成功
            showCenterToast("验证码发送成功")
            // The button is disabled while the count is non-zero, and at 0 it is re-enabled and
            // shows its original text again.
            mDisposable = countDown(60L, true, { count: Long ->
                val ut = binding.actionGetCode
                //设置按钮点击状态
                ut.isEnabled = count == 0L
                //设置按钮显示内容
                ut.text = if (count == 0L) "获取验证码" else "${count}s"
            })
        }

    }

    /** 添加账户 */
    private fun observerAddAccount() {
        mViewModel.addAccountData.observe(this) {
            //身份证认证
            requestTimes = 0
            // The response is cast to String and handed to doVerify; resetting requestTimes first
            // gives each new verification a fresh budget of three results.
            mViewModel.doVerify(this@BindAccountActivity, it as String)
        }
    }

    /** 验证结果 */
    private fun observerVerify() {
        // requestTimes counts every result, not only misses, and is reset when verification starts. With three "0"
        // results in a row, the query runs twice more and the third miss shows the failure toast.
        mViewModel.verifySuccessData.observe(this) { verify ->
            requestTimes++
            when (verify) {
                //查询不到
                0 -> {
                    if (requestTimes < 3) {
                        //再次获取
                        queryVerify()
                    } else showCenterToast("认证失败，请重试")
                }
                // Success is the only branch that closes the page.
                1 -> {
                    //成功
                    showCenterToast("添加成功ヾ(*´▽‘*)ﾉ")
                    // The event is posted before finish so other pages can refresh while this one
                    // closes.
                    EventBus.getDefault().post(RefreshPageEvent(1011))
                    finish()
                }
                else -> {
                    // Any result other than 0 or 1 fails at once without another query.
                    showCenterToast("认证失败，请重试")
                }
            }
        }
    }
    //</editor-fold>

    /** 查询实名认证结果 */
    private fun queryVerify() {
        // The toast is shown before every query, including each retry from the verify observer.
        showCenterToast("正在获取认证结果，请稍后...")
        //查询
        mViewModel.queryVerify()
    }

    //<editor-fold desc="公共方法">
    companion object {
        /** 账号类型 */
        const val EXTRA_ACCOUNT_TYPE = "extra_account_type"

        /** 账号标题 */
        private const val EXTRA_ACCOUNT_TITLE = "extra_account_title"

        /**
         * @param activity 上下文
         * @param type 账号类型
         */
        fun actionStart(activity: Context, type: Int = 0, title: String = "绑定账户") {
            // Both extras are always written, so initData's fallbacks apply only to intents built
            // elsewhere.
            val intent = Intent(activity, BindAccountActivity::class.java)
            intent.putExtra(EXTRA_ACCOUNT_TYPE, type)
            intent.putExtra(EXTRA_ACCOUNT_TITLE, title)
            activity.startActivity(intent)
        }
    }
    //</editor-fold>
}
