/*
 * Abstract offset listener for AppBarLayout; State names the expanded, collapsed and in-between
 * positions.
 */
package com.fenlavia.moyan.listener

import com.google.android.material.appbar.AppBarLayout

/**
 * AppBarLayout 展开、折叠、中间状态的监听
 */
abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {

    enum class State { EXPANDED, COLLAPSED, IDLE }
}
