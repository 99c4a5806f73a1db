/*
 * Zero-argument factory object that creates MutableLiveData holders for Dynamic values.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.dynamic.Dynamic

//添加的最新评论
object NewCommentDataFactory : () -> MutableLiveData<Dynamic> {
    /**
     * Each call builds a new holder that starts with no value.
     */
    override fun invoke(): MutableLiveData<Dynamic> = MutableLiveData<Dynamic>()
}
