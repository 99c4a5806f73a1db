/*
 * Binds ResponseParser to LiveInfo so the live-start response body decodes into that type.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.live.LiveInfo
import com.fenlavia.moyan.net.ResponseParser

internal class LiveInfoResponseParser : ResponseParser<LiveInfo>()
