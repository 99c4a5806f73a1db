/*
 * Fixes the ResponseParser type argument to Any and declares no members of its own.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser

internal class RoomMuteResponseParser : ResponseParser<Any>()
