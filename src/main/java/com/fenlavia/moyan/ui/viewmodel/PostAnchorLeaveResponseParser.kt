/*
 * Binds ResponseParser to Any, so the response payload is not given a specific type.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser

private class PostAnchorLeaveResponseParser : ResponseParser<Any>()
