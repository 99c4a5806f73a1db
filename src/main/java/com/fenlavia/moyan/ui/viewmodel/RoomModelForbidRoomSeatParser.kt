/*
 * Fixes the ResponseParser result type to Any and has an empty class body.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser

class RoomModelForbidRoomSeatParser : ResponseParser<Any>()
