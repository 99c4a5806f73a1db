package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.PromoteBannerInfo
import com.fenlavia.moyan.net.ResponseParser
import java.net.ConnectException

/** Retry test for the promote activity list request: only connection failures are retried. */
internal val retryOnConnectException: suspend (Throwable) -> Boolean = { it is ConnectException }

/**
 * The subclass keeps the List<PromoteBannerInfo> element type at runtime.
 */
class PromoteActiveListParser: ResponseParser<List<PromoteBannerInfo>>()
