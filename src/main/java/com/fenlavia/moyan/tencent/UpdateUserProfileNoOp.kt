/*
 * Singleton profile-list lambda that ignores the list, including null.
 */
package com.fenlavia.moyan.tencent

import com.tencent.imsdk.TIMUserProfile

object UpdateUserProfileNoOp : (List<TIMUserProfile>?) -> Unit {
    override fun invoke(list: List<TIMUserProfile>?) {
    }

}
