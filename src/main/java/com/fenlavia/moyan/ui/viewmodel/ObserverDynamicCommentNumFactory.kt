/*
 * Factory object that produces MutableLiveData holders for an Int count.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData

//观察-》动态评论数
object ObserverDynamicCommentNumFactory : () -> MutableLiveData<Int> {
    /**
     * New instance each call, initially holding no value.
     */
    override fun invoke(): MutableLiveData<Int> = MutableLiveData<Int>()
}
