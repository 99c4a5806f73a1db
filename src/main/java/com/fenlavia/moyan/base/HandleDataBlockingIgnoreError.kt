/*
 * Default no-op onError for handleDataBlocking; @PublishedApi lets that inline function reference
 * this internal object.
 */
package com.fenlavia.moyan.base

@PublishedApi
internal object HandleDataBlockingIgnoreError : (Throwable) -> Unit {
    override fun invoke(e: Throwable) = Unit
}
