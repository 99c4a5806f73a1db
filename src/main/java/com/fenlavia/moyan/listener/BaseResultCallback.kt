package com.fenlavia.moyan.listener

import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback

/** RTM ResultCallback with no-op methods; override what is needed. */
open class BaseResultCallback<T> : ResultCallback<T> {
    override fun onSuccess(responseInfo: T?) {}
    override fun onFailure(errorInfo: ErrorInfo?) {}
}
