/*
 * Holds what a login returns: the authorization key, the user, the IM accounts and flags that
 * steer the next screens. LoginInfo and each of its nested types are Serializable, with defaults
 * for every field.
 */
package com.fenlavia.moyan.bean.login

import java.io.Serializable

/**
 * 登录结果 (api/app/login/{type}/callback)
 */
data class LoginInfo(
    var authorizedKey: String = "",
    var user: LoginUser = LoginUser(),
    var im: ImInfo = ImInfo(),
    var firstChargeShow: Boolean = false,
    var hasTelephoneCharge: Boolean = false,
    var canShowSetPassword: Boolean = false,
    var profileCompleted: Boolean = false,
    var anchor: Boolean = false,
    var callAuth: Boolean = false
) : Serializable {

    /**
     * Each nested type must stay Serializable, or serializing a LoginInfo fails.
     */
    data class LoginUser(
        var id: Int = 0,
        var gender: Int = 0,
        var nickName: String = "",
        var url: String = ""
    ) : Serializable

    /**
     * atm: 声网RTM账号, hall: RTM大厅频道, ttm: 腾讯IM账号
     */
    data class ImInfo(
        var atm: ImAccount = ImAccount(),
        var hall: String? = null,
        var ttm: ImAccount = ImAccount()
    ) : Serializable

    /**
     * One IM account; uid, sig and appId may be null, so readers must handle null.
     */
    data class ImAccount(
        var uid: String? = null,
        var sig: String? = null,
        var appId: String? = null
    ) : Serializable
}
