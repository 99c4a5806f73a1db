/*
 * Default callback for loadLiveRewardRankList that ignores the page, so the call only performs the
 * fetch.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.BasePageResponse
import com.fenlavia.moyan.bean.live.LiveUserBasic

internal val loadLiveRewardRankEmptyCallback: (BasePageResponse<LiveUserBasic>) -> Unit =
    {}
