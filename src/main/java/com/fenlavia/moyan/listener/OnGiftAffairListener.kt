/*
 * A gift-affair handler that takes data and can be torn down.
 */
package com.fenlavia.moyan.listener

interface OnGiftAffairListener {
    fun doGiftAffair(data: Any)
    fun affairGiftDestroy()
}
