/*
 * Each read yields a new suspend lambda testing for ConnectException alone.
 */
package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

inline val connectExceptionForConnectApply: (suspend (Throwable) -> Boolean)
    get() {
        return { it is ConnectException }
    }
