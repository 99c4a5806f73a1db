/*
 * A concrete ResponseParser subclass whose result type is a LiveUserBasic list.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.live.LiveUserBasic
import com.fenlavia.moyan.net.ResponseParser

class LiveConnectApplyResponseParser : ResponseParser<List<LiveUserBasic>>()
