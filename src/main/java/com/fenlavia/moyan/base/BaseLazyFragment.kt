/*
 * Calls lazyLoad on the first onResume while the fragment isn't hidden. It calls it again after
 * the view is recreated, because onDestroyView resets the flag.
 */
package com.fenlavia.moyan.base

import androidx.fragment.app.Fragment

/**
 * 懒加载Fragment：页面第一次可见（onResume）时调用一次lazyLoad
 */
abstract class BaseLazyFragment : Fragment() {

    private var isLoaded = false

    open fun lazyLoad() {}

    override fun onResume() {
        super.onResume()
        if (!isLoaded && !isHidden) {
            isLoaded = true
            lazyLoad()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isLoaded = false
    }
}
