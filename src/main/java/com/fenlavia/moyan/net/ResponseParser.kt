package com.fenlavia.moyan.net

import com.fenlavia.moyan.bean.BaseResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.Response
import rxhttp.wrapper.parse.TypeParser

/**
 * Reads the backend envelope {"code","message","data"}. Code 0 returns data as T, the type argument of the
 * subclass (`object : ResponseParser<T>() {}` or a named one). Any other code, or an HTTP error status, is
 * thrown as an [ApiException] with that code and message.
 */
abstract class ResponseParser<T> : TypeParser<T>() {

    override fun onParse(response: Response): T {
        if (!response.isSuccessful) throw ApiException(response.code, response.message)
        val result: BaseResponse<T> = Gson().fromJson(
            response.body!!.string(),
            TypeToken.getParameterized(BaseResponse::class.java, type).type
        )
        if (result.code != 0) throw ApiException(result.code, result.message)
        @Suppress("UNCHECKED_CAST")
        return result.data as T
    }
}
