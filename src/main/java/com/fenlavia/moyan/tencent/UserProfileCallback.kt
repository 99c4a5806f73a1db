/*
 * Passes fetched profile lists to a lambda; errors arrive as null, which looks the same as a null
 * success list.
 */
package com.fenlavia.moyan.tencent

import com.tencent.imsdk.TIMUserProfile
import com.tencent.imsdk.TIMValueCallBack

class UserProfileCallback(private val callBack: (List<TIMUserProfile>?) -> Unit) :
    TIMValueCallBack<List<TIMUserProfile>> {

    override fun onError(code: Int, desc: String?) {
        callBack(null)
    }

    override fun onSuccess(list: List<TIMUserProfile>?) {
        callBack(list)
    }
}
