package com.fenlavia.moyan.event

/**
 * EventBus event asking pages to refresh: type says what changed (see common.EventTypeEnum), data
 * and extra carry its payload.
 */
data class RefreshPageEvent(var type: Int, var data: Any? = null, var extra: Any? = null)
