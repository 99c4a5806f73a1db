/*
 * Creates the gift argument object by reflection, using the class given as the subclass's type
 * argument, and lets callers configure it through a receiver lambda.
 */
package com.fenlavia.moyan.ui.fragment.gift

import java.lang.reflect.ParameterizedType

open class GiftBuilder <T : GiftArg> {

    var giftArg: T = createGiftArg()
        private set

    /**
     * Instantiates the concrete GiftArg type given as the subclass's type argument.
     */
    @Suppress("UNCHECKED_CAST")
    fun createGiftArg(): T {
        // A ParameterizedType appears only when a subclass extends GiftBuilder with a concrete
        // type argument; a direct GiftBuilder instance reaches the throw.
        val types = javaClass.genericSuperclass
        if (types is ParameterizedType) {
            val type = types.actualTypeArguments[0] as Class<*>
            return type.newInstance() as T
        }
        throw IllegalArgumentException("泛型异常，无法创建GiftArg")
    }


    fun setGiftArg(func: T.() -> Unit) {
        giftArg.func()
    }
}
