/*
 * Share-list callback that ignores its input, matching the callback type of requestFamilyShare.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.share.ShareCommonInfo

internal object FamilyShareEmptyCallback : (List<ShareCommonInfo>) -> Unit {
    override fun invoke(p1: List<ShareCommonInfo>) {
    }
}
