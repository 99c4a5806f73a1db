/*
 * Binds WeChat, QQ or phone accounts and loads the list of bound accounts over HTTP, publishing
 * results through LiveData. Once a bind request succeeds, a fresh fetch follows so bindAccountData
 * reflects the new binding.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.base.BaseViewModel
import com.fenlavia.moyan.bean.BindAccount
import com.fenlavia.moyan.net.ResponseParser
import java.net.ConnectException
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class AccountSafeViewModel : BaseViewModel() {

    val bindAccountData by lazy { MutableLiveData<BindAccount>() }
    private val bindData by lazy { MutableLiveData<Any>() }

    //绑定微信、QQ  绑定手机: weixin  qq tel
    fun bind(bindType: String, params: HashMap<String, Any>) {
        handleData(false) {
            // bindType replaces %s, so a bindType of "weixin" gives api/app/setting/weixin/bind.
            val await = RxHttp.postJson("api/app/setting/%s/bind", bindType)
                .addAll(params).toParser(object : ResponseParser<Any>() {})
                .retry(2, 1000) { it is ConnectException }
                .await()
            bindData.postValue(await)
            getBindAccounts()
        }
    }

    //获取绑定账号信息
    fun getBindAccounts() {
        handleData {
            val await =
                RxHttp.get("api/app/setting/bindedAccounts")
                    .toParser(object : ResponseParser<BindAccount>() {}).retry(2, 1000)
                    .await()
            bindAccountData.postValue(await)
        }
    }

    enum class AccountType(var type: String) {       //账号类型: 微信 QQ 手机
        WECHAT("weixin"),
        QQ("qq"),
        TEL("tel")
    }

}
