/*
 * A handler for non-gift affairs that takes data and can be torn down.
 */
package com.fenlavia.moyan.listener

interface OnOtherAffairListener {
    fun doOtherAffair(data: Any)
    fun affairOtherDestroy()
}
