package com.fenlavia.moyan.utils.alipay

/** The result of an Alipay authorisation ("9000" = authorised). */
class AuthResult(rawResult: Map<String, String>?, removeBrackets: Boolean) {
    val resultStatus: String? = rawResult?.get("resultStatus")
    val result: String? = rawResult?.get("result")?.let { if (removeBrackets) it.removeSurrounding("\"") else it }
}
