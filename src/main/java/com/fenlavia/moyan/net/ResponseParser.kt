package com.fenlavia.moyan.net

import com.google.gson.Gson
import com.google.gson.JsonParser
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
        val result = JsonParser.parseString(response.body!!.string()).asJsonObject
        val data = result.get("data")?.takeUnless { it.isJsonNull }
        val code = result.get("code")?.asInt ?: 0
        if (code != 0) throw ApiException(code, result.get("message")?.takeUnless { it.isJsonNull }?.asString,
            data?.let { if (it.isJsonPrimitive) it.asString else it.toString() })
        return Gson().fromJson(data, type)
    }
}
