package com.fenlavia.moyan.net

import com.fenlavia.moyan.dao.MMKVUtils
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the logged-in user's token as the header "token"; requests go without it while none is stored.
 */
class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val token: String? = MMKVUtils.userToken
        val request = chain.request()
        return chain.proceed(
            if (token.isNullOrEmpty()) request else request.newBuilder().header("token", token).build()
        )
    }
}
