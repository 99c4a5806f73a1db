/*
 * Holds one Alipay payment result. The map constructor keeps the whole map as JSON in rawResult
 * and copies the resultStatus and result entries. The string constructor sets only result.
 */
package com.fenlavia.moyan.utils.alipay

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils

class PayResult {
    var rawResult: String? = null         // 原始返回数据
    var resultStatus: String? = null      // 结果状态码
    var orderPayNo: String? = null
    var result: String? = null

    constructor(map: Map<String, String>?) {
        // A null map leaves every field null.
        if (null == map) {
            return
        }

        rawResult = GsonUtils.toJson(map)
        for (key in map.keys) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = map[key]
            } else if (TextUtils.equals(key, "result")) {
                result = map[key]
            }
        }
    }

    constructor(result: String?) {
        this.result = result
    }

    override fun toString(): String {
        // The "result" key holds rawResult, the full JSON of the map, and not the result field.
        return GsonUtils.toJson(hashMapOf<String, String?>().apply {
            put("orderPayNo", orderPayNo)
            put("result", rawResult)
        })
    }
}
