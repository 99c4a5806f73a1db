/*
 * ResponseParser subclass that fixes the parsed result type to LiveInfo.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.live.LiveInfo
import com.fenlavia.moyan.net.ResponseParser

private class LiveRoomInfoResponseParser : ResponseParser<LiveInfo>()
