package com.fenlavia.moyan.common

import com.fenlavia.moyan.net.NetUrl

/**
 * App ids and the H5 pages. The pages live on the backend, so each URL is built from
 * NetUrl.BASE_URL when read (it is set from R.string.base_url at start-up).
 */
object Constants {

    const val TENCENT_SDKAPPID = "1400000000"

    private fun h5(page: String) = "${NetUrl.BASE_URL}h5/$page.html"

    val URL_USER_AGREEMENT get() = h5("user_agreement")
    val URL_PRIVACY_POLICY get() = h5("privacy_policy")
    val URL_LIVE_AGREEMENT get() = h5("live_agreement")
    val URL_FAQ get() = h5("faq")
    val URL_MAKE_MONEY get() = h5("make_money")
    val URL_MY_LEVEL get() = h5("my_level")
    val URL_PHONE_HEBERT get() = h5("phone_hebert")
    val URL_TASK_CENTER get() = h5("task_center")
    val URL_TV_WALL get() = h5("tv_wall")
    val URL_WITHDRAW_DETAIL get() = h5("withdraw_detail")
}
