/*
 * A shared blacklist callback that accepts the list and does nothing.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.live.LiveUserBasic

val LiveBlacklistCallback: (List<LiveUserBasic>) -> Unit = {}
